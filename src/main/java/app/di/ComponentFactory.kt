/*
 * Assembles an AppComponent through a builder: callers chain view(...), optionally replace a
 * module, then call build().
 */
package app.di

import com.peldelia.core.ContextProvider
import di.AppComponent
import di.AppModule
import di.DataModule

/**
 * Builds one AppComponent per presenter from its view and the two modules.
 */
object ComponentFactory {

    fun newBuilder() = Builder()

    class Builder {
        // Has no default, so build() before view() throws UninitializedPropertyAccessException.
        private lateinit var view: ContextProvider
        private var appModule = AppModule
        private var dataModule = DataModule

        fun view(view: ContextProvider) = apply { this.view = view }

        fun appModule(appModule: AppModule) = apply { this.appModule = appModule }

        fun dataModule(dataModule: DataModule) = apply { this.dataModule = dataModule }

        // The component's first argument is whatever appModule.context makes of the view.
        fun build() = AppComponent(appModule.context(view), appModule, dataModule)
    }
}
