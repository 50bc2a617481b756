/*
 * Holds the seven views of the panel layout as final fields that a subclass fills through the
 * protected constructor, which forwards the binding component, root view and local field count to
 * ViewDataBinding. Both static bind overloads end in ViewDataBinding.bind with the
 * ColorResources.panel layout id, so they work on a view already inflated from that layout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ColorResources;

public abstract class BasePanelBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayoutCompat rootLayout;

    public final AppCompatImageView arrowIcon;

    public final RecyclerView itemList;

    public final ConstraintLayout bottomPanel;

    public final ConstraintLayout emptyPanel;

    public final AppCompatImageView closeIcon;

    public final ConstraintLayout topPanel;

    protected BasePanelBinding(Object bindingComponent, View view, int localFieldCount, LinearLayoutCompat rootLayout,
            ConstraintLayout topPanel, RecyclerView itemList,
            ConstraintLayout emptyPanel, AppCompatImageView arrowIcon,
            ConstraintLayout bottomPanel, AppCompatImageView closeIcon) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.topPanel = topPanel;
        this.itemList = itemList;
        this.emptyPanel = emptyPanel;
        this.arrowIcon = arrowIcon;
        this.bottomPanel = bottomPanel;
        this.closeIcon = closeIcon;
    }

    /**
     * Binds with the component from DataBindingUtil.getDefaultComponent().
     */
    public static BasePanelBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BasePanelBinding bind(View view, Object bindingComponent) {
        // The runtime's result is cast to this type, so if the binding it returns for that layout
        // is not a BasePanelBinding, this line throws ClassCastException.
        return (BasePanelBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, ColorResources.panel);
    }
}
