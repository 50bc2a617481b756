/*
 * Holds typed references to the tabbed screen layout's root, its tab layout, toolbar and
 * ViewPager2. bind finds the three children by id beneath the root and throws naming the first
 * missing one. The inflate methods inflate the layout and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.res2.ColorResources;
import app.res2.ViewIds;
import com.google.android.material.tabs.TabLayout;
import com.peldelia.ui.widget.Toolbar;

public final class TabbedScreenBinding {

    private final ConstraintLayout rootView;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;


    private TabbedScreenBinding(
            ConstraintLayout rootView,
            TabLayout tabLayout,
            Toolbar toolbar,
            ViewPager2 viewPager
    ) {
        this.rootView = rootView;

        this.tabLayout = tabLayout;

        this.toolbar = toolbar;

        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    /**
     * Lookups run tab layout, toolbar, view pager, with id set before each, so the message names
     * the first absent one. The root is cast to ConstraintLayout only after all three succeed.
     */
    public static TabbedScreenBinding bind(View view) {
        // A missing view breaks out with its id, which names it in the error.

        View rootView = view;

        int id;
        missingId:
        {
            id = ViewIds.tabLayout;

            TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.toolbar;

            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.viewPager;

            ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            return new TabbedScreenBinding(
                    (ConstraintLayout) rootView,
                    tabLayout,
                    toolbar,
                    viewPager
            );
        }

        // id here is always the id whose lookup came back null, turned into its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }


    /**
     * Inflates without a parent or attachment, so the root receives no container layout
     * parameters.
     */
    public static TabbedScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static TabbedScreenBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(ColorResources.tabbedScreen, parent, false);

        // A true attachToParent needs a non-null parent. Adding happens before bind, so the root
        // stays in the parent if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}
