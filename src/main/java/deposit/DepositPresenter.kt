package deposit

import com.peldelia.core.BasePresenter
import com.peldelia.core.ContextProvider

/**
 * Listed for injection in BasePresenter; no screen uses it.
 */
class DepositPresenter(view: ContextProvider) : BasePresenter<ContextProvider>(view)
