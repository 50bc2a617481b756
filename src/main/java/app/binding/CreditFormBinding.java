/*
 * Gives one typed field to each control of the credit form: text inputs, buttons, a toolbar, an
 * icon, a progress bar and a container. These are bound once, so screens can read and wire them
 * directly. The no-argument inflate delegates with no parent, and the three-argument inflate
 * builds the layout and passes its root to bind. bind looks up eleven views in a fixed order,
 * casts each one, and builds the holder only when all are present. Every field is final, so a
 * binding never changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldelia.ui.widget.EditCredit;
import com.peldelia.ui.widget.StateAwareEditText;
import com.peldelia.ui.widget.Toolbar;

import app.res2.ColorResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CreditFormBinding {
    /**
     * Returned by getRoot. bind gets it by casting the view it was given, so that view must be a
     * ConstraintLayout or bind throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public final LinearLayout fieldsLayout;

    public final EditCredit creditEditText;

    public final AppCompatButton cancelButton;

    public final StateAwareEditText emailEditText;

    public final AppCompatImageView iconView;

    public final StateAwareEditText nameEditText;

    public final AppCompatButton payButton;

    public final AppCompatEditText noteEditText;

    public final Toolbar toolbar;

    public final AppCompatTextView titleView;

    /**
     * Parameters follow bind's lookup order, starting with the name input, not the field order.
     * Two StateAwareEditText inputs and two buttons share types, so swapping either pair of
     * arguments would compile and cross the fields.
     */
    private CreditFormBinding(ConstraintLayout rootView, StateAwareEditText nameEditText,
            EditCredit creditEditText, AppCompatButton payButton,
            StateAwareEditText emailEditText, AppCompatEditText noteEditText,
            LinearLayout fieldsLayout, AppCompatImageView iconView, ProgressBar progressBar,
            AppCompatButton cancelButton, Toolbar toolbar, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.nameEditText = nameEditText;
        this.creditEditText = creditEditText;
        this.payButton = payButton;
        this.emailEditText = emailEditText;
        this.noteEditText = noteEditText;
        this.fieldsLayout = fieldsLayout;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups stop at the first null from ViewBindings.findChildViewById. id then holds that view's id for the exception,
     * so only one missing view is reported per call.
     */
    public static CreditFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.name_input;
            StateAwareEditText nameEditText = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = ViewIds.credit_input;
            EditCredit creditEditText = (EditCredit) ViewBindings.findChildViewById(rootView, id);
            if (creditEditText == null) {
                break missingId;
            }

            id = ViewIds.pay_button;
            AppCompatButton payButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = ViewIds.email_input;
            StateAwareEditText emailEditText = (StateAwareEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = ViewIds.note_input;
            AppCompatEditText noteEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (noteEditText == null) {
                break missingId;
            }

            id = ViewIds.fields_layout;
            LinearLayout fieldsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fieldsLayout == null) {
                break missingId;
            }

            id = ViewIds.icon;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.credit_progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.cancel_button;
            AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.title;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null, so no field of the binding
            // is null.
            return new CreditFormBinding((ConstraintLayout) rootView, nameEditText, creditEditText,
                    payButton, emailEditText, noteEditText, fieldsLayout, iconView, progressBar,
                    cancelButton, toolbar, titleView);
        }
        // getResourceName turns the int id into the view's resource name for the message. That
        // call needs the id to exist in rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attaching, so the returned root is left detached and gets no
     * layout params from a parent.
     */
    public static CreditFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreditFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is always passed here. The parent only supplies layout params, and inflate then
        // returns the inflated root, which is what bind needs; passing true would make it return
        // the parent instead.
        View root = inflater.inflate(ColorResources.credit_form, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation gives the same tree as inflating attached. It
            // needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
