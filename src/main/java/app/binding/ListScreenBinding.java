/*
 * Holds typed references to the list screen layout's root, a button, a RecyclerView, a progress
 * bar and a toolbar. bind finds the four children by id beneath the root and throws naming the
 * first missing one. The two inflate methods inflate the layout and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ColorResources;
import app.res2.ViewIds;
import com.peldelia.ui.widget.Toolbar;

public final class ListScreenBinding {

    private final ConstraintLayout rootView;

    public final AppCompatButton button;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;


    private ListScreenBinding(
            ConstraintLayout rootView,
            AppCompatButton button,
            RecyclerView recyclerView,
            ProgressBar progressBar,
            Toolbar toolbar
    ) {
        this.rootView = rootView;

        this.button = button;

        this.recyclerView = recyclerView;

        this.progressBar = progressBar;

        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    /**
     * Lookups run in the order button, recycler, progress bar, toolbar, with id set before each. A
     * screen missing both the progress bar and the toolbar reports the progress bar. The root is
     * cast to ConstraintLayout only after all four are found.
     */
    public static ListScreenBinding bind(View view) {
        // A missing view breaks out with its id, which names it in the error.

        View rootView = view;

        int id;
        missingId:
        {
            id = ViewIds.listButton;

            AppCompatButton button = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;

            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.progressBar;

            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.toolbar;

            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ListScreenBinding(
                    (ConstraintLayout) rootView,
                    button,
                    recyclerView,
                    progressBar,
                    toolbar
            );
        }

        // Reached only by a break, so id is the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }


    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * container.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ListScreenBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(ColorResources.listScreen, parent, false);

        // With attachToParent true, parent must be non-null. The root is added before bind, so it
        // stays attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}
