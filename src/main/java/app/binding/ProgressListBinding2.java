/*
 * Binds a layout of a RecyclerView and a ProgressBar under a ConstraintLayout root. inflate builds
 * it from LayoutIds.progressListLayout and calls bind. bind returns a binding only when both views
 * are found, and otherwise throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import app.res2.ViewIds;

public final class ProgressListBinding2 {
    private final ConstraintLayout rootView;

    public final RecyclerView progressListRecyclerView;

    public final ProgressBar progressBar;

    private ProgressListBinding2(ConstraintLayout rootView, RecyclerView progressListRecyclerView,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressListRecyclerView = progressListRecyclerView;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProgressListBinding2 bind(View view) {
        int id = ViewIds.progressListRecyclerView;
        RecyclerView progressListRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (progressListRecyclerView != null) {
            // id is overwritten only after the RecyclerView is found. A failure message therefore
            // names the list when the list is missing, and the progress bar otherwise.
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                return new ProgressListBinding2((ConstraintLayout) view, progressListRecyclerView, progressBar);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ProgressListBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that bind receives the new root itself; addView below
        // attaches it when requested.
        View root = inflater.inflate(LayoutIds.progressListLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
