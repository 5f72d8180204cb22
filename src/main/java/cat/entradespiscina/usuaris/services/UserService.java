package cat.entradespiscina.usuaris.services;

import cat.entradespiscina.usuaris.models.CurrentPoolResponse;
import cat.entradespiscina.usuaris.models.Picture;
import cat.entradespiscina.usuaris.models.Pools;
import cat.entradespiscina.usuaris.models.User;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit calls for the user account. login and reset need no token, and every other call sends
 * it in the api-token header. Form-encoded methods send their arguments as form fields, so a null
 * argument is left out of the body. picture takes the ticket ID before the token, unlike the rest.
 * delete returns Call<Void> because no body is read.
 */
public interface UserService {

    /**
     * Login
     * @param email User login
     * @param password User password
     */
    @FormUrlEncoded
    @POST("login/")
    Call<User> login(@Field("email") String email,
                     @Field("password") String password);

    /**
     * Reset password
     * @param email User email
     */
    @FormUrlEncoded
    @POST("forgot-password/")
    Call<User> reset(@Field("email") String email);

    /**
     * Update current user phone
     * @param token Access token
     * @param phone User phone
     */
    @FormUrlEncoded
    @PATCH("profile/")
    Call<User> update(@Header("api-token") String token,
                      @Field("phone") String phone,
                      @Field("name") String name);

    /**
     * Update current user password
     * @param token Access token
     * @param current_password Current password
     * @param new_password New password
     * @param repeat_password Repeat the password
     */
    @FormUrlEncoded
    @PATCH("profile/password/")
    Call<User> updatePassword(@Header("api-token") String token,
                              @Field("current_password") String current_password,
                              @Field("new_password") String new_password,
                              @Field("new_password_repeated") String repeat_password);
    /**
     * Unsubscribe current user
     * @param token Access token
     */
    @DELETE("user/unsubscribe/")
    Call<Void> delete(@Header("api-token") String token);

    /**
     * Retrieve available pools
     * @param token Access token
     */
    @GET("user/pools/")
    Call<Pools> availablePools(@Header("api-token") String token);

    /**
     * Choose pool
     * @param token Access token
     */
    @FormUrlEncoded
    @POST("user/pools/")
    Call<CurrentPoolResponse> choosePool(@Header("api-token") String token, @Field("pool_id") String poolId);

    /**
     * Retrieve ticket photo
     * @param token Access token
     * @param id Ticket ID
     */
    @GET("tickets/photo/{ticketId}")
    Call<Picture> picture(@Path("ticketId") String id, @Header("api-token") String token);
}
