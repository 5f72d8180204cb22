/*
 * Holds typed references to the views of the main_empty layout: a call-to-action button, an image,
 * a text view and the inner container at its root. It also declares a url variable, which a
 * subclass stores through setUrl. Instances come from inflate or bind, both of which resolve
 * R.layout.main_empty through ViewDataBinding. None of these views has a binding expression, so
 * callers set them directly through the public fields.
 */
package cat.entradespiscina.usuaris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cat.entradespiscina.usuaris.R;

@SuppressWarnings("unchecked")
public abstract class MainEmptyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCTA;

  @NonNull
  public final ConstraintLayout containerInnerEmpty;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView5;

  /**
   * Value passed to setUrl; in the shown code it is only stored here and returned by getUrl.
   */
  @Bindable
  protected String mUrl;

  /**
   * Stores the located views; the arguments must follow this parameter order because each is
   * assigned directly.
   */
  protected MainEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCTA, ConstraintLayout containerInnerEmpty, ImageView imageView3,
      TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCTA = btnCTA;
    this.containerInnerEmpty = containerInnerEmpty;
    this.imageView3 = imageView3;
    this.textView5 = textView5;
  }

  /**
   * The implementation only stores the string.
   */
  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static MainEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which keeps adapter lookup consistent with the
    // rest of the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<MainEmptyBinding>inflateInternal(inflater, R.layout.main_empty, root, attachToRoot, component);
  }

  @NonNull
  public static MainEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainEmptyBinding>inflateInternal(inflater, R.layout.main_empty, null, false, component);
  }

  /**
   * Wraps a view already inflated from main_empty.
   */
  public static MainEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from main_empty, which the library checks against the layout
    // id.
    return (MainEmptyBinding)bind(component, view, R.layout.main_empty);
  }
}
