/*
 * Turns a map coordinate into an address through the remote service and hands the answer or an
 * error message to the view. Only one request is live at a time: each call disposes the previous
 * one before starting the next. service and handler are lateinit and must be set before the first
 * call.
 */
package com.peldelia.ui.main.address.add

import io.reactivex.disposables.Disposable
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.ReverseGeocodingResponse
import com.peldelia.data.remote.request.ReverseGeocodingRequest
import rx.subscribeWithCallbacks

class ReverseGeocodePresenter(view: AddressLocationView) : BasePresenter<AddressLocationView>(view) {

    lateinit var service: RemoteApiService

    lateinit var handler: ErrorMessageProvider

    private var subscription: Disposable? = null

    fun reverseGeocode(latitude: String, longitude: String) {
        // Disposing first means that if the camera stops at A and then at B before A's reply
        // arrives, only B's address reaches the view.
        subscription?.dispose()
        subscription = service.reverseGeocodeCustomer(
            ReverseGeocodingRequest(
                latitude = latitude,
                longtitude = longitude
            )
        )
            .subscribeWithCallbacks(this::onAddressLoaded, this::onAddressError)
    }

    private fun onAddressLoaded(address: ReverseGeocodingResponse) {
        view.showReverseGeocode(address)
    }

    private fun onAddressError(it: Throwable) {
        view.showError(handler.getErrorMessage(it))
    }
}
