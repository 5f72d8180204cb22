/*
 * Holds typed references to the views of the main_support layout: three rows for address, phone
 * and email, each with a button and an icon, plus dividers, an image button and two text views.
 * The layout declares no bindable variable, so no setter exists, and callers read and set the
 * views through these fields. Instances come from inflate, which builds the layout, or from bind,
 * which wraps an existing view; both resolve R.layout.main_support through ViewDataBinding.
 */
package cat.entradespiscina.usuaris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cat.entradespiscina.usuaris.R;

@SuppressWarnings("unchecked")
public abstract class MainSupportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddress;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final ImageButton btnPCT;

  @NonNull
  public final Button btnPhone;

  /**
   * Root of the layout; the subclass receives it in array slot 0.
   */
  @NonNull
  public final ConstraintLayout containerInnerSupport;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  /**
   * The address, email and phone rows are containers; the buttons and icons they hold are exposed
   * as separate fields.
   */
  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutEmail;

  @NonNull
  public final ConstraintLayout layoutPhone;

  /**
   * txtEmpty and txtVersion are plain text views with no expression, so any text they show is set
   * by the caller.
   */
  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtVersion;

  /**
   * The fifteen views arrive already located, and each is assigned directly, so the arguments must
   * keep this parameter order.
   */
  protected MainSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddress, Button btnEmail, ImageButton btnPCT, Button btnPhone,
      ConstraintLayout containerInnerSupport, View divider2, View divider3, ImageView imageView5,
      ImageView imageView6, ImageView imageView7, ConstraintLayout layoutAddress,
      ConstraintLayout layoutEmail, ConstraintLayout layoutPhone, TextView txtEmpty,
      TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddress = btnAddress;
    this.btnEmail = btnEmail;
    this.btnPCT = btnPCT;
    this.btnPhone = btnPhone;
    this.containerInnerSupport = containerInnerSupport;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.layoutAddress = layoutAddress;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.txtEmpty = txtEmpty;
    this.txtVersion = txtVersion;
  }

  @NonNull
  public static MainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<MainSupportBinding>inflateInternal(inflater, R.layout.main_support, root, attachToRoot, component);
  }

  @NonNull
  public static MainSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the caller attaches the returned root view itself.
    return ViewDataBinding.<MainSupportBinding>inflateInternal(inflater, R.layout.main_support, null, false, component);
  }

  public static MainSupportBinding bind(@NonNull View view) {
    // Wraps a view already inflated from main_support using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against main_support before this cast.
    return (MainSupportBinding)bind(component, view, R.layout.main_support);
  }
}
