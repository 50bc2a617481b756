/*
 * Exposes six views of a ConstraintLayout list screen: an image, an inner layout, a title, a
 * progress bar, a RecyclerView and a Toolbar. inflate creates the view tree and delegates to bind.
 * bind looks up each view by id in order and builds the binding only if all six are found. A
 * single missing view aborts binding with an exception naming its id, so callers never get a
 * half-filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ColorResources;
import app.res2.ViewIds;
import com.peldelia.ui.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding3 {
    private final ConstraintLayout rootView;

    public final AppCompatImageView imageView;
    /**
     * A nested ConstraintLayout distinct from the root, found under ViewIds.layout below the root.
     */
    public final ConstraintLayout layout;
    public final AppCompatTextView titleText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    private ListScreenBinding3(
            ConstraintLayout rootView,
            AppCompatImageView imageView,
            ConstraintLayout layout,
            AppCompatTextView titleText,
            ProgressBar progressBar,
            RecyclerView recyclerView,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layout = layout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }


    /**
     * Lookups run in field order, and each sits inside the previous null check, so only the first
     * absent view is reported. Example: if imageView and layout resolve but ViewIds.titleText has
     * no view, viewId stays at titleText, and progressBar, recyclerView and toolbar are never
     * searched.
     */
    public static ListScreenBinding3 bind(View rootView) {
        int viewId = ViewIds.imageView;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);

        if (imageView != null) {
            viewId = ViewIds.layout;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);

            if (layout != null) {
                viewId = ViewIds.titleText;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);

                if (titleText != null) {
                    viewId = ViewIds.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, viewId);

                    if (progressBar != null) {
                        viewId = ViewIds.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);

                        if (recyclerView != null) {
                            viewId = ViewIds.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, viewId);

                            if (toolbar != null) {
                                // rootView is cast to ConstraintLayout only here, so a root of
                                // another type passes every lookup and then throws
                                // ClassCastException.
                                return new ListScreenBinding3(
                                        (ConstraintLayout) rootView,
                                        imageView,
                                        layout,
                                        titleText,
                                        progressBar,
                                        recyclerView,
                                        toolbar
                                );
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup; the message uses that id's resource name.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(viewId))
        );
    }


    public static ListScreenBinding3 inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflated root is added to parent only when attachToParent is true; in either case bind
     * receives the root, not the parent.
     */
    public static ListScreenBinding3 inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(ColorResources.listScreen3, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }


    public ConstraintLayout getRoot() {
        return rootView;
    }
}
