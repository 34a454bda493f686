package me.didit.sdk.features.kyb

import me.didit.sdk.core.network.KybApi
import me.didit.sdk.models.kyb.KybSubmitPayload

/** Sends the KYB company submission with the coordinator's session token. */
internal class SubmitCompanyCall(val coordinator: KybCoordinator, val payload: KybSubmitPayload)
{
    suspend operator fun invoke(): Result<Any?> {
        // The session token is read when invoked, and the Result is passed back unchanged.
        val submission = KybApi.kybSubmit(
            coordinator.sessionToken,
            payload,
        )

        return submission
    }
}
