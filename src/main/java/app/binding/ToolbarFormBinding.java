/*
 * Binds a large screen layout to typed, final fields covering buttons, lists, cards, panels,
 * inputs, a switch, a toolbar, dividers and one nested binding. inflate builds the tree from the
 * layout resource and passes it to bind. bind resolves the views one at a time in a fixed order
 * and casts the root partway through. It also delegates one subtree to ScreenFormBinding. Either
 * every reference is filled and a new instance is returned, or bind stops at the first id it
 * cannot resolve and throws NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.peldelia.ui.widget.Toolbar;

import app.res2.ColorResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFormBinding {
  /**
   * The inflated root, returned by getRootView; bind casts it, so a root that is not a
   * CoordinatorLayout ends in ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Same object as rootView: bind assigns both from the single cast of the root, not from an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Built by ScreenFormBinding.bind over the view found under ViewIds.itemRow, so that subtree's
   * own children are reached through this nested binding rather than through fields here.
   */
  @NonNull
  public final ScreenFormBinding itemRowBinding;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final ConstraintLayout filterPanel;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ConstraintLayout cardPanelOne;

  @NonNull
  public final ConstraintLayout cardPanelTwo;

  @NonNull
  public final ConstraintLayout cardPanelThree;

  /**
   * The four icons are typed as ImageView, so a plain ImageView and its AppCompatImageView
   * subclass both satisfy the lookup.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout statusPanel;

  @NonNull
  public final CardView statusCard;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout scrollPanel;

  @NonNull
  public final TextView footnoteText;

  /**
   * MaterialSwitch comes from the Material Components library; the view under ViewIds.enableSwitch
   * must be that class or a subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final MaterialSwitch enableSwitch;

  @NonNull
  public final TextView enableLabel;

  @NonNull
  public final TextView extraText;

  /**
   * This Toolbar is the imported widget class, not the platform or androidx toolbar, and the view
   * under ViewIds.toolbar must be an instance of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The dividers are typed as plain View, so any view class under those ids passes; only their
   * presence is checked.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded; no field can then hold null.
   */
  private ToolbarFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CardView headerCard, @NonNull AppCompatTextView subtitleText,
      @NonNull LinearLayout footerLayout, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView itemsList, @NonNull ScreenFormBinding itemRowBinding,
      @NonNull TextView emptyText, @NonNull ConstraintLayout topPanel, @NonNull CardView infoCard,
      @NonNull RecyclerView secondaryList, @NonNull ConstraintLayout filterPanel,
      @NonNull AppCompatEditText searchInput, @NonNull TextView countText,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatImageView logoImage, @NonNull ConstraintLayout cardPanelOne,
      @NonNull ConstraintLayout cardPanelTwo, @NonNull ConstraintLayout cardPanelThree,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull LinearLayout actionsLayout,
      @NonNull AppCompatButton secondaryButton, @NonNull ConstraintLayout bottomPanel,
      @NonNull CardView detailCard, @NonNull TextView detailText,
      @NonNull AppCompatButton cancelButton, @NonNull TextView statusText,
      @NonNull ConstraintLayout statusPanel, @NonNull CardView statusCard,
      @NonNull AppCompatEditText nameInput, @NonNull TextView nameLabel,
      @NonNull NestedScrollView scrollContainer, @NonNull ConstraintLayout scrollPanel,
      @NonNull TextView footnoteText, @NonNull MaterialSwitch enableSwitch,
      @NonNull TextView enableLabel, @NonNull TextView extraText, @NonNull Toolbar toolbar,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.headerCard = headerCard;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.loadingBar = loadingBar;
    this.itemsList = itemsList;
    this.itemRowBinding = itemRowBinding;
    this.emptyText = emptyText;
    this.topPanel = topPanel;
    this.infoCard = infoCard;
    this.secondaryList = secondaryList;
    this.filterPanel = filterPanel;
    this.searchInput = searchInput;
    this.countText = countText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.logoImage = logoImage;
    this.cardPanelOne = cardPanelOne;
    this.cardPanelTwo = cardPanelTwo;
    this.cardPanelThree = cardPanelThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.actionsLayout = actionsLayout;
    this.secondaryButton = secondaryButton;
    this.bottomPanel = bottomPanel;
    this.detailCard = detailCard;
    this.detailText = detailText;
    this.cancelButton = cancelButton;
    this.statusText = statusText;
    this.statusPanel = statusPanel;
    this.statusCard = statusCard;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.scrollContainer = scrollContainer;
    this.scrollPanel = scrollPanel;
    this.footnoteText = footnoteText;
    this.enableSwitch = enableSwitch;
    this.enableLabel = enableLabel;
    this.extraText = extraText;
    this.toolbar = toolbar;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater take layout params from
    // parent when it is non-null; attaching is done separately below.
    View root = inflater.inflate(ColorResources.toolbarForm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ToolbarFormBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below, so the
    // block returns only when every view has been found.
    missingId: {
      id = ViewIds.primaryButton;
      // findChildViewById is generic, so this assignment narrows the result to AppCompatButton; a
      // view of another class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups: a missing primaryButton, titleText or contentLayout is
      // reported first, and only then can a non-CoordinatorLayout root raise ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ViewIds.headerCard;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ViewIds.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = ViewIds.itemRow;
      // Fetched as a plain View because only ScreenFormBinding.bind needs its concrete type.
      View itemRowView = ViewBindings.findChildViewById(rootView, id);
      if (itemRowView == null) {
        break missingId;
      }
      // Anything ScreenFormBinding.bind throws propagates unchanged and never reaches the
      // missing-id message below, even though id still holds ViewIds.itemRow.
      ScreenFormBinding itemRowBinding = ScreenFormBinding.bind(itemRowView);

      id = ViewIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.topPanel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = ViewIds.infoCard;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = ViewIds.secondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = ViewIds.filterPanel;
      ConstraintLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      // The two editable inputs, searchInput here and nameInput further on, must be
      // AppCompatEditText or a subclass.
      id = ViewIds.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.cardPanelOne;
      ConstraintLayout cardPanelOne = ViewBindings.findChildViewById(rootView, id);
      if (cardPanelOne == null) {
        break missingId;
      }

      id = ViewIds.cardPanelTwo;
      ConstraintLayout cardPanelTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardPanelTwo == null) {
        break missingId;
      }

      id = ViewIds.cardPanelThree;
      ConstraintLayout cardPanelThree = ViewBindings.findChildViewById(rootView, id);
      if (cardPanelThree == null) {
        break missingId;
      }

      // Lookups run strictly in order, so if both iconOne and iconThree are absent, only iconOne
      // is reported.
      id = ViewIds.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = ViewIds.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ViewIds.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = ViewIds.iconFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = ViewIds.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.bottomPanel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ViewIds.detailCard;
      CardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.statusPanel;
      ConstraintLayout statusPanel = ViewBindings.findChildViewById(rootView, id);
      if (statusPanel == null) {
        break missingId;
      }

      id = ViewIds.statusCard;
      CardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = ViewIds.nameInput;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = ViewIds.scrollContainer;
      // NestedScrollView and scrollPanel are resolved from the root like every other view, so no
      // lookup depends on the scroll hierarchy.
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.scrollPanel;
      ConstraintLayout scrollPanel = ViewBindings.findChildViewById(rootView, id);
      if (scrollPanel == null) {
        break missingId;
      }

      id = ViewIds.footnoteText;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = ViewIds.enableSwitch;
      MaterialSwitch enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = ViewIds.enableLabel;
      TextView enableLabel = ViewBindings.findChildViewById(rootView, id);
      if (enableLabel == null) {
        break missingId;
      }

      id = ViewIds.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The lookup casts to the imported Toolbar class, so a toolbar of another type under this id
      // fails here with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = ViewIds.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = ViewIds.dividerThree;
      // This is the last lookup; passing it means every required view exists with a compatible
      // type.
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and coordinatorLayout end up as
      // the same object.
      return new ToolbarFormBinding((CoordinatorLayout) rootView, primaryButton, titleText,
          contentLayout, coordinatorLayout, headerCard, subtitleText, footerLayout, loadingBar,
          itemsList, itemRowBinding, emptyText, topPanel, infoCard, secondaryList, filterPanel,
          searchInput, countText, hintText, labelText, logoImage, cardPanelOne, cardPanelTwo,
          cardPanelThree, iconOne, iconTwo, iconThree, iconFour, actionsLayout, secondaryButton,
          bottomPanel, detailCard, detailText, cancelButton, statusText, statusPanel, statusCard,
          nameInput, nameLabel, scrollContainer, scrollPanel, footnoteText, enableSwitch,
          enableLabel, extraText, toolbar, dividerOne, dividerTwo, dividerThree);
    }
    // id holds the id of the lookup that failed; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a dedicated exception type, so
    // callers that want to handle a layout mismatch must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
