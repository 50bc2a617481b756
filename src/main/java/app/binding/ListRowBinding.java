/*
 * Holds typed references to the list row layout's root and nine view fields, one of which,
 * contentLayout, is the root itself. bind casts the root, then looks up the other eight views by
 * id in order. It either builds the binding or throws with the name of the first missing one.
 * inflate inflates the layout with an optional parent and then binds the result.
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

public final class ListRowBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView arrowView;

    public final LinearLayout actionsLayout;

    /**
     * The same object as rootView: bind casts the passed view itself and stores it under both
     * fields.
     */
    public final ConstraintLayout contentLayout;

    public final ConstraintLayout detailsLayout;

    public final AppCompatTextView detailView;

    public final AppCompatImageView iconView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView badgeView;


    private ListRowBinding(
            ConstraintLayout rootView,
            AppCompatImageView arrowView,
            LinearLayout actionsLayout,
            ConstraintLayout contentLayout,
            ConstraintLayout detailsLayout,
            AppCompatTextView detailView,
            AppCompatImageView iconView,
            AppCompatTextView subtitleView,
            AppCompatTextView titleView,
            AppCompatTextView badgeView
    ) {
        this.rootView = rootView;

        this.arrowView = arrowView;

        this.actionsLayout = actionsLayout;

        this.contentLayout = contentLayout;

        this.detailsLayout = detailsLayout;

        this.detailView = detailView;

        this.iconView = iconView;

        this.subtitleView = subtitleView;

        this.titleView = titleView;

        this.badgeView = badgeView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    /**
     * The cast to ConstraintLayout happens before any lookup. A root of another type fails with
     * ClassCastException at once, even if every child is present.
     */
    public static ListRowBinding bind(View view) {
        // A missing view breaks out with its id, which names it in the error.

        ConstraintLayout contentLayout = (ConstraintLayout) view;

        int id;
        missingId:
        {
            // Lookup order is title, subtitle, details layout, detail, icon, actions, arrow,
            // badge. This differs from the field order, and the error names the first missing view
            // in lookup order. For example, a row missing both arrowView and titleView reports
            // titleView.
            id = ViewIds.titleView;

            AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.subtitleView;

            AppCompatTextView subtitleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.detailsLayout;

            ConstraintLayout detailsLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = ViewIds.detailView;

            AppCompatTextView detailView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (detailView == null) {
                break missingId;
            }

            // The icon is found under ViewIds.rowIconView rather than an id named like the field.
            id = ViewIds.rowIconView;

            AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.actionsLayout;

            LinearLayout actionsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = ViewIds.arrowView;

            AppCompatImageView arrowView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (arrowView == null) {
                break missingId;
            }

            id = ViewIds.badgeView;

            AppCompatTextView badgeView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (badgeView == null) {
                break missingId;
            }

            return new ListRowBinding(
                    (ConstraintLayout) view,
                    arrowView,
                    actionsLayout,
                    contentLayout,
                    detailsLayout,
                    detailView,
                    iconView,
                    subtitleView,
                    titleView,
                    badgeView
            );
        }

        // id holds the lookup that came back null. getResourceName turns it into the full resource
        // name shown in the message.
        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }


    public static ListRowBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        // The parent is passed with attach false so the root gets layout parameters for that
        // parent type. It is added to the parent, when asked, before bind runs. There is no
        // one-argument inflate, so callers pass a parent, possibly null, and the flag explicitly.
        View root = inflater.inflate(ColorResources.listRow, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}
