/*
 * Binds a screen built around a WebView, a card and a list, filling the view fields declared by
 * MainContentBinding from a 17-slot array rather than by separate lookups. The static block
 * assigns slots 1 to 16 to view ids. The public constructor has mapBindings fill the array from
 * the root, and the private one unpacks it into the superclass constructor. mDirtyFlags, read and
 * written under this object's lock, is the only field this class adds, and nothing is written to
 * the views when bindings execute.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldelia.ui.widget.Toolbar;

public class WebContentBinding extends MainContentBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    
    static {
        // With no included layouts there is no child binding, so none of the lifecycle methods
        // below forward to one.
        sIncludes = null;
        // Slot 0 is the root, and these ids take slots 1 to 16, so the 17 passed to mapBindings
        // must stay one more than the highest slot.
        sViewsWithIds.put(app.res2.ViewIds.web_card, 1);
        sViewsWithIds.put(app.res2.ViewIds.toolbar, 2);
        sViewsWithIds.put(app.res2.ViewIds.web_icon, 3);
        sViewsWithIds.put(app.res2.ViewIds.web_title, 4);
        sViewsWithIds.put(app.res2.ViewIds.web_subtitle, 5);
        sViewsWithIds.put(app.res2.ViewIds.web_label, 6);
        sViewsWithIds.put(app.res2.ViewIds.web_scroll, 7);
        sViewsWithIds.put(app.res2.ViewIds.web_view, 8);
        sViewsWithIds.put(app.res2.ViewIds.web_footer_text, 9);
        sViewsWithIds.put(app.res2.ViewIds.web_list, 10);
        sViewsWithIds.put(app.res2.ViewIds.web_header, 11);
        sViewsWithIds.put(app.res2.ViewIds.web_button, 12);
        sViewsWithIds.put(app.res2.ViewIds.web_bottom_layout, 13);
        sViewsWithIds.put(app.res2.ViewIds.web_close_icon, 14);
        sViewsWithIds.put(app.res2.ViewIds.web_info_text, 15);
        sViewsWithIds.put(app.res2.ViewIds.web_extra_icon, 16);
    }

    public WebContentBinding(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings walks the tree under view once. A listed id absent from it leaves its slot
        // null, and the cast in the private constructor passes that null to the field.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 17, sIncludes, sViewsWithIds));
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
            // The flag is set under the lock, and requestRebind() runs after the lock is released.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private WebContentBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0, the root, is passed as the CoordinatorLayout argument, and the 0 is the local
        // field count, as the layout has no observed fields.
        super(component, view, 0, (ConstraintLayout) bindings[11], (AppCompatButton) bindings[12], (WebView) bindings[8], (ConstraintLayout) bindings[13], (CoordinatorLayout) bindings[0], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[16], (ScrollView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[4], (CardView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[9], (RecyclerView) bindings[10], (Toolbar) bindings[2]);
        // The -1 is overwritten with 1 by invalidateAll() at the end of construction, so a new binding answers
        // hasPendingBindings() with true until executeBindings() sets the flags to 0.
        this.mDirtyFlags = -1L;
        // Runs after super has assigned contentLayout. setRootTag(view) and then invalidateAll() must follow in this
        // order.
        this.contentLayout.setTag(null);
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
