/*
 * Binds a list screen made of a toolbar, a swipe-to-refresh container, a RecyclerView, a progress
 * bar, and a button, title text and icon within a content layout. inflate builds the tree from
 * LayoutIds.swipeListLayout and passes the root to bind. bind looks up the eight views in a fixed
 * order and returns a binding only if all are present. The first missing id ends bind with a
 * NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldelia.ui.widget.Toolbar;

import res.LayoutIds;
import app.res2.ViewIds;

public final class SwipeListBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton swipeActionButton;

    public final AppCompatTextView swipeTitleText;

    public final AppCompatImageView swipeIconImage;

    public final ConstraintLayout swipeContentLayout;

    public final RecyclerView swipeItemsRecycler;

    /**
     * Looked up through ViewIds.progressBar, the same id constant used by DetailScreenBinding and
     * ProgressListBinding2, so the three layouts share one id name for their progress bars.
     */
    public final ProgressBar progressBar;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Typed as the Toolbar imported from com.peldelia.ui.widget, not android.widget.Toolbar; bind
     * casts the view it finds to that class.
     */
    public final Toolbar toolbar;

    private SwipeListBinding(ConstraintLayout rootView, AppCompatButton swipeActionButton,
            AppCompatTextView swipeTitleText, AppCompatImageView swipeIconImage,
            ConstraintLayout swipeContentLayout, RecyclerView swipeItemsRecycler, ProgressBar progressBar,
            SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        this.rootView = rootView;
        this.swipeActionButton = swipeActionButton;
        this.swipeTitleText = swipeTitleText;
        this.swipeIconImage = swipeIconImage;
        this.swipeContentLayout = swipeContentLayout;
        this.swipeItemsRecycler = swipeItemsRecycler;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in this order: action button, title, icon, content layout, item list, progress
     * bar, refresh layout, toolbar. Each one is nested in the previous success branch, so if both
     * the title and the toolbar are missing, only the title is reported. Each cast throws
     * ClassCastException on a view of another type.
     */
    public static SwipeListBinding bind(View view) {
        int id = ViewIds.swipeActionButton;
        AppCompatButton swipeActionButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (swipeActionButton != null) {
            id = ViewIds.swipeTitleText;
            AppCompatTextView swipeTitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (swipeTitleText != null) {
                id = ViewIds.swipeIconImage;
                AppCompatImageView swipeIconImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (swipeIconImage != null) {
                    id = ViewIds.swipeContentLayout;
                    ConstraintLayout swipeContentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (swipeContentLayout != null) {
                        id = ViewIds.swipeItemsRecycler;
                        RecyclerView swipeItemsRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (swipeItemsRecycler != null) {
                            id = ViewIds.progressBar;
                            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = ViewIds.swipeRefresh;
                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (swipeRefresh != null) {
                                    id = ViewIds.toolbar;
                                    Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        return new SwipeListBinding((ConstraintLayout) view, swipeActionButton, swipeTitleText, swipeIconImage, swipeContentLayout, swipeItemsRecycler, progressBar, swipeRefresh, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last value assigned, which belongs to the lookup that failed. For example,
        // a missing swipeRefresh leaves id at ViewIds.swipeRefresh, and that resource name goes
        // into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it after
     * inflation.
     */
    public static SwipeListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.swipeListLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
