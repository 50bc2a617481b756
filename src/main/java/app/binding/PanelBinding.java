package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class PanelBinding extends BasePanelBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    
    static {
        sIncludes = null;
        // Slot 0 is the root, which the constructor passes as topPanel. panel_root sits in slot 1
        // and becomes rootLayout, so the two fields are different views.
        sViewsWithIds.put(app.res2.ViewIds.panel_root, 1);
        sViewsWithIds.put(app.res2.ViewIds.empty_panel, 2);
        sViewsWithIds.put(app.res2.ViewIds.close_icon, 3);
        sViewsWithIds.put(app.res2.ViewIds.item_list, 4);
        sViewsWithIds.put(app.res2.ViewIds.bottom_panel, 5);
        sViewsWithIds.put(app.res2.ViewIds.arrow_icon, 6);
    }

    public PanelBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 7 is the root plus the six table entries.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set to 1 while the lock is held; requestRebind() then runs outside it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private PanelBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (LinearLayoutCompat) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[3]);
        // The -1 lasts only until invalidateAll() below sets 1.
        this.mDirtyFlags = -1L;
        // topPanel is the root view (bindings[0]), so this clears the root's tag before setRootTag(view)
        // runs.
        this.topPanel.setTag(null);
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
