package me.didit.sdk.features.sandbox

/**
 * Result of arming a sandbox scenario — a success/failure type the caller can
 * `when { ... }` over.
 */
sealed interface SandboxArmResult {
    /** The scenario was armed for the session. */
    data object Armed : SandboxArmResult

    /** Arming failed; [failure] describes whether it is recoverable. */
    data class Failed(val failure: SandboxArmFailure) : SandboxArmResult
}
