/*
 * Binds a list item layout that holds a RecyclerView and two text views under a ConstraintLayout
 * root. inflate builds the tree from LayoutIds.listItemLayout and passes its root to bind. bind
 * looks the three views up in order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import app.res2.ViewIds;

public final class ListItemBinding2 {
    private final ConstraintLayout rootView;

    public final RecyclerView listItemRecyclerView;

    public final AppCompatTextView listItemTitleText;

    public final AppCompatTextView listItemSubtitleText;

    private ListItemBinding2(ConstraintLayout rootView, RecyclerView listItemRecyclerView,
            AppCompatTextView listItemTitleText, AppCompatTextView listItemSubtitleText) {
        this.rootView = rootView;
        this.listItemRecyclerView = listItemRecyclerView;
        this.listItemTitleText = listItemTitleText;
        this.listItemSubtitleText = listItemSubtitleText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Because of the nesting, a later view is looked up only after the earlier ones succeed. If
     * listItemRecyclerView is missing, the message names it even when both text views are absent
     * too. The root is cast to ConstraintLayout only when the binding is built.
     */
    public static ListItemBinding2 bind(View view) {
        int id = ViewIds.listItemRecyclerView;
        RecyclerView listItemRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (listItemRecyclerView != null) {
            id = ViewIds.listItemTitleText;
            AppCompatTextView listItemTitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (listItemTitleText != null) {
                id = ViewIds.listItemSubtitleText;
                AppCompatTextView listItemSubtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (listItemSubtitleText != null) {
                    return new ListItemBinding2((ConstraintLayout) view, listItemRecyclerView,
                            listItemTitleText, listItemSubtitleText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * parent supplies layout parameters during inflation. It must be non-null when attachToParent
     * is true, since addView is then called on it.
     */
    public static ListItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
