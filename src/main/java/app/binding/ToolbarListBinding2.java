/*
 * Binds a layout of a RecyclerView and a Toolbar under a ConstraintLayout root. The one-argument
 * inflate delegates to the three-argument one with no parent. That overload inflates
 * LayoutIds.toolbarListLayout and hands the root to bind. bind returns a binding when both views
 * are found, and otherwise throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldelia.ui.widget.Toolbar;

import res.LayoutIds;
import app.res2.ViewIds;

public final class ToolbarListBinding2 {
    private final ConstraintLayout rootView;

    public final RecyclerView toolbarListRecyclerView;

    public final Toolbar toolbar;

    private ToolbarListBinding2(ConstraintLayout rootView, RecyclerView toolbarListRecyclerView,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbarListRecyclerView = toolbarListRecyclerView;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ToolbarListBinding2 bind(View view) {
        int id = ViewIds.toolbarListRecyclerView;
        RecyclerView toolbarListRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (toolbarListRecyclerView != null) {
            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                return new ToolbarListBinding2((ConstraintLayout) view, toolbarListRecyclerView, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With a null parent and no attaching, the root gets no layout parameters from a container,
     * and the caller must add it to a view hierarchy itself.
     */
    public static ToolbarListBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarListBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.toolbarListLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
