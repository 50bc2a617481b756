/*
 * Presents cancel and delete requests for an order. Each request shows the loading state, builds a
 * request that carries the device's local IPv4 address, and subscribes to the remote service
 * through RxUtils. A boolean result shows a success or failure string from LayoutResources, and an
 * error shows the ErrorMessageProvider's message; both paths clear loading first. service and
 * handler are lateinit, so they must be assigned before either request is made.
 */
package app.orders2

import android.util.Log
import io.reactivex.disposables.Disposable
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.OrderRecord
import com.peldelia.data.remote.request.CancelOrder
import com.peldelia.data.remote.request.DeleteOrder
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration
import app.res2.LayoutResources
import rx.RxUtils

class OrderPresenter(view: OrderPreviewView) :
    BasePresenter<OrderPreviewView>(view) {
    lateinit var service: RemoteApiService
    lateinit var handler: ErrorMessageProvider

    /**
     * Each request replaces this reference, so only the latest subscription is held; onStop
     * disposes it.
     */
    private var subscription: Disposable? = null

    override fun onStop() {
        super.onStop()
        // Only the most recent request is cancelled here; null means no request was started.
        subscription?.dispose()
    }

    fun cancelOrder(orderCode: String) {
        view.showLoading(true)
        // The IP lookup runs on the calling thread while the request is built, before subscribing.
        subscription = RxUtils.subscribe(
            service.cancelOrder(CancelOrder(orderCode, getLocalIpAddress())),
            {handleCancelResult(it)},
            {onCancelError(it)}
        )
    }

    fun deleteOrder(order:OrderRecord) {
        view.showLoading(true)
        subscription = RxUtils.subscribe(
            service.deleteOrder(
                DeleteOrder(
                    order.dealersCode,
                    order.orderCode,
                    order.orderDate.take(10),
                    getLocalIpAddress()
                )
            ),
            {handleDeleteResult(it)},
            {onDeleteError(it)}
        )
    }

    private fun handleCancelResult(success:Boolean) {
        view.showLoading(false)
        if (success) {
            // The !! throws if the view has no context when the result arrives.
            view.showSuccess(view.context!!.getString(LayoutResources.request_success))
        } else {
            view.showError(view.context!!.getString(LayoutResources.request_failed))
        }
    }

    private fun onCancelError(error:Throwable) {
        view.showLoading(false)
        view.showError(handler.getErrorMessage(error))
    }

    private fun handleDeleteResult(success:Boolean) {
        view.showLoading(false)
        if (success) {
            view.showSuccess(view.context!!.getString(LayoutResources.request_success))
        } else {
            view.showError(view.context!!.getString(LayoutResources.request_failed))
        }
    }

    private fun onDeleteError(error:Throwable) {
        view.showLoading(false)
        view.showError(handler.getErrorMessage(error))
    }

    // Returns the last non-loopback IPv4 address found, or an empty string.
    fun getLocalIpAddress(): String {
        var ipAddress = ""
        try {
            val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val networkInterface: NetworkInterface = en.nextElement()
                val enumIpAddress = networkInterface
                    .getInetAddresses()
                while (enumIpAddress.hasMoreElements()) {
                    val inetAddress: InetAddress = enumIpAddress.nextElement()
                    if (!inetAddress.isLoopbackAddress
                        && inetAddress is Inet4Address
                    ) {
                        // Each match overwrites the previous one, so with several interfaces the
                        // last enumerated IPv4 address wins; a null host address becomes empty.
                        ipAddress = inetAddress.getHostAddress() ?: ""
                    }
                }
            }
        } catch (ex: Throwable) {
            Log.e("Error", ex.toString())
        }
        return ipAddress
    }
}
