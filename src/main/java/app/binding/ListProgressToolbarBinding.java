/*
 * Holds a RecyclerView, a ProgressBar and a Toolbar found under the ConstraintLayout root of the
 * listProgressToolbar layout. Both inflate overloads end in bind. bind checks the three ids in the
 * order list, progressBar, toolbar, and then either returns a filled holder or throws for the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldelia.ui.widget.Toolbar;

import androidx.viewbinding.ViewBindings;
import app.res2.ColorResources;
import app.res2.ViewIds;

public final class ListProgressToolbarBinding {

    // region Views
    // region Root
    private final ConstraintLayout rootView;
    // endregion Root
    public final RecyclerView list;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    // endregion Views

    // region Init
    private ListProgressToolbarBinding(ConstraintLayout rootView, RecyclerView list,
                                       ProgressBar progressBar, Toolbar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
    // endregion Init

    // region Functions
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListProgressToolbarBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent-derived layout params and is
        // not added anywhere. The caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ListProgressToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // The layout is inflated detached, so bind receives the layout root itself rather than the
        // parent that LayoutInflater returns when attaching.
        View root = inflater.inflate(ColorResources.listProgressToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListProgressToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ListProgressToolbarBinding((ConstraintLayout) rootView, list, progressBar,
                    toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // An id unknown to the resources throws Resources.NotFoundException instead of this
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion Functions
}
