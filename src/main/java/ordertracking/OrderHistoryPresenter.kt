package ordertracking

import com.peldelia.core.BasePresenter
import com.peldelia.core.ContextProvider

/**
 * Listed for injection in BasePresenter; no screen uses it.
 */
class OrderHistoryPresenter(view: ContextProvider) : BasePresenter<ContextProvider>(view)
