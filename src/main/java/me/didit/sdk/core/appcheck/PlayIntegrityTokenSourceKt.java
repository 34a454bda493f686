/*
 * Turns a callback-style task into a suspending call. It wraps the caller in a cancellable
 * continuation and attaches success, failure and cancellation listeners to the task. It then
 * returns the continuation's result, and the first outcome the task reports resumes the caller.
 */
package me.didit.sdk.core.appcheck;

import unnamed.ActionResult;
import unnamed.ActionsHolder;
import unnamed.BarcodeTask;
import unnamed.CancellableContinuation;
import unnamed.IntrinsicsKt;
import unnamed.OnCanceledListener;
import unnamed.OnFailureListener;
import unnamed.ResumableContinuation;
import unnamed.TaskExecutors;
import unnamed.TaskImpl;
import unnamed.ThrowableWrapper;
import unnamed.Unit;

/**
 * Suspends on a Play Services task and resumes the caller with its result, its failure,
 * or a {@link TaskCancelledException} when the task is cancelled.
 */
public final class PlayIntegrityTokenSourceKt {
    static final <T> Object await(BarcodeTask barcodeTask, ActionResult<? super T> actionResult) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, IntrinsicsKt.intercepted(actionResult));
        ResumableContinuation continuation = cancellableContinuation;
        cancellableContinuation.initCancellability();
        ActionsHolder onSuccess = new ActionsHolder() {
            @Override
            public Object invoke(Object result) {
                continuation.resumeWith(result);
                return Unit.INSTANCE;
            }
        };
        TaskImpl taskImpl = (TaskImpl) barcodeTask;
        // Success and cancellation listeners run on TaskExecutors.DEFAULT, while the failure
        // listener is added without an executor.
        taskImpl.addOnSuccessListener(TaskExecutors.DEFAULT, new OnSuccessListenerAdapter(onSuccess));
        barcodeTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception e) {
                e.getClass();
                // Failures are wrapped rather than thrown, so the caller sees them as a failed
                // result of the suspended call.
                continuation.resumeWith(new ThrowableWrapper(e));
            }
        });
        taskImpl.addOnCanceledListener(TaskExecutors.DEFAULT, new OnCanceledListener() {
            @Override
            public final void onCanceled() {
                // Cancellation reaches the caller as a TaskCancelledException, not as a success
                // with no value.
                TaskCancelledException taskCancelledException = new TaskCancelledException();
                continuation.resumeWith(new ThrowableWrapper(taskCancelledException));
            }
        });
        // Returns the continuation's current result; once a listener resumes it, the caller
        // continues with that outcome.
        return cancellableContinuation.getResult();
    }
}
