package app.viewmodel

import app.viewmodel.CreationExtras.Key

/**
 * Builder for `ViewModelProvider`to build default [CreationExtras].
 */
class MutableCreationExtras /**
 * Creates an instance of [MutableCreationExtras] with [CreationExtras] as initial state
 */
@JvmOverloads constructor(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    init {
        // Entries are copied once at construction, so later changes to initialExtras are not seen
        // here.
        getMap().putAll(initialExtras.getMap())
    }

    /**
     * Associates the given [key] with the given [t]
     *
     * @param t Value to add.
     */
    operator fun <T> set(key: Key<T>, t: T) {
        getMap()[key] = t
    }

    public override fun <T> get(key: Key<T>): T? {
        // The unchecked cast holds only because set stores each value under a Key of the same
        // type.
        @Suppress("UNCHECKED_CAST")
        return getMap()[key] as T?
    }
}
