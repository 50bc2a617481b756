/*
 * Binds a two-button panel layout. inflate() builds the view tree from a layout resource and
 * passes its root to bind(). bind() finds seven required child views by id and stores them in
 * final fields, together with the root cast to ConstraintLayout. Lookups run in a fixed order and
 * stop at the first missing view, which is reported by its resource name in a
 * NullPointerException. An instance is built only once every lookup succeeds, so its public fields
 * are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import app.res2.ViewIds;

/**
 * İki butonlu ve görsel destekli yerleşimleri temsil eden binding.
 */
public final class ButtonPanelBinding {
    /**
     * Holds the same object as containerLayout; bind() passes the root view for both.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton primaryButton;

    public final AppCompatImageButton primaryIconButton;

    public final ConstraintLayout primaryLayout;

    public final AppCompatButton secondaryButton;

    public final AppCompatImageButton secondaryIconButton;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout containerLayout;

    public final AppCompatTextView messageText;

    /**
     * Private, so instances come only from bind(), which passes only views it has found.
     */
    private ButtonPanelBinding(ConstraintLayout rootView,
                               AppCompatButton primaryButton,
                               AppCompatImageButton primaryIconButton,
                               ConstraintLayout primaryLayout,
                               AppCompatButton secondaryButton,
                               AppCompatImageButton secondaryIconButton,
                               ConstraintLayout footerLayout,
                               ConstraintLayout containerLayout,
                               AppCompatTextView messageText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.primaryIconButton = primaryIconButton;
        this.primaryLayout = primaryLayout;
        this.secondaryButton = secondaryButton;
        this.secondaryIconButton = secondaryIconButton;
        this.footerLayout = footerLayout;
        this.containerLayout = containerLayout;
        this.messageText = messageText;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView() is then called on it.
     * The inflater is given the parent but told not to attach, so attaching happens only through
     * the explicit addView() below.
     */
    public static ButtonPanelBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.r0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonPanelBinding bind(View view) {
        // Assigned before each lookup, so after a break it still holds the id of the view that was
        // not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; the return
        // is reached only when all seven checks pass.
        missingId: {
            id = ViewIds.N4;
            AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = ViewIds.O4;
            AppCompatImageButton primaryIconButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if (primaryIconButton == null) {
                break missingId;
            }
            id = ViewIds.P4;
            ConstraintLayout primaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (primaryLayout == null) {
                break missingId;
            }
            id = ViewIds.O7;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = ViewIds.P7;
            AppCompatImageButton secondaryIconButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if (secondaryIconButton == null) {
                break missingId;
            }
            id = ViewIds.Q7;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) {
                break missingId;
            }
            // The root itself serves as the container, so it is cast rather than looked up. A root
            // that is not a ConstraintLayout throws ClassCastException here, after the first six
            // lookups.
            ConstraintLayout containerLayout = (ConstraintLayout) view;
            id = ViewIds.U8;
            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }
            // The root goes in twice, once as rootView and once as containerLayout.
            return new ButtonPanelBinding(
                containerLayout,
                primaryButton,
                primaryIconButton,
                primaryLayout,
                secondaryButton,
                secondaryIconButton,
                footerLayout,
                containerLayout,
                messageText);
        }
        // Example: if primaryButton and primaryIconButton are found but no view has ViewIds.P4, id
        // still holds P4, and that id's resource name ends the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
