/*
 * Suspends while the coordinator refreshes the documents step, then returns its result.
 */
package me.didit.sdk.features.kyb.ui

import me.didit.sdk.features.kyb.KybCoordinator

private suspend fun refreshDocumentsFromScreen(coordinator: KybCoordinator) = coordinator.refreshDocumentsStep()
