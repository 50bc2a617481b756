/*
 * Binds the code-entry layout to typed fields: a toolbar, six digit inputs in one container, a
 * message, a countdown bar, resend and action buttons and a progress bar. inflate creates the tree
 * with no parent and hands it to bind. bind looks each view up by id in a fixed order, stops at
 * the first one missing and names it in a NullPointerException. The binding only holds the views;
 * it sets no listeners and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res2.ColorResources;
import app.res2.ViewIds;

import com.peldelia.ui.widget.CountDownProgressBar;
import com.peldelia.ui.widget.Toolbar;

/**
 * Holds the views of the activity_otp layout (the code entry of OtpActivity).
 */
public final class OtpBinding {
  private final ConstraintLayout rootView;

  public final Toolbar toolbar;

  public final LinearLayout otpContainer;

  /**
   * The six code inputs are separate fields, not an array, so code that walks them has to name
   * each one from otpDigit1 to otpDigit6.
   */
  public final AppCompatEditText otpDigit1;

  public final AppCompatEditText otpDigit2;

  public final AppCompatEditText otpDigit3;

  public final AppCompatEditText otpDigit4;

  public final AppCompatEditText otpDigit5;

  public final AppCompatEditText otpDigit6;

  public final AppCompatTextView messageText;

  public final CountDownProgressBar countDownProgressBar;

  public final AppCompatButton resendButton;

  public final AppCompatButton actionButton;

  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private OtpBinding(ConstraintLayout rootView, Toolbar toolbar,
      LinearLayout otpContainer,
      AppCompatEditText otpDigit1,
      AppCompatEditText otpDigit2,
      AppCompatEditText otpDigit3,
      AppCompatEditText otpDigit4,
      AppCompatEditText otpDigit5,
      AppCompatEditText otpDigit6,
      AppCompatTextView messageText,
      CountDownProgressBar countDownProgressBar,
      AppCompatButton resendButton,
      AppCompatButton actionButton,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.otpContainer = otpContainer;
    this.otpDigit1 = otpDigit1;
    this.otpDigit2 = otpDigit2;
    this.otpDigit3 = otpDigit3;
    this.otpDigit4 = otpDigit4;
    this.otpDigit5 = otpDigit5;
    this.otpDigit6 = otpDigit6;
    this.messageText = messageText;
    this.countDownProgressBar = countDownProgressBar;
    this.resendButton = resendButton;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
  }

  /**
   * The top view of the layout, for the caller to place in a window or a parent.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() itself; the root's
   * layout attributes have no parent to be resolved against here.
   */
  public static OtpBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(ColorResources.activityOtp, null, false));
  }

  public static OtpBinding bind(View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first missing one.
    int id;
    // A labeled block: each failed lookup breaks out to the error after it instead of returning.
    missingId: {
      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.otpContainer;
      LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      // The digits are checked one after another; if otpDigit4 is absent, otpDigit5 and otpDigit6
      // are never looked up and the error names otpDigit4's id.
      id = ViewIds.otpDigit1;
      AppCompatEditText otpDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit1 == null) {
        break missingId;
      }

      id = ViewIds.otpDigit2;
      AppCompatEditText otpDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit2 == null) {
        break missingId;
      }

      id = ViewIds.otpDigit3;
      AppCompatEditText otpDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit3 == null) {
        break missingId;
      }

      id = ViewIds.otpDigit4;
      AppCompatEditText otpDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit4 == null) {
        break missingId;
      }

      id = ViewIds.otpDigit5;
      AppCompatEditText otpDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit5 == null) {
        break missingId;
      }

      id = ViewIds.otpDigit6;
      AppCompatEditText otpDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit6 == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.countDownProgressBar;
      CountDownProgressBar countDownProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (countDownProgressBar == null) {
        break missingId;
      }

      id = ViewIds.resendButton;
      AppCompatButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new OtpBinding((ConstraintLayout) rootView, toolbar, otpContainer, otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6, messageText, countDownProgressBar, resendButton, actionButton, progressBar);
    }
    // getResourceName gives the package:type/name form of the id, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
