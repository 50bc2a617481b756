/*
 * Holds typed references to the views of the detail screen layout, so callers need no repeated id
 * lookups. inflate builds the view tree from LayoutIds.detailScreenLayout, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each required child by its ViewIds entry in a
 * fixed order, binds the included panel through BasePanelBinding.bind, and passes everything to
 * the private constructor. A binding object is only built when every lookup succeeded. Otherwise
 * the first missing id ends bind with a NullPointerException naming that resource, and callers
 * reach the tree through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;

import res.LayoutIds;
import app.res2.ViewIds;

public final class DetailScreenBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot. bind fills it by
     * casting the view it was given to CoordinatorLayout, so the layout's top element must be of
     * that type.
     */
    private final CoordinatorLayout rootView;

    public final RecyclerView detailRecyclerView;

    public final AppCompatTextView detailTitleText;

    public final ConstraintLayout detailTopLayout;

    public final AppCompatImageView detailTopImage;

    public final ConstraintLayout detailMiddleLayout;

    public final AppCompatTextView detailMiddleText;

    /**
     * Binding for the included panel rather than a plain view. bind finds the include's root by
     * ViewIds.detailIncludedBinding and wraps it with BasePanelBinding.bind, so the panel's own
     * children are reached through this object.
     */
    public final BasePanelBinding detailIncludedBinding;

    /**
     * Typed as plain View, so bind stores it without a cast and any view type carrying this id is
     * accepted.
     */
    public final View detailDividerView;

    public final ChipGroup detailChipGroup;

    public final AppCompatTextView detailChipLabel;

    public final AppCompatImageView detailChipIcon;

    public final AppCompatTextView detailStatusText;

    public final ConstraintLayout detailBottomLayout;

    public final AppCompatButton detailActionButton;

    public final HorizontalScrollView detailHorizontalScroll;

    public final AppCompatTextView detailPriceText;

    public final AppCompatImageView detailCoverImage;

    public final CardView detailCardView;

    public final LinearLayout detailContentLayout;

    public final ConstraintLayout detailFooterLayout;

    public final NestedScrollView detailNestedScroll;

    public final RecyclerView detailRelatedRecycler;

    /**
     * Unlike its neighbours this field has no detail prefix. Its id, ViewIds.progressBar, is the
     * same constant that SwipeListBinding and ProgressListBinding2 look up.
     */
    public final ProgressBar progressBar;

    public final SwipeRefreshLayout detailSwipeRefresh;

    public final AppCompatTextView detailDescriptionText;

    public final AppCompatTextView detailFooterText;

    /**
     * Only stores the references it receives and does no checks of its own. That the fields are
     * non-null rests on bind, which passes only values it has already tested. Arguments are
     * positional, so adding a view means changing this signature, the assignments and the call in
     * bind together.
     */
    private DetailScreenBinding(CoordinatorLayout rootView, RecyclerView detailRecyclerView, AppCompatTextView detailTitleText, ConstraintLayout detailTopLayout, AppCompatImageView detailTopImage, ConstraintLayout detailMiddleLayout, AppCompatTextView detailMiddleText, BasePanelBinding detailIncludedBinding, View detailDividerView, ChipGroup detailChipGroup, AppCompatTextView detailChipLabel, AppCompatImageView detailChipIcon, AppCompatTextView detailStatusText, ConstraintLayout detailBottomLayout, AppCompatButton detailActionButton, HorizontalScrollView detailHorizontalScroll, AppCompatTextView detailPriceText, AppCompatImageView detailCoverImage, CardView detailCardView, LinearLayout detailContentLayout, ConstraintLayout detailFooterLayout, NestedScrollView detailNestedScroll, RecyclerView detailRelatedRecycler, ProgressBar progressBar, SwipeRefreshLayout detailSwipeRefresh, AppCompatTextView detailDescriptionText, AppCompatTextView detailFooterText) {
        this.rootView = rootView;
        this.detailRecyclerView = detailRecyclerView;
        this.detailTitleText = detailTitleText;
        this.detailTopLayout = detailTopLayout;
        this.detailTopImage = detailTopImage;
        this.detailMiddleLayout = detailMiddleLayout;
        this.detailMiddleText = detailMiddleText;
        this.detailIncludedBinding = detailIncludedBinding;
        this.detailDividerView = detailDividerView;
        this.detailChipGroup = detailChipGroup;
        this.detailChipLabel = detailChipLabel;
        this.detailChipIcon = detailChipIcon;
        this.detailStatusText = detailStatusText;
        this.detailBottomLayout = detailBottomLayout;
        this.detailActionButton = detailActionButton;
        this.detailHorizontalScroll = detailHorizontalScroll;
        this.detailPriceText = detailPriceText;
        this.detailCoverImage = detailCoverImage;
        this.detailCardView = detailCardView;
        this.detailContentLayout = detailContentLayout;
        this.detailFooterLayout = detailFooterLayout;
        this.detailNestedScroll = detailNestedScroll;
        this.detailRelatedRecycler = detailRelatedRecycler;
        this.progressBar = progressBar;
        this.detailSwipeRefresh = detailSwipeRefresh;
        this.detailDescriptionText = detailDescriptionText;
        this.detailFooterText = detailFooterText;
    }

    /**
     * Returns the same CoordinatorLayout on every call; this is the view to attach or display, and
     * every public field below refers to a view inside it.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an already inflated tree. Each lookup is nested inside the success branch of the
     * previous one, so control reaches the constructor only if all 26 child lookups find a view.
     * The first failure drops out of every branch to the error path at the end, and each cast
     * throws ClassCastException if the view found has another type.
     */
    public static DetailScreenBinding bind(View view) {
        // id is written before each lookup and not reset afterwards, so when a lookup returns null
        // it still holds the id that failed. Example: if detailTitleText is found but
        // detailTopLayout is not, id was last set to ViewIds.detailTopLayout, and the error
        // message names that resource.
        int id = ViewIds.detailRecyclerView;
        // ViewBindings.findChildViewById searches the children of the given view, not the view
        // itself, and yields null when nothing matches. The null test below relies on that result.
        RecyclerView detailRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (detailRecyclerView != null) {
            id = ViewIds.detailTitleText;
            AppCompatTextView detailTitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (detailTitleText != null) {
                id = ViewIds.detailTopLayout;
                ConstraintLayout detailTopLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (detailTopLayout != null) {
                    id = ViewIds.detailTopImage;
                    AppCompatImageView detailTopImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (detailTopImage != null) {
                        id = ViewIds.detailMiddleLayout;
                        ConstraintLayout detailMiddleLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (detailMiddleLayout != null) {
                            id = ViewIds.detailMiddleText;
                            AppCompatTextView detailMiddleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (detailMiddleText != null) {
                                id = ViewIds.detailIncludedBinding;
                                View detailIncludedView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (detailIncludedView != null) {
                                    // BasePanelBinding.bind runs as soon as the include's root is
                                    // found, before the divider and the later views are looked up.
                                    // If it throws, bind stops there and the remaining lookups do
                                    // not run.
                                    BasePanelBinding basePanelBinding = BasePanelBinding.bind(detailIncludedView);
                                    id = ViewIds.detailDividerView;
                                    View detailDividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (detailDividerView != null) {
                                        id = ViewIds.detailChipGroup;
                                        ChipGroup detailChipGroup = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (detailChipGroup != null) {
                                            id = ViewIds.detailChipLabel;
                                            AppCompatTextView detailChipLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (detailChipLabel != null) {
                                                id = ViewIds.detailChipIcon;
                                                AppCompatImageView detailChipIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (detailChipIcon != null) {
                                                    id = ViewIds.detailStatusText;
                                                    AppCompatTextView detailStatusText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (detailStatusText != null) {
                                                        id = ViewIds.detailBottomLayout;
                                                        ConstraintLayout detailBottomLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (detailBottomLayout != null) {
                                                            id = ViewIds.detailActionButton;
                                                            AppCompatButton detailActionButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (detailActionButton != null) {
                                                                id = ViewIds.detailHorizontalScroll;
                                                                HorizontalScrollView detailHorizontalScroll = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (detailHorizontalScroll != null) {
                                                                    id = ViewIds.detailPriceText;
                                                                    AppCompatTextView detailPriceText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (detailPriceText != null) {
                                                                        id = ViewIds.detailCoverImage;
                                                                        AppCompatImageView detailCoverImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (detailCoverImage != null) {
                                                                            id = ViewIds.detailCardView;
                                                                            CardView detailCardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                            if (detailCardView != null) {
                                                                                id = ViewIds.detailContentLayout;
                                                                                LinearLayout detailContentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                if (detailContentLayout != null) {
                                                                                    id = ViewIds.detailFooterLayout;
                                                                                    ConstraintLayout detailFooterLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                    if (detailFooterLayout != null) {
                                                                                        id = ViewIds.detailNestedScroll;
                                                                                        NestedScrollView detailNestedScroll = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                        if (detailNestedScroll != null) {
                                                                                            id = ViewIds.detailRelatedRecycler;
                                                                                            RecyclerView detailRelatedRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                            if (detailRelatedRecycler != null) {
                                                                                                id = ViewIds.progressBar;
                                                                                                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                if (progressBar != null) {
                                                                                                    id = ViewIds.detailSwipeRefresh;
                                                                                                    SwipeRefreshLayout detailSwipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                    if (detailSwipeRefresh != null) {
                                                                                                        id = ViewIds.detailDescriptionText;
                                                                                                        AppCompatTextView detailDescriptionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                        if (detailDescriptionText != null) {
                                                                                                            id = ViewIds.detailFooterText;
                                                                                                            AppCompatTextView detailFooterText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                            if (detailFooterText != null) {
                                                                                                                // All lookups succeeded. The root is cast to
                                                                                                                // CoordinatorLayout only at this point, so a tree
                                                                                                                // whose top element has another type throws
                                                                                                                // ClassCastException here even though every child
                                                                                                                // was found. Several parameters share a type, such
                                                                                                                // as AppCompatTextView or ConstraintLayout, so two
                                                                                                                // swapped arguments would still compile.
                                                                                                                return new DetailScreenBinding((CoordinatorLayout) view, detailRecyclerView, detailTitleText, detailTopLayout, detailTopImage, detailMiddleLayout, detailMiddleText, basePanelBinding, detailDividerView, detailChipGroup, detailChipLabel, detailChipIcon, detailStatusText, detailBottomLayout, detailActionButton, detailHorizontalScroll, detailPriceText, detailCoverImage, detailCardView, detailContentLayout, detailFooterLayout, detailNestedScroll, detailRelatedRecycler, progressBar, detailSwipeRefresh, detailDescriptionText, detailFooterText);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the failing id into
        // its full resource name, and throws Resources.NotFoundException instead if the id is not
        // a known resource.
        String resourceName = view.getResources().getResourceName(id);
        // This message reports that the tree does not match this class, for example when a view
        // with one of these ids is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Creates the view tree and its binding in one step. parent may be null only when
     * attachToParent is false; with true and a null parent, addView throws NullPointerException.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets LayoutInflater use parent to build the
        // root's layout parameters. It also returns the new root rather than the parent, which is
        // the view bind needs.
        View root = inflater.inflate(LayoutIds.detailScreenLayout, parent, false);
        // Attachment is done by hand after inflation, so the view passed to bind is the inflated
        // root whatever the flag says.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view is reported only after the root has
        // already been added to parent.
        return bind(root);
    }
}
