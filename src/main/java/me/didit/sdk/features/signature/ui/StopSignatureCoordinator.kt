/*
 * Stops the given coordinator when invoked, exposed as a (SignatureCoordinator) -> Unit function
 * value.
 */
package me.didit.sdk.features.signature.ui

import me.didit.sdk.features.signature.SignatureCoordinator

internal object StopSignatureCoordinator : (SignatureCoordinator) -> Unit {
    override fun invoke(coordinator: SignatureCoordinator) {
        coordinator.stop()
    }
}
