/*
 * Binds a list screen's title, RecyclerView, progress bar and toolbar to typed fields. Both
 * inflate methods end in bind: the single-argument one passes no parent, and the other inflates,
 * optionally attaches, then binds. bind looks up the four views in order and throws a
 * NullPointerException naming the first one missing. Otherwise it builds the holder, whose fields
 * are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldelia.ui.widget.Toolbar;

import app.res2.ColorResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ProgressListBinding {
    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final AppCompatTextView titleView;

    /**
     * Parameters follow bind's lookup order, title first, which differs from the field order. Each
     * parameter has a distinct type, so a swapped argument fails to compile.
     */
    private ProgressListBinding(ConstraintLayout rootView, AppCompatTextView titleView,
            RecyclerView recyclerView, ProgressBar progressBar, Toolbar toolbar) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null from ViewBindings.findChildViewById breaks out with id still naming that view, so the exception reports the
     * first missing one in this order.
     */
    public static ProgressListBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.list_title;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.list_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast happens only after all four lookups, so a missing view is reported
            // before a root of the wrong class.
            return new ProgressListBinding((ConstraintLayout) rootView, titleView, recyclerView,
                    progressBar, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Uses a null parent with attaching off, so the returned root is left detached.
     */
    public static ProgressListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false returns the inflated root instead of the parent, and bind needs that root.
        // Attaching is done below and needs a non-null parent.
        View root = inflater.inflate(ColorResources.progress_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
