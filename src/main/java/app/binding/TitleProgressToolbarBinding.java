/*
 * Wraps the titleProgressToolbar layout, keeping its ConstraintLayout root plus a title text view,
 * a ProgressBar and a Toolbar. It follows the same path as ListProgressToolbarBinding, with the
 * title text in place of the list. inflate creates the tree, and bind checks the three ids in
 * order, then either builds the holder or throws an exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldelia.ui.widget.Toolbar;

import androidx.viewbinding.ViewBindings;
import app.res2.ColorResources;
import app.res2.ViewIds;

public final class TitleProgressToolbarBinding {

    // region Views
    // region Root
    private final ConstraintLayout rootView;
    // endregion Root
    public final AppCompatTextView titleText;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    // endregion Views

    // region Init
    private TitleProgressToolbarBinding(ConstraintLayout rootView, AppCompatTextView titleText,
                                        ProgressBar progressBar, Toolbar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
    // endregion Init

    // region Functions
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TitleProgressToolbarBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the returned root has no parent and no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static TitleProgressToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(ColorResources.titleProgressToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleProgressToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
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

            // The root cast comes after the three lookups. A root of the wrong type with all
            // children present therefore throws ClassCastException rather than the missing-view
            // exception.
            return new TitleProgressToolbarBinding((ConstraintLayout) rootView, titleText,
                    progressBar, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id still holds the failed lookup. For example, a root with a title but no
        // ViewIds.progressBar view gives a message ending in that id's resource name, and the
        // toolbar is not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion Functions
}
