/*
 * Gives typed access to the activity_main layout. That layout has a toolbar, a row of three
 * buttons, a swipe-to-refresh list with its own progress bar, bottom navigation and the root
 * container. Two of its fields are not views but bindings of included layouts, profile and
 * support. The factories follow the same path as the other bindings: default-component overloads
 * forward to deprecated component overloads that call ViewDataBinding with R.layout.activity_main.
 * ActivityMainBindingImpl creates the included bindings and keeps them in step with this one.
 */
package cat.entradespiscina.usuaris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cat.entradespiscina.usuaris.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBuy;

    @NonNull
    public final Button btnCurrent;

    @NonNull
    public final Button btnUsed;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final BottomNavigationView navigation;

    /**
     * Binding of the included profile layout rather than a View. The subclass passes it
     * invalidation, pending-binding checks and the lifecycle owner.
     */
    @NonNull
    public final ProfileBinding profile;

    @NonNull
    public final ProgressBar progressBarList;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Binding of the included main_support layout, managed the same way as profile.
     */
    @NonNull
    public final MainSupportBinding support;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final LinearLayout ticketsLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The twelve parameters match the fields in alphabetical order. The subclass maps each one
     * from its slot, so this list and the subclass casts must change together.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnBuy, Button btnCurrent, Button btnUsed, ConstraintLayout container,
        BottomNavigationView navigation, ProfileBinding profile, ProgressBar progressBarList,
        RecyclerView recyclerView, MainSupportBinding support,
        SwipeRefreshLayout swipeRefreshLayout, LinearLayout ticketsLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.btnCurrent = btnCurrent;
        this.btnUsed = btnUsed;
        this.container = container;
        this.navigation = navigation;
        this.profile = profile;
        this.progressBarList = progressBarList;
        this.recyclerView = recyclerView;
        this.support = support;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.ticketsLayout = ticketsLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent the inflated root gets its layout params, and attachToRoot also adds the
        // root to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The returned root is detached because there is no parent and no attach.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Expects the root view of an activity_main hierarchy.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
