/*
 * Binds the form_2 layout, a ConstraintLayout holding a submit button, title, input field,
 * progress bar, message text and toolbar, to typed fields. The one-argument inflate delegates to
 * the three-argument form with no parent. That form inflates the tree and passes the root to bind,
 * which finds each of the six children by id and throws as soon as one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.peldelia.ui.widget.Toolbar;
import res.Layouts;
import app.res2.ViewIds;

public final class FormBinding2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Toolbar toolbar;

    private FormBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton submitButton,
                        @NonNull AppCompatTextView titleText, @NonNull AppCompatEditText inputField,
                        @NonNull ProgressBar progressBar, @NonNull TextView messageText,
                        @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes get no parent to form layout params
        // from, and nothing is attached; the caller adds the root wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // The parent only supplies layout params here; actual attaching happens in the next step,
        // and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(Layouts.form_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding2 bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed search it still names the view
        // that was missing.
        int id = ViewIds.submit_button;
        AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            // The titleText field is filled from ViewIds.form_title; the field name and the id
            // name differ.
            id = ViewIds.form_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.input_field;
                AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
                if (inputField != null) {
                    id = ViewIds.progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = ViewIds.message_text;
                        TextView messageText = ViewBindings.findChildViewById(rootView, id);
                        if (messageText != null) {
                            id = ViewIds.toolbar;
                            // The toolbar is the last view checked, so its absence is reported
                            // only when the five views before it exist.
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The cast requires a ConstraintLayout root; any other root type
                                // throws ClassCastException once all six lookups have passed.
                                return new FormBinding2((ConstraintLayout) rootView, submitButton,
                                        titleText, inputField, progressBar, messageText, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its resource name, so the exception
        // text tells which of the six views the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
