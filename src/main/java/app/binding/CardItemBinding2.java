/*
 * Gives a card row's children to callers as fields, so each child is looked up once per row rather
 * than on every use. inflate builds the row from ColorResources.card_item2 and passes its root to
 * bind. bind searches for the nine children one by one in a fixed order, and it either returns a
 * complete binding or throws naming the first child it could not find. The root is kept privately
 * and reached only through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;

/**
 * Holds the views of the ColorResources.card_item2 layout. Every field is non-null once bind
 * returns, because bind throws rather than build a partial binding.
 */
public final class CardItemBinding2 {
    /**
     * The root passed to bind, not contentLayout, which is a separate child found by the
     * card_content id.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final CardView cardView;

    public final AppCompatTextView dateView;

    public final AppCompatImageView iconView;

    public final AppCompatTextView labelView;

    public final AppCompatTextView statusView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView valueView;

    private CardItemBinding2(ConstraintLayout rootView, AppCompatTextView titleView,
            AppCompatTextView subtitleView, ConstraintLayout contentLayout, CardView cardView,
            AppCompatTextView dateView, AppCompatTextView valueView,
            AppCompatImageView iconView, AppCompatTextView labelView,
            AppCompatTextView statusView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.dateView = dateView;
        this.valueView = valueView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.statusView = statusView;
    }

    /**
     * i always holds the id of the lookup just made, so when a check fails the throw below names
     * that view. Example: with card_title and card_subtitle present but card_content absent, the
     * chain stops at the third check with i equal to ViewIds.card_content, and the remaining six
     * ids are never searched.
     */
    public static CardItemBinding2 bind(View view) {
        int i = ViewIds.card_title;
        // findChildViewById searches the children of view and their subtrees, not view itself. A
        // found view of another class fails this cast with ClassCastException instead of reaching
        // the null check.
        AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (titleView != null) {
            i = ViewIds.card_subtitle;
            AppCompatTextView subtitleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (subtitleView != null) {
                i = ViewIds.card_content;
                ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (contentLayout != null) {
                    i = ViewIds.card_view;
                    CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (cardView != null) {
                        i = ViewIds.card_date;
                        AppCompatTextView dateView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (dateView != null) {
                            i = ViewIds.card_value;
                            AppCompatTextView valueView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (valueView != null) {
                                i = ViewIds.card_icon;
                                AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (iconView != null) {
                                    i = ViewIds.label_text;
                                    AppCompatTextView labelView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (labelView != null) {
                                        i = ViewIds.card_status;
                                        AppCompatTextView statusView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (statusView != null) {
                                            // The root cast runs only after all nine children are
                                            // found, so a root that is not a ConstraintLayout
                                            // throws ClassCastException rather than the
                                            // missing-view error.
                                            return new CardItemBinding2((ConstraintLayout) view, titleView, subtitleView, contentLayout, cardView, dateView, valueView, iconView, labelView, statusView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CardItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given with attachToRoot false, so it can supply layout params while the
        // root stays detached. viewGroup may be null only when attachToParent is false, because
        // addView is then never called.
        View root = layoutInflater.inflate(ColorResources.card_item2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
