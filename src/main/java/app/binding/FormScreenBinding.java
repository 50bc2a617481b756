/*
 * Holds typed references to the seven views of the form screen layout. The inflate methods inflate
 * the layout and pass its root to bind. bind looks up each required child by id and either builds
 * the binding or throws. Every field is final and is set only through bind, so a binding points at
 * the same views for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;
import com.peldelia.ui.widget.Toolbar;

public final class FormScreenBinding {

    private final ConstraintLayout rootView;

    public final AppCompatButton cancelButton;

    public final ConstraintLayout formLayout;

    public final AppCompatEditText inputField;

    public final ProgressBar progressBar;

    public final AppCompatButton submitButton;

    public final Toolbar toolbar;


    private FormScreenBinding(
            ConstraintLayout rootView,
            ConstraintLayout formLayout,
            AppCompatButton submitButton,
            AppCompatButton cancelButton,
            AppCompatEditText inputField,
            ProgressBar progressBar,
            Toolbar toolbar
    ) {
        this.rootView = rootView;

        this.formLayout = formLayout;

        this.submitButton = submitButton;

        this.cancelButton = cancelButton;

        this.inputField = inputField;

        this.progressBar = progressBar;

        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    /**
     * Children are found with ViewBindings.findChildViewById, which searches beneath the given
     * view, so the root's own id is never checked. Lookups run in a fixed order and id is set
     * before each one, so the error names the first absent view. For example, if formLayout is
     * found but submitButton is not, id still holds ViewIds.submitButton when the block is left.
     */
    public static FormScreenBinding bind(View view) {
        // A missing view breaks out with its id, which names it in the error.

        View rootView = view;

        int id;
        missingId:
        {
            id = ViewIds.formLayout;

            ConstraintLayout formLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (formLayout == null) {
                break missingId;
            }

            id = ViewIds.submitButton;

            AppCompatButton submitButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.cancelButton;

            AppCompatButton cancelButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ViewIds.inputField;

            AppCompatEditText inputField = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (inputField == null) {
                break missingId;
            }

            id = ViewIds.formProgressBar;

            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.toolbar;

            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs only after all six children are found. A root that is not a
            // ConstraintLayout raises ClassCastException here instead of the missing-view error.
            return new FormScreenBinding(
                    (ConstraintLayout) rootView,
                    formLayout,
                    submitButton,
                    cancelButton,
                    inputField,
                    progressBar,
                    toolbar
            );
        }

        // id is the lookup that came back null. getResourceName gives its full
        // "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }


    public static FormScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static FormScreenBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        // The parent is passed with attach set to false so the inflater can build layout
        // parameters for the root from the parent's type, while attaching stays under this
        // method's control.
        View root = inflater.inflate(ColorResources.formScreen, parent, false);

        // With attachToParent true the parent must be non-null. The root is added before bind
        // runs, so it stays attached even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}
