/*
 * Concrete binding for the content layout, which has no variables and no observed fields. The
 * public constructor has ViewDataBinding.mapBindings collect five views into an array, with
 * sViewsWithIds placing each listed id at a fixed slot and the root at slot 0. The private
 * constructor casts those slots into the base-class fields, tags the root and calls invalidateAll.
 * mDirtyFlags then drives the rebind cycle: invalidateAll sets it, hasPendingBindings reports it
 * and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.ViewIds;

public class ContentBinding extends ContentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit is set and the binding counts as pending even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 4 must match the indices the private constructor casts; slot 0 is reserved
        // for the root.
        sViewsWithIds.put(ViewIds.content_footer_text, 1);
        sViewsWithIds.put(ViewIds.content_scroll, 2);
        sViewsWithIds.put(ViewIds.content_title_text, 3);
        sViewsWithIds.put(ViewIds.save_button, 4);
    }

    public ContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only resets the flags to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[4],
                (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[0],
                (NestedScrollView) bindings[2], (AppCompatTextView) bindings[1]
        );


        rootLayout.setTag(null);
        setRootTag(root);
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
