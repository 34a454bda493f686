package me.didit.sdk.ui.flow

/**
 * Per-error-screen copy + retryability. Either field may be `null`.
 * Without an explicit `kind`, a retryable error is `OUR_ERROR`, otherwise `NOT_AVAILABLE`.
 */
internal data class ErrorConfig(
    val title: String? = null,
    val description: String? = null,
    val isRetryable: Boolean,
    val kind: SystemState = if (isRetryable) SystemState.OUR_ERROR else SystemState.NOT_AVAILABLE,
) {
    /**
     * Presets leave title and description null and set `kind` explicitly, so COULD_NOT_LOAD,
     * OFFLINE, SESSION_EXPIRED and STEP_NOT_AVAILABLE differ from what `isRetryable` alone would
     * give.
     */
    companion object {
        val DEFAULT = ErrorConfig(isRetryable = true, kind = SystemState.OUR_ERROR)
        val SESSION_EXPIRED = ErrorConfig(isRetryable = false, kind = SystemState.EXPIRED)
        val COULD_NOT_LOAD = ErrorConfig(isRetryable = true, kind = SystemState.COULD_NOT_LOAD)
        val OFFLINE = ErrorConfig(isRetryable = true, kind = SystemState.OFFLINE)
        val STEP_NOT_AVAILABLE = ErrorConfig(isRetryable = false, kind = SystemState.STEP_NOT_AVAILABLE)
        val NOT_AVAILABLE = ErrorConfig(isRetryable = false, kind = SystemState.NOT_AVAILABLE)
    }
}
