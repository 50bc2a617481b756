/*
 * Holds typed references to the sixteen child views of the item detail layout: label and value
 * texts with their containers, a caption, a footer and ten numbered icons. bind resolves them all
 * by id beneath the root in a fixed order. It either constructs the binding or throws naming the
 * first absent id. inflate inflates the layout and then binds it. The numbered icons are separate
 * final fields, not an array, so code that treats them as a group has to list them itself.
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

public final class ItemDetailBinding {

    /**
     * The view passed to bind. It is cast to ConstraintLayout only after all sixteen children are
     * found.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView labelView;

    public final ConstraintLayout labelContainer;

    public final AppCompatTextView valueView;

    public final ConstraintLayout valueContainer;

    public final AppCompatTextView captionView;

    public final AppCompatTextView footerView;

    /**
     * The ten icon fields map one to one onto ViewIds.iconView1 through ViewIds.iconView10, and
     * each is required: bind fails if any one of them is absent.
     */
    public final AppCompatImageView iconView1;

    public final AppCompatImageView iconView2;

    public final AppCompatImageView iconView3;

    public final AppCompatImageView iconView4;

    public final AppCompatImageView iconView5;

    public final AppCompatImageView iconView6;

    public final AppCompatImageView iconView7;

    public final AppCompatImageView iconView8;

    public final AppCompatImageView iconView9;

    public final AppCompatImageView iconView10;


    private ItemDetailBinding(
            ConstraintLayout rootView,
            AppCompatTextView labelView,
            ConstraintLayout labelContainer,
            AppCompatTextView valueView,
            ConstraintLayout valueContainer,
            AppCompatTextView captionView,
            AppCompatTextView footerView,
            AppCompatImageView iconView1,
            AppCompatImageView iconView2,
            AppCompatImageView iconView3,
            AppCompatImageView iconView4,
            AppCompatImageView iconView5,
            AppCompatImageView iconView6,
            AppCompatImageView iconView7,
            AppCompatImageView iconView8,
            AppCompatImageView iconView9,
            AppCompatImageView iconView10
    ) {
        this.rootView = rootView;

        this.labelView = labelView;

        this.labelContainer = labelContainer;

        this.valueView = valueView;

        this.valueContainer = valueContainer;

        this.captionView = captionView;

        this.footerView = footerView;

        this.iconView1 = iconView1;

        this.iconView2 = iconView2;

        this.iconView3 = iconView3;

        this.iconView4 = iconView4;

        this.iconView5 = iconView5;

        this.iconView6 = iconView6;

        this.iconView7 = iconView7;

        this.iconView8 = iconView8;

        this.iconView9 = iconView9;

        this.iconView10 = iconView10;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    /**
     * Uses ViewBindings.findChildViewById, which looks only beneath the given view, so the root's
     * own id is not among the checked ids. The id variable always holds the id of the lookup in
     * progress, so leaving the labeled block carries exactly the id that came back null.
     */
    public static ItemDetailBinding bind(View view) {
        // A missing view breaks out with its id, which names it in the error.

        View rootView = view;

        int id;
        missingId:
        {
            // The text views and containers are checked first, then the icons. With labelView
            // present but labelContainer missing, the second lookup fails and the message names
            // labelContainer.
            id = ViewIds.labelView;

            AppCompatTextView labelView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (labelView == null) {
                break missingId;
            }

            id = ViewIds.labelContainer;

            ConstraintLayout labelContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (labelContainer == null) {
                break missingId;
            }

            id = ViewIds.valueView;

            AppCompatTextView valueView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (valueView == null) {
                break missingId;
            }

            id = ViewIds.valueContainer;

            ConstraintLayout valueContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (valueContainer == null) {
                break missingId;
            }

            id = ViewIds.captionView;

            AppCompatTextView captionView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (captionView == null) {
                break missingId;
            }

            id = ViewIds.footerView;

            AppCompatTextView footerView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (footerView == null) {
                break missingId;
            }

            // Icons are checked in ascending order. If iconView4 and iconView9 are both missing,
            // icons 1 to 3 succeed and the error names iconView4; iconView9 is never looked up.
            id = ViewIds.iconView1;

            AppCompatImageView iconView1 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconView1 == null) {
                break missingId;
            }

            id = ViewIds.iconView2;

            AppCompatImageView iconView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconView2 == null) {
                break missingId;
            }

            id = ViewIds.iconView3;

            AppCompatImageView iconView3 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconView3 == null) {
                break missingId;
            }

            id = ViewIds.iconView4;

            AppCompatImageView iconView4 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconView4 == null) {
                break missingId;
            }

            id = ViewIds.iconView5;

            AppCompatImageView iconView5 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconView5 == null) {
                break missingId;
            }

            id = ViewIds.iconView6;

            AppCompatImageView iconView6 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconView6 == null) {
                break missingId;
            }

            id = ViewIds.iconView7;

            AppCompatImageView iconView7 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconView7 == null) {
                break missingId;
            }

            id = ViewIds.iconView8;

            AppCompatImageView iconView8 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconView8 == null) {
                break missingId;
            }

            id = ViewIds.iconView9;

            AppCompatImageView iconView9 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconView9 == null) {
                break missingId;
            }

            id = ViewIds.iconView10;

            AppCompatImageView iconView10 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconView10 == null) {
                break missingId;
            }

            // All sixteen children are non-null here. The constructor's parameter order matches
            // the field declarations, so adding a view means updating the fields, the constructor
            // and this call together.
            return new ItemDetailBinding(
                    (ConstraintLayout) rootView,
                    labelView,
                    labelContainer,
                    valueView,
                    valueContainer,
                    captionView,
                    footerView,
                    iconView1,
                    iconView2,
                    iconView3,
                    iconView4,
                    iconView5,
                    iconView6,
                    iconView7,
                    iconView8,
                    iconView9,
                    iconView10
            );
        }

        // Reached only through a break, so id is one of the sixteen looked-up ids. getResourceName
        // returns its "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }


    public static ItemDetailBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        // The parent is given to the inflater with attach false so the root's layout parameters
        // come from that parent type. Attaching, if requested, happens before bind, so a bind
        // failure leaves the root already in the parent.
        View root = inflater.inflate(ColorResources.itemDetail, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}
