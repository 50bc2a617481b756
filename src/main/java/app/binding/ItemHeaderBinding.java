/*
 * View binding for the item_header layout, keeping the ConstraintLayout root, an icon and a title.
 * inflate inflates ColorResources.item_header and passes the view to bind. bind resolves
 * item_header_icon and then item_header_title under the root and only then builds the binding,
 * with the root also serving as contentLayout. A missing id ends in a NullPointerException naming
 * that id's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;

public final class ItemHeaderBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView titleText;

    private ItemHeaderBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatImageView iconImage,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflated with attachToRoot false, so the call returns the new view for bind. Attachment,
        // if asked for, happens through addView and needs a non-null parent.
        View root = inflater.inflate(ColorResources.item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.item_header_icon;
            AppCompatImageView iconImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                // The same object as the root, so getRoot() == contentLayout holds for every
                // binding bind returns.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = ViewIds.item_header_title;
                AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // Both root casts refer to the same view. A root of another type has already
                    // thrown a ClassCastException at the contentLayout cast, before the title
                    // lookup.
                    return new ItemHeaderBinding(
                            (ConstraintLayout) rootView,
                            iconImage,
                            contentLayout,
                            titleText);
                }
            }
        }
        // Example: if the icon is found but the title is not, id is ViewIds.item_header_title and
        // the message names that resource.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
