/*
 * Sends a coordinate pair to the remote reverse-geocoding service and passes either the response
 * or a readable error message to the address view. Only the most recent request is kept alive.
 */
package app.location

import io.reactivex.disposables.Disposable
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import rx.RxUtils
import com.peldelia.core.BasePresenter
import com.peldelia.ui.main.address.add.AddressLocationView as LocationView
import com.peldelia.data.remote.ReverseGeocodingResponse
import com.peldelia.data.remote.request.ReverseGeocodingRequest

class ReverseGeocodePresenter(view: LocationView) : BasePresenter<LocationView>(view) {

    /**
     * service and handler are lateinit and must be assigned before requestReverseGeocode, or the
     * first access throws.
     */
    lateinit var service: RemoteApiService

    lateinit var handler: ErrorMessageProvider

    private var subscription: Disposable? = null

    fun requestReverseGeocode(latitude: String, longitude: String) {
        // Disposing the earlier request first keeps a slower answer for an old position from
        // overwriting the view after a newer one has been requested.
        subscription?.dispose()
        subscription = RxUtils.subscribe(
            service.reverseGeocodeCustomer(ReverseGeocodingRequest(latitude, longitude)),
            { onGeocodeSuccess(this, it) },
            { onGeocodeError(this, it) },
        )
    }

    companion object {
        private fun onGeocodeSuccess(
            presenter: ReverseGeocodePresenter,
            it: ReverseGeocodingResponse,
        ) = presenter.view.showReverseGeocode(it)

        /**
         * The throwable is turned into display text by handler before it reaches the view.
         */
        private fun onGeocodeError(
            presenter: ReverseGeocodePresenter,
            it: Throwable,
        ) = presenter.view.showError(presenter.handler.getErrorMessage(it))
    }
}
