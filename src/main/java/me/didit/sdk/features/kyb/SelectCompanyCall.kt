package me.didit.sdk.features.kyb

import me.didit.sdk.core.network.KybApi
import me.didit.sdk.models.kyb.KybCheckResponse
import me.didit.sdk.models.kyb.KybSelectPayload

/** Sends the KYB select request with the coordinator's session token. */
internal class SelectCompanyCall(val coordinator: KybCoordinator, val payload: KybSelectPayload)
{
    suspend operator fun invoke(): Result<KybCheckResponse> {
        // The session token is read at invoke time, not at construction, so each invocation uses
        // the current one.
        val selection = KybApi.kybSelect(
            coordinator.sessionToken,
            payload,
        )

        return selection
    }
}
