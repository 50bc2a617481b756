/*
 * Wraps the image item layout in a binding that holds an icon, a label, and the root exposed a
 * second time as imageItemContainer. inflate creates the tree from LayoutIds.imageItemLayout and
 * calls bind. bind looks up the icon and the label, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.res2.ViewIds;

public final class ImageItemBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView imageItemIcon;

    /**
     * Holds the same object as rootView, not a separate child, so any change made through one
     * reference shows through the other.
     */
    public final ConstraintLayout imageItemContainer;

    public final AppCompatTextView imageItemLabel;

    private ImageItemBinding(ConstraintLayout rootView, AppCompatImageView imageItemIcon,
            ConstraintLayout imageItemContainer, AppCompatTextView imageItemLabel) {
        this.rootView = rootView;
        this.imageItemIcon = imageItemIcon;
        this.imageItemContainer = imageItemContainer;
        this.imageItemLabel = imageItemLabel;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageItemBinding bind(View view) {
        int id = ViewIds.imageItemIcon;
        AppCompatImageView imageItemIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imageItemIcon != null) {
            // The root view itself is also exposed as the container layout.
            ConstraintLayout imageItemContainer = (ConstraintLayout) view;
            // The container needs no lookup, so id moves straight from the icon to the label. A
            // failure can therefore only report one of those two ids.
            id = ViewIds.imageItemLabel;
            AppCompatTextView imageItemLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageItemLabel != null) {
                return new ImageItemBinding((ConstraintLayout) view, imageItemIcon, imageItemContainer, imageItemLabel);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.imageItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
