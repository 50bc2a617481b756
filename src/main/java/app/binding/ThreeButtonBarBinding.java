/*
 * Binds a bar layout with three buttons, an icon and a linear layout on a constraint layout root.
 * Callers get it from inflate, which loads ColorResources.three_button_bar with or without a
 * parent, or from bind on a root they already have. bind finds all five children in a fixed order
 * and only then builds the binding, so every public field is set once the object exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.res2.ColorResources;
import app.res2.ViewIds;

public final class ThreeButtonBarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  private ThreeButtonBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatButton secondButton,
      @NonNull AppCompatButton thirdButton) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstButton = firstButton;
    this.iconView = iconView;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is neither attached nor given container layout
    // params, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the view handed to bind is this bar's
    // root; parent only shapes its layout params. attachToParent true with a null parent throws
    // NullPointerException below.
    View root = inflater.inflate(ColorResources.three_button_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeButtonBarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id naming the failed view. Example: if
    // bar_layout and first_button resolve but icon_view does not, the message names icon_view.
    missingId: {
      id = ViewIds.bar_layout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.first_button;
      AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.icon_view;
      // The cast assumes an AppCompatImageView under this id. A view of another type throws
      // ClassCastException instead of the missing-view error.
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.second_button;
      AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.third_button;
      AppCompatButton thirdButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new ThreeButtonBarBinding((ConstraintLayout) rootView, firstLayout, firstButton,
          iconView, secondButton, thirdButton);
    }
    // The id's full resource name, in package:type/entry form, is appended to the fixed prefix to
    // build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
