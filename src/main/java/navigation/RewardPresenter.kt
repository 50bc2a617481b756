/*
 * Fetches content or reward detail and places reward orders through the remote service, driving a
 * TabView. Each call turns loading on, subscribes, then turns loading off and shows the result, or
 * the provider's error message. Success results are kept in content and rewardDetail. Each
 * subscription goes through the subscription setter, so onStop can dispose every pending request.
 */
package navigation

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import rx.subscribeWithCallbacks
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Content
import com.peldelia.data.remote.RewardDetail
import com.peldelia.utils.AuthStore
import java.util.HashMap
import javax.inject.Inject

class RewardPresenter(view: TabView) : BasePresenter<TabView>(view) {
    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var handler: ErrorMessageProvider

    @Inject
    lateinit var authManager: AuthStore

    /**
     * Only the latest request is held here; every request is also kept in disposables, so onStop disposes them all.
     */
    private val disposables = CompositeDisposable()
    private var subscription: Disposable? = null
        set(value) {
            field = value
            value?.let { disposables.add(it) }
        }
    private val couponList = ArrayList<String>()
    /**
     * Null until a reward detail load succeeds; only loadRewardDetail sets it.
     */
    var rewardDetail: RewardDetail? = null
        private set
    /**
     * Null until a content load succeeds; only loadContent sets it.
     */
    var content: Content? = null
        private set

    fun loadContent(id: String?) {
        view.setLoading(true)
        // The id must not be null, or id!! throws before the request is sent.
        subscription = service.getContentDetail(HashMap<String, String>().apply { put("Id", id!!) })
            .subscribeWithCallbacks({
                view.setLoading(false)
                content = it
                view.showEmptyState()

            }, {
                view.setLoading(false)
                view.showMessage(handler.getErrorMessage(it))

            })
    }


    fun loadRewardDetail(id: String?) {
        view.setLoading(true)
        subscription = service.getRewardDetail(HashMap<String, String>().apply { put("Id", id!!) })
            .subscribeWithCallbacks({
                view.setLoading(false)
                rewardDetail = it
                // Clearing first keeps only this response's codes, so repeated loads don't pile up
                // duplicates.
                couponList.clear()
                couponList.addAll(it.couponCodeList)
                // The same list object is passed on every load, with its contents replaced.
                view.showItems(couponList)
                view.showEmptyState()

            }, {
                view.setLoading(false)
                view.showMessage(handler.getErrorMessage(it))

            })
    }

    fun redeem(id: String?) {
        view.setLoading(true)
        // On success the reward detail is requested again, and the title and subtitle are shown.
        subscription = service.createRewardOrder(HashMap<String, String>().apply { put("Id", id!!) })
            .subscribeWithCallbacks({
                view.setLoading(false)
                // Reloads the redeemed reward's detail, so its new codes show.
                loadRewardDetail(id)
                // The subtitle shows the redeemed id, not the order response
                view.showTitleAndSubtitle(rewardDetail?.title ?: "", id ?: "")
            }, {
                view.setLoading(false)
                view.showMessage(handler.getErrorMessage(it))
            })
    }


    override fun onStop() {
        super.onStop()
        subscription?.dispose()
        // clear disposes every tracked request but leaves the composite usable for later calls.
        disposables.clear()
    }

}
