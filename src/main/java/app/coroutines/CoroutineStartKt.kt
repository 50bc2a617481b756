@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import di.CompletedExceptionally
import di.UNDEFINED
import di.unboxState
import ii.Coroutine
import ii.restoreThreadContext
import ii.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Runs the block with [receiver] in the current thread, inside the thread context of [completion].
 * Unless the block suspends, [completion] is resumed with its result; a failure is passed on to
 * [completion], and for a [DispatchException] its cause is passed instead.
 */
fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    val coroutine = probeCoroutineCreated(completion)
    val result = try {
        val context = coroutine.context
        // The previous thread context must be restored in the finally block, even when the start
        // throws.
        val oldValue = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(coroutine)
            // Starts without interception, so the block runs in this thread until its first
            // suspension.
            startCoroutineUninterceptedOrReturn(
                receiver,
                coroutine
            )
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A DispatchException is unwrapped so that completion receives the underlying failure.
        val dispatchException = (e as? DispatchException)?.cause ?: e
        coroutine.resumeWith(Result.failure(dispatchException))
        // Returning here keeps completion from being resumed a second time, with success.
        return
    }
    // When suspended, the block resumes completion itself later.
    if (result !== COROUTINE_SUSPENDED) coroutine.resumeWith(Result.success(result as T))
}

/**
 * Completes the coroutine with the cause of the dispatch failure and rethrows that cause.
 */
private fun throwDispatchFailure(coroutine: Coroutine<*>, failure: DispatchException): Nothing {
    // Completing first leaves the coroutine finished with the cause before it is rethrown.
    coroutine.makeCompleting(CompletedExceptionally(failure.cause))
    throw failure.cause
}

/**
 * A timeout raised by this same coroutine is not rethrown; any other failure is.
 */
private fun shouldRethrow(coroutine: Coroutine<*>, cause: Throwable): Boolean =
    cause !is TimeoutCancellationException || cause.coroutine !== coroutine

/**
 * Runs the block with [receiver] in the current thread as the body of this coroutine.
 * Returns [COROUTINE_SUSPENDED] if the coroutine has not completed yet, else its result;
 * a failure is always thrown.
 */
fun <T, R> Coroutine<T>.runCoroutine(receiver: R, block: suspend R.() -> T): Any? =
    runCoroutineInternal(this, desiredStartState = true, receiver, block)

/**
 * Starts the block and completes the coroutine with its outcome. A failure is thrown when
 * [desiredStartState] is set or [shouldRethrow] allows it; otherwise a failure of the block
 * itself is thrown, or its result is returned.
 */
private fun <T, R> runCoroutineInternal(
    coroutine: Coroutine<T>, desiredStartState: Boolean, receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: DispatchException) {
        throwDispatchFailure(coroutine, e)
    } catch (e: Throwable) {
        // Other failures become a state so that makeCompletingOnce records them like a result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = coroutine.makeCompletingOnce(result)
    // UNDEFINED means the coroutine is still waiting to complete, so it is reported as suspended.
    if (state === UNDEFINED)
        return COROUTINE_SUSPENDED
    coroutine.afterCompletionUndispatched()
    return when (state) {
        is CompletedExceptionally -> when {
            // runCoroutine always passes true, so its failures are always thrown.
            desiredStartState || shouldRethrow(
                coroutine,
                state.cause
            ) -> throw state.cause
            // For this coroutine's own timeout, only a failure of the block itself is thrown.
            result is CompletedExceptionally -> throw result.cause
            else -> result
        }
        else -> unboxState(state)
    }
}
