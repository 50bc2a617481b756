/*
 * Each call returns a new instance built on the given context, so the sharing comes from
 * AppComponent calling these once per component.
 */
package di

import android.content.Context
import app.network.service.ErrorMessageProvider
import com.peldelia.core.ContextProvider
import com.peldelia.utils.AuthStore
import com.peldelia.utils.PreferenceStore

/**
 * Gives the presenter's context and the stores built on it.
 */
object AppModule {

    /**
     * AppComponent takes its context directly instead.
     */
    fun context(view: ContextProvider): Context = view.getContext()

    fun authStore(context: Context) = AuthStore(context)

    fun preferenceStore(context: Context) = PreferenceStore(context)

    fun errorMessageProvider(context: Context) = ErrorMessageProvider(context)
}
