/*
 * Binds the item layout's image view and text view to typed fields, so callers skip repeated
 * lookups. inflate creates the layout and passes its root to bind, which looks up both views and
 * throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding {
    /**
     * Cast from the view given to bind, so a root of another class fails with ClassCastException
     * rather than with the missing-view exception.
     */
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    public final TextView textView;

    private ItemBinding(ConstraintLayout rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The checks stop at the first null from ViewBindings.findChildViewById; id then names that view in the exception.
     */
    public static ItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.item_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.item_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ItemBinding((ConstraintLayout) rootView, imageView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // bind needs the inflated root, not the parent, which is why false is passed here and
        // addView is called separately below.
        View root = inflater.inflate(ColorResources.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
