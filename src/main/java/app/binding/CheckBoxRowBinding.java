/*
 * Wraps an inflated row layout that holds a text label and a check box, giving typed access to
 * both. Callers either inflate the layout through inflate, which then calls bind, or pass a root
 * they already have straight to bind. Either way, bind looks up each child once and stores it in a
 * final field, so later code reads fields instead of searching the view tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.res2.ColorResources;
import app.res2.ViewIds;

public final class CheckBoxRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatCheckBox checkBox;

  private CheckBoxRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatCheckBox checkBox) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.checkBox = checkBox;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, but parent still supplies layout
    // params for the row's root. Attaching is done below, so bind always receives the row itself
    // and not the parent. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(ColorResources.check_box_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxRowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id is set before each lookup, so when the block breaks it still holds the id that was not
    // found. For example, if label_text resolves but check_box does not, the message names
    // check_box.
    missingId: {
      id = ViewIds.label_text;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.check_box;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      return new CheckBoxRowBinding((ConstraintLayout) rootView, labelText, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
