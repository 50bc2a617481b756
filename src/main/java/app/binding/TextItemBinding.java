/*
 * Wraps a row from ColorResources.text_item that has a single required child text view, found by
 * the item_text id. inflate builds the row, and bind either returns the binding or throws naming
 * that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;

public final class TextItemBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView textView;

    private TextItemBinding(ConstraintLayout rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static TextItemBinding bind(View view) {
        int i = ViewIds.item_text;
        AppCompatTextView textView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // The root must be a ConstraintLayout, and that is checked only after the text view is
            // found.
            return new TextItemBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TextItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true requires a non-null viewGroup.
        View root = layoutInflater.inflate(ColorResources.text_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
