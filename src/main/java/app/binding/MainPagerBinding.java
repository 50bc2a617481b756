/*
 * Binds the main_pager layout, a ConstraintLayout root holding a bottom navigation view and a
 * pager, to typed fields. Both inflate overloads end in bind, the one-argument form by passing no
 * parent. bind checks that both children exist and wraps them together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.peldelia.ui.widget.BottomNavigationView;
import com.peldelia.ui.widget.NonSwipeableViewPager;
import res.Layouts;
import app.res2.ViewIds;

public final class MainPagerBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final NonSwipeableViewPager pager;

    private MainPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
                            @NonNull BottomNavigationView bottomNavigation,
                            @NonNull NonSwipeableViewPager pager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bottomNavigation = bottomNavigation;
        this.pager = pager;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static MainPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's own layout attributes get no parent
        // to form layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent only supplies layout params; attaching happens next and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(Layouts.main_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPagerBinding bind(@NonNull View rootView) {
        // contentLayout is the root itself, cast before any lookup. A root that is not a
        // ConstraintLayout fails with ClassCastException before any id is checked, and the same
        // object is later passed as both rootView and contentLayout.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id tracks the lookup in progress, so if bottom_navigation is found but pager is not, the
        // error names pager.
        int id = ViewIds.bottom_navigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigation != null) {
            id = ViewIds.pager;
            NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager != null) {
                return new MainPagerBinding(contentLayout, contentLayout, bottomNavigation, pager);
            }
        }
        // Reached only when one of the two lookups returned null; getResourceName turns that
        // numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
