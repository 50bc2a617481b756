/*
 * Gives direct access to eight child views of a ConstraintLayout form: two text inputs with their
 * labels, a submit button, a StateAwareEditText, a detail label and a Toolbar. inflate builds the
 * tree and passes the root to bind. bind fetches each child by id in a fixed chain and constructs
 * the binding only when every one is present; otherwise it throws naming the missing id. Fields
 * are final and set once, so the object only mirrors the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;
import com.peldelia.ui.widget.StateAwareEditText;
import com.peldelia.ui.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding2 {
    private final ConstraintLayout rootView;

    public final AppCompatEditText nameInput;
    public final AppCompatTextView nameLabel;
    /**
     * Looked up by ViewIds.sendButton.
     */
    public final AppCompatButton submitButton;

    /**
     * The view under ViewIds.stateAwareInput must be a StateAwareEditText; a plain edit text under
     * that id fails the cast in bind.
     */
    public final StateAwareEditText stateAwareInput;

    public final AppCompatTextView detailLabel;
    public final AppCompatEditText emailInput;
    public final AppCompatTextView emailLabel;
    public final Toolbar toolbar;

    private FormScreenBinding2(
            ConstraintLayout rootView,
            AppCompatEditText nameInput,
            AppCompatTextView nameLabel,
            AppCompatButton submitButton,
            StateAwareEditText stateAwareInput,
            AppCompatTextView detailLabel,
            AppCompatEditText emailInput,
            AppCompatTextView emailLabel,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.submitButton = submitButton;
        this.stateAwareInput = stateAwareInput;
        this.detailLabel = detailLabel;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.toolbar = toolbar;
    }


    /**
     * Each findChildViewById call searches the root's descendants, and the nested ifs stop at the
     * first null, so later ids are never looked up. Example: with nameInput and nameLabel present
     * but nothing under ViewIds.sendButton, the chain stops there and the exception names that id.
     */
    public static FormScreenBinding2 bind(View rootView) {
        // Tracks the id being tried so that the throw can report it.
        int viewId = ViewIds.nameInput;
        AppCompatEditText nameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, viewId);

        if (nameInput != null) {
            viewId = ViewIds.nameLabel;
            AppCompatTextView nameLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);

            if (nameLabel != null) {
                viewId = ViewIds.sendButton;
                AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, viewId);

                if (submitButton != null) {
                    viewId = ViewIds.stateAwareInput;
                    StateAwareEditText stateAwareInput = (StateAwareEditText) ViewBindings.findChildViewById(rootView, viewId);

                    if (stateAwareInput != null) {
                        viewId = ViewIds.detailLabel;
                        AppCompatTextView detailLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);

                        if (detailLabel != null) {
                            viewId = ViewIds.emailInput;
                            AppCompatEditText emailInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, viewId);

                            if (emailInput != null) {
                                viewId = ViewIds.emailLabel;
                                AppCompatTextView emailLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);

                                if (emailLabel != null) {
                                    viewId = ViewIds.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, viewId);

                                    if (toolbar != null) {
                                        // All eight lookups succeeded; the root itself must be a
                                        // ConstraintLayout or this cast throws.
                                        return new FormScreenBinding2(
                                                (ConstraintLayout) rootView,
                                                nameInput,
                                                nameLabel,
                                                submitButton,
                                                stateAwareInput,
                                                detailLabel,
                                                emailInput,
                                                emailLabel,
                                                toolbar
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its package:type/entry name for the message.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(viewId))
        );
    }


    /**
     * No parent is given, so the root's layout attributes are not applied and the view is not
     * attached.
     */
    public static FormScreenBinding2 inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormScreenBinding2 inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Parent is used only to generate layout params; attaching is left to addView so that the
        // returned view is the inflated root.
        final View root = inflater.inflate(ColorResources.formScreen2, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }


    public ConstraintLayout getRoot() {
        return rootView;
    }
}
