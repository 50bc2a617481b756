/*
 * Inflates or wraps the card detail layout and exposes its views as typed fields. inflate builds
 * the view tree and hands it to bind. bind looks up each required child by id in a fixed order,
 * then either returns a binding holding all of them or throws naming the first one absent.
 * Instances are immutable once built, and the root and the layout field refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardDetailBinding {
  private final ConstraintLayout rootView;

  public final CardView card;

  public final AppCompatImageView image;

  public final ConstraintLayout layout;

  public final AppCompatTextView text;

  public final ConstraintLayout container;

  private CardDetailBinding(ConstraintLayout rootView, CardView card, AppCompatImageView image,
      ConstraintLayout layout, AppCompatTextView text, ConstraintLayout container) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.layout = layout;
    this.text = text;
    this.container = container;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout's
    // own root rather than the parent. The parent still supplies layout params, and attaching
    // happens below, which needs a non-null parent.
    View root = inflater.inflate(ColorResources.card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardDetailBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = ViewIds.card_detail_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.card_detail_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The layout field is not looked up; it is the root itself, cast, so a root of another type
      // fails here with a ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.card_detail_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.card_detail_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new CardDetailBinding((ConstraintLayout) rootView, card, image, layout, text,
          container);
    }
    // id still holds the last id tried: if the card and image are found but the text is not, the
    // message names card_detail_text's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
