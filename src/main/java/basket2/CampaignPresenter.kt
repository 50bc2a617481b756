/*
 * Builds a campaign request from the stored product list and shows the returned campaigns in a
 * RewardHistoryView. loadBasketCampaigns flattens the categories, keeps one product per name and
 * sends each as quantity 1. The reply goes to handleCampaigns and any failure goes to handleError,
 * and both clear the loading state. service, handler and storage are lateinit and must be set
 * before loading.
 */
package basket2

import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.BasketCampaignList
import com.peldelia.data.remote.BasketCampaignList.BasketCampaign
import com.peldelia.data.remote.Product
import com.peldelia.data.remote.ProductResponse
import com.peldelia.data.remote.request.BasketCampaignRequest
import com.peldelia.data.remote.request.BasketCampaignRequest.CampaignItem
import com.peldelia.utils.PreferenceStore
import io.reactivex.disposables.Disposable
import rx.subscribeWithCallbacks

class CampaignPresenter(view: RewardHistoryView) : BasePresenter<RewardHistoryView>(view) {

    lateinit var service: RemoteApiService
    lateinit var handler: ErrorMessageProvider
    lateinit var storage: PreferenceStore
    private var subscription: Disposable? = null

    override fun onStart() {
        super.onStart()
    }

    fun loadBasketCampaigns() {

        view.setLoading(true)
        // Throws if no product response has been stored.
        val productList: ProductResponse = storage.productResponse!!
        val products: ArrayList<Product> = arrayListOf()
        for (category in productList.categoryList) {
            products.addAll(category.items)
        }
        // Keeps the first product of each name and drops later products with the same name.
        val distinctProducts: List<Product> = products.distinctBy { it.name }
        // Prices use '.' as thousands separator and ',' as decimal separator
        val requestItems: List<CampaignItem> = distinctProducts.map { product ->
            CampaignItem(1, product.name, false, product.unitType, product.price.replace(".", "").replace(",", ".").toDouble())
        }
        val requestDto = BasketCampaignRequest(orders = requestItems, dealerCode = storage.dealerCode)
        service.getBasketCampaign(requestDto)
            .subscribeWithCallbacks({ response -> handleCampaigns(distinctProducts, response) }, { throwable -> handleError(throwable) })

    }

    private fun handleError(throwable: Throwable) {
        view.setLoading(false)
        view.showError(handler.getErrorMessage(throwable))
    }

    // Shows the matching product's description instead of the campaign name when one is found
    private fun handleCampaigns(products: List<Product>, response: BasketCampaignList) {
        view.setLoading(false)
        // A campaign is matched to a product by comparing its productCode with the product's name,
        // and its unitType is set to an empty string.
        val basketCampaignListReturn = BasketCampaignList(response.requiredCampaigns.map { campaign ->
            BasketCampaign(campaign.productCode, products.firstOrNull { it.name == campaign.productCode }?.desc ?: campaign.name, campaign.amount, "")
        })
        view.showCampaigns(basketCampaignListReturn)
    }


}
