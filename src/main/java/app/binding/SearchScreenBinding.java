/*
 * Binds a screen with a text input, a RecyclerView, two buttons, two progress bars, two text
 * views, a container and a custom Toolbar. inflate() builds the tree, and bind() finds ten
 * required views by id in a fixed order. The first missing id stops binding with a
 * NullPointerException naming its resource. Otherwise all views are kept in final fields alongside
 * the ConstraintLayout root, which getRoot() returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldelia.ui.widget.Toolbar;

import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import app.res2.ViewIds;

/**
 * Liste ve metin girişi içeren ekranın düzenini tutan binding.
 */
public final class SearchScreenBinding {
    /**
     * The root view passed to bind(), cast to ConstraintLayout when the binding is built.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton saveButton;

    public final AppCompatButton cancelButton;

    /**
     * Found by ViewIds.c7, the same id CardLayoutBinding uses for its loadingBar; pageLoadingBar
     * uses a different id, D8.
     */
    public final ProgressBar loadingBar;

    public final AppCompatTextView emptyText;

    public final AppCompatTextView errorText;

    public final ConstraintLayout contentLayout;

    /**
     * Only the view is bound; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView itemList;

    public final AppCompatEditText searchInput;

    public final ProgressBar pageLoadingBar;

    /**
     * Uses the same ViewIds.X8 constant and imported Toolbar class as CardLayoutBinding.
     */
    public final Toolbar toolbar;

    private SearchScreenBinding(ConstraintLayout rootView,
                                AppCompatButton saveButton,
                                AppCompatButton cancelButton,
                                ProgressBar loadingBar,
                                AppCompatTextView emptyText,
                                AppCompatTextView errorText,
                                ConstraintLayout contentLayout,
                                RecyclerView itemList,
                                AppCompatEditText searchInput,
                                ProgressBar pageLoadingBar,
                                Toolbar toolbar) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.loadingBar = loadingBar;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.searchInput = searchInput;
        this.pageLoadingBar = pageLoadingBar;
        this.toolbar = toolbar;
    }

    /**
     * Convenience overload with a null parent and no attaching, so the caller adds the root to a
     * hierarchy itself.
     */
    public static SearchScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView() is called on it after
     * inflation.
     */
    public static SearchScreenBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.M, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchScreenBinding bind(View view) {
        // Set before each lookup, so the exception names the view that failed rather than the last
        // one found.
        int id;
        // Ten lookups run in fixed order. Any null breaks out here to the error path, and later
        // ids go unchecked.
        missingId: {
            id = ViewIds.y5;
            AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (saveButton == null) {
                break missingId;
            }
            id = ViewIds.M6;
            AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = ViewIds.c7;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (loadingBar == null) {
                break missingId;
            }
            id = ViewIds.j7;
            AppCompatTextView emptyText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (emptyText == null) {
                break missingId;
            }
            id = ViewIds.k7;
            AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (errorText == null) {
                break missingId;
            }
            id = ViewIds.l7;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = ViewIds.m7;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (itemList == null) {
                break missingId;
            }
            id = ViewIds.C8;
            AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (searchInput == null) {
                break missingId;
            }
            id = ViewIds.D8;
            ProgressBar pageLoadingBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (pageLoadingBar == null) {
                break missingId;
            }
            id = ViewIds.X8;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast here, after every child is found; a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new SearchScreenBinding(
                    (ConstraintLayout) view,
                    saveButton,
                    cancelButton,
                    loadingBar,
                    emptyText,
                    errorText,
                    contentLayout,
                    itemList,
                    searchInput,
                    pageLoadingBar,
                    toolbar);
        }
        // Example: if saveButton and cancelButton are present but no view has ViewIds.c7, id holds
        // c7, and the message ends with its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
