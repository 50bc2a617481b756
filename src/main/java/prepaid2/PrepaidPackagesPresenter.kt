/*
 * Presenter for the prepaid packages fragment that exposes the stores and services the fragment
 * reads directly, and disposes its subscription on stop.
 */
package prepaid2

import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import io.reactivex.disposables.Disposable
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.utils.AuthStore
import com.peldelia.utils.PreferenceStore

class PrepaidPackagesPresenter(view: PrepaidPackagesView) : BasePresenter<PrepaidPackagesView>(view) {

    private lateinit var disposable: Disposable
    private lateinit var calculated: CalculatedOrder

    lateinit var authManager: AuthStore
    lateinit var orderRepository: RemoteApiService
    lateinit var basketRepository: ErrorMessageProvider
    lateinit var storage: PreferenceStore

    override fun onStop() {
        super.onStop()
        // The isInitialized check lets onStop run even when no subscription was ever assigned.
        if (::disposable.isInitialized) disposable.dispose()
    }
}
