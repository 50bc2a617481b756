package prepaid2

import com.peldelia.core.ContextProvider

/**
 * The prepaid packages page; PrepaidPackagesPresenter calls nothing back.
 */
interface PrepaidPackagesView : ContextProvider
