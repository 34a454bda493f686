package me.didit.sdk.core.utils

/**
 * Ledger of camera open requests on the capture's callback thread. It tells the thread when it
 * may quit: right away when nothing is outstanding, else once the last abandoned open settles
 * or the grace period ends, and only once.
 */
internal class AbandonedCallbackGate {
    private var outstanding = 0
    private var shutdownRequested = false
    private var released = false

    @Synchronized
    fun onOpenSubmitted() {
        outstanding++
    }

    /** True when this settles the last open after shutdown was requested. */
    @Synchronized
    fun onOpenSettled(): Boolean {
        if (outstanding > 0) outstanding--
        return release(shutdownRequested && outstanding == 0)
    }

    /** True when nothing is outstanding, so the thread may quit now. */
    @Synchronized
    fun onShutdownRequested(): Boolean {
        shutdownRequested = true
        return release(outstanding == 0)
    }

    /** True when the thread was still held, so the grace period ends it. */
    @Synchronized
    fun onGraceExpired(): Boolean = release(true)

    @Synchronized
    fun outstandingOpenCount(): Int = outstanding

    private fun release(now: Boolean): Boolean {
        if (!now || released) return false
        released = true
        return true
    }
}
