/*
 * Declares the typed view fields for bindings of the screenForm layout: nineteen views, including
 * containers, a LinearLayout, text views, check boxes, icons and a submit button. The class is
 * abstract and does no view lookup itself. A subclass finds the views and passes them through the
 * protected constructor, which forwards the component, root and local field count to
 * ViewDataBinding. The static bind methods go the other way: they ask the data-binding runtime for
 * the binding of an existing screenForm view and cast it to this type.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res2.ColorResources;

/**
 * Holds no flags or binding logic of its own. The abstract hooks of ViewDataBinding remain for a
 * subclass to implement.
 */
public abstract class ScreenFormBinding extends ViewDataBinding {

    // region Views
    public final AppCompatTextView headerText;
    /**
     * Every field is public and final and is assigned once in the constructor. A null argument
     * stays null for the binding's lifetime.
     */
    public final ConstraintLayout firstContainer;
    public final ConstraintLayout secondContainer;
    public final LinearLayout optionsLayout;
    public final AppCompatButton submitButton;
    public final ConstraintLayout footerContainer;
    public final AppCompatImageView leadingIcon;
    public final AppCompatTextView nameText;
    public final AppCompatCheckBox agreeCheckBox;
    public final AppCompatTextView emailText;
    public final AppCompatImageView trailingIcon;
    public final AppCompatTextView phoneText;
    public final AppCompatImageView statusIcon;
    public final ConstraintLayout bottomContainer;
    public final AppCompatTextView noteText;
    public final AppCompatCheckBox rememberCheckBox;
    public final AppCompatImageView helpIcon;
    public final ConstraintLayout extraContainer;
    public final AppCompatCheckBox notifyCheckBox;
    // endregion Views

    // region Init
    protected ScreenFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatTextView headerText, ConstraintLayout firstContainer,
                                    ConstraintLayout secondContainer,
                                    LinearLayout optionsLayout, AppCompatButton submitButton,
                                    ConstraintLayout footerContainer,
                                    AppCompatImageView leadingIcon,
                                    AppCompatTextView nameText,
                                    AppCompatCheckBox agreeCheckBox,
                                    AppCompatTextView emailText,
                                    AppCompatImageView trailingIcon,
                                    AppCompatTextView phoneText,
                                    AppCompatImageView statusIcon,
                                    ConstraintLayout bottomContainer, AppCompatTextView noteText,
                                    AppCompatCheckBox rememberCheckBox,
                                    AppCompatImageView helpIcon,
                                    ConstraintLayout extraContainer,
                                    AppCompatCheckBox notifyCheckBox) {
        // super must run first. It receives the component as a plain Object, the root view, and
        // the count of local fields the runtime tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.optionsLayout = optionsLayout;
        this.submitButton = submitButton;
        this.footerContainer = footerContainer;
        this.leadingIcon = leadingIcon;
        this.nameText = nameText;
        this.agreeCheckBox = agreeCheckBox;
        this.emailText = emailText;
        this.trailingIcon = trailingIcon;
        this.phoneText = phoneText;
        this.statusIcon = statusIcon;
        this.bottomContainer = bottomContainer;
        this.noteText = noteText;
        this.rememberCheckBox = rememberCheckBox;
        this.helpIcon = helpIcon;
        this.extraContainer = extraContainer;
        this.notifyCheckBox = notifyCheckBox;
    }
    // endregion Init

    // region Functions
    public static ScreenFormBinding bind(View view) {
        // Binds with the component from DataBindingUtil.getDefaultComponent(). Callers that have a component call
        // bindWith directly.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of ViewDataBinding.bind for the screenForm layout is cast to this type. Anything else produces a
     * ClassCastException here.
     */
    public static ScreenFormBinding bindWith(View view, Object bindingComponent) {
        // Passes ColorResources.screenForm as the layout id, so view is expected to come from that
        // layout for the runtime to return a binding of this type.
        return (ScreenFormBinding)ViewDataBinding.bind(bindingComponent, view, ColorResources.screenForm);
    }
    // endregion Functions
}
