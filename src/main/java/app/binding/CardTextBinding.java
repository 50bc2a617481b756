/*
 * Wraps the card text layout: inflate creates the tree, and bind finds the label and then the card
 * by id. bind returns a binding with both or throws on the first one missing, and the root must be
 * a ConstraintLayout for the final cast to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardTextBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView text;

  public final CardView card;

  private CardTextBinding(ConstraintLayout rootView, AppCompatTextView text, CardView card) {
    this.rootView = rootView;
    this.text = text;
    this.card = card;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the inflated root as the view passed to
    // bind.
    View root = inflater.inflate(ColorResources.card_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardTextBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = ViewIds.card_text_label;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.card_text_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      return new CardTextBinding((ConstraintLayout) rootView, text, card);
    }
    // If the label exists but the card does not, id is card_text_card and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
