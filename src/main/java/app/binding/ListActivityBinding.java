/*
 * Exposes the list, toolbar and progress bar of the ColorResources.list_activity layout, whose
 * root must be a CoordinatorLayout. bind looks up the three children in order and throws naming
 * the first one missing. The root is cast only after all three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ColorResources;
import app.res2.ViewIds;

import com.peldelia.ui.widget.Toolbar;

public final class ListActivityBinding {
    private final CoordinatorLayout rootView;

    public final RecyclerView list;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    private ListActivityBinding(CoordinatorLayout rootView, RecyclerView list, Toolbar toolbar,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.list = list;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    public static ListActivityBinding bind(View view) {
        int i = ViewIds.activity_items;
        // The list uses the activity_items id and the toolbar the list_toolbar id, so these
        // lookups differ from the ids ListScreenBinding2 resolves.
        RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (list != null) {
            i = ViewIds.list_toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (toolbar != null) {
                i = ViewIds.progress_bar;
                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (progressBar != null) {
                    return new ListActivityBinding((CoordinatorLayout) view, list, toolbar, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ListActivityBinding inflate(LayoutInflater layoutInflater) {
        // Because the parent is null, no layout params come from a parent, and false keeps addView
        // from being called on it; the caller attaches getRoot() itself.
        return inflate(layoutInflater, null, false);
    }

    public static ListActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(ColorResources.list_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
