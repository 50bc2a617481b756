/*
 * Binds a card-based layout that holds a custom Toolbar and a ProgressBar. Both inflate()
 * overloads produce the view tree and pass its root to bind(). bind() resolves twenty required
 * descendants by id in a fixed order and wraps them, with the root, in an immutable holder. The
 * first id that cannot be found stops binding and is reported by resource name in a
 * NullPointerException, so a returned instance has no null fields. getRoot() hands back the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldelia.ui.widget.Toolbar;

import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import app.res2.ViewIds;

/**
 * Kart yerleşimi alanlarını barındıran binding.
 */
public final class CardLayoutBinding {
    /**
     * The view given to bind(), cast to ConstraintLayout; getRoot() returns it.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public field below is final and is filled by bind() from one id lookup, so it refers to
     * the same view for the life of the binding.
     */
    public final CardView headerCard;
    public final ImageView iconImage;
    public final CardView bodyCard;
    public final RelativeLayout bodyLayout;
    public final CardView footerCard;
    public final RelativeLayout footerLayout;
    public final CardView actionCard;
    public final RelativeLayout actionLayout;
    public final ConstraintLayout contentLayout;
    public final CardView promoCard;
    public final RelativeLayout promoLayout;
    public final ConstraintLayout toolbarLayout;
    public final CardView summaryCard;
    public final RelativeLayout summaryLayout;
    public final ProgressBar loadingBar;
    public final RelativeLayout loadingLayout;
    /**
     * Typed as the imported com.peldelia Toolbar class, so the cast in bind() needs a view of that
     * class at this id.
     */
    public final Toolbar toolbar;
    public final ConstraintLayout toolbarHost;
    public final CardView tailCard;
    public final RelativeLayout tailLayout;

    /**
     * Arguments arrive in field order; bind() is the only caller and passes only non-null views.
     */
    private CardLayoutBinding(ConstraintLayout rootView,
                              CardView headerCard,
                              ImageView iconImage,
                              CardView bodyCard,
                              RelativeLayout bodyLayout,
                              CardView footerCard,
                              RelativeLayout footerLayout,
                              CardView actionCard,
                              RelativeLayout actionLayout,
                              ConstraintLayout contentLayout,
                              CardView promoCard,
                              RelativeLayout promoLayout,
                              ConstraintLayout toolbarLayout,
                              CardView summaryCard,
                              RelativeLayout summaryLayout,
                              ProgressBar loadingBar,
                              RelativeLayout loadingLayout,
                              Toolbar toolbar,
                              ConstraintLayout toolbarHost,
                              CardView tailCard,
                              RelativeLayout tailLayout) {
        this.rootView = rootView;
        this.headerCard = headerCard;
        this.iconImage = iconImage;
        this.bodyCard = bodyCard;
        this.bodyLayout = bodyLayout;
        this.footerCard = footerCard;
        this.footerLayout = footerLayout;
        this.actionCard = actionCard;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.promoCard = promoCard;
        this.promoLayout = promoLayout;
        this.toolbarLayout = toolbarLayout;
        this.summaryCard = summaryCard;
        this.summaryLayout = summaryLayout;
        this.loadingBar = loadingBar;
        this.loadingLayout = loadingLayout;
        this.toolbar = toolbar;
        this.toolbarHost = toolbarHost;
        this.tailCard = tailCard;
        this.tailLayout = tailLayout;
    }

    /**
     * Convenience overload with no parent. The root is inflated with a null parent and is not
     * attached, so the caller must add it to a hierarchy itself.
     */
    public static CardLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches. When attachToParent is true, the root is added with addView()
     * afterwards, which needs a non-null parent. Binding runs after that step, so the lookups
     * search the same tree either way.
     */
    public static CardLayoutBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.L, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardLayoutBinding bind(View view) {
        // Tracks the lookup in progress so the error path can name the view that failed.
        int id;
        // Twenty lookups run in this order. The first one that returns null breaks out, so later
        // ids are never checked and each call reports at most one missing view.
        missingId: {
            id = ViewIds.w;
            CardView headerCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (headerCard == null) {
                break missingId;
            }
            id = ViewIds.x;
            // The field type is plain ImageView, so any ImageView subclass at this id passes the
            // cast.
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ViewIds.y;
            CardView bodyCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (bodyCard == null) {
                break missingId;
            }
            id = ViewIds.z;
            RelativeLayout bodyLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = ViewIds.g1;
            CardView footerCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (footerCard == null) {
                break missingId;
            }
            id = ViewIds.h1;
            RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = ViewIds.l3;
            CardView actionCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (actionCard == null) {
                break missingId;
            }
            id = ViewIds.n3;
            RelativeLayout actionLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (actionLayout == null) {
                break missingId;
            }
            id = ViewIds.t3;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = ViewIds.v3;
            CardView promoCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (promoCard == null) {
                break missingId;
            }
            id = ViewIds.w3;
            RelativeLayout promoLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (promoLayout == null) {
                break missingId;
            }
            id = ViewIds.m4;
            ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            id = ViewIds.G4;
            CardView summaryCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (summaryCard == null) {
                break missingId;
            }
            id = ViewIds.J4;
            RelativeLayout summaryLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (summaryLayout == null) {
                break missingId;
            }
            // ViewIds.c7 is also the id that SearchScreenBinding uses for its loadingBar.
            id = ViewIds.c7;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (loadingBar == null) {
                break missingId;
            }
            id = ViewIds.F7;
            RelativeLayout loadingLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (loadingLayout == null) {
                break missingId;
            }
            // The same ViewIds.X8 constant and Toolbar class are used for the toolbar in
            // SearchScreenBinding.
            id = ViewIds.X8;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = ViewIds.r9;
            ConstraintLayout toolbarHost = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (toolbarHost == null) {
                break missingId;
            }
            id = ViewIds.v9;
            CardView tailCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (tailCard == null) {
                break missingId;
            }
            id = ViewIds.w9;
            RelativeLayout tailLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (tailLayout == null) {
                break missingId;
            }
            // The root is cast only here, after every lookup has succeeded. A root that is not a
            // ConstraintLayout therefore throws ClassCastException instead of the missing-view
            // exception.
            return new CardLayoutBinding(
                (ConstraintLayout) view,
                headerCard,
                iconImage,
                bodyCard,
                bodyLayout,
                footerCard,
                footerLayout,
                actionCard,
                actionLayout,
                contentLayout,
                promoCard,
                promoLayout,
                toolbarLayout,
                summaryCard,
                summaryLayout,
                loadingBar,
                loadingLayout,
                toolbar,
                toolbarHost,
                tailCard,
                tailLayout);
        }
        // Example: if the first ten lookups succeed and promoLayout is absent, id still holds
        // ViewIds.w3, and the message ends with that id's resource name. getResourceName() itself
        // throws Resources.NotFoundException for an id with no resource entry.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same root object on every call: the view that inflate() created or the one
     * passed to bind().
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
