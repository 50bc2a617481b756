/*
 * Drives a Huawei map view and the HMS location APIs to centre the camera on the device and to
 * report the point under the camera whenever it stops moving. The map is only assigned in
 * onMapReady, so initializeMap must finish before anything touches it. startLocationUpdates first
 * checks the location settings. On success it replaces any registered LocationUpdateCallback,
 * starts periodic updates and also asks LocationProvider for a one-off fix. A settings failure may
 * instead open a resolution dialog or go straight to the one-off fix. Both kinds of fix write
 * userLocation, which refreshCameraToUser reads.
 */
package app.location

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.util.Log
import com.huawei.hms.common.ApiException
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsResponse
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.LatLng
import com.peldelia.ui.main.address.add.LocationProvider

class LocationMapController(private val huaweiMapView: MapView) {

    /**
     * Assigned only in onMapReady. Reading it earlier throws UninitializedPropertyAccessException,
     * so setOnGeoLocationUpdate, refreshCameraToUser and every camera move need initializeMap to
     * have completed.
     */
    private lateinit var map: HuaweiMap
    /**
     * Last known device position, written by LocationUpdateCallback and requestSingleLocation. It
     * stays uninitialised until the first fix, so readers test isInitialized first.
     */
    lateinit var userLocation: LatLng

    /**
     * The single periodic-update callback currently registered, kept so stopLocationUpdates can
     * remove it; it is null until the first successful settings check.
     */
    private var locationCallback: LocationCallback? = null

    fun setOnGeoLocationUpdate(onGeoLocationUpdate: (LatLng) -> Unit) {
        // Fires when any pan, zoom or animation ends, including the animations this class starts,
        // so the listener also gets a value once the camera settles on the device.
        map.setOnCameraIdleListener { notifyCameraIdle(onGeoLocationUpdate) }
    }

    fun startLocationUpdates(context: Context) {
        // The callback handed to the settings check ends in requestSingleLocation, so a successful
        // start yields both periodic updates and a one-off fix.
        checkLocationSettings(context) { onLocationSettingsReady(this, context) }
    }

    fun stopLocationUpdates(context: Context) {
        // Does nothing when no callback has been registered yet.
        locationCallback?.let { LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(it) }
    }

    fun initializeMap(onMapInitialized: () -> Unit) {
        huaweiMapView.getMapAsync { map -> onMapReady(map, onMapInitialized) }
    }

    fun refreshCameraToUser() {
        // Without a recorded fix there is nothing to centre on, so the call is ignored.
        if (this::userLocation.isInitialized) {
            animateCameraTo(userLocation)
        }
    }

    private fun checkLocationSettings(context: Context, callback: () -> Unit) {
        val locationRequest = LocationRequest.create().apply {
            // Updates come every 30 s but may arrive as often as every 5 s, at high accuracy; this
            // same request is what the settings check validates.
            interval = 30000L
            fastestInterval = 5000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        // Success passes the validated request to requestLocationUpdates; failure goes to
        // handleSettingsFailure, which may still reach the same callback.
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(builder.build())
            .addOnSuccessListener { requestLocationUpdates(context, locationRequest, callback, this, it) }
            .addOnFailureListener { handleSettingsFailure(context, callback, it) }
    }

    /**
     * Takes the first non-null location in a result, then stops; only the first fix moves the
     * camera, so a point the user has panned to stays put. A null result, or
     * one with no non-null location, falls back to callback, which requests a single location.
     */
    private class LocationUpdateCallback(
        private val callback: () -> Unit,
        private val controller: LocationMapController,
    ) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            locationResult ?: run {
                callback.invoke()
                return
            }
            for (location in locationResult.locations) {
                location?.let {
                    // Checked before the assignment below, because afterwards the property is
                    // always initialised and every later update would look like a first fix.
                    val firstFix = !controller::userLocation.isInitialized
                    controller.userLocation = LatLng(it.latitude, it.longitude)
                    if (firstFix) updateCamera(controller, controller.userLocation)
                    return
                }
            }
            callback.invoke()
        }
    }

    private fun requestSingleLocation(context: Context) {
        LocationProvider().requestLocation(context, object : LocationProvider.LocationProviderListener {
            override fun onLocationReceived(location: Location?) {
                // A null location leaves userLocation and the camera unchanged.
                location?.let {
                    userLocation = LatLng(it.latitude, it.longitude)
                    // Unlike the periodic callback, every one-off fix recentres the camera, even
                    // after the user has panned away.
                    updateCamera(this@LocationMapController, userLocation)
                }
            }

            override fun onLocationFailed() {
                // Without a location the map stays where it is and the user pans it by hand.
            }
        })
    }

    /**
     * Zoom 20 is applied on every move, so recentring also resets the zoom.
     */
    private fun animateCameraTo(lng: LatLng) =
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, 20.0f))


    private fun notifyCameraIdle(onGeoLocationUpdate: (LatLng) -> Unit) {
        // Reports the map centre, not the device position, so the value follows the user's
        // panning.
        onGeoLocationUpdate.invoke(map.cameraPosition.target!!)
    }

    private fun onMapReady(map: HuaweiMap, onMapInitialized: () -> Unit) {
        // Assigned before the callback runs, so onMapInitialized can already use the map, for
        // example to set the idle listener.
        this.map = map
        onMapInitialized.invoke()
    }

    companion object {

        private fun requestLocationUpdates(
            context: Context,
            locationRequest: LocationRequest,
            callback: () -> Unit,
            controller: LocationMapController,
            it: LocationSettingsResponse,
        ) {
            try {
                // Removing the previous callback first keeps a repeated start from leaving an
                // older one registered, since only the newest is tracked.
                controller.stopLocationUpdates(context)
                val locationCallback = LocationUpdateCallback(callback, controller)
                controller.locationCallback = locationCallback
                LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(
                    locationRequest, locationCallback, null
                )
                // Invoked straight after registering, so a one-off fix is requested without
                // waiting for the first periodic update.
                callback.invoke()
            } catch (e: ApiException) {
                // Any other status code is dropped with no log and no callback.
                when (e.statusCode) {
                    // Resolution required
                    6 -> try {
                        // Start a popup asking the user to enable the relevant location settings.
                        val rae = e as ResolvableApiException
                        // Needs an Activity context. Any other context throws ClassCastException,
                        // which is caught and logged, and the flow stops there. The dialog's
                        // result goes to that Activity, not to this class.
                        rae.startResolutionForResult(context as Activity, 100)
                    } catch (sie: IntentSender.SendIntentException) {
                        Log.e("Error", sie.toString())
                    } catch (cce: ClassCastException) {
                        Log.e("Error", cce.toString())
                    }
                    // Settings change unavailable
                    8502 -> {
                        // The settings can't be changed here, so the flow moves on to the one-off
                        // fix anyway.
                        callback.invoke()
                    }
                }
            }
        }

        private fun handleSettingsFailure(context: Context, callback: () -> Unit, it: Exception) {
            if (it is ApiException) {
                // Failures that are not an ApiException, or that carry any other status code, are
                // ignored, so no location request follows.
                when (it.statusCode) {
                    // Resolution required
                    6 -> try {
                        // Start a popup asking the user to enable the relevant location settings.
                        val rae = it as ResolvableApiException
                        rae.startResolutionForResult(context as Activity, 100)
                    } catch (sie: IntentSender.SendIntentException) {
                        Log.e("Error", sie.toString())
                    } catch (cce: ClassCastException) {
                        Log.e("Error", cce.toString())
                    }
                    // Settings change unavailable
                    8502 -> {
                        callback.invoke()
                    }
                }
            }
        }

        /**
         * Every settings path that continues ends here, asking LocationProvider for one location.
         */
        private fun onLocationSettingsReady(controller: LocationMapController, context: Context) =
            controller.requestSingleLocation(context)

        fun updateCamera(controller: LocationMapController, lng: LatLng) = controller.animateCameraTo(lng)
    }
}
