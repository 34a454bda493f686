package me.didit.sdk.ui

import androidx.lifecycle.LifecycleEventObserver
import unnamed.w81
import unnamed.xp2

class LifecycleDisposable(
    private val lifecycle: xp2,
    private val observer: LifecycleEventObserver,
) : w81 {
    /**
     * Passes the observer given at construction back to the lifecycle.
     */
    override fun dispose() {
        lifecycle.c(observer)
    }
}
