package com.peldelia.ui.main.address.add

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Looper

/**
 * One device location from the platform LocationManager, used when the map screens get no fix
 * from their own location updates. The caller must already hold the location permission.
 */
class LocationProvider {

    interface LocationProviderListener {
        fun onLocationReceived(location: Location?)

        fun onLocationFailed()
    }

    /**
     * Hands over the last known location of the best enabled provider, or else waits for that
     * provider's next fix. With no enabled provider the listener hears onLocationFailed.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context, listener: LocationProviderListener) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider = locationManager.getBestProvider(Criteria(), true)
        if (provider == null) {
            listener.onLocationFailed()
            return
        }
        val lastLocation = locationManager.getLastKnownLocation(provider)
        if (lastLocation != null) {
            listener.onLocationReceived(lastLocation)
        } else {
            locationManager.requestSingleUpdate(provider, { location -> listener.onLocationReceived(location) }, Looper.getMainLooper())
        }
    }
}
