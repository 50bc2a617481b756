/*
 * Declares the deposit screen's views as final fields, set once by a subclass through the
 * protected constructor, and offers inflate entry points that build the
 * ColorResources.deposit_screen layout. includedBottom is not a view but the binding of a nested
 * layout, so the views inside that layout are reached through it. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, whose result is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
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

public abstract class BaseScreenBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout container;

    public final LinearLayout headerBox;

    public final ScreenFormBinding includedBottom;

    public final AppCompatButton confirmButton;

    public final ConstraintLayout contentLayout;

    public final CoordinatorLayout coordinator;

    public final AppCompatTextView labelText;

    public final LinearLayout footerLeft;

    public final LinearLayout footerRight;

    public final AppCompatButton cancelButton;

    public final RecyclerView list;

    public final ProgressBar progressBar;

    public final AppCompatEditText amountInput;

    public final RecyclerView secondList;

    public final NestedScrollView scrollView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final Toolbar toolbar;

    /**
     * Arguments arrive in a different order from the field declarations, and each is stored under
     * its own name. A subclass must pass every view in its exact parameter position, because many
     * neighbouring parameters share a type and a swap would still compile.
     */
    protected BaseScreenBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView list,
            LinearLayout headerBox, CoordinatorLayout coordinator,
            LinearLayout footerLeft, LinearLayout footerRight,
            ScreenFormBinding includedBottom, ConstraintLayout container,
            AppCompatButton confirmButton, ConstraintLayout contentLayout,
            AppCompatEditText amountInput, AppCompatTextView titleText,
            RecyclerView secondList, AppCompatTextView labelText,
            AppCompatButton cancelButton, AppCompatTextView subtitleText,
            ProgressBar progressBar, NestedScrollView scrollView,
            Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.list = list;
        this.headerBox = headerBox;
        this.coordinator = coordinator;
        this.footerLeft = footerLeft;
        this.footerRight = footerRight;
        this.includedBottom = includedBottom;
        this.container = container;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.amountInput = amountInput;
        this.titleText = titleText;
        this.secondList = secondList;
        this.labelText = labelText;
        this.cancelButton = cancelButton;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Delegates with the component from DataBindingUtil.getDefaultComponent().
     */
    public static BaseScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent is null and attachToParent is false, so the inflated tree has no parent and gets
     * no layout params from one; the caller must add getRoot() to a hierarchy itself. The cast
     * throws ClassCastException if the runtime's binding for this layout is not a
     * BaseScreenBinding.
     */
    public static BaseScreenBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (BaseScreenBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, ColorResources.deposit_screen, null, false, bindingComponent);
    }
}
