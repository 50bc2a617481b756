/*
 * Shows a map screen where the user picks a location, and returns the reverse-geocoded address to
 * the calling activity. The callback passed to initializeMap requests location permissions. Once
 * they are granted, location updates start, and each coordinate delivered through
 * setOnGeoLocationUpdate goes to ReverseGeocodePresenter. The presenter answers through
 * showReverseGeocode or showError. The last address is kept in addressModel, and the submit button
 * puts its parts into the result intent. Lifecycle callbacks are forwarded to the map view, whose
 * state is saved under a nested bundle key.
 */
package com.peldelia.ui.main.address.add.huawei

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.huawei.hms.maps.MapsInitializer
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.ReverseGeocodingResponse
import com.peldelia.ui.main.address.add.LocationPermissions
import app.location.LocationMapController
import com.peldelia.ui.main.address.add.AddressLocationView as LocationView
import app.location.ReverseGeocodePresenter
import com.peldelia.R
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import app.binding.MapScreenBinding

class HuaweiSelectLocationActivity : BaseActivity<ReverseGeocodePresenter>(), LocationView {

    private lateinit var binding: MapScreenBinding
    lateinit var mapManager: LocationMapController
    /**
     * Holds the latest lookup result and stays null until the first successful response, so submit
     * has no effect before then.
     */
    private var addressModel: ReverseGeocodingResponse? = null

    companion object {
        private const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MapScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Restores the map view's own state from the nested bundle written in onSaveInstanceState.
        // It is null on a fresh start.
        val mapViewBundle: Bundle? = if (savedInstanceState != null) {
            savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY)
        } else {
            null
        }
        binding.mapView.onCreate(mapViewBundle)

        MapsInitializer.setApiKey("YOUR_HMS_MAPS_API_KEY")

        binding.toolbar.setLeftClickListener { closeScreen() }

        initMapView()
        setupListeners()

        binding.statusText.text = ""

        // Does nothing until an address has arrived. Otherwise it returns the five address fields
        // as RESULT_OK extras under fixed keys and closes the screen.
        binding.submitButton.setOnClickListener {
            addressModel?.let { model ->
                val resultIntent = Intent().apply {
                    putExtra("City", model.City)
                    putExtra("District", model.District)
                    putExtra("Neighborhood", model.Neighborhood)
                    putExtra("Street", model.Street)
                    putExtra("AptDoorNo", model.AptDoorNo)
                }
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    override fun createPresenter(): ReverseGeocodePresenter = ReverseGeocodePresenter(this)

    /**
     * Shows the full address and keeps the response, so a later submit returns the most recent
     * lookup rather than the first.
     */
    override fun showReverseGeocode(address: ReverseGeocodingResponse) {
        binding.statusText.text = address.FullAddress
        addressModel = address
    }

    override fun showError(message: String) {
        val dialog = AlertDialogBuilder(getContext())
        dialog.title(res = R.string.dialog_title)
        dialog.message(text = message)
        dialog.positiveButton(res = R.string.dialog_positive_button)
        dialog.show()
    }

    private fun closeScreen() {
        finish()
    }

    private fun initMapView() {
        mapManager = LocationMapController(binding.mapView)
        mapManager.initializeMap { checkPermissionsAndLocate() }
    }

    private fun checkPermissionsAndLocate() {
        // Location updates and coordinate listening begin only after both permissions are granted.
        // A denial or a Dexter error finishes the activity instead.
        requestLocationPermission {
            mapManager.startLocationUpdates(this)
            listenForMapClicks()
        }
    }

    private fun listenForMapClicks() {
        mapManager.setOnGeoLocationUpdate { latLng ->
            if (latLng.latitude != 0.0 || latLng.longitude != 0.0) {
                presenter.requestReverseGeocode(
                    latLng.latitude.toString(),
                    latLng.longitude.toString()
                )
            }
        }
    }

    private fun setupListeners() {
        binding.secondLayout.setOnClickListener {
            mapManager.refreshCameraToUser()
        }
    }

    private fun requestLocationPermission(callback: () -> Unit) {
        LocationPermissions.requestLocationPermissions(
            this,
            onPermissionGranted = callback,
            onPermissionDenied = { this.finish() }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 100. RESULT_OK restarts location updates, and any other result
        // closes the screen.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                mapManager.startLocationUpdates(this)
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        mapManager.stopLocationUpdates(this)
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses the nested bundle if super already wrote one, or else creates and attaches it.
        // This way the map view always writes into the bundle that onCreate reads back.
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }
        binding.mapView.onSaveInstanceState(mapViewBundle)
    }
}
