/*
 * Binds the login form, giving each view its own final field: ten StateAwareEditText inputs, a
 * message text view, two progress bars, a submit button, a RelativeLayout container and a toolbar.
 * The no-argument inflate delegates with no parent, and the other inflate builds the layout and
 * passes its root to bind. bind runs sixteen lookups in a fixed order and stops at the first null
 * to throw a NullPointerException naming that view. It calls the constructor only once every
 * lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldelia.ui.widget.StateAwareEditText;
import com.peldelia.ui.widget.Toolbar;

import app.res2.ColorResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding {
    /**
     * Cast from the view passed to bind and returned by getRoot; it is not searched for by id.
     */
    private final ConstraintLayout rootView;

    public final RelativeLayout formLayout;

    /**
     * Field declaration order does not follow the numbering, with seventh and sixth first. Each
     * field is filled from the lookup whose id carries the matching ordinal.
     */
    public final StateAwareEditText seventhEditText;

    public final StateAwareEditText sixthEditText;

    /**
     * Filled from the view with id progress, while secondProgressBar comes from second_progress.
     */
    public final ProgressBar firstProgressBar;

    public final ProgressBar secondProgressBar;

    public final AppCompatButton submitButton;

    public final StateAwareEditText eighthEditText;

    public final StateAwareEditText fifthEditText;

    public final StateAwareEditText firstEditText;

    public final StateAwareEditText ninthEditText;

    public final StateAwareEditText fourthEditText;

    public final AppCompatTextView messageView;

    public final StateAwareEditText secondEditText;

    public final StateAwareEditText tenthEditText;

    public final StateAwareEditText thirdEditText;

    public final Toolbar toolbar;

    /**
     * The ten StateAwareEditText parameters sit in an order unlike the lookups. Because they share
     * a type, passing two of them in the wrong slots compiles and mixes up the fields, so match
     * each argument by name.
     */
    private LoginFormBinding(ConstraintLayout rootView, RelativeLayout formLayout,
            StateAwareEditText seventhEditText, StateAwareEditText sixthEditText,
            ProgressBar firstProgressBar, ProgressBar secondProgressBar, AppCompatButton submitButton,
            StateAwareEditText eighthEditText, StateAwareEditText fifthEditText,
            StateAwareEditText firstEditText, StateAwareEditText ninthEditText,
            StateAwareEditText fourthEditText, AppCompatTextView messageView,
            StateAwareEditText secondEditText, StateAwareEditText tenthEditText,
             StateAwareEditText thirdEditText, Toolbar toolbar) {
        this.rootView = rootView;
        this.formLayout = formLayout;
        this.seventhEditText = seventhEditText;
        this.sixthEditText = sixthEditText;
        this.firstProgressBar = firstProgressBar;
        this.secondProgressBar = secondProgressBar;
        this.submitButton = submitButton;
        this.eighthEditText = eighthEditText;
        this.fifthEditText = fifthEditText;
        this.firstEditText = firstEditText;
        this.ninthEditText = ninthEditText;
        this.fourthEditText = fourthEditText;
        this.messageView = messageView;
        this.secondEditText = secondEditText;
        this.tenthEditText = tenthEditText;
        this.thirdEditText = thirdEditText;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LoginFormBinding bind(View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup so the throw after the block reports the view
            // that ViewBindings.findChildViewById returned null for.
            id = ViewIds.first_edit_text;
            StateAwareEditText firstEditText = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = ViewIds.second_edit_text;
            StateAwareEditText secondEditText = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = ViewIds.message;
            AppCompatTextView messageView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = ViewIds.third_edit_text;
            StateAwareEditText thirdEditText = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdEditText == null) {
                break missingId;
            }

            id = ViewIds.fourth_edit_text;
            StateAwareEditText fourthEditText = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
            if (fourthEditText == null) {
                break missingId;
            }

            id = ViewIds.fifth_edit_text;
            StateAwareEditText fifthEditText = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
            if (fifthEditText == null) {
                break missingId;
            }

            id = ViewIds.sixth_edit_text;
            StateAwareEditText sixthEditText = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
            if (sixthEditText == null) {
                break missingId;
            }

            id = ViewIds.seventh_edit_text;
            StateAwareEditText seventhEditText = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
            if (seventhEditText == null) {
                break missingId;
            }

            id = ViewIds.eighth_edit_text;
            StateAwareEditText eighthEditText = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
            if (eighthEditText == null) {
                break missingId;
            }

            id = ViewIds.ninth_edit_text;
            StateAwareEditText ninthEditText = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
            if (ninthEditText == null) {
                break missingId;
            }

            // The progress bars are looked up after the first nine edit texts, and the tenth is
            // searched later, after the form layout. So a layout missing both the tenth input and
            // the submit button reports the submit button.
            id = ViewIds.progress;
            ProgressBar firstProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (firstProgressBar == null) {
                break missingId;
            }

            id = ViewIds.second_progress;
            ProgressBar secondProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (secondProgressBar == null) {
                break missingId;
            }

            id = ViewIds.submit_button;
            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.form_layout;
            RelativeLayout formLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = ViewIds.tenth_edit_text;
            StateAwareEditText tenthEditText = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
            if (tenthEditText == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments here follow the constructor's parameter order, not the lookup order above.
            // Every value is non-null at this point, because each lookup broke out on null.
            return new LoginFormBinding((ConstraintLayout) rootView, formLayout, seventhEditText,
                    sixthEditText, firstProgressBar, secondProgressBar, submitButton, eighthEditText,
                    fifthEditText, firstEditText, ninthEditText, fourthEditText, messageView,
                    secondEditText, tenthEditText, thirdEditText, toolbar);
        }
        // getResourceName supplies the resource name of the missing id for the message. The id
        // must exist in rootView's resources for that call to succeed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root is detached and its XML
     * layout params are not applied.
     */
    public static LoginFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflated view as the return value. With true, inflate would return
        // parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(ColorResources.login_form, parent, false);
        // Attaching is done here instead, and requires a non-null parent whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
