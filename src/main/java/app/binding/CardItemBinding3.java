/*
 * Binds the card_item_3 layout, whose root is a ConstraintLayout, to thirteen typed child-view
 * fields plus that root. inflate creates the tree and passes its root to bind. bind resolves each
 * required child by id in a fixed order and constructs the binding only when all thirteen are
 * found. The fields are final, so a binding keeps the views found at bind time, and callers read
 * them directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import app.res2.ViewIds;

public final class CardItemBinding3 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatImageView starImage;

    @NonNull
    public final AppCompatImageView shareImage;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Private because instances come only from bind, which has already checked that every view
     * argument is non-null.
     */
    private CardItemBinding3(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
                            @NonNull AppCompatTextView titleText, @NonNull LinearLayout contentLayout,
                            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView subtitleText,
                            @NonNull TextView badgeText, @NonNull AppCompatTextView priceText,
                            @NonNull ConstraintLayout innerLayout, @NonNull AppCompatImageView arrowImage,
                            @NonNull AppCompatImageView starImage, @NonNull AppCompatImageView shareImage,
                            @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView actionText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.priceText = priceText;
        this.innerLayout = innerLayout;
        this.arrowImage = arrowImage;
        this.starImage = starImage;
        this.shareImage = shareImage;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent is passed with attach set to false so the root gets layout params suited to
        // parent; attaching, if wanted, happens in the next step instead.
        View root = inflater.inflate(Layouts.card_item_3, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding3 bind(@NonNull View rootView) {
        // Each step stores its id before searching, so a null result leaves id naming that view.
        // The nesting stops at the first miss, so later views are never searched: a missing
        // badge_text means price_text through action_text are not looked up at all.
        int id = ViewIds.card_view;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = ViewIds.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.content_layout;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = ViewIds.icon_image;
                    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        id = ViewIds.subtitle_text;
                        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = ViewIds.badge_text;
                            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
                            if (badgeText != null) {
                                id = ViewIds.price_text;
                                AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
                                if (priceText != null) {
                                    id = ViewIds.inner_layout;
                                    ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (innerLayout != null) {
                                        id = ViewIds.arrow_image;
                                        AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
                                        if (arrowImage != null) {
                                            // starImage is filled from ViewIds.image, the same id
                                            // ImageCardBinding uses for its image, not from an id
                                            // named after the field.
                                            id = ViewIds.image;
                                            AppCompatImageView starImage = ViewBindings.findChildViewById(rootView, id);
                                            if (starImage != null) {
                                                id = ViewIds.share_image;
                                                AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
                                                if (shareImage != null) {
                                                    id = ViewIds.footer_text;
                                                    AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                    if (footerText != null) {
                                                        id = ViewIds.action_text;
                                                        AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
                                                        if (actionText != null) {
                                                            // The cast requires the bound view to be a
                                                            // ConstraintLayout; any other root type throws
                                                            // ClassCastException, and only after all thirteen
                                                            // lookups have succeeded.
                                                            return new CardItemBinding3((ConstraintLayout) rootView, cardView,
                                                                    titleText, contentLayout, iconImage, subtitleText, badgeText, priceText,
                                                                    innerLayout, arrowImage, starImage, shareImage, footerText, actionText);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id kept
        // in id into its full resource name, so a missing footer_text yields a message naming
        // footer_text rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
