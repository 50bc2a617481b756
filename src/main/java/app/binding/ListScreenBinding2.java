/*
 * Exposes the title, list, progress bar and toolbar of the ColorResources.list_screen layout,
 * whose root must be a ConstraintLayout. inflate creates the tree and attaches it only on request.
 * bind resolves the four children in the order title, list, progress bar, toolbar, and throws for
 * the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ColorResources;
import app.res2.ViewIds;

import com.peldelia.ui.widget.Toolbar;

public final class ListScreenBinding2 {
    private final ConstraintLayout rootView;

    public final RecyclerView list;

    public final ProgressBar progressBar;

    public final AppCompatTextView titleText;

    public final Toolbar toolbar;

    private ListScreenBinding2(ConstraintLayout rootView, AppCompatTextView titleText,
            RecyclerView list, ProgressBar progressBar, Toolbar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.list = list;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * Example: if the title and list are found but progress_bar is not, i is ViewIds.progress_bar
     * at the throw, and the toolbar is never searched.
     */
    public static ListScreenBinding2 bind(View view) {
        int i = ViewIds.list_title;
        AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (titleText != null) {
            i = ViewIds.list_items;
            RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (list != null) {
                i = ViewIds.progress_bar;
                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (progressBar != null) {
                    i = ViewIds.toolbar;
                    Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (toolbar != null) {
                        // The root cast comes last, so a wrong root type throws ClassCastException
                        // only when all four children exist.
                        return new ListScreenBinding2((ConstraintLayout) view, titleText, list, progressBar, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ListScreenBinding2 inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is returned detached, with no parent-derived
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ListScreenBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(ColorResources.list_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
