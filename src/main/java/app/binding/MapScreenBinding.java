/*
 * Binds the map screen layout: a constraint layout root holding a map view, a toolbar, a submit
 * button, a status text, three images and two linear layouts. The binding comes from inflate,
 * which loads ColorResources.map_screen, or from bind on an existing root. bind resolves nine
 * children in a fixed order and builds the binding in a single constructor call. The binding calls
 * no method on any view it holds, including the map view; it only keeps references for the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.maps.MapView;
import com.peldelia.ui.widget.Toolbar;

import androidx.viewbinding.ViewBindings;
import app.res2.ColorResources;
import app.res2.ViewIds;

public final class MapScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * bind neither creates nor starts the map. It only casts whatever view it finds under
   * ViewIds.map_view to MapView.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView statusText;

  private MapScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton submitButton, @NonNull MapView mapView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull ImageView imageThree,
      @NonNull Toolbar toolbar, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.mapView = mapView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.imageThree = imageThree;
    this.toolbar = toolbar;
    this.statusText = statusText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no layout params
    // from a container, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, which keeps the returned view equal to the screen's
    // root. parent, when non-null, still supplies matching layout params.
    View root = inflater.inflate(ColorResources.map_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapScreenBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id is updated before each of the nine lookups, so the code after the block can report
    // exactly which one failed. Reaching the return means all nine were found.
    missingId: {
      id = ViewIds.submit_button;
      AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.map_view;
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ViewIds.image_one;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ViewIds.image_two;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ViewIds.map_first_layout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.map_second_layout;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.image_three;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      // Shares the ViewIds.toolbar constant with ScrollFormBinding2. Lookups only search below
      // this root, so the two screens do not interfere.
      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast comes last. A root of the wrong type fails with ClassCastException only
      // after all nine children have been found.
      return new MapScreenBinding((ConstraintLayout) rootView, submitButton, mapView, imageOne,
          imageTwo, firstLayout, secondLayout, imageThree, toolbar, statusText);
    }
    // Worked case: if submit_button through image_three resolve but toolbar does not, id equals
    // ViewIds.toolbar, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
