/*
 * Binds the button_card layout to typed fields. inflate builds the view tree and hands its root to
 * bind, which finds the button and caption by id and wraps them with the root CardView, so callers
 * use the fields instead of looking views up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import app.res2.ViewIds;

public final class ButtonCardBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView captionText;

    private ButtonCardBinding(@NonNull CardView rootView, @NonNull Button actionButton,
                             @NonNull TextView captionText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.captionText = captionText;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @NonNull
    public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Passing parent while attach is false lets the inflater give the root layout params that
        // suit parent, with attaching done separately below; when attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(Layouts.button_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonCardBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so the error below names the first missing view: with
        // action_button present but caption_text absent, it names caption_text.
        int id = ViewIds.action_button;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ViewIds.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText != null) {
                return new ButtonCardBinding((CardView) rootView, actionButton, captionText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
