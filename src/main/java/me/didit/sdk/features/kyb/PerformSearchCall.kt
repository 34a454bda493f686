package me.didit.sdk.features.kyb

import me.didit.sdk.core.network.KybApi
import me.didit.sdk.models.kyb.KybSearchPayload

/** Sends the KYB search request with the coordinator's session token. */
internal class PerformSearchCall(val coordinator: KybCoordinator, val payload: KybSearchPayload)
{
    suspend operator fun invoke(): Result<Any?> {
        // The session token is read when invoked, not when this call is built.
        val search = KybApi.kybSearch(
            coordinator.sessionToken,
            payload,
        )

        return search
    }
}
