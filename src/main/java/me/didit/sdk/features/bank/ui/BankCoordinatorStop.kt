/*
 * Wraps BankCoordinator.stop as a function value that takes the coordinator to stop.
 */
package me.didit.sdk.features.bank.ui

import me.didit.sdk.features.bank.BankCoordinator

@Suppress("FunctionName")
private object BankCoordinatorStop : (BankCoordinator) -> Unit {
    override fun invoke(coordinator: BankCoordinator) {
        coordinator.stop()
    }
}
