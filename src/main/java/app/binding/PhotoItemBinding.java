/*
 * Binds the photoItem layout, whose ConstraintLayout root is exposed twice: privately as rootView
 * for getRoot, and publicly as container. bind finds the icon, photo and label by id in that order
 * and throws for the first one that is absent. The container step needs no lookup, so it can never
 * break out of the block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.res2.ColorResources;
import app.res2.ViewIds;

public final class PhotoItemBinding {

    // region Views
    // region Root
    private final ConstraintLayout rootView;
    // endregion Root
    public final AppCompatImageView iconImage;
    /**
     * This is the same object as rootView, not a separate child view.
     */
    public final ConstraintLayout container;
    /**
     * Typed as plain ImageView, so any ImageView subclass carrying ViewIds.photo passes the cast
     * in bind.
     */
    public final ImageView photo;
    public final AppCompatTextView label;
    // endregion Views

    // region Init
    private PhotoItemBinding(ConstraintLayout rootView, AppCompatImageView iconImage,
                             ConstraintLayout container, ImageView photo, AppCompatTextView label) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.container = container;
        this.photo = photo;
        this.label = label;
    }
    // endregion Init

    // region Functions
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(ColorResources.photoItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.photoIcon;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // This is not a lookup: the root itself is cast. id is not updated here, and a root of
            // the wrong type throws ClassCastException before the photo id is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ViewIds.photo;
            ImageView photo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = ViewIds.photoLabel;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // rootView is cast a second time for the first constructor argument. Both casts yield
            // the same reference.
            return new PhotoItemBinding((ConstraintLayout) rootView, iconImage, container, photo,
                    label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion Functions
}
