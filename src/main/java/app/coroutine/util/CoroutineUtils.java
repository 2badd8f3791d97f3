/*
 * Starts a coroutine by intercepting a continuation and resuming it with Unit. If starting throws,
 * the completion continuation is resumed with a failure result and the same throwable is then
 * rethrown to the caller. startCoroutineWithReceiver first builds the coroutine from a receiver
 * block, a receiver value and the completion, then does the same intercept-and-resume step.
 */
package app.coroutine.util;

import async.Continuation;

import intrinsics.IntrinsicsKt;

import functions.ReceiverBlock;

import dispatch.ContinuationUtils;

import core.Result;
import core.ResultKt;
import core.Unit;

public abstract class CoroutineUtils {

    /**
     * The receiver itself is intercepted and resumed; completion is used only when that throws.
     */
    public static final void startCoroutine(Continuation receiver, Continuation completion) {
        try {
            Continuation c = IntrinsicsKt.intercepted(receiver);
            Result.Companion companion = Result.COMPANION;
            ContinuationUtils.resume(c, Result.wrap(Unit.INSTANCE));
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    // Resumes the completion with the failure, then rethrows it
    private final static void resumeWithException(Continuation receiver, Throwable exception) {
        Result.Companion companion = Result.COMPANION;
        receiver.resumeWith(Result.wrap(ResultKt.createFailure(exception)));
        // sneakyThrow throws by itself, so this throw is never reached; it only tells the compiler
        // that the path ends here.
        throw sneakyThrow(exception);
    }

    public static final void startCoroutineWithReceiver(ReceiverBlock receiver, Object receiver2, Continuation completion) {
        try {
            Continuation c = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(receiver, receiver2, completion));
            Result.Companion companion = Result.COMPANION;
            ContinuationUtils.resume(c, Result.wrap(Unit.INSTANCE));
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable gets through without a throws
        // clause at the caller.
        throw (T) thrown;
    }
}
