/*
 * Binds a profile card whose ConstraintLayout root also serves as its layout field, along with two
 * texts, two icons and a LinearLayout footer. inflate creates the card and passes its root to
 * bind. bind fetches the five children by id in a fixed order and builds the binding only if all
 * of them exist. There is only the three-argument inflate, so callers always supply a parent
 * argument and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout layout;
    public final AppCompatTextView nameText;
    public final AppCompatTextView detailText;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final LinearLayout footer;

    private ProfileCardBinding(
            ConstraintLayout rootView,
            ConstraintLayout layout,
            AppCompatTextView nameText,
            AppCompatTextView detailText,
            AppCompatImageView firstIcon,
            AppCompatImageView secondIcon,
            LinearLayout footer
    ) {
        this.rootView = rootView;
        this.layout = layout;
        this.nameText = nameText;
        this.detailText = detailText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.footer = footer;
    }


    public static ProfileCardBinding bind(View rootView) {
        // Cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when all its children exist.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        // The name text is looked up under ViewIds.profileNameText, and the icons below use
        // ViewIds.cardFirstIcon and ViewIds.cardSecondIcon.
        int viewId = ViewIds.profileNameText;
        AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);

        if (nameText != null) {
            viewId = ViewIds.detailText;
            AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);

            if (detailText != null) {
                viewId = ViewIds.cardFirstIcon;
                AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);

                if (firstIcon != null) {
                    viewId = ViewIds.cardSecondIcon;
                    AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);

                    if (secondIcon != null) {
                        viewId = ViewIds.footer;
                        LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);

                        if (footer != null) {
                            // The same root object fills both rootView and layout, so getRoot()
                            // and the layout field are identical.
                            return new ProfileCardBinding(
                                    layout,
                                    layout,
                                    nameText,
                                    detailText,
                                    firstIcon,
                                    secondIcon,
                                    footer
                            );
                        }
                    }
                }
            }
        }

        // viewId holds the first id whose lookup returned null. Example: if both texts resolve but
        // ViewIds.cardFirstIcon does not, the message names cardFirstIcon.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(viewId))
        );
    }


    public static ProfileCardBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // parent is used only to generate layout params; attaching happens through addView below
        // when requested.
        final View root = inflater.inflate(ColorResources.profileCard, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }


    public ConstraintLayout getRoot() {
        return rootView;
    }
}
