package channels

/**
 * Result of a channel operation: either a successful value or a failure.
 * A failure caused by a closed channel is represented by [Closed], which may carry the close cause.
 */
internal inline class ChannelResult<out T> internal constructor(private val holder: Any?) {

    /**
     * Returns `true` if this instance holds a value rather than a failure.
     */
    public val isSuccess: Boolean
        get() = holder !is Failed

    /**
     * Returns `true` if the operation failed because the channel was closed.
     */
    public val isClosed: Boolean
        get() = holder is Closed

    /**
     * Returns the encapsulated value on success, or `null` on failure.
     */
    @Suppress("UNCHECKED_CAST")
    public fun getOrNull(): T? =
        if (holder is Failed) null else holder as T

    /**
     * Returns the close cause if the channel was closed, or `null` otherwise.
     */
    public fun exceptionOrNull(): Throwable? =
        (holder as? Closed)?.cause

    public override fun toString(): String =
        when (holder) {
            is Closed -> holder.toString()
            else -> "Value($holder)"
        }

    internal companion object {
        /**
         * One shared instance serves every plain failure, since it carries no data.
         */
        private val failed = Failed()

        fun <T> success(value: T): ChannelResult<T> = ChannelResult(value)

        fun <T> failed(): ChannelResult<T> = ChannelResult(failed)

        fun <T> closed(cause: Throwable?): ChannelResult<T> = ChannelResult(Closed(cause))

    }

    /**
     * Open so that Closed counts as a failure too. Every `is Failed` check therefore treats a
     * closed channel as not successful.
     */
    internal open class Failed {
        override fun toString(): String = "Failed"
    }

    internal class Closed(@JvmField val cause: Throwable?) : Failed() {
        /**
         * Two closed results are equal when their causes are equal.
         */
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        /**
         * A null cause hashes to 0 through Kotlin's nullable hashCode.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }
}
