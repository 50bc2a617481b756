/*
 * Gives typed access to a header layout's title, subtitle, a LinearLayout and a RecyclerView.
 * inflate creates the layout and hands its root to bind. bind looks up the four views in order and
 * builds the holder only when all exist; otherwise it throws a NullPointerException that names the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ColorResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ListHeaderBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout linearLayout;

    public final RecyclerView recyclerView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    /**
     * subtitleView comes before titleView here and in bind. Both are AppCompatTextView, so
     * swapping them at a call would compile and cross the two fields.
     */
    private ListHeaderBinding(ConstraintLayout rootView, LinearLayout linearLayout,
            RecyclerView recyclerView, AppCompatTextView subtitleView,
            AppCompatTextView titleView) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id is set before every lookup, so after a break it names the view that ViewBindings.findChildViewById returned null
     * for; later views are not checked.
     */
    public static ListHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ViewIds.header_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.header_subtitle;
            AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.header_title;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only after all four lookups succeeded. The root cast can still throw
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ListHeaderBinding((ConstraintLayout) rootView, linearLayout, recyclerView,
                    subtitleView, titleView);
        }
        // The exception carries the resource name from getResourceName on rootView's resources,
        // not the bare int.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent lends layout params, while false keeps the inflated view as the return value that
        // bind needs. addView below then attaches it, and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(ColorResources.list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
