/*
 * Abstract data-binding type for the form layout. It exposes the layout's views, plus a nested
 * ContentBaseBinding for an included content layout, as public final fields. The protected
 * constructor passes the binding component, root and observed-field count to ViewDataBinding and
 * stores each view once; a subclass supplies the resolved views. The static inflate methods go
 * through ViewDataBinding.inflateInternal with the layout resource ColorResources.form, no parent
 * and attachToParent false, and return the binding the runtime creates for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res2.ColorResources;

import com.peldelia.ui.widget.StateAwareEditText;
import com.peldelia.ui.widget.Toolbar;

public abstract class FormBinding extends ViewDataBinding {

    /**
     * One of two LinearLayout groups; secondGroup is the other. Like every field here, it is fixed
     * once in the constructor.
     */
    public final LinearLayout firstGroup;

    public final AppCompatCheckBox rememberCheckBox;

    public final StateAwareEditText nameInput;

    public final StateAwareEditText emailInput;

    public final StateAwareEditText phoneInput;

    public final StateAwareEditText addressInput;

    public final StateAwareEditText cityInput;

    public final StateAwareEditText stateInput;

    public final StateAwareEditText zipInput;

    public final StateAwareEditText countryInput;

    public final StateAwareEditText notesInput;

    public final LinearLayout secondGroup;

    public final AppCompatTextView labelText;

    public final CoordinatorLayout coordinatorLayout;

    /**
     * The binding of the included content layout rather than a view; its saveButton, titleText and
     * other fields are reached through it. The declared type is the abstract base, so any
     * ContentBaseBinding subclass can be passed in.
     */
    public final ContentBaseBinding contentInclude;

    /**
     * detailsLayout and summaryLayout share this type. The constructor's argument order, not the
     * type, decides which view lands in which field.
     */
    public final ConstraintLayout rootLayout;

    public final StateAwareEditText passwordInput;

    public final AppCompatCheckBox agreeCheckBox;

    public final AppCompatTextView descriptionText;

    public final NestedScrollView scrollView;

    public final AppCompatCheckBox optionCheckBox;

    public final AppCompatTextView headerText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView footerText;

    public final AppCompatButton submitButton;

    public final StateAwareEditText codeInput;

    public final AppCompatCheckBox newsletterCheckBox;

    public final ConstraintLayout detailsLayout;

    public final StateAwareEditText memoInput;

    public final ProgressBar loadingBar;

    public final AppCompatButton cancelButton;

    public final ConstraintLayout summaryLayout;

    public final AppCompatTextView summaryTitle;

    public final AppCompatTextView summaryLabel;

    public final AppCompatTextView summaryValue;

    public final AppCompatTextView totalLabel;

    public final AppCompatTextView totalValue;

    /**
     * extraInput and extraInput2 have the same type and sit next to each other in the constructor,
     * so swapping the two arguments still compiles but exchanges the fields.
     */
    public final StateAwareEditText extraInput;

    public final StateAwareEditText extraInput2;

    public final Toolbar toolbar;

    public final AppCompatTextView helpText;

    public final AppCompatCheckBox termsCheckBox;

    public final AppCompatCheckBox privacyCheckBox;

    public final AppCompatTextView errorText;

    /**
     * Takes 44 arguments after the three runtime values, in the same order as the fields. Many
     * neighbouring parameters share a type, so a caller that shifts one argument still compiles
     * but fills the wrong fields.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          LinearLayout firstGroup, AppCompatCheckBox rememberCheckBox,
                          StateAwareEditText nameInput, StateAwareEditText emailInput,
                          StateAwareEditText phoneInput, StateAwareEditText addressInput,
                          StateAwareEditText cityInput, StateAwareEditText stateInput,
                          StateAwareEditText zipInput, StateAwareEditText countryInput,
                          StateAwareEditText notesInput, LinearLayout secondGroup,
                          AppCompatTextView labelText, CoordinatorLayout coordinatorLayout,
                          ContentBaseBinding contentInclude, ConstraintLayout rootLayout,
                          StateAwareEditText passwordInput, AppCompatCheckBox agreeCheckBox,
                          AppCompatTextView descriptionText, NestedScrollView scrollView,
                          AppCompatCheckBox optionCheckBox, AppCompatTextView headerText,
                          AppCompatTextView subtitleText, AppCompatTextView footerText,
                          AppCompatButton submitButton, StateAwareEditText codeInput,
                          AppCompatCheckBox newsletterCheckBox, ConstraintLayout detailsLayout,
                          StateAwareEditText memoInput, ProgressBar loadingBar,
                          AppCompatButton cancelButton, ConstraintLayout summaryLayout,
                          AppCompatTextView summaryTitle, AppCompatTextView summaryLabel,
                          AppCompatTextView summaryValue, AppCompatTextView totalLabel,
                          AppCompatTextView totalValue, StateAwareEditText extraInput,
                          StateAwareEditText extraInput2, Toolbar toolbar,
                          AppCompatTextView helpText, AppCompatCheckBox termsCheckBox,
                          AppCompatCheckBox privacyCheckBox, AppCompatTextView errorText) {
        // _localFieldCount sizes the runtime's table of observed fields and is handed on
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstGroup = firstGroup;
        this.rememberCheckBox = rememberCheckBox;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
        this.notesInput = notesInput;
        this.secondGroup = secondGroup;
        this.labelText = labelText;
        this.coordinatorLayout = coordinatorLayout;
        this.contentInclude = contentInclude;
        this.rootLayout = rootLayout;
        this.passwordInput = passwordInput;
        this.agreeCheckBox = agreeCheckBox;
        this.descriptionText = descriptionText;
        this.scrollView = scrollView;
        this.optionCheckBox = optionCheckBox;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.newsletterCheckBox = newsletterCheckBox;
        this.detailsLayout = detailsLayout;
        this.memoInput = memoInput;
        this.loadingBar = loadingBar;
        this.cancelButton = cancelButton;
        this.summaryLayout = summaryLayout;
        this.summaryTitle = summaryTitle;
        this.summaryLabel = summaryLabel;
        this.summaryValue = summaryValue;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.extraInput = extraInput;
        this.extraInput2 = extraInput2;
        this.toolbar = toolbar;
        this.helpText = helpText;
        this.termsCheckBox = termsCheckBox;
        this.privacyCheckBox = privacyCheckBox;
        this.errorText = errorText;
    }

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, so both entry points inflate the same way.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the root comes back detached, and its
        // layout_ attributes are not turned into layout params; the caller must add it to a
        // hierarchy. The generic result of inflateInternal is inferred as FormBinding at this
        // call.
        return ViewDataBinding.inflateInternal(inflater, ColorResources.form, null, false, component);
    }
}
