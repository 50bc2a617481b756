package basket2

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.BasketCampaignList

/**
 * The points-earning products screen, as CampaignPresenter drives it.
 */
interface RewardHistoryView : ContextProvider {
    fun setLoading(loading: Boolean)
    fun showError(message: String)
    fun showCampaigns(campaigns: BasketCampaignList)
}
