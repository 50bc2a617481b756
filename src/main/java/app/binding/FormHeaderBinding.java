/*
 * View binding for the form_header layout. It looks up seventeen child views by id once and keeps
 * them in public final fields next to the private ConstraintLayout root. Both inflate overloads
 * inflate ColorResources.form_header and hand the root to bind, which is also the entry point for
 * a view inflated elsewhere. bind checks each required id in a fixed order and builds the binding
 * only when all of them are found; the first missing one ends the search with a
 * NullPointerException naming that id's resource. Each call creates a new binding object over the
 * same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;

import com.peldelia.ui.widget.StateAwareEditText;
import com.peldelia.ui.widget.Toolbar;

public final class FormHeaderBinding {

    /**
     * Private, so callers reach the root only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the first id bind checks. When it is absent, the exception names card_header even if
     * other views are missing too.
     */
    @NonNull
    public final CardView cardHeader;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final StateAwareEditText nameInput;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final StateAwareEditText emailInput;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final CardView cardFooter;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final StateAwareEditText phoneInput;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final StateAwareEditText addressInput;

    /**
     * This is the last id bind checks; the binding is built only after this lookup succeeds.
     */
    @NonNull
    public final StateAwareEditText zipInput;

    /**
     * Private: instances come only from bind, which has confirmed every argument is non-null
     * before calling it.
     */
    private FormHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardHeader,
                              @NonNull AppCompatTextView titleText, @NonNull StateAwareEditText nameInput,
                              @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView subtitleText,
                              @NonNull StateAwareEditText emailInput,
                              @NonNull SwitchCompat toggleSwitch,
                              @NonNull AppCompatButton actionButton,
                              @NonNull CardView cardFooter, @NonNull AppCompatTextView footerText,
                              @NonNull StateAwareEditText phoneInput,
                              @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
                              @NonNull AppCompatButton secondButton,
                              @NonNull AppCompatTextView noteText,
                              @NonNull StateAwareEditText addressInput,
                              @NonNull StateAwareEditText zipInput) {
        this.rootView = rootView;
        this.cardHeader = cardHeader;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.emailInput = emailInput;
        this.toggleSwitch = toggleSwitch;
        this.actionButton = actionButton;
        this.cardFooter = cardFooter;
        this.footerText = footerText;
        this.phoneInput = phoneInput;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.secondButton = secondButton;
        this.noteText = noteText;
        this.addressInput = addressInput;
        this.zipInput = zipInput;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that was handed to bind, which is the inflated layout
        // root.
        return rootView;
    }

    @NonNull
    public static FormHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and its layout_ attributes
        // are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build layout
        // params and returns the inflated view itself rather than the parent. That returned view
        // is what bind needs; attaching, when asked for, happens through the explicit addView
        // below.
        View root = inflater.inflate(ColorResources.form_header, parent, false);
        // parent must be non-null when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormHeaderBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a failed lookup it still names the
        // one that was missing.
        int id;
        // A null result at any step falls out of this block to the throw at its end; only a full
        // chain of successful lookups returns.
        missingId: {
            id = ViewIds.card_header;
            // findChildViewById searches below the root, skipping the root view itself. The cast
            // throws a ClassCastException if the view with this id has another type.
            CardView cardHeader = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardHeader != null) {
                id = ViewIds.title_text;
                AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.name_input;
                    StateAwareEditText nameInput = (StateAwareEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (nameInput != null) {
                        id = ViewIds.icon_image;
                        AppCompatImageView iconImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            id = ViewIds.subtitle_text;
                            AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = ViewIds.email_input;
                                StateAwareEditText emailInput = (StateAwareEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (emailInput != null) {
                                    id = ViewIds.toggle_switch;
                                    SwitchCompat toggleSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (toggleSwitch != null) {
                                        id = ViewIds.action_button;
                                        AppCompatButton actionButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (actionButton != null) {
                                            id = ViewIds.card_footer;
                                            CardView cardFooter = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (cardFooter != null) {
                                                id = ViewIds.footer_text;
                                                AppCompatTextView footerText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (footerText != null) {
                                                    id = ViewIds.phone_input;
                                                    StateAwareEditText phoneInput = (StateAwareEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (phoneInput != null) {
                                                        id = ViewIds.progress_bar;
                                                        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (progressBar != null) {
                                                            id = ViewIds.toolbar;
                                                            // Expects the imported Toolbar widget class; a view
                                                            // of another Toolbar class with this id fails this
                                                            // cast.
                                                            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (toolbar != null) {
                                                                id = ViewIds.second_button;
                                                                AppCompatButton secondButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (secondButton != null) {
                                                                    id = ViewIds.note_text;
                                                                    AppCompatTextView noteText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (noteText != null) {
                                                                        id = ViewIds.address_input;
                                                                        StateAwareEditText addressInput = (StateAwareEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (addressInput != null) {
                                                                            id = ViewIds.zip_input;
                                                                            StateAwareEditText zipInput = (StateAwareEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                            if (zipInput != null) {
                                                                                // Reached only when all seventeen lookups succeeded.
                                                                                // The root cast throws a ClassCastException if bind
                                                                                // was given a view that is not a ConstraintLayout.
                                                                                return new FormHeaderBinding((ConstraintLayout) rootView, cardHeader, titleText, nameInput, iconImage, subtitleText, emailInput, toggleSwitch, actionButton, cardFooter, footerText, phoneInput, progressBar, toolbar, secondButton, noteText, addressInput, zipInput);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if card_header and title_text are found but name_input is not, id still holds
        // ViewIds.name_input. The message then ends with that resource's full name from
        // getResourceName, in the form package:type/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
