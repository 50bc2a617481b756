/*
 * Binds the detail layout to typed fields: text views for name, status, value and date, two image
 * views, inner containers, and the root under two names. inflate creates the layout and hands its
 * root to bind. bind searches eight descendants in a fixed order and stops at the first missing
 * one with a NullPointerException naming it. Only when all eight are found does bind construct the
 * holder, whose fields are final.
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

public final class DetailBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView dateView;

    public final LinearLayout footerLayout;

    /**
     * Not looked up by id. It holds the root view, so calls on it act on the whole layout.
     */
    public final ConstraintLayout headerLayout;

    public final AppCompatImageView iconView;

    public final AppCompatTextView nameView;

    public final AppCompatImageView avatarView;

    public final AppCompatTextView statusView;

    public final AppCompatTextView valueView;

    /**
     * Parameters follow bind's lookup order with headerLayout inserted after dateView, which
     * differs from the field declaration order. Two ConstraintLayout parameters and four
     * AppCompatTextView parameters share types, so a swap among them would compile without error.
     */
    private DetailBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            AppCompatTextView dateView, ConstraintLayout headerLayout, AppCompatTextView nameView,
            AppCompatTextView statusView, AppCompatTextView valueView,
             AppCompatImageView iconView, LinearLayout footerLayout,
            AppCompatImageView avatarView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dateView = dateView;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.statusView = statusView;
        this.valueView = valueView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks run in this order and stop at the first null from ViewBindings.findChildViewById; id then names that view in
     * the exception.
     */
    public static DetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.date;
            AppCompatTextView dateView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            // The root layout itself is also exposed as a field.
            ConstraintLayout headerLayout = (ConstraintLayout) rootView;

            id = ViewIds.name;
            AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = ViewIds.status;
            AppCompatTextView statusView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = ViewIds.value;
            AppCompatTextView valueView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = ViewIds.detail_icon;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.footer_layout;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds.avatar;
            AppCompatImageView avatarView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // headerLayout is passed as both rootView and headerLayout, so getRoot and the field
            // return the same view. Its cast ran right after the date lookup, so a root that is
            // not a ConstraintLayout fails with ClassCastException before name, status and the
            // later views are searched.
            return new DetailBinding(headerLayout, contentLayout, dateView, headerLayout,
                    nameView, statusView, valueView, iconView, footerLayout, avatarView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the inflated root rather than the parent, and that root is what
        // bind must receive. Attaching is done below and needs a non-null parent.
        View root = inflater.inflate(ColorResources.detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
