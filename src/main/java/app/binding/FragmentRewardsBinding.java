/*
 * Binds the rewards layout to typed fields. inflate builds the view tree and passes it to bind.
 * bind looks up the message text, the list and the swipe-refresh view by id, and fails with the
 * resource name of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.res2.ColorResources;
import app.res2.ViewIds;

/**
 * Holds the views of the fragment_rewards layout (the rewards list of RewardsFragment).
 */
public final class FragmentRewardsBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView messageText;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  private FragmentRewardsBinding(ConstraintLayout rootView, AppCompatTextView messageText,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRewardsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against the parent but not attached, so the root gets the parent's
    // layout parameters; it is added by hand only when attachToParent is true, and bind runs
    // either way.
    View root = inflater.inflate(ColorResources.fragmentRewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRewardsBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that was
    // missing, and the code after the block names that view in the exception.
    missingId: {
      id = ViewIds.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root itself must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new FragmentRewardsBinding((ConstraintLayout) rootView, messageText, recyclerView,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
