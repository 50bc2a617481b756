/*
 * Loads the certificates from the remote service every time the screen starts and passes the
 * outcome to the view. onStart shows the spinner and subscribes. Either callback hides the
 * spinner, then shows the list or an error text from ErrorMessageProvider. onStop disposes a
 * pending load. The injected service and handler must be set before onStart runs.
 */
package certificatelist

import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Certificate
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import rx.RxUtils

/**
 * Loads the certificate list when the screen starts.
 */
class CertificatesPresenter(view: CertificatesView) : BasePresenter<CertificatesView>(view) {

    @Inject
    lateinit var service: RemoteApiService
    @Inject
    lateinit var handler: ErrorMessageProvider

    /**
     * Kept only so that onStop can cancel the load; each onStart replaces it.
     */
    private var subscription: Disposable? = null

    override fun onStart() {
        super.onStart()
        view.showLoading(true)
        subscription = RxUtils.subscribe(
            service.getCertificateList(),
            { onCertificatesLoaded(it) },
            { onCertificatesError(it) })
    }

    override fun onStop() {
        super.onStop()
        // Disposing stops both callbacks from reaching a stopped view. The ?. covers a stop that
        // had no start before it.
        subscription?.dispose()
    }

    private fun onCertificatesLoaded(list: ArrayList<Certificate>) {
        view.showLoading(false)
        view.showCertificates(list)
    }

    private fun onCertificatesError(error: Throwable) {
        view.showLoading(false)
        view.showError(handler.getErrorMessage(error))
    }
}
