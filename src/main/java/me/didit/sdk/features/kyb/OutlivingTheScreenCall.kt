package me.didit.sdk.features.kyb

/** Runs [request] and returns its result. */
internal class OutlivingTheScreenCall<T>(val request: suspend () -> T) {
    /**
     * Anything thrown by request propagates to the caller, since nothing here catches it.
     */
    suspend operator fun invoke(): T {
        val res = request()

        return res
    }
}
