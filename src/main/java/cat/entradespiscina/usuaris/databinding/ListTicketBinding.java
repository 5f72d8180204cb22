/*
 * Holds typed references to the views of the list_ticket row layout and the ticket bound into it.
 * Instances come from inflate, which builds the layout, or from bind, which wraps an existing
 * view; both resolve R.layout.list_ticket through ViewDataBinding. The concrete subclass
 * implements setTicket and turns the ticket's fields into text on some of these views, while the
 * QR image, date and building name views are only exposed here for callers to fill.
 */
package cat.entradespiscina.usuaris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.models.Ticket;

@SuppressWarnings("unchecked")
public abstract class ListTicketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final TextView txtBuildingName;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTrips;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtUsername;

  /**
   * Last ticket passed to setTicket; a null value leaves the bound text views empty.
   */
  @Bindable
  protected Ticket mTicket;

  /**
   * Stores the views the subclass has already located; the arguments must follow this parameter
   * order, because each one is assigned directly.
   */
  protected ListTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, View divider5, ImageView imgQR, TextView txtBuildingName,
      TextView txtDate, TextView txtTrips, TextView txtType, TextView txtUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.divider5 = divider5;
    this.imgQR = imgQR;
    this.txtBuildingName = txtBuildingName;
    this.txtDate = txtDate;
    this.txtTrips = txtTrips;
    this.txtType = txtType;
    this.txtUsername = txtUsername;
  }

  /**
   * The implementation stores the ticket, marks it dirty and requests a rebind.
   */
  public abstract void setTicket(@Nullable Ticket ticket);

  @Nullable
  public Ticket getTicket() {
    return mTicket;
  }

  @NonNull
  public static ListTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the global default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflater adds the new row to root right away; with false,
    // root is used only for layout parameters.
    return ViewDataBinding.<ListTicketBinding>inflateInternal(inflater, R.layout.list_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ListTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view is returned unattached, and the caller adds it.
    return ViewDataBinding.<ListTicketBinding>inflateInternal(inflater, R.layout.list_ticket, null, false, component);
  }

  public static ListTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks that the view belongs to list_ticket before this cast succeeds.
    return (ListTicketBinding)bind(component, view, R.layout.list_ticket);
  }
}
