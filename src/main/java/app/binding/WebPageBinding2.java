/*
 * View binding for the web_page layout: a ConstraintLayout root with a WebView and a toolbar
 * beneath it. Both inflate overloads end in bind, which requires web_view and then toolbar. The
 * binding is built only when both are found; otherwise bind throws a NullPointerException naming
 * the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.ColorResources;
import app.res2.ViewIds;

import com.peldelia.ui.widget.Toolbar;

public final class WebPageBinding2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final Toolbar toolbar;

    private WebPageBinding2(@NonNull ConstraintLayout rootView,
                              @NonNull WebView webView,
                              @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent and no attachment, so the caller adds getRoot() to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root rather than parent because attachToRoot is false. An attach
        // request with a null parent throws in addView.
        View root = inflater.inflate(ColorResources.web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.web_view;
            WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                id = ViewIds.toolbar;
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The root cast throws a ClassCastException if the view given to bind is not a
                    // ConstraintLayout.
                    return new WebPageBinding2((ConstraintLayout) rootView, webView, toolbar);
                }
            }
        }
        // id still holds the lookup that failed, web_view or toolbar, so the message names the
        // first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
