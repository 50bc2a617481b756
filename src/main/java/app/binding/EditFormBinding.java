/*
 * Holds typed references to the edit form layout: a constraint layout root with a toolbar, ten
 * text inputs, two check boxes, three inner panels, two linear layouts, a label, a footer text and
 * an action button. Creation runs one way: inflate builds the view tree from
 * ColorResources.edit_form and hands the root to bind. bind finds all twenty-one children and
 * passes them to the private constructor in one call. Because every field is final and set only
 * there, a binding either holds all its views or is never created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldelia.ui.widget.StateAwareEditText;
import com.peldelia.ui.widget.Toolbar;

import androidx.viewbinding.ViewBindings;
import app.res2.ColorResources;
import app.res2.ViewIds;

public final class EditFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final StateAwareEditText firstInput;

  @NonNull
  public final StateAwareEditText secondInput;

  @NonNull
  public final StateAwareEditText thirdInput;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final StateAwareEditText fourthInput;

  @NonNull
  public final ConstraintLayout panelA;

  @NonNull
  public final StateAwareEditText fifthInput;

  @NonNull
  public final StateAwareEditText sixthInput;

  @NonNull
  public final StateAwareEditText seventhInput;

  @NonNull
  public final StateAwareEditText eighthInput;

  @NonNull
  public final StateAwareEditText ninthInput;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final StateAwareEditText tenthInput;

  @NonNull
  public final AppCompatCheckBox checkBoxA;

  @NonNull
  public final ConstraintLayout panelB;

  @NonNull
  public final AppCompatCheckBox checkBoxB;

  @NonNull
  public final ConstraintLayout panelC;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views in the order bind finds them. Only bind calls this constructor, and bind has
   * already null-checked each argument, so no field here can end up null.
   */
  private EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout firstLayout,
      @NonNull StateAwareEditText firstInput, @NonNull StateAwareEditText secondInput,
      @NonNull StateAwareEditText thirdInput, @NonNull LinearLayout secondLayout,
      @NonNull AppCompatTextView label, @NonNull StateAwareEditText fourthInput,
      @NonNull ConstraintLayout panelA, @NonNull StateAwareEditText fifthInput,
      @NonNull StateAwareEditText sixthInput, @NonNull StateAwareEditText seventhInput,
      @NonNull StateAwareEditText eighthInput, @NonNull StateAwareEditText ninthInput,
      @NonNull AppCompatButton actionButton, @NonNull StateAwareEditText tenthInput,
      @NonNull AppCompatCheckBox checkBoxA, @NonNull ConstraintLayout panelB,
      @NonNull AppCompatCheckBox checkBoxB, @NonNull ConstraintLayout panelC,
      @NonNull AppCompatTextView footerText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.secondLayout = secondLayout;
    this.label = label;
    this.fourthInput = fourthInput;
    this.panelA = panelA;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.seventhInput = seventhInput;
    this.eighthInput = eighthInput;
    this.ninthInput = ninthInput;
    this.actionButton = actionButton;
    this.tenthInput = tenthInput;
    this.checkBoxA = checkBoxA;
    this.panelB = panelB;
    this.checkBoxB = checkBoxB;
    this.panelC = panelC;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_ attributes are not turned into params
    // and the view is not attached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching, while a non-null parent still gives the root
    // matching layout params. The returned view is therefore always the form's own root, which is
    // what bind expects.
    View root = inflater.inflate(ColorResources.edit_form, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, before any
      // child is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found. The block ends either by returning a binding or by falling through to the throw
    // below; no partial binding escapes.
    missingId: {
      id = ViewIds.edit_first_layout;
      // Each cast assumes the view under this id has the declared widget type. A view of another
      // type fails with ClassCastException rather than the missing-view error.
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.first_input;
      StateAwareEditText firstInput = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.second_input;
      StateAwareEditText secondInput = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.third_input;
      StateAwareEditText thirdInput = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ViewIds.edit_second_layout;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.label;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.secondary_text;
      // The fourth input is found under ViewIds.secondary_text, the same id constant
      // ImageTextRowBinding uses for its second text. The search runs only below this root, so the
      // shared id does not clash.
      StateAwareEditText fourthInput = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ViewIds.panel_a;
      ConstraintLayout panelA = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelA == null) {
        break missingId;
      }

      id = ViewIds.fifth_input;
      StateAwareEditText fifthInput = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = ViewIds.sixth_input;
      StateAwareEditText sixthInput = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = ViewIds.seventh_input;
      StateAwareEditText seventhInput = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
      if (seventhInput == null) {
        break missingId;
      }

      id = ViewIds.eighth_input;
      StateAwareEditText eighthInput = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
      if (eighthInput == null) {
        break missingId;
      }

      id = ViewIds.ninth_input;
      StateAwareEditText ninthInput = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
      if (ninthInput == null) {
        break missingId;
      }

      id = ViewIds.edit_action_button;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.tenth_input;
      StateAwareEditText tenthInput = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
      if (tenthInput == null) {
        break missingId;
      }

      id = ViewIds.check_box_a;
      AppCompatCheckBox checkBoxA = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxA == null) {
        break missingId;
      }

      id = ViewIds.panel_b;
      ConstraintLayout panelB = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelB == null) {
        break missingId;
      }

      id = ViewIds.check_box_b;
      AppCompatCheckBox checkBoxB = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxB == null) {
        break missingId;
      }

      id = ViewIds.panel_c;
      ConstraintLayout panelC = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelC == null) {
        break missingId;
      }

      id = ViewIds.footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.edit_toolbar;
      // Looked up under ViewIds.edit_toolbar, not the ViewIds.toolbar constant the map and scroll
      // screens use. A layout that gives the toolbar the other id would stop bind here.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one children have been found. A root that is not a
      // ConstraintLayout is therefore reported with ClassCastException only after every child has
      // been resolved.
      return new EditFormBinding((ConstraintLayout) rootView, firstLayout, firstInput, secondInput,
          thirdInput, secondLayout, label, fourthInput, panelA, fifthInput, sixthInput,
          seventhInput, eighthInput, ninthInput, actionButton, tenthInput, checkBoxA, panelB,
          checkBoxB, panelC, footerText, toolbar);
    }
    // Worked case: if every view up to panel_b is found but check_box_b is absent, id still equals
    // ViewIds.check_box_b. The message then reads "Missing required view with ID: " followed by
    // that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
