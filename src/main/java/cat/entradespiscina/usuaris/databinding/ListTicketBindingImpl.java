/*
 * Fills one ticket row. setTicket stores the ticket and sets a dirty bit; executeBindings then
 * writes the rate, the username and a type line into three text views. The type line depends on
 * the quantity: zero shows the bare title, and any other value shows the title formatted with the
 * available and total quantities. Two extra bits, 0x4 and 0x8, exist only in the local copy of the
 * flags and pick which of those two strings is computed. The remaining views are found by id for
 * callers to set.
 */
package cat.entradespiscina.usuaris.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cat.entradespiscina.usuaris.BR;
import cat.entradespiscina.usuaris.R;
import cat.entradespiscina.usuaris.models.Ticket;

@SuppressWarnings("unchecked")
public class ListTicketBindingImpl extends ListTicketBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * These four views have ids but no expression: imgQR, txtDate, divider5 and txtBuildingName
     * fill slots 4 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgQR, 4);
        sViewsWithIds.put(R.id.txtDate, 5);
        sViewsWithIds.put(R.id.divider5, 6);
        sViewsWithIds.put(R.id.txtBuildingName, 7);
    }

    public ListTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at 0, three tagged text views at 1 to 3, and four id-found
        // views at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 is username, 2 is trips, 3 is type, 4 is the QR image, 5 the date, 6 the
        // divider and 7 the building name.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the binding tags left on the bound views once they have been found.
        this.background.setTag(null);
        this.txtTrips.setTag(null);
        this.txtType.setTag(null);
        this.txtUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; it satisfies the 0x3 mask, so a full invalidate
                // recomputes every text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false.
        if (BR.ticket == variableId) {
            setTicket((Ticket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicket(@Nullable Ticket Ticket) {
        this.mTicket = Ticket;
        synchronized(this) {
            // OR preserves earlier bits, so repeated setTicket calls before one rebind cost a
            // single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags atomically, so a setTicket that arrives mid-rebind sets
            // its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ticketQuantity = 0;
        int ticketQuantityAvailable = 0;
        cat.entradespiscina.usuaris.models.Ticket ticket = mTicket;
        boolean ticketQuantityIsZero = false;
        java.lang.String javaLangStringTxtTypeResourcesGetStringRTitleFormatJavaLangStringTicketTitleJavaLangStringTicketQuantityAvailableJavaLangStringTicketQuantity = null;
        java.lang.String javaLangStringTicketRate = null;
        java.lang.String ticketUsername = null;
        java.lang.String javaLangStringTicket = null;
        java.lang.String stringTxtTypeResourcesGetStringRTitleFormatJavaLangStringTicketTitleStringTicketQuantityAvailableStringTicketQuantity = null;

        // 0x3 is the ticket bit 0x1 or the invalidate bit 0x2; either one means the ticket must be
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null ticket leaves quantity at 0, so the branch below picks the bare title, which
            // is also null, and all three texts become null.
            if (ticket != null) {
                // read ticket.rate
                javaLangStringTicketRate = ticket.getRate();
                // read ticket.username
                ticketUsername = ticket.getUsername();
                // read ticket.quantity
                ticketQuantity = ticket.getQuantity();
            }

            // read ticket.quantity == 0
            ticketQuantityIsZero = ticketQuantity == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(ticketQuantityIsZero) {
                        // Sets the quantity-zero bit only in this local copy; it asks for the
                        // title alone.
                        dirtyFlags |= 0x8L;
                }
                else {
                        // The nonzero case needs both the title and the available count for the
                        // formatted string.
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // 0xc is 0x4 or 0x8: both branches show the title, so it is read in either case.
        if ((dirtyFlags & 0xcL) != 0) {

                if (ticket != null) {
                    // read ticket.title
                    javaLangStringTicket = ticket.getTitle();
                }
        }
        // Only the nonzero branch formats. For example, title "Adult", 4 available and quantity 10
        // pass ("Adult", 4, 10) to the title_format resource.
        if ((dirtyFlags & 0x4L) != 0) {

                if (ticket != null) {
                    // read ticket.quantityAvailable
                    ticketQuantityAvailable = ticket.getQuantityAvailable();
                }

                // format the title with the available and total quantity
                javaLangStringTxtTypeResourcesGetStringRTitleFormatJavaLangStringTicketTitleJavaLangStringTicketQuantityAvailableJavaLangStringTicketQuantity = java.lang.String.format(txtType.getResources().getString(R.string.title_format), javaLangStringTicket, ticketQuantityAvailable, ticketQuantity);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Quantity 0 shows just the title. Any other quantity shows the formatted string from
            // the block above.
            stringTxtTypeResourcesGetStringRTitleFormatJavaLangStringTicketTitleStringTicketQuantityAvailableStringTicketQuantity = ((ticketQuantityIsZero) ? (javaLangStringTicket) : (javaLangStringTxtTypeResourcesGetStringRTitleFormatJavaLangStringTicketTitleJavaLangStringTicketQuantityAvailableJavaLangStringTicketQuantity));
        }
        // Same mask as the compute step, so views are written only when their values were just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTrips, javaLangStringTicketRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtType, stringTxtTypeResourcesGetStringRTitleFormatJavaLangStringTicketTitleStringTicketQuantityAvailableStringTicketQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUsername, ticketUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticket
        flag 1 (0x2L): null
        flag 2 (0x4L): ticket.quantity != 0
        flag 3 (0x8L): ticket.quantity == 0
    flag mapping end*/
}
