/*
 * Suspends while the coordinator submits the key-people payload, then returns the coordinator's
 * result to the caller.
 */
package me.didit.sdk.features.kyb.ui

import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.models.kyb.KybKeyPeopleSubmitPayload

private suspend fun submitKeyPeopleFromScreen(
    coordinator: KybCoordinator,
    payload: KybKeyPeopleSubmitPayload,
) = coordinator.submitKeyPeople(payload)
