package app.rewards.base

import com.peldelia.core.ContextProvider

/**
 * The prepaid screen; BaseRewardPresenter calls nothing back.
 */
interface PrepaidView : ContextProvider
