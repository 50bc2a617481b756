/*
 * Wraps one inflated ConstraintLayout screen and exposes eight of its child views as final fields,
 * so callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each child by id and checks it, and it calls the private
 * constructor only once all eight exist. Every field is final and set once; getRoot returns the
 * same root that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;
import com.peldelia.ui.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class ButtonGridBinding {
    private final ConstraintLayout rootView;

    /**
     * Looked up under ViewIds.primaryButton, not under an id matching the field name.
     */
    public final AppCompatButton actionButton;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final ImageView thirdIcon;
    public final Toolbar toolbar;
    public final TextView caption;

    private ButtonGridBinding(
            ConstraintLayout rootView,
            AppCompatButton actionButton,
            ImageView firstIcon,
            ImageView secondIcon,
            LinearLayout firstPanel,
            LinearLayout secondPanel,
            ImageView thirdIcon,
            Toolbar toolbar,
            TextView caption
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdIcon = thirdIcon;
        this.toolbar = toolbar;
        this.caption = caption;
    }


    /**
     * Looks up the children in a fixed order, each lookup nested inside the previous success, so
     * the first null falls straight through to the throw. findChildViewById searches below the
     * root, not the root itself. A view that is present but of another type fails with
     * ClassCastException at its cast instead of producing the missing-view message.
     */
    public static ButtonGridBinding bind(View rootView) {
        // viewId is reassigned before every lookup, so when a lookup fails it still holds the
        // failing id for the error message.
        int viewId = ViewIds.primaryButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, viewId);

        if (actionButton != null) {
            viewId = ViewIds.firstIcon;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);

            if (firstIcon != null) {
                viewId = ViewIds.secondIcon;
                ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);

                if (secondIcon != null) {
                    viewId = ViewIds.firstPanel;
                    LinearLayout firstPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);

                    if (firstPanel != null) {
                        viewId = ViewIds.secondPanel;
                        LinearLayout secondPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);

                        if (secondPanel != null) {
                            viewId = ViewIds.thirdIcon;
                            ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);

                            if (thirdIcon != null) {
                                viewId = ViewIds.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, viewId);

                                if (toolbar != null) {
                                    viewId = ViewIds.caption;
                                    TextView caption = (TextView) ViewBindings.findChildViewById(rootView, viewId);

                                    if (caption != null) {
                                        // The root is cast only here, after all lookups succeed; a
                                        // root that is not a ConstraintLayout fails with
                                        // ClassCastException at this point.
                                        return new ButtonGridBinding(
                                                (ConstraintLayout) rootView,
                                                actionButton,
                                                firstIcon,
                                                secondIcon,
                                                firstPanel,
                                                secondPanel,
                                                thirdIcon,
                                                toolbar,
                                                caption
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. Example: if both icons resolve but
        // firstPanel is absent, viewId equals ViewIds.firstPanel and the message carries that id's
        // full resource name.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(viewId))
        );
    }


    /**
     * With no parent, the inflater has nothing to build the root's layout parameters from, so
     * layout attributes declared on the root element are dropped.
     */
    public static ButtonGridBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonGridBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // and still return the inflated root rather than the parent; the addView below does the
        // attaching.
        final View root = inflater.inflate(ColorResources.buttonGrid, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }


    public ConstraintLayout getRoot() {
        return rootView;
    }
}
