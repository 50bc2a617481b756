/*
 * Binds a toolbar list layout, giving each view its own final field: a toolbar, a RecyclerView, a
 * button, an image, two text views and an inner ConstraintLayout. inflate creates the layout,
 * optionally attaches it, and passes the root to bind; the single-argument inflate does the same
 * with no parent. bind searches seven descendants in a fixed order, stops at the first missing
 * one, and constructs the holder only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldelia.ui.widget.Toolbar;

import app.res2.ColorResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ToolbarListBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton button;

    public final AppCompatImageView imageView;

    public final AppCompatTextView labelView;

    public final ConstraintLayout layout;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * Filled from ViewIds.title, while labelView comes from ViewIds.label; both are
     * AppCompatTextView.
     */
    public final AppCompatTextView textView;

    /**
     * Parameters follow both bind's lookup order and the field order. labelView and textView share
     * a type, so swapping those two arguments would compile and exchange the fields.
     */
    private ToolbarListBinding(ConstraintLayout rootView, AppCompatButton button,
            AppCompatImageView imageView, AppCompatTextView labelView, ConstraintLayout layout,
              RecyclerView recyclerView, Toolbar toolbar, AppCompatTextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.labelView = labelView;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup stores its id first, so a null from ViewBindings.findChildViewById breaks out with id naming that view
     * for the throw below. Only the first missing view, in this order, is reported.
     */
    public static ToolbarListBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.button;
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.icon;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.label;
            AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = ViewIds.progress;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = ViewIds.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.title;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // All seven lookups have succeeded before this point. The root cast runs last, so a
            // missing child is reported before a root of the wrong class.
            return new ToolbarListBinding((ConstraintLayout) rootView, button, imageView, labelView,
                    layout, recyclerView, toolbar, textView);
        }
        // Because the message uses getResourceName, it shows the resource name rather than the
        // number. That call needs the id to exist in rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and no attaching, so the returned root stays detached and its XML
     * layout params are not applied.
     */
    public static ToolbarListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value that bind needs; with true, inflate
        // would return the parent. Attaching below needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(ColorResources.toolbar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
