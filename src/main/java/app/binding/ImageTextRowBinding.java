/*
 * Holds typed references to a row layout with three texts and two images on a constraint layout
 * root. inflate builds the tree from ColorResources.image_text_row and calls bind. bind looks up
 * five children in a fixed order and stops with the id of the first one missing. The container
 * field needs no lookup, because it is the root itself, so the binding exposes that one view
 * twice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.res2.ColorResources;
import app.res2.ViewIds;

public final class ImageTextRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstText;

  /**
   * The same object as rootView, so anything changed through container also shows on getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatImageView secondImage;

  private ImageTextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatImageView secondImage) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.container = container;
    this.firstImage = firstImage;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.secondImage = secondImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching is done by hand below, so bind
    // always gets the row's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(ColorResources.image_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.row_first_text;
      AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // The cast comes after the first text lookup. If row_first_text is absent, that is reported
      // first; a root that is not a ConstraintLayout then fails with ClassCastException before
      // either image is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.first_image;
      AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // Uses the same ViewIds.secondary_text constant as the fourth input of EditFormBinding. Each
      // bind searches only its own root, so the two layouts can share the id.
      id = ViewIds.secondary_text;
      AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.row_third_text;
      AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.second_image;
      AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      return new ImageTextRowBinding((ConstraintLayout) rootView, firstText, container, firstImage,
          secondText, thirdText, secondImage);
    }
    // If everything through row_third_text resolves but second_image does not, id still holds
    // ViewIds.second_image, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
