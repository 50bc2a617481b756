/*
 * Holds typed references to a card view and three of its descendant views, so callers reach them
 * without repeated lookups. inflate builds the layout, optionally attaches it, and hands the
 * inflated root to bind. bind finds the three views, checks each for null, and builds the holder,
 * whose fields are final. A missing view ends in a NullPointerException naming that view's
 * resource, while a view of the wrong type ends in a ClassCastException from the casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding {
    /**
     * Kept private and exposed through getRoot; it is typed as CardView because bind casts the
     * view it is given to that class.
     */
    private final CardView rootView;

    public final ConstraintLayout layout;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    private CardItemBinding(CardView rootView, ConstraintLayout layout,
            AppCompatTextView titleView, AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.layout = layout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order layout, title, subtitle. id is set before each one, so after a
     * break it names the first view found missing, and the later views are not searched.
     */
    public static CardItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.card_layout;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = ViewIds.card_title;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.card_subtitle;
            AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            return new CardItemBinding((CardView) rootView, layout, titleView, subtitleView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ColorResources.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
