/*
 * Gson model of a user profile with phone, email, name and password. setPhone and getMobilephone
 * both work on the mobilephone field, and getPhone derives a shorter form from it; toString
 * includes only the mobile phone.
 */
package cat.entradespiscina.usuaris.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Profile {

    @SerializedName("mobilephone")
    @Expose
    private String mobilephone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("password")
    @Expose
    private String password;

    /**
     * No args constructor for use in serialization
     */
    public Profile() {
    }

    /**
     * @param mobilephone Phone
     */
    public Profile(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setPhone(String phone) {
        this.mobilephone = phone;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("mobilephone", mobilephone).toString();
    }

    /**
     * Splits the stored number on single spaces and returns the second piece if there is one,
     * otherwise the first. For example, "+34 600111222" gives "600111222", "600111222" is returned
     * whole, and a null field gives an empty string.
     */
    public String getPhone() {
        String phone = "";
        if (this.mobilephone != null) {
            String[] mobile = this.mobilephone.split(" ");
            phone = mobile[0];
            if (mobile.length > 1) {
                phone = mobile[1];
            }
        }

        return phone;
    }
}
