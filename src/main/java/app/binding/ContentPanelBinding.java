/*
 * Data-binding class for a layout whose nineteen views are collected once, with no variables
 * declared and no fields observed. The public constructor runs mapBindings over the root, which
 * uses the static id table to place each view in a nineteen-slot array. The private constructor
 * casts those slots and passes them to the ScreenFormBinding superclass. The dirty flag only marks
 * that a binding pass is pending, and executeBindings just clears it because nothing is written
 * into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.ViewIds;

public class ContentPanelBinding extends ScreenFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Nonzero while a binding pass is pending; after construction only invalidateAll and
   * executeBindings change it, always under the lock on this.
   */
  private long mDirtyFlags;

  private ContentPanelBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 0 is the count of observed local fields, matching onFieldChange never reporting a
    // change. Each cast takes the slot that sViewsWithIds assigned to that view's id:
    // ViewIds.submitButton maps to 18, so bindings[18] becomes the fifth view argument.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[5]
        , (LinearLayout) bindings[8]
        , (AppCompatButton) bindings[18]
        , (ConstraintLayout) bindings[1]
        , (AppCompatImageView) bindings[9]
        , (AppCompatTextView) bindings[7]
        , (AppCompatCheckBox) bindings[13]
        , (AppCompatTextView) bindings[16]
        , (AppCompatImageView) bindings[15]
        , (AppCompatTextView) bindings[14]
        , (AppCompatImageView) bindings[17]
        , (ConstraintLayout) bindings[12]
        , (AppCompatTextView) bindings[10]
        , (AppCompatCheckBox) bindings[6]
        , (AppCompatImageView) bindings[11]
        , (ConstraintLayout) bindings[0]
        , (AppCompatCheckBox) bindings[4]
        );
    // Set to all bits, then overwritten by invalidateAll three lines below, which leaves it at 1.
    this.mDirtyFlags = -1L;
    // Clears this view's tag once the views have been collected into the bindings array.
    this.extraContainer.setTag((Object) null);
    // Stores this binding on the root so the data-binding runtime can find it again from the view.
    setRootTag(root);
    // Marks the first pass pending and asks the runtime to schedule it.
    this.invalidateAll();
  }
  @Override
  protected void executeBindings() {
    // No expressions are bound, so a pass only clears the flag, under the same lock that
    // hasPendingBindings and invalidateAll use.
    synchronized(this) {
      this.mDirtyFlags = 0L;
      return;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings, and again after each invalidateAll.
    synchronized(this) {
      if(this.mDirtyFlags != 0L) {
        return true;
      }
      else {
        return false;
      }
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    // Called outside the lock and after the flag is set, so any pass it triggers already sees
    // pending work.
    this.requestRebind();
  }
  static {
    sIncludes = null;
    // Maps each view id to its index in the bindings array.
    sViewsWithIds = new SparseIntArray();
    ContentPanelBinding.sViewsWithIds.put(ViewIds.footerContainer, 1);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.headerText, 2);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.firstContainer, 3);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.notifyCheckBox, 4);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.secondContainer, 5);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.rememberCheckBox, 6);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.nameText, 7);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.optionsLayout, 8);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.leadingIcon, 9);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.phoneText, 10);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.trailingIcon, 11);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.bottomContainer, 12);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.agreeCheckBox, 13);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.noteText, 14);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.endIcon, 15);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.subtitleText, 16);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.startIcon, 17);
    ContentPanelBinding.sViewsWithIds.put(ViewIds.submitButton, 18);
  }
  public ContentPanelBinding(final DataBindingComponent bindingComponent, final View root) {
    // 19 is the array size, one slot for each index 0 to 18 that the private constructor reads;
    // sIncludes is null because no included layouts are bound.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, ContentPanelBinding.sIncludes, ContentPanelBinding.sViewsWithIds));
  }

  // The layout declares no variables and observes no fields: the runtime's abstract hooks
  // answer that nothing was set and nothing changed.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
