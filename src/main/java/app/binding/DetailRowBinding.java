/*
 * Gives field access to a detail row's title, value and footer views. inflate builds them from
 * ColorResources.detail_row, and bind resolves them, throwing for the first required child it
 * cannot find. contentLayout is not a separate child but the root view itself, so it and getRoot()
 * return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;

public final class DetailRowBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final LinearLayout footerLayout;

    public final AppCompatTextView footerText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView valueText;

    private DetailRowBinding(ConstraintLayout rootView, AppCompatTextView titleText,
            ConstraintLayout contentLayout, AppCompatTextView valueText,
            LinearLayout footerLayout, AppCompatTextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    public static DetailRowBinding bind(View view) {
        int i = ViewIds.detail_title;
        AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (titleText != null) {
            // This cast runs after only the title lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException here even if a later child is also missing.
            ConstraintLayout contentLayout = (ConstraintLayout) view;
            i = ViewIds.detail_value;
            AppCompatTextView valueText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (valueText != null) {
                i = ViewIds.detail_footer;
                LinearLayout footerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (footerLayout != null) {
                    i = ViewIds.detail_footer_text;
                    AppCompatTextView footerText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (footerText != null) {
                        return new DetailRowBinding(contentLayout, titleText, contentLayout, valueText, footerLayout, footerText);
                    }
                }
            }
        }
        // i names the last id searched: with the title, value and footer present but no footer
        // text, the message names ViewIds.detail_footer_text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DetailRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true needs a non-null viewGroup, since addView is called on it; bind
        // always receives the detached root.
        View root = layoutInflater.inflate(ColorResources.detail_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
