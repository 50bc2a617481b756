package ordertrack

import com.google.android.gms.maps.model.LatLng
import com.peldelia.core.ContextProvider

/**
 * Order tracking callbacks of OrderTrackPresenter.
 */
interface OrderTrackView : ContextProvider {

    /** The courier's latest position. */
    fun onPlasiyerLocationChanged(plasCoordinate: LatLng)

    fun showError(message: String)

    fun showDelivered()

    fun showDelivering()

    fun showOnTheWay()

    fun showCancelled()
}
