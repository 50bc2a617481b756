/*
 * Holds the three views of the profile_list layout: a RecyclerView, a ProgressBar and the app's
 * Toolbar. inflate passes the new root to bind, which requires all three IDs and throws, naming
 * the first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.peldelia.ui.widget.Toolbar;

import com.peldelia.R;

public final class ListBinding2 {
    private final ConstraintLayout rootView;

    public final Toolbar toolbar;

    public final RecyclerView itemList;

    public final ProgressBar loadingBar;

    /**
     * Parameters follow lookup order in bind, not field declaration order; the three types differ,
     * so a misordered call would not compile.
     */
    private ListBinding2(ConstraintLayout rootView, RecyclerView itemList, ProgressBar loadingBar, Toolbar toolbar) {
        this.rootView = rootView;
        this.itemList = itemList;
        this.loadingBar = loadingBar;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.profile_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.b7;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // c7 and X8 are the same IDs that DetailBinding2 requires for its loadingBar and
            // toolbar.
            id = R.id.c7;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.X8;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ListBinding2((ConstraintLayout) rootView, itemList, loadingBar, toolbar);
        }
        // Reached only after a break; id names the first of b7, c7 and X8 that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
