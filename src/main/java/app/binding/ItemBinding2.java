/*
 * View binding for the item2 layout. It holds the root ConstraintLayout plus an icon and a title
 * found by id. The only inflate method takes parent and attachToParent explicitly, inflates
 * ColorResources.item2 and passes the root to bind. bind looks up item_icon and then item_title,
 * and throws a NullPointerException naming the first one missing.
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

public final class ItemBinding2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView titleText;

    private ItemBinding2(@NonNull ConstraintLayout rootView,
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
    public static ItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                     @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // attachToRoot stays false, so the inflated root, not parent, is returned and bound.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(ColorResources.item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.item_icon;
            AppCompatImageView iconImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                // contentLayout is the root itself, taken by cast instead of by lookup, so
                // getRoot() and contentLayout return the same object.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = ViewIds.item_title;
                AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // Built only after both lookups succeeded. The root is cast a second time
                    // here, to the same type as the cast above.
                    return new ItemBinding2(
                            (ConstraintLayout) rootView,
                            iconImage,
                            contentLayout,
                            titleText);
                }
            }
        }
        // id holds whichever of item_icon or item_title failed, so the message names that view's
        // resource.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
