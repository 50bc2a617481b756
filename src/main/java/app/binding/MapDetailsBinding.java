/*
 * Binds a layout that holds a MapView together with image, text and container views. Both
 * inflate() overloads create the tree and pass the root to bind(), which looks up nineteen
 * required descendants by id in a fixed order. Lookups stop at the first missing id, which is
 * reported by its resource name in a NullPointerException. Otherwise every view and the root, cast
 * to ConstraintLayout, are stored in final fields. getRoot() returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.maps.MapView;

import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import app.res2.ViewIds;

/**
 * Harita görünümü içeren yerleşim için kullanılan binding.
 */
public final class MapDetailsBinding {
    /**
     * The view passed to bind(); unlike the public fields, it is cast directly rather than looked
     * up.
     */
    private final ConstraintLayout rootView;

    /**
     * Every public field from here on is final and set once by bind(), so each keeps referring to
     * the view found at bind time.
     */
    public final AppCompatTextView titleText;

    public final AppCompatImageView badgeImage;

    public final AppCompatTextView captionText;

    public final ConstraintLayout cardLayout;

    public final ConstraintLayout infoLayout;

    public final AppCompatImageView thumbImage;

    /**
     * This class only finds and stores the map view; nothing here forwards lifecycle calls to it.
     */
    public final MapView mapView;

    public final AppCompatImageView logoImage;

    /**
     * Declared as plain ImageView, like compassImage, so the cast accepts any ImageView subclass
     * at this id.
     */
    public final ImageView pinImage;

    public final AppCompatImageView overlayImage;

    public final AppCompatImageView closeImage;

    public final AppCompatImageView zoomInImage;

    public final AppCompatImageView zoomOutImage;

    public final ImageView compassImage;

    public final ConstraintLayout controlsLayout;

    public final AppCompatImageView locateImage;

    public final AppCompatTextView timeText;

    public final AppCompatTextView distanceText;

    public final AppCompatTextView priceText;

    /**
     * Parameters match the fields one to one in declaration order; only bind() calls this, and
     * only after every lookup has succeeded.
     */
    private MapDetailsBinding(ConstraintLayout rootView,
                              AppCompatTextView titleText,
                              AppCompatImageView badgeImage,
                              AppCompatTextView captionText,
                              ConstraintLayout cardLayout,
                              ConstraintLayout infoLayout,
                              AppCompatImageView thumbImage,
                              MapView mapView,
                              AppCompatImageView logoImage,
                              ImageView pinImage,
                              AppCompatImageView overlayImage,
                              AppCompatImageView closeImage,
                              AppCompatImageView zoomInImage,
                              AppCompatImageView zoomOutImage,
                              ImageView compassImage,
                              ConstraintLayout controlsLayout,
                              AppCompatImageView locateImage,
                              AppCompatTextView timeText,
                              AppCompatTextView distanceText,
                              AppCompatTextView priceText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.badgeImage = badgeImage;
        this.captionText = captionText;
        this.cardLayout = cardLayout;
        this.infoLayout = infoLayout;
        this.thumbImage = thumbImage;
        this.mapView = mapView;
        this.logoImage = logoImage;
        this.pinImage = pinImage;
        this.overlayImage = overlayImage;
        this.closeImage = closeImage;
        this.zoomInImage = zoomInImage;
        this.zoomOutImage = zoomOutImage;
        this.compassImage = compassImage;
        this.controlsLayout = controlsLayout;
        this.locateImage = locateImage;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.priceText = priceText;
    }

    /**
     * No-parent overload: delegates with a null parent and attachToParent false, so the root is
     * left detached for the caller to place.
     */
    public static MapDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling with attachToParent true and a null parent fails at addView(). Inflation itself
     * never attaches, so bind() sees the same root whether or not it was added.
     */
    public static MapDetailsBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.n, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapDetailsBinding bind(View view) {
        // Assigned before each lookup, so after a break it still holds the id that was not found.
        int id;
        // Nineteen lookups run in this order. Each null result breaks to the error path, so views
        // after the first missing one are never searched.
        missingId: {
            id = ViewIds.h;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.q0;
            AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (badgeImage == null) {
                break missingId;
            }
            id = ViewIds.x0;
            AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (captionText == null) {
                break missingId;
            }
            id = ViewIds.Z1;
            ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (cardLayout == null) {
                break missingId;
            }
            id = ViewIds.H2;
            ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (infoLayout == null) {
                break missingId;
            }
            id = ViewIds.F3;
            AppCompatImageView thumbImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (thumbImage == null) {
                break missingId;
            }
            // The map view is looked up like any other child. A view at this id of another class
            // throws ClassCastException instead of the missing-view exception.
            id = ViewIds.W3;
            MapView mapView = (MapView) ViewBindings.findChildViewById(view, id);
            if (mapView == null) {
                break missingId;
            }
            id = ViewIds.A4;
            AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (logoImage == null) {
                break missingId;
            }
            id = ViewIds.q4;
            ImageView pinImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (pinImage == null) {
                break missingId;
            }
            id = ViewIds.t4;
            AppCompatImageView overlayImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (overlayImage == null) {
                break missingId;
            }
            id = ViewIds.B4;
            AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (closeImage == null) {
                break missingId;
            }
            id = ViewIds.D4;
            AppCompatImageView zoomInImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (zoomInImage == null) {
                break missingId;
            }
            id = ViewIds.E4;
            AppCompatImageView zoomOutImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (zoomOutImage == null) {
                break missingId;
            }
            id = ViewIds.j5;
            ImageView compassImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (compassImage == null) {
                break missingId;
            }
            id = ViewIds.S5;
            ConstraintLayout controlsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (controlsLayout == null) {
                break missingId;
            }
            id = ViewIds.g8;
            AppCompatImageView locateImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (locateImage == null) {
                break missingId;
            }
            id = ViewIds.n9;
            AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (timeText == null) {
                break missingId;
            }
            id = ViewIds.o9;
            AppCompatTextView distanceText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (distanceText == null) {
                break missingId;
            }
            // The last lookup: once priceText is found, every required view exists and the binding
            // can be built.
            id = ViewIds.p9;
            AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (priceText == null) {
                break missingId;
            }
            // The root is cast only after all nineteen lookups, so a missing child is reported
            // before a root of the wrong type would be.
            return new MapDetailsBinding(
                    (ConstraintLayout) view,
                    titleText,
                    badgeImage,
                    captionText,
                    cardLayout,
                    infoLayout,
                    thumbImage,
                    mapView,
                    logoImage,
                    pinImage,
                    overlayImage,
                    closeImage,
                    zoomInImage,
                    zoomOutImage,
                    compassImage,
                    controlsLayout,
                    locateImage,
                    timeText,
                    distanceText,
                    priceText);
        }
        // Example: with the first six views present and no view for ViewIds.W3, id still holds W3,
        // and the thrown message ends with that id's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root captured in bind(), the same object on every call.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
