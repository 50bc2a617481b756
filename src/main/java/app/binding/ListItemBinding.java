/*
 * Binds a list row layout. inflate() builds the row from a layout resource, and bind() resolves
 * two images and two texts by id under the root, which must itself be a ConstraintLayout. The
 * first missing id aborts with a NullPointerException naming it, so a returned binding has every
 * field set. getRoot() returns the row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import app.res2.ViewIds;

/**
 * İki görsel ve iki metin içeren yerleşim için binding.
 */
public final class ListItemBinding {
    /**
     * Same object as rowLayout; both are the root view passed to bind().
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView titleText;

    public final ConstraintLayout rowLayout;

    public final AppCompatImageView arrowImage;

    public final AppCompatTextView subtitleText;

    private ListItemBinding(ConstraintLayout rootView,
                            AppCompatImageView iconImage,
                            AppCompatTextView titleText,
                            ConstraintLayout rowLayout,
                            AppCompatImageView arrowImage,
                            AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.rowLayout = rowLayout;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
    }

    /**
     * When attachToParent is true, parent must be non-null. The inflater never attaches; the root
     * is added with addView() only after inflation.
     */
    public static ListItemBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.S0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemBinding bind(View view) {
        int id;
        // Lookups run in the order z0, D2, b5, S8. id is set before each one, so the error path
        // below names the first lookup that fails.
        missingId: {
            id = ViewIds.z0;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ViewIds.D2;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            // The row is the root itself, cast without a lookup. A root of another type throws
            // ClassCastException here, before arrowImage and subtitleText are searched.
            ConstraintLayout rowLayout = (ConstraintLayout) view;
            id = ViewIds.b5;
            AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (arrowImage == null) {
                break missingId;
            }
            id = ViewIds.S8;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }
            return new ListItemBinding(
                    rowLayout,
                    iconImage,
                    titleText,
                    rowLayout,
                    arrowImage,
                    subtitleText);
        }
        // Example: if the root has no view with ViewIds.b5, id still holds b5, and the exception
        // message ends with its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
