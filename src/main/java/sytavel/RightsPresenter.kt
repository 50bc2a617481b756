/*
 * Loads the customer's prepaid package rights and hands them to an InputError view. onStart runs
 * loadRights, which shows the loading state and subscribes through RxUtils; onStop disposes that
 * subscription. Either outcome hides loading first, then passes the list or a message from
 * ErrorMessageProvider to the view. service and handler are lateinit, so they must be assigned
 * before onStart.
 */
package sytavel

import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.PrepaidPackageRight
import com.peldelia.utils.AuthStore
import io.reactivex.disposables.Disposable
import rx.RxUtils

class RightsPresenter(view: InputError) : BasePresenter<InputError>(view) {
    lateinit var service: RemoteApiService
    lateinit var handler: ErrorMessageProvider
    lateinit var utils: AuthStore
    private var subscription: Disposable? = null
    override fun onStart() {
        super.onStart()
        loadRights()
    }

    override fun onStop() {
        super.onStop()
        if (subscription != null) {
            subscription!!.dispose()
        }
    }

    fun loadRights() {
        view.showLoading(true)
        subscription = RxUtils.subscribe(service.customerSytaVel, { onRightsLoaded(it) }, { onRightsError(it) })
    }

    private fun onRightsLoaded(list: List<PrepaidPackageRight>) {
        view.showLoading(false)
        view.showRights(list)
    }

    private fun onRightsError(th: Throwable) {
        view.showLoading(false)
        view.showError(handler.getErrorMessage(th))
    }
}
