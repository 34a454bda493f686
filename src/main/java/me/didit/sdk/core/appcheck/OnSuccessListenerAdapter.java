package me.didit.sdk.core.appcheck;

import unnamed.ActionsHolder;
import unnamed.OnSuccessListener;

/**
 * Adapts a function to an {@link OnSuccessListener} by invoking it with the task result.
 */
final class OnSuccessListenerAdapter implements OnSuccessListener {
    private final ActionsHolder function;

    public OnSuccessListenerAdapter(
        ActionsHolder actionsHolder
    ) {
        this.function = actionsHolder;
    }

    @Override
    public final void onSuccess(
        Object obj
    ) {
        // The function's return value is discarded.
        this.function.invoke(obj);
    }
}
