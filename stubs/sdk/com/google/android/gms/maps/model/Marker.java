// Stand-in for Google Maps' Marker (com.google.android.gms:play-services-maps), not served here.
package com.google.android.gms.maps.model;

public final class Marker {

    private LatLng position;
    /**
     * Fixed at creation; Google's Marker also has setTitle.
     */
    private final String title;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        this.position = latLng;
    }

    public String getTitle() {
        return title;
    }
}
