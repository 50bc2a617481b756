/*
 * Binds a small ConstraintLayout holding an icon and a title text, where the container field and
 * the root are the same view. The three-argument inflate creates the tree and calls bind, which
 * looks up the two children and throws with the missing id's name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class IconTitleBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView icon;
    public final AppCompatTextView titleText;
    /**
     * Same object as rootView; bind passes the root for both.
     */
    public final ConstraintLayout container;

    private IconTitleBinding(
            ConstraintLayout rootView,
            AppCompatImageView icon,
            AppCompatTextView titleText,
            ConstraintLayout container
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.container = container;
    }


    public static IconTitleBinding bind(View rootView) {
        int viewId = ViewIds.icon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);

        if (icon != null) {
            // The title is found under ViewIds.cardTitleText.
            viewId = ViewIds.cardTitleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);

            if (titleText != null) {
                return new IconTitleBinding(
                        (ConstraintLayout) rootView,
                        icon,
                        titleText,
                        (ConstraintLayout) rootView
                );
            }
        }

        // viewId names whichever of the two lookups returned null first.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(viewId))
        );
    }


    public static IconTitleBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(ColorResources.iconTitle, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }


    public ConstraintLayout getRoot() {
        return rootView;
    }
}
