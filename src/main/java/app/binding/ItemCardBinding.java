/*
 * Holds typed references to the card root and the six views inside it for the item card layout.
 * bind resolves each child by id beneath the card and throws naming the first absent one. inflate
 * inflates the layout into an optional parent and then calls bind. There is no one-argument
 * inflate here, so callers always pass a parent, possibly null, and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.res2.ColorResources;
import app.res2.ViewIds;

public final class ItemCardBinding {

    private final CardView rootView;

    /**
     * Set from the same view as rootView, so this field and getRoot return one object.
     */
    public final CardView cardView;

    public final AppCompatTextView captionView;

    public final AppCompatTextView detailView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView valueView;

    public final LinearLayout actionsLayout;


    private ItemCardBinding(
            CardView rootView,
            CardView cardView,
            AppCompatTextView captionView,
            AppCompatTextView detailView,
            AppCompatTextView subtitleView,
            AppCompatTextView titleView,
            AppCompatTextView valueView,
            LinearLayout actionsLayout
    ) {
        this.rootView = rootView;

        this.cardView = cardView;

        this.captionView = captionView;

        this.detailView = detailView;

        this.subtitleView = subtitleView;

        this.titleView = titleView;

        this.valueView = valueView;

        this.actionsLayout = actionsLayout;
    }

    public CardView getRoot() {
        return this.rootView;
    }


    /**
     * Lookups run in the order title, subtitle, caption, detail, value, actions, with id updated
     * before each. The thrown message therefore names the first missing view in that order. For
     * example, a layout lacking both the detail and value views reports the detail view.
     */
    public static ItemCardBinding bind(View view) {
        // A missing view breaks out with its id, which names it in the error.

        int id;
        missingId:
        {
            id = ViewIds.cardTitleView;

            AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.cardSubtitleView;

            AppCompatTextView subtitleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.cardCaptionView;

            AppCompatTextView captionView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (captionView == null) {
                break missingId;
            }

            // This cast sits between lookups. A root that is not a CardView passes the first three
            // lookups and then throws ClassCastException before the detail view is searched,
            // instead of the missing-view error.
            CardView cardView = (CardView) view;

            id = ViewIds.cardDetailView;

            AppCompatTextView detailView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (detailView == null) {
                break missingId;
            }

            id = ViewIds.cardValueView;

            AppCompatTextView valueView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (valueView == null) {
                break missingId;
            }

            id = ViewIds.cardActionsLayout;

            LinearLayout actionsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (actionsLayout == null) {
                break missingId;
            }

            return new ItemCardBinding(
                    (CardView) view,
                    cardView,
                    captionView,
                    detailView,
                    subtitleView,
                    titleView,
                    valueView,
                    actionsLayout
            );
        }

        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }


    public static ItemCardBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        // Passing the parent with attach false lets the inflater give the root layout parameters
        // for that parent type. The root is added to the parent only when attachToParent is true,
        // and before bind runs, so a failing bind leaves it attached.
        View root = inflater.inflate(ColorResources.itemCard, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}
