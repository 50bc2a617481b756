/*
 * Holds the five views of the content layout as public final fields for data-binding code. A
 * subclass resolves the views and passes them in through the protected constructor, which forwards
 * the component, root and observed-field count to ViewDataBinding and then stores each view once.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {

    public final AppCompatButton saveButton;

    public final AppCompatTextView titleText;

    public final ConstraintLayout rootLayout;

    public final NestedScrollView contentScroll;

    public final AppCompatTextView footerText;

    /**
     * The views arrive already resolved; nothing here looks them up or checks them for null.
     */
    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton saveButton,
                                 AppCompatTextView titleText, ConstraintLayout rootLayout,
                                 NestedScrollView contentScroll,
                                 AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.contentScroll = contentScroll;
        this.footerText = footerText;
    }
}
