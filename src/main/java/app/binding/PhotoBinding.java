/*
 * Holds direct references to the eighteen child views of the order_track layout: image views, text
 * views and three ConstraintLayout groups. Both inflate overloads end in bind, which looks the
 * views up in a fixed order and builds the instance only if every one is found; otherwise it
 * throws, naming the first absent ID. Four IDs, A4, B4, D4 and o9, are also required by
 * DetailBinding2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.peldelia.R;

/**
 * Instances never change after construction; all view fields are public final.
 */
public final class PhotoBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView avatarImage;

    public final AppCompatImageView badgeIcon;

    public final AppCompatImageView leadingIcon;

    public final AppCompatImageView likeIcon;

    public final AppCompatImageView moreIcon;

    public final AppCompatImageView playIcon;

    public final AppCompatImageView shareIcon;

    public final AppCompatImageView statusIcon;

    public final AppCompatTextView captionText;

    public final AppCompatTextView nameText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView timeText;

    public final AppCompatTextView titleText;

    public final ConstraintLayout bodyLayout;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout headerLayout;

    /**
     * Declared as plain ImageView, so the view under R.id.o4 may be any ImageView subclass; the
     * same holds for thumbnailImage under p4.
     */
    public final ImageView photoImage;

    public final ImageView thumbnailImage;

    /**
     * Parameter order follows the lookup order in bind, not field declaration order. Most
     * arguments are AppCompatImageView or AppCompatTextView, so two swapped arguments of one type
     * would compile and silently wire the wrong views.
     */
    private PhotoBinding(ConstraintLayout rootView, AppCompatImageView leadingIcon, AppCompatTextView titleText,
            ConstraintLayout headerLayout, ConstraintLayout bodyLayout, AppCompatImageView avatarImage,
            ImageView photoImage, AppCompatImageView badgeIcon, ImageView thumbnailImage,
            AppCompatImageView playIcon, AppCompatImageView shareIcon, AppCompatImageView likeIcon,
            AppCompatImageView moreIcon, ConstraintLayout footerLayout, AppCompatTextView captionText,
            AppCompatImageView statusIcon, AppCompatTextView nameText, AppCompatTextView subtitleText,
            AppCompatTextView timeText) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.avatarImage = avatarImage;
        this.photoImage = photoImage;
        this.badgeIcon = badgeIcon;
        this.thumbnailImage = thumbnailImage;
        this.playIcon = playIcon;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.moreIcon = moreIcon;
        this.footerLayout = footerLayout;
        this.captionText = captionText;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater cannot build LayoutParams for the root, so the root's own
     * layout_ attributes are not applied; false keeps addView from running on null.
     */
    public static PhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent.
        View root = inflater.inflate(R.layout.order_track, parent, false);
        // Manual attach: parent must be non-null here. Root is added before bind runs, so a failed
        // bind still leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout that contains every ID below somewhere beneath it.
     */
    public static PhotoBinding bind(View rootView) {
        int id;
        // Only the return at the end of this labelled block avoids the throw; every null lookup
        // breaks out with id still set.
        missingId: {
            // Example: if q0, v0 and Z1 resolve but J2 does not, id stays R.id.J2 and the message
            // names that resource regardless of later views.
            id = R.id.q0;
            AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.v0;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Z1;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.J2;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.G3;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.o4;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.A4;
            // A4, B4 and D4 are the same IDs that DetailBinding2 binds as badgeIcon, shareIcon and
            // likeIcon.
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.p4;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.t4;
            AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.B4;
            AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.D4;
            AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.E4;
            AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.S5;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.b6;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.h8;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.l9;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.o9;
            // R.id.o9 is subtitleText here but timeText in DetailBinding2, so field names do not
            // tell which view an ID refers to across bindings.
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.p9;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the cast fails with
            // ClassCastException if rootView is not a ConstraintLayout.
            return new PhotoBinding((ConstraintLayout) rootView, leadingIcon, titleText, headerLayout, bodyLayout,
                    avatarImage, photoImage, badgeIcon, thumbnailImage, playIcon, shareIcon, likeIcon, moreIcon,
                    footerLayout, captionText, statusIcon, nameText, subtitleText, timeText);
        }
        // Resolves the failing ID to its package:type/name string through rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers never get a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
