/*
 * Starts a suspending block with a receiver directly on the calling thread and reports its
 * outcome. startCoroutineAndResume resumes a plain completion, while the two run functions push
 * the outcome into a scope coroutine's completion state and return a value or COROUTINE_SUSPENDED.
 */
@file:JvmName("CoroutineBlockRunner")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal fun startCoroutineAndResume(
    block: (suspend Any?.() -> Any?),
    receiver: Any?,
    completion: Continuation<Any?>
) {
    // Every resume below goes to this probed continuation, so debug probes track one coroutine
    // from its creation to its end.
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = actualCompletion.context
        // Thread-local context elements are installed only around the synchronous start, and the
        // finally block restores them even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(actualCompletion)
            block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // After a suspension the coroutine resumes the completion itself later, so it is resumed here
    // only for an immediate result.
    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(result))
    }
}

internal fun runBlockCatchingErrors(
    coroutine: ScopeCoroutine<Any?>,
    receiver: Any?,
    block: (suspend Any?.() -> Any?)
): Any? {
    // An exception thrown before the first suspension is wrapped, so it takes the same completion
    // path as a normal result.
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // Children are still active, so the caller is told to suspend instead of getting a value now.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

internal fun runBlockWithTimeoutCheck(
    coroutine: ScopeCoroutine<Any?>,
    receiver: Any?,
    block: (suspend Any?.() -> Any?)
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // A timeout of this very coroutine is not rethrown; the block's own outcome wins
        if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) throw cause
        // The block finished before the timeout was recorded, so its own failure is rethrown or
        // its raw result returned: a block returning 5 yields 5.
        if (result is CompletedExceptionally) throw result.cause
        return result
    }
    return state.unboxState()
}
