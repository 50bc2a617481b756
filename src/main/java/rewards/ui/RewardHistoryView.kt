/*
 * Lets the presenter switch loading on or off, hand over history entries, or report an error
 * message.
 */
package rewards.ui

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.RewardHistory

/**
 * Reward history callbacks of RewardHistoryPresenter.
 */
interface RewardHistoryView : ContextProvider {

    fun setLoading(isLoading: Boolean)

    fun showHistory(items: ArrayList<RewardHistory>)

    fun showError(message: String)
}
