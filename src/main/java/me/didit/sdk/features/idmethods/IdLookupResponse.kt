package me.didit.sdk.features.idmethods

import me.didit.sdk.models.NextStepResponse

/** Mapped response of an ID lookup call. */
sealed class IdLookupResponse {

    /** A completed lookup attempt with its result. */
    data class Attempt(val result: IdLookupResult) : IdLookupResponse()

    /** The lookup was accepted and is still pending under [verificationId]. */
    data class Pending(val verificationId: String) : IdLookupResponse()

    /** The session advanced; continue with the returned next step. */
    data class StepAdvanced(val response: NextStepResponse) : IdLookupResponse()
}
