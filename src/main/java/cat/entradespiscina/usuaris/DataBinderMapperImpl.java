/*
 * Turns a layout resource id plus an inflated view into the matching generated binding object for
 * twelve layouts. getDataBinder first maps the layout id through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local number from 1 to 12. It then switches on that number and checks that the view's tag equals
 * the expected "layout/<name>_0" string before constructing the binding. getLayoutId goes the
 * other way, from tag string to layout id, and convertBrIdToString turns BR variable ids back into
 * names. All three lookup tables are static, filled once by static initializers and afterwards
 * only read by the methods below.
 */
package cat.entradespiscina.usuaris;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cat.entradespiscina.usuaris.databinding.ActivityForgetBindingImpl;
import cat.entradespiscina.usuaris.databinding.ActivityLoginBindingImpl;
import cat.entradespiscina.usuaris.databinding.ActivityMainBindingImpl;
import cat.entradespiscina.usuaris.databinding.ActivityNotificationDetailBindingImpl;
import cat.entradespiscina.usuaris.databinding.ActivityPasswordBindingImpl;
import cat.entradespiscina.usuaris.databinding.ActivityPoolsBindingImpl;
import cat.entradespiscina.usuaris.databinding.ActivityWebBindingImpl;
import cat.entradespiscina.usuaris.databinding.ListPoolsBindingImpl;
import cat.entradespiscina.usuaris.databinding.ListTicketBindingImpl;
import cat.entradespiscina.usuaris.databinding.MainEmptyBindingImpl;
import cat.entradespiscina.usuaris.databinding.MainSupportBindingImpl;
import cat.entradespiscina.usuaris.databinding.ProfileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers 1 to 12, one per layout. They match the values stored in
     * INTERNAL_LAYOUT_ID_LOOKUP and the case labels in getDataBinder, so adding a layout means
     * updating all three places together.
     */
    private static final int LAYOUT_ACTIVITYFORGET = 1;
    private static final int LAYOUT_ACTIVITYLOGIN = 2;
    private static final int LAYOUT_ACTIVITYMAIN = 3;
    private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 4;
    private static final int LAYOUT_ACTIVITYPASSWORD = 5;
    private static final int LAYOUT_ACTIVITYPOOLS = 6;
    private static final int LAYOUT_ACTIVITYWEB = 7;
    private static final int LAYOUT_LISTPOOLS = 8;
    private static final int LAYOUT_LISTTICKET = 9;
    private static final int LAYOUT_MAINEMPTY = 10;
    private static final int LAYOUT_MAINSUPPORT = 11;
    private static final int LAYOUT_PROFILE = 12;
    /**
     * Maps a layout resource id to its local number. SparseIntArray.get returns 0 for a missing
     * key, which is why 0 is never used as a local number and why callers test for a result of
     * zero or less.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    /**
     * BR id to variable name, kept in a nested class so the table is only built when the class is
     * first used. The keys 0 to 4 must stay in step with the constants in BR.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(5);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "context");
            sKeys.put(2, "pool");
            sKeys.put(3, "ticket");
            sKeys.put(4, "url");
        }
    }

    /**
     * Tag string to layout resource id, read only by getLayoutId. Each key has the same
     * "layout/<name>_0" form that getDataBinder compares view tags against.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(12);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/activity_forget_0", Integer.valueOf(R.layout.activity_forget));
            sKeys.put("layout/activity_login_0", Integer.valueOf(R.layout.activity_login));
            sKeys.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            sKeys.put("layout/activity_notification_detail_0", Integer.valueOf(R.layout.activity_notification_detail));
            sKeys.put("layout/activity_password_0", Integer.valueOf(R.layout.activity_password));
            sKeys.put("layout/activity_pools_0", Integer.valueOf(R.layout.activity_pools));
            sKeys.put("layout/activity_web_0", Integer.valueOf(R.layout.activity_web));
            sKeys.put("layout/list_pools_0", Integer.valueOf(R.layout.list_pools));
            sKeys.put("layout/list_ticket_0", Integer.valueOf(R.layout.list_ticket));
            sKeys.put("layout/main_empty_0", Integer.valueOf(R.layout.main_empty));
            sKeys.put("layout/main_support_0", Integer.valueOf(R.layout.main_support));
            sKeys.put("layout/profile_0", Integer.valueOf(R.layout.profile));
        }
    }

    static {
        // Runs when the class is loaded, so the table is complete before any getDataBinder call
        // can read it. For example, R.layout.activity_pools maps to 6.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_detail, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pools, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_pools, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_ticket, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_empty, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_support, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile, 12);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.activity_pools gives 6 and reaches case 6. An id not in the table
        // gives 0, and null is returned before the view is touched.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A known layout must carry its tag. A null tag throws rather than returning null, because
        // the tag is what confirms which layout the view was inflated from.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its exact "_0" tag. Any other tag on a known layout throws
        // IllegalArgumentException naming the layout and the tag received. The default branch is
        // reached only if the table holds a number outside 1 to 12.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_forget_0".equals(tag)) {
                    return new ActivityForgetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_notification_detail_0".equals(tag)) {
                    return new ActivityNotificationDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_password_0".equals(tag)) {
                    return new ActivityPasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_pools_0".equals(tag)) {
                    return new ActivityPoolsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pools is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_web_0".equals(tag)) {
                    return new ActivityWebBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
            case 8:
                if ("layout/list_pools_0".equals(tag)) {
                    return new ListPoolsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_pools is invalid. Received: " + tag);
            case 9:
                if ("layout/list_ticket_0".equals(tag)) {
                    return new ListTicketBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_ticket is invalid. Received: " + tag);
            case 10:
                if ("layout/main_empty_0".equals(tag)) {
                    return new MainEmptyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_empty is invalid. Received: " + tag);
            case 11:
                if ("layout/main_support_0".equals(tag)) {
                    return new MainSupportBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_support is invalid. Received: " + tag);
            case 12:
                if ("layout/profile_0".equals(tag)) {
                    return new ProfileBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Never builds a binding for a view array. It returns null for a null or empty array, for
        // an unknown layout, or when the first view has a tag. It throws only when the layout is
        // known and views[0] has no tag, and only views[0] is checked.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Short-circuiting means the map lookup runs only for a non-null tag. A null or unknown
        // tag yields 0. For example, "layout/profile_0" yields R.layout.profile.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 4. For example, 2 gives "pool".
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new one-element list on each call, holding the data binding library's
        // base-adapters mapper as this mapper's only dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
