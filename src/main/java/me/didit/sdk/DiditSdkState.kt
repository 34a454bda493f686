package me.didit.sdk

/**
 * SDK verification state.
 */
sealed class DiditSdkState {
    /** SDK is idle. */
    object Idle : DiditSdkState()

    /** Session is being created via API. */
    object CreatingSession : DiditSdkState()

    /** Session step is being fetched. */
    object Loading : DiditSdkState()

    /** Session step loaded. */
    object Ready : DiditSdkState()

    /** Error occurred. */
    data class Error(val message: String) : DiditSdkState()

    /**
     * Every state except Idle counts as active, including Error.
     */
    val isActive: Boolean get() = this !is Idle

    /** True while a session is being created or its step is being loaded. */
    val isLoading: Boolean get() = this is CreatingSession || this is Loading

    val isError: Boolean get() = this is Error
}
