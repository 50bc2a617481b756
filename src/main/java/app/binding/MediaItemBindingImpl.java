/*
 * Concrete data binding for the media item layout. The public constructor maps the root's views
 * into an array, and the private one hands them to MediaItemBinding. The dirty flag records
 * whether a rebind is pending. The layout has no variables, so executeBindings only clears the
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.res2.ViewIds;

public class MediaItemBindingImpl extends MediaItemBinding  {

    private static final   androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each registered view id to its slot in the bindings array that mapBindings fills. Slot
     * 0 is not in this map.
     */
    private static final   SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so hasPendingBindings reports pending work until executeBindings clears it.
     */
    private   long mDirtyFlags = -1L;


    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bodyLayout, 1);
        sViewsWithIds.put(ViewIds.iconView, 2);
        sViewsWithIds.put(ViewIds.headerLayout, 3);
    }



    public MediaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 4 slots: slot 0 for the card container and slots 1 to 3 for the ids
        // registered above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag before calling requestRebind. The constructor calls invalidateAll last, after setRootTag(root).
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    
    private MediaItemBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Slot order follows sViewsWithIds: 0 is the card container, 3 the header, 2 the icon and
        // 1 the body. Changing a mapping there means changing the matching cast here.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0],
                (android.widget.RelativeLayout) bindings[3], (android.widget.ImageView) bindings[2],
                (android.widget.RelativeLayout) bindings[1]);

        this.cardContainer.setTag(null);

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
