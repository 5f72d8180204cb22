/*
 * Holds typed references to the views of the list_pools row layout, plus the pool and activity
 * variables bound into it. Callers get an instance from inflate, which creates the layout, or from
 * bind, which wraps a view already inflated; both pass R.layout.list_pools to ViewDataBinding to
 * resolve the layout. The concrete subclass implements setPool and setContext and copies the
 * stored pool into the row's text views during a rebind.
 */
package cat.entradespiscina.usuaris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.models.Pool;
import cat.entradespiscina.usuaris.ui.activities.PoolsActivity;

@SuppressWarnings("unchecked")
public abstract class ListPoolsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextView txtBuildingNumber;

  @NonNull
  public final TextView txtPoolAddress;

  @NonNull
  public final TextView txtPoolName;

  /**
   * Last pool passed to setPool and read by the subclass when it fills the text views; it may be
   * null, and then those views are blanked.
   */
  @Bindable
  protected Pool mPool;

  /**
   * Activity passed to setContext; in the shown code it is only stored here and returned by
   * getContext.
   */
  @Bindable
  protected PoolsActivity mContext;

  /**
   * The subclass locates the views and passes them in; each assignment only stores a reference, so
   * the arguments must arrive in this parameter order.
   */
  protected ListPoolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, View divider5, TextView txtBuildingNumber,
      TextView txtPoolAddress, TextView txtPoolName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.divider5 = divider5;
    this.txtBuildingNumber = txtBuildingNumber;
    this.txtPoolAddress = txtPoolAddress;
    this.txtPoolName = txtPoolName;
  }

  /**
   * The subclass is expected to store the pool and schedule a rebind so the row text follows the
   * new value.
   */
  public abstract void setPool(@Nullable Pool pool);

  @Nullable
  public Pool getPool() {
    return mPool;
  }

  public abstract void setContext(@Nullable PoolsActivity context);

  @Nullable
  public PoolsActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ListPoolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, so binding adapters resolve the same way
    // as everywhere else in the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPoolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListPoolsBinding>inflateInternal(inflater, R.layout.list_pools, root, attachToRoot, component);
  }

  @NonNull
  public static ListPoolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPoolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller attaches the returned root view
    // itself.
    return ViewDataBinding.<ListPoolsBinding>inflateInternal(inflater, R.layout.list_pools, null, false, component);
  }

  public static ListPoolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPoolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches the view against R.layout.list_pools before this cast, so the view must
    // come from that layout.
    return (ListPoolsBinding)bind(component, view, R.layout.list_pools);
  }
}
