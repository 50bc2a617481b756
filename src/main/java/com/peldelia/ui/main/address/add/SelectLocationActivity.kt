/*
 * Lets the user pick a point on a map and returns the reverse-geocoded address fields to the
 * calling screen. onCreate requests the map; onMapReady asks for location permission; once it is
 * granted, the location settings are checked and fused updates centre the camera, and a
 * camera-idle listener sends each resting map centre to the presenter. The presenter's answer
 * fills the caption and addressModel, and the confirm button returns those fields. Denied
 * permission or a declined settings dialog closes the screen.
 */
package com.peldelia.ui.main.address.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Address
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.peldelia.R
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.ReverseGeocodingResponse
import app.binding.ButtonGridBinding
import com.afollestad.materialdialogs.MaterialDialog

class SelectLocationActivity : BaseActivity<ReverseGeocodePresenter>(), AddressLocationView, OnMapReadyCallback {

    private lateinit var binding: ButtonGridBinding
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Set by the first fused fix or by the fallback lookup; moveMapToUserLocation checks
     * isInitialized before using it.
     */
    lateinit var userLocation: LatLng
    /**
     * Set only by showReverseGeocode; until then confirmLocation does nothing.
     */
    private lateinit var addressModel: ReverseGeocodingResponse

    /**
     * Assigned only after the settings check succeeds, which is why onPause checks isInitialized
     * before removing updates.
     */
    lateinit var mLocationCallback: LocationCallback

    private lateinit var mMap: GoogleMap
    private var lm: LocationManager? = null
    private lateinit var locationResult: LocationResult2

    private val locationListenerGps = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // locationResult is never assigned, so this access throws.
            locationResult
        }
    }

    private val locationListenerNetwork = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // locationResult is never assigned, so this access throws.
            locationResult
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.uiSettings.isZoomControlsEnabled = true

        // Asking for permission only after the map exists ensures that every later camera move
        // finds mMap assigned.
        ensureLocationPermission()
    }

    private fun onAddressReceived(address: Address) {
    }

    private fun geocodeCoordinates(latitude: Double, longitude: Double) {
        // The point (0.0, 0.0) is treated as no position and is never geocoded.
        if (latitude == 0.0 && longitude == 0.0)
            return
        // Coordinates travel as Double.toString text, so 41.0 is sent as "41.0".
        presenter.reverseGeocode(latitude.toString(), longitude.toString())
    }

    fun listenCameraIdle(
        context: Context,
        onGeoLocationUpdate: (Address) -> Unit,
        latLngResponse: (Double, Double) -> Unit
    ) {
        // Fires each time a pan or zoom ends; setting the listener again replaces the earlier one.
        mMap.setOnCameraIdleListener {
            notifyMapCenter(latLngResponse)
        }
    }

    private fun checkLocationSettings(context: Context, callback: () -> Unit) {
        // The same request is both checked against the device settings and used for the updates,
        // so they match: a 30000 ms interval with 5000 ms as the fastest.
        val locationRequest = LocationRequest.create().apply {
            setInterval(30000L)
            setFastestInterval(5000L)
            setPriority(100)
        }

        val builder = LocationSettingsRequest.Builder().apply {
            addLocationRequest(locationRequest)
        }

        val client = LocationServices.getSettingsClient(context)

        val task = client.checkLocationSettings(builder.build())

        // Success subscribes to fused updates; RESOLUTION_REQUIRED shows the system dialog, whose
        // answer comes back in onActivityResult under request code 100;
        // SETTINGS_CHANGE_UNAVAILABLE runs callback at once. Any other status code does nothing.
        task.addOnCompleteListener { task ->
            try {
                // Throws ApiException when the settings cannot serve the request, which moves
                // control to the catch block.
                task.getResult(ApiException::class.java)
                // callback runs again later if a location result holds no non-null location.
                mLocationCallback = LocationUpdateCallback(callback)
                LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(
                    locationRequest,
                    mLocationCallback, null
                )
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        // Cast to a resolvable exception.
                        val resolvable: ResolvableApiException =
                            exception as ResolvableApiException
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        resolvable.startResolutionForResult(
                            context as Activity,
                            100
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Log.e("Error", e.toString())
                    } catch (e: ClassCastException) {
                        Log.e("Error", e.toString())
                    }
                    // Settings that cannot be changed still get a one-shot fallback position
                    // instead of closing the screen.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> callback()
                }
            }
        }
    }

    private fun fallbackToCurrentLocation(context: Context) {
        val locationProviderListener = object : LocationProvider.LocationProviderListener {
            override fun onLocationReceived(location: Location?) {
                location?.let {
                    userLocation = LatLng(
                        location.latitude,
                        location.longitude
                    )

                    // Unlike the fused callback, this moves the camera on every fix received, at
                    // zoom 20.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 20f))
                }
            }

            override fun onLocationFailed() {
                // Without a location the map stays where it is and the user pans it by hand.
            }
        }

        LocationProvider().requestLocation(context, locationProviderListener)
    }

    fun startLocationTracking(context: Context) {
        // The same fallback serves both cases: settings that cannot be changed and an update
        // without a location.
        return checkLocationSettings(context) {
            fallbackToCurrentLocation(context)
        }
    }

    /**
     * Finishes without setting a result, so the caller receives no address.
     */
    private fun onLocationPermissionDenied() = finish()

    private fun onLocationPermissionGranted() {
        // Tracking is started before the camera-idle listener is set; both use mMap, which
        // onMapReady has already assigned.
        startLocationTracking(this)
        return listenCameraIdle(
            this,
            onGeoLocationUpdate = ::onAddressReceived,
            latLngResponse = ::geocodeCoordinates
        )
    }

    private fun withLocationPermission(block: () -> Unit) =
        LocationPermissions.requestLocationPermissions(
            this,
            block,
            ::onLocationPermissionDenied
        )

    private fun ensureLocationPermission() = withLocationPermission(::onLocationPermissionGranted)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonGridBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These local functions exist only for the listeners wired in onInitialize below.
        fun confirmLocation(view: View) {
            // Taps before the first reverse-geocode answer are ignored.
            if (::addressModel.isInitialized) {
                val intent = Intent().apply {
                    putExtra("City", addressModel.City)
                    putExtra("District", addressModel.District)
                    putExtra("Neighborhood", addressModel.Neighborhood)
                    putExtra("Street", addressModel.Street)
                    putExtra("AptDoorNo", addressModel.AptDoorNo)
                }

                // The caller reads the five extras under these exact keys.
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        fun closeScreen() = finish()

        fun moveMapToUserLocation(view: View) {
            if (::userLocation.isInitialized) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 20f))
            }
        }

        fun onInitialize() {
            window.decorView.apply {
                // The flag is assigned, not combined, so any other systemUiVisibility flags are
                // cleared.
                systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

            binding.actionButton.setOnClickListener(::confirmLocation)
            // The caption stays empty until the first address arrives in showReverseGeocode.
            binding.caption.text = ""
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            // onMapReady is called on this activity once the map is ready, and the rest of the
            // flow starts there.
            mapFragment.getMapAsync(this)

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            binding.toolbar.setLeftClickListener(::closeScreen)
            binding.secondPanel.setOnClickListener(::moveMapToUserLocation)
        }

        return onInitialize()
    }

    override fun onPause() {
        super.onPause()
        if (this::mLocationCallback.isInitialized) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(mLocationCallback)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        fun startTrackings() {
            return startLocationTracking(this)
        }

        fun closeScreen() = finish()

        // 100 matches the request code passed to startResolutionForResult. RESULT_OK re-runs the
        // whole settings check; any other result closes the screen.
        if (requestCode == 100) {
            when (resultCode) {
                Activity.RESULT_OK -> startTrackings()
                else -> closeScreen()
            }
        }
    }

    /**
     * onResponseFailed is the fallback passed in from checkLocationSettings.
     */
    private inner class LocationUpdateCallback(private val onResponseFailed: () -> Unit) :
        LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {

            fun withUserLocation(location: Location) {
                // Only the first fix moves the camera, so a point the user has panned to stays put.
                val firstFix = !this@SelectLocationActivity::userLocation.isInitialized
                userLocation = LatLng(
                    location.latitude,
                    location.longitude
                )

                if (firstFix) mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 20f))
            }

            fun onLocationFound(location: Location?): Boolean {
                // Returning true for a non-null location is what stops firstOrNull at that entry.
                return if (location == null) false else {
                    withUserLocation(location)
                    true
                }
            }

            locationResult.apply {
                // firstOrNull stops at the first non-null location. For [null, A, B] only A is
                // used. If no entry is non-null, onResponseFailed runs.
                return if (locations.firstOrNull(::onLocationFound) == null) onResponseFailed() else Unit
            }
        }
    }

    override fun createPresenter(): ReverseGeocodePresenter {
        return ReverseGeocodePresenter(this)
    }

    override fun showError(message: String) {
        val builder = MaterialDialog(context).apply {
            title(R.string.alert_dialog_two)
            message(text = message)
            positiveButton(R.string.tamam)
        }

        builder.show()
    }

    override fun showReverseGeocode(address: ReverseGeocodingResponse) {
        // Each new answer replaces the caption and addressModel, so confirming returns the most
        // recent address.
        binding.caption.text = address.FullAddress
        addressModel = address
    }

    private fun notifyMapCenter(latLngCallback: (Double, Double) -> Unit) =
        mMap.cameraPosition.target.run {
            latLngCallback(
                latitude, longitude
            )
        }

    abstract class LocationResult2
}
