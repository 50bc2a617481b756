package mvp

import com.peldelia.core.ContextProvider

/**
 * The landing screen only reads the auth store; the presenter calls nothing back.
 */
interface LandingView : ContextProvider
