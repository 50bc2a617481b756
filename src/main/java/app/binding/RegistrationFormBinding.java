/*
 * Data-binding implementation for a registration form whose root is a CoordinatorLayout with one
 * included layout. The constructor has ViewDataBinding.mapBindings walk the view tree into a
 * 44-slot array, with sIncludes and sViewsWithIds deciding which view lands in which slot. It then
 * hands those slots to the FormBinding superclass in that class's own parameter order. Because the
 * layout has no expressions, executeBindings only clears the flags and forwards to the include.
 * The pending state combines this binding's flags with the include's.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldelia.ui.widget.StateAwareEditText;
import com.peldelia.ui.widget.Toolbar;

import app.res2.ColorResources;
import app.res2.ViewIds;

public class RegistrationFormBinding extends FormBinding {

    /**
     * Include table. Slot 1 of the bindings array holds the "view_agreement_bottom" layout, which
     * the constructor casts to ContentBaseBinding and exposes as contentInclude.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, 2 through 43. Slot 0 is read as the root CoordinatorLayout
     * and slot 1 as the include, so neither appears here.
     */
    private static final SparseIntArray sViewsWithIds;

    // region Properties
    private long mDirtyFlags = -1L;
    // endregion Properties

    // region Init
    public RegistrationFormBinding(DataBindingComponent bindingComponent, View root) {
        // 44 is the array size, and it must cover every index the private constructor reads. The
        // highest index is 43, so a smaller count would fail there with
        // ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    // endregion Init

    // region Functions
    @Override
    protected void executeBindings() {
        // Clears this binding's flags under the lock, so hasPendingBindings() and invalidateAll() never see a half-done reset.
        // Only after that is the include passed to ViewDataBinding.executeBindingsOn, outside the lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the include is the only thing executed.
        ViewDataBinding.executeBindingsOn(contentInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's flags are nonzero or the include still has work. Before
        // the first executeBindings, both the initial -1 and the value 2 from invalidateAll count
        // as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets the flags to 2 under the lock. Any nonzero value makes hasPendingBindings() return true until executeBindings() clears
     * it. The include is handled next, and requestRebind() runs last.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        contentInclude.invalidateAll();
        // requestRebind asks the ViewDataBinding runtime for a later executeBindings pass. Until
        // that pass clears them, the flags stay 2 and hasPendingBindings() keeps returning true.
        requestRebind();
    }
    // endregion Functions

    static {
        // The size 44 matches the mapBindings count. setIncludes(0, ...) attaches the include
        // table to the view in slot 0, with the name, target slot and layout resource given as
        // parallel one-entry arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(0, new String[]{"view_agreement_bottom"}, new int[]{1}, new int[]{ColorResources.viewAgreementBottom});
        sViewsWithIds = new SparseIntArray();
        // Slots follow this put order, not the constructor's parameter order. For example,
        // ViewIds.toolbar maps to 3, and the constructor reads bindings[3] as the Toolbar.
        sViewsWithIds.put(ViewIds.registrationHeaderLayout, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.registrationFirstInput, 4);
        sViewsWithIds.put(ViewIds.registrationFirstInputText, 5);
        sViewsWithIds.put(ViewIds.registrationSecondInput, 6);
        sViewsWithIds.put(ViewIds.registrationSecondInputText, 7);
        sViewsWithIds.put(ViewIds.registrationThirdInput, 8);
        sViewsWithIds.put(ViewIds.registrationThirdInputText, 9);
        sViewsWithIds.put(ViewIds.registrationFourthInput, 10);
        sViewsWithIds.put(ViewIds.registrationFourthInputText, 11);
        sViewsWithIds.put(ViewIds.registrationScrollView, 12);
        sViewsWithIds.put(ViewIds.registrationTitleText, 13);
        sViewsWithIds.put(ViewIds.registrationMessageText, 14);
        sViewsWithIds.put(ViewIds.registrationFirstCheckBox, 15);
        sViewsWithIds.put(ViewIds.registrationFirstCheckBoxText, 16);
        sViewsWithIds.put(ViewIds.registrationSecondCheckBox, 17);
        sViewsWithIds.put(ViewIds.registrationSecondCheckBoxText, 18);
        sViewsWithIds.put(ViewIds.registrationThirdCheckBox, 19);
        sViewsWithIds.put(ViewIds.registrationThirdCheckBoxText, 20);
        sViewsWithIds.put(ViewIds.registrationFourthCheckBox, 21);
        sViewsWithIds.put(ViewIds.registrationFourthCheckBoxText, 22);
        sViewsWithIds.put(ViewIds.registrationFifthCheckBoxLayout, 23);
        sViewsWithIds.put(ViewIds.registrationFifthCheckBox, 24);
        sViewsWithIds.put(ViewIds.registrationFifthCheckBoxText, 25);
        sViewsWithIds.put(ViewIds.registrationSixthCheckBoxLayout, 26);
        sViewsWithIds.put(ViewIds.registrationSixthCheckBox, 27);
        sViewsWithIds.put(ViewIds.registrationFifthInput, 28);
        sViewsWithIds.put(ViewIds.registrationFifthInputText, 29);
        sViewsWithIds.put(ViewIds.registrationSixthInput, 30);
        sViewsWithIds.put(ViewIds.registrationSeventhInput, 31);
        sViewsWithIds.put(ViewIds.registrationFirstInputGroup, 32);
        sViewsWithIds.put(ViewIds.registrationEighthInput, 33);
        sViewsWithIds.put(ViewIds.registrationNinthInput, 34);
        sViewsWithIds.put(ViewIds.registrationTenthInput, 35);
        sViewsWithIds.put(ViewIds.registrationEleventhInput, 36);
        sViewsWithIds.put(ViewIds.registrationSecondInputGroup, 37);
        sViewsWithIds.put(ViewIds.registrationTwelfthInput, 38);
        sViewsWithIds.put(ViewIds.registrationThirteenthInput, 39);
        sViewsWithIds.put(ViewIds.registrationFourteenthInput, 40);
        sViewsWithIds.put(ViewIds.registrationFirstButton, 41);
        // loadingProgressBar is the id that LoadingMessageBinding also looks up. Here it lands in
        // slot 42, which the constructor casts to ProgressBar.
        sViewsWithIds.put(ViewIds.loadingProgressBar, 42);
        sViewsWithIds.put(ViewIds.registrationSecondButton, 43);
    }

    // region Constructor
    private RegistrationFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow FormBinding's parameter order, so the indices jump around: bindings[32]
        // comes first, and bindings[0] appears fourteenth as the CoordinatorLayout. Each cast
        // throws ClassCastException if the tree holds another type in that slot.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[32]
                , (AppCompatCheckBox) bindings[27]
                , (StateAwareEditText) bindings[33]
                , (StateAwareEditText) bindings[31]
                , (StateAwareEditText) bindings[34]
                , (StateAwareEditText) bindings[35]
                , (StateAwareEditText) bindings[39]
                , (StateAwareEditText) bindings[40]
                , (StateAwareEditText) bindings[38]
                , (StateAwareEditText) bindings[36]
                , (StateAwareEditText) bindings[30]
                , (LinearLayout) bindings[37]
                , (AppCompatTextView) bindings[25]
                , (CoordinatorLayout) bindings[0]
                , (ContentBaseBinding) bindings[1]
                , (ConstraintLayout) bindings[26]
                , (StateAwareEditText) bindings[8]
                , (AppCompatCheckBox) bindings[19]
                , (AppCompatTextView) bindings[20]
                , (NestedScrollView) bindings[12]
                , (AppCompatCheckBox) bindings[17]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[13]
                , (AppCompatButton) bindings[43]
                , (StateAwareEditText) bindings[4]
                , (AppCompatCheckBox) bindings[24]
                , (ConstraintLayout) bindings[23]
                , (StateAwareEditText) bindings[10]
                , (ProgressBar) bindings[42]
                , (AppCompatButton) bindings[41]
                , (ConstraintLayout) bindings[2]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[29]
                , (StateAwareEditText) bindings[6]
                , (StateAwareEditText) bindings[28]
                , (Toolbar) bindings[3]
                , (AppCompatTextView) bindings[16]
                , (AppCompatCheckBox) bindings[15]
                , (AppCompatCheckBox) bindings[21]
                , (AppCompatTextView) bindings[22]
        );
        // Clears the tag on rootLayout, a view inherited from FormBinding. The data-binding
        // runtime tags views so that mapBindings can find them, and that tag is not needed once
        // the slots are filled.
        rootLayout.setTag(null);
        // setContainedBinding, setRootTag and invalidateAll() run only after the superclass has stored every view. invalidateAll() reads
        // contentInclude, so it must come after that field is set.
        setContainedBinding(contentInclude);
        // Stores this binding on root so that DataBindingUtil.getBinding can later find it from
        // the view.
        setRootTag(root);
        invalidateAll();
    }
    // endregion Constructor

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
