/*
 * Lets the presenter toggle loading, show the campaign page content as one response, or show an
 * error message.
 */
package app.rewards.list

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.DefaultPageContentResponse

/**
 * Campaign list callbacks of RewardsPresenter.
 */
interface RewardsView : ContextProvider {

    fun setLoading(loading: Boolean)

    fun showRewards(rewards: DefaultPageContentResponse)

    fun showError(message: String)
}
