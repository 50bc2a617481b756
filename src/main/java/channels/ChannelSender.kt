package channels

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

/**
 * Sends [element] without suspending if the channel accepts it right away.
 * Otherwise blocks the calling thread until [SendChannel.send] completes, and returns
 * a closed result carrying the failure if sending threw.
 */
internal fun <E> SendChannel<E>.trySendBlocking(element: E): ChannelResult<Unit> {
    // The non-suspending attempt comes first, so a blocking coroutine starts only when the channel
    // cannot take the element right away.
    if (trySend(element).isSuccess) {
        return ChannelResult.success(Unit)
    }
    return runBlocking {
        // Any exception from send becomes a closed result instead of propagating.
        val result = runCatching { send(element) }
        if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
    }
}
