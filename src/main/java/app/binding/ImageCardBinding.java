/*
 * Binds the image_card layout, whose root is a CardView holding one required ImageView. inflate
 * builds the tree and passes its root to bind. bind finds the image by id and stores the root
 * twice, as the private rootView and as the public cardView field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import app.res2.ViewIds;

public final class ImageCardBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CardView cardView;

    private ImageCardBinding(@NonNull CardView rootView, @NonNull ImageView image,
                            @NonNull CardView cardView) {
        this.rootView = rootView;
        this.image = image;
        this.cardView = cardView;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent only supplies layout params; attaching happens next and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(Layouts.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        int id = ViewIds.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            // The root itself serves as cardView, so no second lookup is made; a root that is not
            // a CardView throws ClassCastException.
            CardView cardView = (CardView) rootView;
            return new ImageCardBinding(cardView, image, cardView);
        } else {
            // Only the image id can be missing here, so this message always names that id.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
