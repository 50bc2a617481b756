/*
 * Holds five children of a ConstraintLayout form screen: an action button, a LinearLayoutCompat
 * form area, a title, a ScrollView and a Toolbar. Both inflate overloads end in bind, which checks
 * each id in turn. bind constructs the binding only if every view is there; otherwise it throws
 * with the missing view's resource name. getRoot returns the root that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;
import com.peldelia.ui.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton actionButton;
    public final LinearLayoutCompat formLayout;
    /**
     * Found under ViewIds.sectionTitleText.
     */
    public final AppCompatTextView titleText;
    public final ScrollView scrollView;
    public final Toolbar toolbar;

    private ScrollFormBinding(
            ConstraintLayout rootView,
            AppCompatButton actionButton,
            LinearLayoutCompat formLayout,
            AppCompatTextView titleText,
            ScrollView scrollView,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.formLayout = formLayout;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }


    /**
     * The search starts at ViewIds.actionButton and ends at ViewIds.toolbar; the first absent id
     * stops the chain and stays in viewId.
     */
    public static ScrollFormBinding bind(View rootView) {
        int viewId = ViewIds.actionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, viewId);

        if (actionButton != null) {
            viewId = ViewIds.formLayout;
            LinearLayoutCompat formLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, viewId);

            if (formLayout != null) {
                viewId = ViewIds.sectionTitleText;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);

                if (titleText != null) {
                    viewId = ViewIds.scrollView;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, viewId);

                    if (scrollView != null) {
                        viewId = ViewIds.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, viewId);

                        if (toolbar != null) {
                            // Reached only when all five views were found; the root cast can still
                            // throw if the root is not a ConstraintLayout.
                            return new ScrollFormBinding(
                                    (ConstraintLayout) rootView,
                                    actionButton,
                                    formLayout,
                                    titleText,
                                    scrollView,
                                    toolbar
                            );
                        }
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(viewId))
        );
    }


    /**
     * Inflates without a parent, so the root's layout attributes are ignored and the view is never
     * attached.
     */
    public static ScrollFormBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollFormBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // parent, which is null when called from the one-argument overload, is given to inflate
        // only to build layout params; attaching waits for the addView check.
        final View root = inflater.inflate(ColorResources.scrollForm, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }


    public ConstraintLayout getRoot() {
        return rootView;
    }
}
