/*
 * Returns the ViewModel stored under a key, or creates one through the factory with that key added
 * to the extras and stores it. A stored instance of the requested class is reused, and a factory
 * that implements OnRequeryFactory is notified of the reuse.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.viewmodel.keys.ViewModelKeys
import kotlin.reflect.KClass

class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras,
) {
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelKeys.getDefaultKey(modelClass),
    ): T {
        val viewModel = store.get(key)
        // A missing entry, or one of a different class, falls through, and the new instance
        // replaces it under the same key.
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        val mutableExtras = MutableCreationExtras(extras)
        mutableExtras[ViewModelKeys.VIEW_MODEL_KEY] = key
        return createViewModel(factory, modelClass, mutableExtras).also {
            store.put(key, it)
        }
    }
}
