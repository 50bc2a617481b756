/*
 * Creates a ViewModel through the factory, trying the KClass-with-extras overload, then Class with
 * extras, then Class alone whenever AbstractMethodError is thrown.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

fun <T : ViewModel> createViewModel(
    factory: ViewModelProvider.Factory,
    modelClass: KClass<T>,
    extras: CreationExtras,
): T = try {
    factory.create(modelClass, extras)
} catch (e: AbstractMethodError) {
    try {
        factory.create(modelClass.java, extras)
    } catch (e: AbstractMethodError) {
        factory.create(modelClass.java)
    }
}
