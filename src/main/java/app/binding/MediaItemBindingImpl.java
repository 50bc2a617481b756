package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.res2.ViewIds;

/**
 * Concrete binding for the media item layout, tracking pending work in mDirtyFlags.
 */
public class MediaItemBindingImpl extends MediaItemBinding  {

    private static final   androidx.databinding.j_2.i_2 sIncludes;

    private static final   SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so q reports pending work until h clears it.
     */
    private   long mDirtyFlags = -1L;


    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values 1 to 3 are the bindings indexes read by the private constructor, and index 0
        // is the root card. The 4 passed below covers indexes 0 to 3.
        sViewsWithIds.put(ViewIds.bodyLayout, 1);
        sViewsWithIds.put(ViewIds.iconView, 2);
        sViewsWithIds.put(ViewIds.headerLayout, 3);
    }



    public MediaItemBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.j_2.w(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    
    @Override
    protected void h() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    
    @Override
    public boolean q() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    
    @Override
    public void t() {
        synchronized(this) {
            // Sets the flag before calling z. The constructor calls t last, after C(root).
            mDirtyFlags = 1;
        }
        z();
    }

    
    private MediaItemBindingImpl(
        androidx.databinding.f_2 bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0],
                (android.widget.RelativeLayout) bindings[3], (android.widget.ImageView) bindings[2],
                (android.widget.RelativeLayout) bindings[1]);

        this.cardContainer.setTag(null);

        C(root);
        t();
    }


}
