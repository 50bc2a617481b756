// Stand-in for Google Maps' GoogleMap (com.google.android.gms:play-services-maps), not served here.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Keeps its camera position and markers; each camera move is followed by the camera-idle callback.
 */
public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 0f);
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update);
    }

    /**
     * Google Maps animates gradually; this stub jumps to the target at once, so getCameraPosition
     * returns it immediately, and only the idle callback waits for a later main-thread message.
     */
    public void animateCamera(CameraUpdate update) {
        moveTo(update);
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    private void moveTo(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target, update.zoom);
        mainHandler.post(() -> {
            OnCameraIdleListener listener = onCameraIdleListener;
            if (listener != null) {
                listener.onCameraIdle();
            }
        });
    }
}
