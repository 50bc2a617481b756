/*
 * Holds typed references to the web page layout's root, a button, a WebView, a ScrollView and a
 * toolbar. bind finds the four children by id beneath the root and throws naming the first one
 * missing. Both inflate methods inflate the layout and then bind it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;
import com.peldelia.ui.widget.Toolbar;

public final class WebPageBinding {

    private final ConstraintLayout rootView;

    public final AppCompatButton button;

    public final WebView webView;

    public final ScrollView scrollView;

    public final Toolbar toolbar;


    private WebPageBinding(
            ConstraintLayout rootView,
            AppCompatButton button,
            WebView webView,
            ScrollView scrollView,
            Toolbar toolbar
    ) {
        this.rootView = rootView;

        this.button = button;

        this.webView = webView;

        this.scrollView = scrollView;

        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    /**
     * Lookups run button, web view, scroll view, toolbar, with id updated before each. A layout
     * lacking both the scroll view and the toolbar reports the scroll view. The ConstraintLayout
     * cast of the root runs only once all four are found.
     */
    public static WebPageBinding bind(View view) {
        // A missing view breaks out with its id, which names it in the error.

        View rootView = view;

        int id;
        missingId:
        {
            id = ViewIds.button;

            AppCompatButton button = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.webView;

            WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (webView == null) {
                break missingId;
            }

            id = ViewIds.scrollView;

            ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.toolbar;

            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            return new WebPageBinding(
                    (ConstraintLayout) rootView,
                    button,
                    webView,
                    scrollView,
                    toolbar
            );
        }

        // Reached only by a break, so id is the lookup that returned null. getResourceName gives
        // its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }


    /**
     * Passes a null parent and false, so the root is neither attached nor given layout parameters
     * from a container.
     */
    public static WebPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static WebPageBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        // The parent is passed with attach false so the inflater can derive the root's layout
        // parameters from it. Attaching, if requested, is done below, before bind.
        View root = inflater.inflate(ColorResources.webPage, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}
