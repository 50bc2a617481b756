/*
 * View binding for the list layout, whose root is a ScrollView with a RecyclerView, a ProgressBar
 * and a toolbar found by id beneath it. Both inflate overloads end in bind. bind looks up
 * recycler_view, progress_bar and toolbar in that order and returns a binding only when all three
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ColorResources;
import app.res2.ViewIds;

import com.peldelia.ui.widget.Toolbar;

public final class ListBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    private ListBinding(@NonNull ScrollView rootView,
                        @NonNull RecyclerView recyclerView,
                        @NonNull ProgressBar progressBar,
                        @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached and its layout attributes are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // attachToRoot is false, so this returns the inflated ScrollView itself, which bind then
        // casts. Passing attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(ColorResources.list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.recycler_view;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ViewIds.progress_bar;
                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = ViewIds.toolbar;
                    Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The ScrollView cast needs the layout's root element to be a ScrollView;
                        // any other root type throws a ClassCastException here.
                        return new ListBinding((ScrollView) rootView, recyclerView, progressBar,
                                toolbar);
                    }
                }
            }
        }
        // Example: if recycler_view is found and progress_bar is missing, id is
        // ViewIds.progress_bar and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
