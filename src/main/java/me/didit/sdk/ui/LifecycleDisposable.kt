package me.didit.sdk.ui

import unnamed.jq2
import unnamed.w81
import unnamed.xp2

class LifecycleDisposable(
    private val lifecycle: xp2,
    private val observer: jq2,
) : w81 {
    /**
     * Passes the observer given at construction back to the lifecycle.
     */
    override fun dispose() {
        lifecycle.c(observer)
    }
}
