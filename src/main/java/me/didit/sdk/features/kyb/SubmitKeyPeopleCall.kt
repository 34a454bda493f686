package me.didit.sdk.features.kyb

import me.didit.sdk.core.network.KybApi
import me.didit.sdk.models.kyb.KybKeyPeopleSubmitPayload

/** Sends the KYB key people submission with the coordinator's session token. */

internal class SubmitKeyPeopleCall(val coordinator: KybCoordinator, val localizedPayload: KybKeyPeopleSubmitPayload)
{
    suspend operator fun invoke(): Result<Any?> {
        // The session token is read at invoke time; localizedPayload is sent exactly as given.
        val submission = KybApi.kybSubmitKeyPeople(
            coordinator.sessionToken,
            localizedPayload,
        )

        return submission
    }
}
