/*
 * Data-binding class for an image-and-text panel. The public constructor lets
 * ViewDataBinding.mapBindings() collect the root and four id-tagged views into a five-slot array.
 * The private constructor then passes those views to ImageTextBaseBinding. The layout binds no
 * variables, so the only state is dirtyFlags, which invalidateAll() sets and executeBindings()
 * clears under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ViewIds;

public class ImagePanelBinding extends ImageTextBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child id to its slot in the bindings array. Slot 0 holds the root, so the four
     * children fill slots 1 to 4.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        int i = 1;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.o1, i);
        viewsWithIds.put(ViewIds.q1, 2);
        viewsWithIds.put(ViewIds.r1, 3);
        viewsWithIds.put(ViewIds.m0, 4);
    }

    /**
     * Starts with all bits set, so hasPendingBindings() reports pending changes until executeBindings() clears them.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ImagePanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ImagePanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in slot order 4, 1, 2, 3: the view at ViewIds.m0 comes first, then
        // the three in map order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag(root) sets its own tag on the root.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings() pass is
        // scheduled right from construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings() and invalidateAll() write under.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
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
