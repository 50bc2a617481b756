/*
 * Gives typed access to fourteen child views of the profileScreen layout under its
 * ConstraintLayout root, including a list, a toolbar, a card, a panel and several text and image
 * views. Both inflate overloads lead into bind, which runs fourteen lookups in a fixed order. The
 * holder is constructed only after the last lookup, the toolbar, succeeds. A missing view stops
 * the chain at once, so the exception always names the earliest absent id in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldelia.ui.widget.Toolbar;

import androidx.viewbinding.ViewBindings;
import app.res2.ColorResources;
import app.res2.ViewIds;

public final class ProfileScreenBinding {

    // region Views
    // region Root
    private final ConstraintLayout rootView;
    // endregion Root
    public final AppCompatImageView icon;
    public final RecyclerView recyclerView;
    /**
     * A child ConstraintLayout found by ViewIds.profileContainer. Unlike
     * PhotoItemBinding.container, it is not the root itself.
     */
    public final ConstraintLayout container;
    public final AppCompatTextView titleText;
    public final AppCompatButton actionButton;
    public final FrameLayout frame;
    public final AppCompatImageView avatar;
    /**
     * Looked up with the plain ViewIds.progressBar id, which ListProgressToolbarBinding and
     * TitleProgressToolbarBinding also use, while its neighbours use profile-prefixed ids. The
     * search runs only under this root.
     */
    public final ProgressBar progressBar;
    public final AppCompatTextView subtitleText;
    public final CardView card;
    public final RelativeLayout panel;
    public final AppCompatTextView footerText;
    public final AppCompatImageView logo;
    /**
     * This is the com.peldelia.ui.widget Toolbar. A view of another Toolbar class with this id
     * fails the cast in bind.
     */
    public final Toolbar toolbar;
    // endregion Views

    // region Init
    private ProfileScreenBinding(ConstraintLayout rootView, AppCompatImageView icon,
                                 RecyclerView recyclerView, ConstraintLayout container,
                                 AppCompatTextView titleText, AppCompatButton actionButton,
                                 FrameLayout frame, AppCompatImageView avatar,
                                 ProgressBar progressBar, AppCompatTextView subtitleText,
                                 CardView card, RelativeLayout panel, AppCompatTextView footerText,
                                 AppCompatImageView logo, Toolbar toolbar) {
        this.rootView = rootView;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.frame = frame;
        this.avatar = avatar;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.card = card;
        this.panel = panel;
        this.footerText = footerText;
        this.logo = logo;
        this.toolbar = toolbar;
    }
    // endregion Init

    // region Functions
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfileScreenBinding inflate(LayoutInflater inflater) {
        // Shortcut for inflate(inflater, null, false): the root is created without a parent and
        // left detached.
        return inflate(inflater, null, false);
    }

    public static ProfileScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // The layout is always inflated detached. If attachment is requested, addView does it, so
        // bind receives the layout root rather than the parent that LayoutInflater returns when
        // attaching.
        View root = inflater.inflate(ColorResources.profileScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileScreenBinding bind(View rootView) {
        // id is declared outside the labelled block so that it stays in scope, holding the last id
        // tried, when control leaves the block for the throw.
        int id;
        missingId: {
            id = ViewIds.profileIcon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.profileRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.profileContainer;
            // Each cast in this chain throws ClassCastException if the found view has another
            // type. That exception is not caught and does not become the missing-view message.
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.profileTitleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.profileActionButton;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.profileFrame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = ViewIds.profileAvatar;
            AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.profileSubtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.profileCard;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = ViewIds.profilePanel;
            RelativeLayout panel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = ViewIds.profileFooterText;
            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.profileLogo;
            AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null. The root cast is the last
            // check, and it fails if the root is not a ConstraintLayout.
            return new ProfileScreenBinding((ConstraintLayout) rootView, icon, recyclerView,
                    container, titleText, actionButton, frame, avatar, progressBar, subtitleText,
                    card, panel, footerText, logo, toolbar);
        }
        // Example: if every view through profileCard is found but profilePanel is not, id equals
        // ViewIds.profilePanel and the message ends with that id's resource name. The footer, logo
        // and toolbar are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion Functions
}
