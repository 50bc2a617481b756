/*
 * Holds direct references to the views of the basket_card layout so callers reach them without
 * further lookups. inflate builds the layout and passes its root to bind, and a caller that
 * already has an inflated root can call bind directly. bind resolves all sixteen child views in a
 * fixed order and constructs the instance only when every one is found; otherwise it throws,
 * naming the first absent ID. All view fields are final and are set once by the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.peldelia.R;

public final class CardBinding {
    /**
     * Private root, exposed only through getRoot; bind fills it by casting the view it was given
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView titleText;

    public final AppCompatButton actionButton;

    public final ConstraintLayout contentLayout;

    public final CardView cardView;

    public final AppCompatTextView subtitleText;

    public final LinearLayout infoLayout;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView captionText;

    public final AppCompatTextView detailText;

    public final TextView labelText;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView centerIcon;

    public final AppCompatImageView rightIcon;

    public final AppCompatTextView valueText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView footerText;

    /**
     * Reached only from bind, after every argument has been checked for null. Arguments are
     * positional and many share a type, so swapping two AppCompatTextView arguments would still
     * compile but wire the wrong views.
     */
    private CardBinding(ConstraintLayout rootView, AppCompatTextView titleText, AppCompatButton actionButton,
            ConstraintLayout contentLayout, CardView cardView, AppCompatTextView subtitleText,
            LinearLayout infoLayout, AppCompatImageView iconImage, AppCompatTextView captionText,
            AppCompatTextView detailText, TextView labelText, AppCompatImageView leftIcon,
            AppCompatImageView centerIcon, AppCompatImageView rightIcon, AppCompatTextView valueText,
            AppCompatTextView dateText, AppCompatTextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.detailText = detailText;
        this.labelText = labelText;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.valueText = valueText;
        this.dateText = dateText;
        this.footerText = footerText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's own root rather than parent,
        // while a non-null parent still supplies layout parameters. Attaching is done by hand
        // below, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.basket_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, root has already been added to parent when attachToParent was true.
        return bind(root);
    }

    public static CardBinding bind(View rootView) {
        // Tracks the ID being looked up, so after a break it still names the view that was not
        // found.
        int id;
        // Every lookup breaks out of this labelled block on null. Only a full pass reaches the
        // return inside it, so the code after the block runs only for a missing view.
        missingId: {
            // Order decides what is reported: if i and j resolve but X0 does not, id stays R.id.X0
            // and the message names that resource, whatever later IDs are also missing.
            id = R.id.i;
            // findChildViewById searches the descendants of rootView, not rootView itself. A view
            // of another class under this ID fails with ClassCastException at this assignment.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.j;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.X0;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.A1;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.d2;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.f2;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.q2;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.y2;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.B2;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.C2;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.i3;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.Y3;
            AppCompatImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
            if (centerIcon == null) {
                break missingId;
            }

            id = R.id.g4;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.d5;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.t5;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.N6;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new CardBinding((ConstraintLayout) rootView, titleText, actionButton, contentLayout, cardView,
                    subtitleText, infoLayout, iconImage, captionText, detailText, labelText, leftIcon, centerIcon,
                    rightIcon, valueText, dateText, footerText);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
