/*
 * Holds direct references to the twenty-nine child views of the order_preview layout, among them a
 * RecyclerView, a ProgressBar, a NestedScrollView and a Toolbar from the app's own widget package.
 * Both inflate overloads end in bind, which resolves each view by ID in a fixed order and builds
 * the instance only once all are present. The first absent ID ends the bind with an exception
 * naming it. The IDs c7 and X8 are also required by ListBinding2, and A4, B4, D4 and o9 by
 * PhotoBinding, so each of those layouts must carry them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.peldelia.ui.widget.Toolbar;

import com.peldelia.R;

/**
 * Instances are immutable holders: every view field is public final, and nothing here changes a
 * view's state.
 */
public final class DetailBinding2 {
    /**
     * Private root; getRoot returns it, and bind obtains it by casting the view it was given.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView backText;

    public final AppCompatTextView headerText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView toolbarText;

    public final AppCompatImageView dateIcon;

    public final AppCompatButton closeButton;

    public final AppCompatImageView badgeIcon;

    public final AppCompatImageView shareIcon;

    public final AppCompatImageView likeIcon;

    public final ConstraintLayout ratingLayout;

    public final AppCompatTextView addText;

    public final AppCompatTextView footerTitleText;

    public final AppCompatTextView footerText;

    public final ConstraintLayout listContainer;

    public final RecyclerView itemList;

    public final AppCompatTextView priceText;

    public final AppCompatImageView quantityIcon;

    public final AppCompatTextView emptyText;

    public final AppCompatTextView totalText;

    public final AppCompatTextView unitText;

    public final AppCompatTextView countText;

    public final ProgressBar loadingBar;

    public final NestedScrollView scrollContainer;

    public final AppCompatImageView productImage;

    /**
     * Typed with the app's own Toolbar class, so the view under R.id.X8 must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    public final Toolbar toolbar;

    public final AppCompatTextView statusText;

    public final AppCompatTextView timeText;

    public final AppCompatTextView notesText;

    /**
     * Only bind calls this, with all twenty-nine views already checked for null. The long
     * positional list repeats types, so any change to the order here must be mirrored exactly in
     * the call inside bind; the compiler cannot catch two swapped AppCompatTextView arguments.
     */
    private DetailBinding2(ConstraintLayout rootView, AppCompatTextView backText, AppCompatTextView headerText,
            AppCompatTextView subtitleText, AppCompatTextView titleText, AppCompatTextView toolbarText,
            AppCompatImageView dateIcon, AppCompatButton closeButton, AppCompatImageView badgeIcon,
            AppCompatImageView shareIcon, AppCompatImageView likeIcon, ConstraintLayout ratingLayout,
            AppCompatTextView addText, AppCompatTextView footerTitleText, AppCompatTextView footerText,
            ConstraintLayout listContainer, RecyclerView itemList, AppCompatTextView priceText,
            AppCompatImageView quantityIcon, AppCompatTextView emptyText, AppCompatTextView totalText,
            AppCompatTextView unitText, AppCompatTextView countText, ProgressBar loadingBar,
            NestedScrollView scrollContainer, AppCompatImageView productImage, Toolbar toolbar,
            AppCompatTextView statusText, AppCompatTextView timeText, AppCompatTextView notesText) {
        this.rootView = rootView;
        this.backText = backText;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbarText = toolbarText;
        this.dateIcon = dateIcon;
        this.closeButton = closeButton;
        this.badgeIcon = badgeIcon;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.ratingLayout = ratingLayout;
        this.addText = addText;
        this.footerTitleText = footerTitleText;
        this.footerText = footerText;
        this.listContainer = listContainer;
        this.itemList = itemList;
        this.priceText = priceText;
        this.quantityIcon = quantityIcon;
        this.emptyText = emptyText;
        this.totalText = totalText;
        this.unitText = unitText;
        this.countText = countText;
        this.loadingBar = loadingBar;
        this.scrollContainer = scrollContainer;
        this.productImage = productImage;
        this.toolbar = toolbar;
        this.statusText = statusText;
        this.timeText = timeText;
        this.notesText = notesText;
    }

    /**
     * Returns the root handed to bind, for a caller to set as content or add to a container.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. The inflater then has no parent to build LayoutParams from,
     * so the root's own layout_ attributes are not applied, and false keeps addView from running
     * on null.
     */
    public static DetailBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself; a non-null parent
        // still provides layout parameters.
        View root = inflater.inflate(R.layout.order_preview, parent, false);
        // Attaching is manual, so parent must be non-null here. It runs before bind, so a failed
        // bind leaves root already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout for the final cast, and to contain every ID below
     * somewhere in its subtree.
     */
    public static DetailBinding2 bind(View rootView) {
        // Holds the ID of the current lookup; when a lookup breaks out, this is the one reported.
        int id;
        // Leaving this labelled block other than through the return inside it always means a view
        // was missing.
        missingId: {
            // Checks run top to bottom. With a0 through k3 present but E3 absent, id stays R.id.E3
            // and only that name appears in the message, even if later views are missing as well.
            id = R.id.a0;
            // findChildViewById looks only below rootView, and the assignment casts the result. A
            // view of a different class under an ID therefore surfaces as ClassCastException
            // rather than reaching this null check.
            AppCompatTextView backText = ViewBindings.findChildViewById(rootView, id);
            if (backText == null) {
                break missingId;
            }

            id = R.id.b0;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.l1;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.j3;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.k3;
            AppCompatTextView toolbarText = ViewBindings.findChildViewById(rootView, id);
            if (toolbarText == null) {
                break missingId;
            }

            id = R.id.E3;
            AppCompatImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
            if (dateIcon == null) {
                break missingId;
            }

            id = R.id.R3;
            AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.A4;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.B4;
            AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.D4;
            AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.e5;
            ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratingLayout == null) {
                break missingId;
            }

            id = R.id.P5;
            AppCompatTextView addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }

            id = R.id.Q5;
            AppCompatTextView footerTitleText = ViewBindings.findChildViewById(rootView, id);
            if (footerTitleText == null) {
                break missingId;
            }

            id = R.id.R5;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.T5;
            ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.U5;
            // itemList must be a RecyclerView or subclass. The binding only holds it; nothing here
            // sets an adapter or layout manager.
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.V5;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.W5;
            AppCompatImageView quantityIcon = ViewBindings.findChildViewById(rootView, id);
            if (quantityIcon == null) {
                break missingId;
            }

            id = R.id.X5;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.Y5;
            AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.Z5;
            AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.t6;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.c7;
            // R.id.c7 is also bound as loadingBar in ListBinding2, so both layouts carry a
            // ProgressBar under the same ID.
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.e8;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.f8;
            AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.X8;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.m9;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.o9;
            // R.id.o9 is stored as timeText here but as subtitleText in PhotoBinding, so match
            // views across bindings by ID, not by field name.
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.q9;
            AppCompatTextView notesText = ViewBindings.findChildViewById(rootView, id);
            if (notesText == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups succeeded; the cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new DetailBinding2((ConstraintLayout) rootView, backText, headerText, subtitleText, titleText,
                    toolbarText, dateIcon, closeButton, badgeIcon, shareIcon, likeIcon, ratingLayout, addText,
                    footerTitleText, footerText, listContainer, itemList, priceText, quantityIcon, emptyText,
                    totalText, unitText, countText, loadingBar, scrollContainer, productImage, toolbar, statusText,
                    timeText, notesText);
        }
        // Converts the failing ID to its package:type/name form, using the resources of rootView's
        // context.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as NullPointerException, so no caller ever receives a binding with
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
