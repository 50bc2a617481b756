/*
 * Data binding for the details screen: a static table maps 50 view ids to slots 1 to 50, and
 * mapBindings walks the root to fill an array of 51 views with the root at slot 0. The private
 * constructor then casts each slot into the parent's fields. The layout has no variables or
 * expressions, so the dirty flag only records whether a rebind was asked for, and executeBindings
 * just clears it. Creation goes through the public constructor, which does the mapping before
 * delegating.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.res2.ViewIds;

public class DetailsScreenBinding extends SettingsFormBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id, with the slot in the bindings array as value. A slot must match the index
     * read in the constructor, so changing a number here means changing the matching cast below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.details_layout_1, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.details_progress, 3);
        // The shared progress_bar id lands in slot 4, while slot 3 holds the separate
        // details_progress view; both are cast to ProgressBar below.
        sViewsWithIds.put(ViewIds.progress_bar, 4);
        sViewsWithIds.put(ViewIds.details_text_5, 5);
        sViewsWithIds.put(ViewIds.details_scroll, 6);
        sViewsWithIds.put(ViewIds.details_text_7, 7);
        sViewsWithIds.put(ViewIds.details_list, 8);
        sViewsWithIds.put(ViewIds.details_text_9, 9);
        sViewsWithIds.put(ViewIds.details_row_10, 10);
        sViewsWithIds.put(ViewIds.details_image_11, 11);
        sViewsWithIds.put(ViewIds.details_text_12, 12);
        sViewsWithIds.put(ViewIds.details_text_13, 13);
        sViewsWithIds.put(ViewIds.details_row_14, 14);
        sViewsWithIds.put(ViewIds.details_layout_15, 15);
        sViewsWithIds.put(ViewIds.details_check_16, 16);
        sViewsWithIds.put(ViewIds.details_layout_17, 17);
        sViewsWithIds.put(ViewIds.details_check_18, 18);
        sViewsWithIds.put(ViewIds.details_text_19, 19);
        sViewsWithIds.put(ViewIds.details_button_20, 20);
        sViewsWithIds.put(ViewIds.details_button_21, 21);
        sViewsWithIds.put(ViewIds.details_row_22, 22);
        sViewsWithIds.put(ViewIds.details_image_23, 23);
        sViewsWithIds.put(ViewIds.details_text_24, 24);
        sViewsWithIds.put(ViewIds.details_layout_25, 25);
        sViewsWithIds.put(ViewIds.details_check_26, 26);
        sViewsWithIds.put(ViewIds.details_layout_27, 27);
        sViewsWithIds.put(ViewIds.details_check_28, 28);
        sViewsWithIds.put(ViewIds.details_text_29, 29);
        sViewsWithIds.put(ViewIds.details_text_30, 30);
        sViewsWithIds.put(ViewIds.details_layout_31, 31);
        sViewsWithIds.put(ViewIds.details_check_32, 32);
        sViewsWithIds.put(ViewIds.details_text_33, 33);
        sViewsWithIds.put(ViewIds.details_button_34, 34);
        sViewsWithIds.put(ViewIds.details_row_35, 35);
        sViewsWithIds.put(ViewIds.details_text_36, 36);
        sViewsWithIds.put(ViewIds.details_layout_37, 37);
        sViewsWithIds.put(ViewIds.details_check_38, 38);
        sViewsWithIds.put(ViewIds.details_layout_39, 39);
        sViewsWithIds.put(ViewIds.details_check_40, 40);
        sViewsWithIds.put(ViewIds.details_text_41, 41);
        sViewsWithIds.put(ViewIds.details_row_42, 42);
        sViewsWithIds.put(ViewIds.details_input, 43);
        sViewsWithIds.put(ViewIds.details_label, 44);
        sViewsWithIds.put(ViewIds.details_row_45, 45);
        sViewsWithIds.put(ViewIds.details_row_46, 46);
        sViewsWithIds.put(ViewIds.details_text_47, 47);
        sViewsWithIds.put(ViewIds.details_row_48, 48);
        sViewsWithIds.put(ViewIds.details_text_49, 49);
        sViewsWithIds.put(ViewIds.details_button_50, 50);
    }
    // views
    private final CoordinatorLayout mboundView0;

    public DetailsScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 51 is the array size: slots 0 to 50, with slot 0 the root view and the rest coming from
        // sViewsWithIds, so a larger slot number would need a larger count.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private DetailsScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each
        // bracketed index picks the view for that position. For example, the first argument takes
        // slot 35, which sViewsWithIds assigns to details_row_35. A mismatched index or type fails
        // as a ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.appcompat.widget.AppCompatButton) bindings[34]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[40]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatButton) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.peldelia.ui.widget.Toolbar) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Slot 0 is the root filled by mapBindings, so the root view must be a CoordinatorLayout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings reads to locate the root, leaving the view's tag free for
        // other uses.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be retrieved from the view.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit; it replaces them with 1 and
        // schedules a first executeBindings pass.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout is bound, so a pass only has to clear the flags, and
            // hasPendingBindings then reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Locks on the binding so this write does not interleave with executeBindings clearing the
        // flag on another thread.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
