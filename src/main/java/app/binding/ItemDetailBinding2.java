/*
 * Binds the item detail layout's views into typed fields. bind checks title, subtitle, icon,
 * actions and badge in that order and throws on the first one missing. The content field is not
 * looked up but is the root itself, so content and getRoot return the same ConstraintLayout.
 * inflate creates the tree unattached, optionally adds it to the parent, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding2 {
  private final ConstraintLayout rootView;

  public final AppCompatTextView title;

  public final ConstraintLayout content;

  public final AppCompatTextView subtitle;

  public final AppCompatImageView icon;

  public final LinearLayout actions;

  public final AppCompatImageView badge;

  private ItemDetailBinding2(ConstraintLayout rootView, AppCompatTextView title,
      ConstraintLayout content, AppCompatTextView subtitle, AppCompatImageView icon,
      LinearLayout actions, AppCompatImageView badge) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
    this.subtitle = subtitle;
    this.icon = icon;
    this.actions = actions;
    this.badge = badge;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDetailBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while bind still receives the
    // item's own root. Attaching then calls addView, so a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(ColorResources.item_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDetailBinding2 bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = ViewIds.item_detail_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a ConstraintLayout; otherwise bind throws
      // ClassCastException before any later lookup.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ViewIds.item_detail_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.item_detail_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.item_detail_actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = ViewIds.item_detail_badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new ItemDetailBinding2((ConstraintLayout) rootView, title, content, subtitle, icon,
          actions, badge);
    }
    // Resolves the id left by the failed step into its resource name. With title, subtitle and
    // icon present but actions absent, the message names item_detail_actions and the badge is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
