/*
 * Wraps the detailCard layout and keeps direct references to its ConstraintLayout root and five
 * child views: two image views and three text views. inflate creates the view tree and passes it
 * to bind. bind looks up each child by id in a fixed order. It builds the holder only when every
 * child is found, and otherwise throws an exception that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.res2.ColorResources;
import app.res2.ViewIds;

public final class DetailCardBinding {

    // region Views
    // region Root
    private final ConstraintLayout rootView;
    // endregion Root
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    // endregion Views

    // region Init
    private DetailCardBinding(ConstraintLayout rootView, AppCompatImageView leftIcon,
                              AppCompatImageView rightIcon, AppCompatTextView titleText,
                              AppCompatTextView subtitleText, AppCompatTextView detailText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
    // endregion Init

    // region Functions
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so parent only supplies layout
        // parameters and the attach happens on the next lines. If attachToParent is true and
        // parent is null, the call fails at addView.
        View root = inflater.inflate(ColorResources.detailCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailCardBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching. A break therefore leaves id holding
        // the first child that was not found, and the later lookups are skipped. Example: if
        // leftIcon and rightIcon resolve but detailTitleText does not, id equals
        // ViewIds.detailTitleText when the throw runs.
        missingId: {
            id = ViewIds.leftIcon;
            AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ViewIds.rightIcon;
            AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = ViewIds.detailTitleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.detailSubtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.detailText;
            AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other root type throws ClassCastException
            // here, after all five children were found.
            return new DetailCardBinding((ConstraintLayout) rootView, leftIcon, rightIcon,
                    titleText, subtitleText, detailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion Functions
}
