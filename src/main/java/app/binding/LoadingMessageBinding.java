/*
 * Wraps the loadingMessage layout, a ProgressBar and a text view under a ConstraintLayout root. It
 * uses the same look-up-or-throw sequence as the other holders. Only the three-argument inflate is
 * offered, so callers always supply a parent and an attach choice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.res2.ColorResources;
import app.res2.ViewIds;

public final class LoadingMessageBinding {

    // region Views
    // region Root
    private final ConstraintLayout rootView;
    // endregion Root
    public final ProgressBar progressBar;
    public final AppCompatTextView messageText;
    // endregion Views

    // region Init
    private LoadingMessageBinding(ConstraintLayout rootView, ProgressBar progressBar,
                                  AppCompatTextView messageText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
    // endregion Init

    // region Functions
    public static LoadingMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(ColorResources.loadingMessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadingMessageBinding bind(View rootView) {
        int id;
        missingId: {
            // Uses ViewIds.loadingProgressBar, not ViewIds.progressBar. A layout whose bar carries
            // the other id fails here, and the message names loadingProgressBar.
            id = ViewIds.loadingProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.loadingMessageText;
            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new LoadingMessageBinding((ConstraintLayout) rootView, progressBar,
                    messageText);
        }
        // This line is reached only through a break, with id set to the missing child. The message
        // then ends in that id's resource name; messageText is not searched when the bar is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion Functions
}
