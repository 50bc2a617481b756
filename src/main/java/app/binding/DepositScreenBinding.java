/*
 * Fills the deposit screen's view fields from one pass over the inflated tree instead of separate
 * lookups. The static block gives each view id, and the nested bottom layout, a slot in an
 * 18-entry array. The public constructor has mapBindings fill that array, and the private one
 * unpacks it into BaseScreenBinding. mDirtyFlags, read and written under this object's lock,
 * records pending work, and invalidateAll, hasPendingBindings and executeBindings each also update
 * or consult the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ColorResources;

import com.peldelia.ui.widget.Toolbar;

public class DepositScreenBinding extends BaseScreenBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    
    static {
        // Slot 0 is the root, slot 1 the included layout and slots 2 to 17 the views listed below,
        // so this size and the 18 given to mapBindings must stay in step.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The view in slot 0 holds one include tagged view_deposito_bottom, whose binding is built
        // for ColorResources.view_deposito_bottom and stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"view_deposito_bottom"}, new int[]{1}, new int[]{ColorResources.view_deposito_bottom});
        sViewsWithIds.put(app.res2.ViewIds.toolbar, 2);
        sViewsWithIds.put(app.res2.ViewIds.progress_bar, 3);
        sViewsWithIds.put(app.res2.ViewIds.footer_left, 4);
        sViewsWithIds.put(app.res2.ViewIds.content_layout, 5);
        sViewsWithIds.put(app.res2.ViewIds.amount_input, 6);
        sViewsWithIds.put(app.res2.ViewIds.container, 7);
        sViewsWithIds.put(app.res2.ViewIds.confirm_button, 8);
        sViewsWithIds.put(app.res2.ViewIds.header_box, 9);
        sViewsWithIds.put(app.res2.ViewIds.title_text, 10);
        sViewsWithIds.put(app.res2.ViewIds.footer_right, 11);
        sViewsWithIds.put(app.res2.ViewIds.label_text, 12);
        sViewsWithIds.put(app.res2.ViewIds.cancel_button, 13);
        sViewsWithIds.put(app.res2.ViewIds.scroll_view, 14);
        sViewsWithIds.put(app.res2.ViewIds.deposit_list, 15);
        sViewsWithIds.put(app.res2.ViewIds.second_list_label, 16);
        sViewsWithIds.put(app.res2.ViewIds.second_list, 17);
    }

    public DepositScreenBinding(androidx.databinding.DataBindingComponent component, View view) {
        // A view id absent from the tree leaves its slot null, and the casts in the private
        // constructor pass that null through to the field.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 18, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs after the lock is released; this binding writes nothing to its own views, so
        // forwarding to the included binding is its only work.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includedBottom);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first. The included binding's hasPendingBindings() is consulted only
        // when none are set, and it runs outside the lock.
        if (this.includedBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets 2, where the bindings without includes set 1. The included binding's invalidateAll()
            // runs before requestRebind().
            this.mDirtyFlags = 2L;
        }
        this.includedBottom.invalidateAll();
        requestRebind();
    }

    private DepositScreenBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0, the root, becomes coordinator, and the 1 is the local field count. Two views
        // cross over by name: subtitleText receives the view with id label_text (slot 12), and
        // labelText the one with id second_list_label (slot 16).
        super(component, view, 1, (RecyclerView) bindings[15], (LinearLayout) bindings[9], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[4], (LinearLayout) bindings[11], (ScreenFormBinding) bindings[1], (ConstraintLayout) bindings[7], (AppCompatButton) bindings[8], (ConstraintLayout) bindings[5], (AppCompatEditText) bindings[6], (AppCompatTextView) bindings[10], (RecyclerView) bindings[17], (AppCompatTextView) bindings[16], (AppCompatButton) bindings[13], (AppCompatTextView) bindings[12], (ProgressBar) bindings[3], (NestedScrollView) bindings[14], (Toolbar) bindings[2]);
        this.mDirtyFlags = -1L;
        // coordinator is the root, so this clears the root's tag after mapBindings has read the
        // tree and before setRootTag(view) links the root to this binding.
        this.coordinator.setTag(null);
        // setContainedBinding registers the included binding before setRootTag(view) and before invalidateAll(), which also calls
        // includedBottom.invalidateAll().
        setContainedBinding(this.includedBottom);
        setRootTag(view);
        invalidateAll();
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
