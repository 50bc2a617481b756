/*
 * Declares the data binding class for the settings form layout: an abstract ViewDataBinding whose
 * fields refer to the form's views. Its protected constructor receives those views ready-made.
 * Unlike the view binding classes in this package, it does no lookups of its own. The inflate
 * methods ask ViewDataBinding.inflateInternal to inflate LayoutIds.settingsFormLayout, and the
 * data binding runtime creates the concrete subclass that calls this constructor. The root view
 * comes from the inherited getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldelia.ui.widget.Toolbar;

import res.LayoutIds;

/**
 * The class is abstract and its constructor protected, so callers get instances from the static
 * inflate methods rather than with new.
 */
public abstract class SettingsFormBinding extends ViewDataBinding {
    public final LinearLayout linearLayout1;

    public final AppCompatTextView textView1;

    public final LinearLayout linearLayout2;

    public final AppCompatTextView textView2;

    public final AppCompatTextView textView3;

    public final AppCompatImageView imageView1;

    public final LinearLayout linearLayout3;

    public final AppCompatButton button1;

    public final AppCompatCheckBox checkBox1;

    public final ConstraintLayout constraintLayout1;

    public final AppCompatTextView textView4;

    public final AppCompatTextView textView5;

    public final AppCompatTextView textView6;

    public final AppCompatCheckBox checkBox2;

    public final ConstraintLayout constraintLayout2;

    public final AppCompatCheckBox checkBox3;

    public final AppCompatCheckBox checkBox4;

    public final AppCompatTextView textView7;

    public final ConstraintLayout constraintLayout3;

    public final AppCompatButton button2;

    public final AppCompatButton button3;

    public final LinearLayout linearLayout4;

    public final AppCompatTextView textView8;

    public final LinearLayout linearLayout5;

    public final AppCompatTextView textView9;

    public final ConstraintLayout constraintLayout4;

    public final AppCompatCheckBox checkBox5;

    public final AppCompatTextView textView10;

    public final AppCompatCheckBox checkBox6;

    public final ConstraintLayout constraintLayout5;

    public final ConstraintLayout constraintLayout6;

    public final AppCompatCheckBox checkBox7;

    public final AppCompatTextView textView11;

    public final AppCompatTextView textView12;

    /**
     * Typed as the framework TextView rather than AppCompatTextView like the other text fields.
     * Only the TextView API is available through it without a cast.
     */
    public final TextView textView13;

    public final AppCompatEditText editText;

    public final LinearLayout linearLayout6;

    public final AppCompatButton button4;

    public final AppCompatImageView imageView2;

    public final LinearLayout linearLayout7;

    public final ConstraintLayout constraintLayout7;

    public final ConstraintLayout constraintLayout8;

    public final AppCompatTextView textView14;

    public final LinearLayout linearLayout8;

    public final RecyclerView recyclerView;

    /**
     * progressBar1 and progressBar2 are distinct fields of the same type, filled from different
     * constructor parameters. A swap of those two arguments would compile unnoticed.
     */
    public final ProgressBar progressBar1;

    public final NestedScrollView scrollView;

    /**
     * Typed as the Toolbar class imported at the top, not android.widget.Toolbar or the AppCompat
     * toolbar.
     */
    public final Toolbar toolbar;

    public final ProgressBar progressBar2;

    public final AppCompatTextView textView15;

    /**
     * Every view arrives already found and typed, and the constructor only stores it. The
     * parameters are positional and many share a type (AppCompatTextView, LinearLayout,
     * ConstraintLayout, AppCompatCheckBox). Reordering them without the same change where this
     * constructor is called would still compile, but would wire fields to the wrong views.
     */
    protected SettingsFormBinding(Object dataBindingComponent, View root, int localFieldCount,
            LinearLayout linearLayout1, AppCompatTextView textView1, LinearLayout linearLayout2,
            AppCompatTextView textView2, AppCompatTextView textView3, AppCompatImageView imageView1,
            LinearLayout linearLayout3, AppCompatButton button1, AppCompatCheckBox checkBox1,
            ConstraintLayout constraintLayout1, AppCompatTextView textView4, AppCompatTextView textView5,
            AppCompatTextView textView6, AppCompatCheckBox checkBox2, ConstraintLayout constraintLayout2,
            AppCompatCheckBox checkBox3, AppCompatCheckBox checkBox4, AppCompatTextView textView7,
            ConstraintLayout constraintLayout3, AppCompatButton button2, AppCompatButton button3,
            LinearLayout linearLayout4, AppCompatTextView textView8, LinearLayout linearLayout5,
            AppCompatTextView textView9, ConstraintLayout constraintLayout4, AppCompatCheckBox checkBox5,
            AppCompatTextView textView10, AppCompatCheckBox checkBox6, ConstraintLayout constraintLayout5,
            ConstraintLayout constraintLayout6, AppCompatCheckBox checkBox7, AppCompatTextView textView11,
            AppCompatTextView textView12, TextView textView13, AppCompatEditText editText,
            LinearLayout linearLayout6, AppCompatButton button4, AppCompatImageView imageView2,
            LinearLayout linearLayout7, ConstraintLayout constraintLayout7,
            ConstraintLayout constraintLayout8, AppCompatTextView textView14, LinearLayout linearLayout8,
            RecyclerView recyclerView, ProgressBar progressBar1, NestedScrollView scrollView,
            Toolbar toolbar, ProgressBar progressBar2, AppCompatTextView textView15) {
        // super must run first. ViewDataBinding keeps the dataBindingComponent, the root and
        // localFieldCount, which is the number of observable objects it will track for this
        // layout.
        super(dataBindingComponent, root, localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.textView1 = textView1;
        this.linearLayout2 = linearLayout2;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView1 = imageView1;
        this.linearLayout3 = linearLayout3;
        this.button1 = button1;
        this.checkBox1 = checkBox1;
        this.constraintLayout1 = constraintLayout1;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.checkBox2 = checkBox2;
        this.constraintLayout2 = constraintLayout2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.textView7 = textView7;
        this.constraintLayout3 = constraintLayout3;
        this.button2 = button2;
        this.button3 = button3;
        this.linearLayout4 = linearLayout4;
        this.textView8 = textView8;
        this.linearLayout5 = linearLayout5;
        this.textView9 = textView9;
        this.constraintLayout4 = constraintLayout4;
        this.checkBox5 = checkBox5;
        this.textView10 = textView10;
        this.checkBox6 = checkBox6;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.checkBox7 = checkBox7;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.editText = editText;
        this.linearLayout6 = linearLayout6;
        this.button4 = button4;
        this.imageView2 = imageView2;
        this.linearLayout7 = linearLayout7;
        this.constraintLayout7 = constraintLayout7;
        this.constraintLayout8 = constraintLayout8;
        this.textView14 = textView14;
        this.linearLayout8 = linearLayout8;
        this.recyclerView = recyclerView;
        this.progressBar1 = progressBar1;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.progressBar2 = progressBar2;
        this.textView15 = textView15;
    }

    /**
     * Convenience overload using DataBindingUtil.getDefaultComponent(), which is null unless the
     * app has set a default component.
     */
    public static SettingsFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container and the caller must place it somewhere itself. The returned ViewDataBinding is
     * cast to this class; if the runtime returns another binding type for this layout, the cast
     * throws ClassCastException.
     */
    public static SettingsFormBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        return (SettingsFormBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.settingsFormLayout, null, false, dataBindingComponent);
    }
}
