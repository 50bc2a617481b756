/*
 * Wraps a layout holding a RecyclerView and a ProgressBar. bind finds the recycler first, then the
 * view with the shared progress_bar id, and builds an immutable binding or throws naming the first
 * missing id. inflate feeds a freshly inflated root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ColorResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ListLoadingBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  private ListLoadingBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind always gets the layout's root
    // rather than the parent.
    View root = inflater.inflate(ColorResources.list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListLoadingBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = ViewIds.list_loading_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The progress_bar id is also used by other layouts, but the lookup is scoped to this root's
      // children, so only this layout's bar is found.
      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ListLoadingBinding((ConstraintLayout) rootView, recyclerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
