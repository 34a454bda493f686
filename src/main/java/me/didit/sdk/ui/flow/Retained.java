/*
 * Holds one value together with its own coroutine scope: the initializer builds the value inside
 * that scope, startOnce runs start-up work once per key, and dispose hands the value to onDispose
 * and then cancels the scope.
 */
package me.didit.sdk.ui.flow;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.BitmapIdentityChecker;
import unnamed.CoroutineScope;
import unnamed.CoroutineScopeKt;
import unnamed.DefaultDispatcherHolder;
import unnamed.DispatcherKeys;
import unnamed.Dispatcher2;
import unnamed.JobKeys;

public final class Retained<T> {
    public static final int $stable = 8;
    private final ActionsHolder onDispose;
    private final CoroutineScope scope;
    private Object startedFor;
    private final T value;

    /**
     * Initial startedFor marker, so the first startOnce call with any other key runs its work.
     */
    public static final class NotStarted {
        public static final NotStarted INSTANCE = new NotStarted();

        private NotStarted() {
        }
    }

    public Retained(Dispatcher2 context, ActionsHolder initializer, ActionsHolder onDispose) {
        this.onDispose = onDispose;
        CoroutineScope scopeCreateScope = CoroutineScopeKt.createScope(context.minusKey(DispatcherKeys.Key).minusKey(JobKeys.Key).plus(DefaultDispatcherHolder.get()));
        this.scope = scopeCreateScope;
        this.value = (T) initializer.invoke(scopeCreateScope);
        this.startedFor = NotStarted.INSTANCE;
    }

    public final CoroutineScope getScope() {
        return this.scope;
    }

    public final T getValue() {
        return this.value;
    }

    /**
     * Runs start only when the key differs from the previous one: startOnce(a), startOnce(a),
     * startOnce(b) runs start twice.
     */
    public final void startOnce(Object any, ActionCallback start) {
        if (BitmapIdentityChecker.areEqual(this.startedFor, any)) {
            return;
        }
        this.startedFor = any;
        start.invoke();
    }

    /**
     * onDispose receives the value before the scope is cancelled.
     */
    public final void dispose() {
        this.onDispose.invoke(this.value);
        CoroutineScopeKt.cancelScope(this.scope, null);
    }
}
