package app.viewmodel

abstract class CreationExtras internal constructor() {
    /**
     * Insertion-ordered map, so a copy made through getMap keeps the source's entry order.
     */
    private val map: MutableMap<Key<*>, Any?> = LinkedHashMap()

    internal fun getMap(): MutableMap<Key<*>, Any?> {
        return map
    }

    /**
     * Key for the elements of [CreationExtras]
     *
     * @param T type of element stored in [CreationExtras]
     */
    interface Key<T>

    /**
     * An empty [CreationExtras].
     */
    object Empty : CreationExtras() {
        /**
         * Always null for any key; entries in the map are never read here.
         */
        override operator fun <T> get(key: Key<T>): T? {
            return null
        }
    }

    /**
     * Returns an element associated with the given [key].
     */
    abstract operator fun <T> get(key: Key<T>): T?
}
