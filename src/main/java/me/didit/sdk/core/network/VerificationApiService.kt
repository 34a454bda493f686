/*
 * Declares the Retrofit endpoints for the verification API. Session creation and sandbox arming
 * take the full URL from the caller through @Url, while the step and scenario reads use fixed
 * paths. Each call returns Retrofit's Response, so callers must check isSuccessful and the body
 * themselves.
 */
package me.didit.sdk.core.network

import me.didit.sdk.features.sandbox.SandboxArmPayload
import me.didit.sdk.features.sandbox.SandboxArmResponseRaw
import me.didit.sdk.features.sandbox.SandboxCatalogRaw
import me.didit.sdk.models.SessionCreationPayload
import me.didit.sdk.models.SessionCreationResponse
import me.didit.sdk.models.session.SessionStepRaw
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit interface for the verification API.
 */
internal interface VerificationApiService {

    /**
     * device_id is added as a query parameter to whatever url is passed.
     */
    @POST
    suspend fun createSession(
        @Url url: String,
        @Query("device_id") deviceId: String,
        @Body body: SessionCreationPayload
    ): Response<SessionCreationResponse>

    /**
     * A null lang is left out of the query entirely.
     */
    @GET("/v1/session/current-step/")
    suspend fun getSessionStep(
        @Query("lang") lang: String? = null
    ): Response<SessionStepRaw>

    @GET("/v1/sandbox/scenarios/")
    suspend fun getSandboxScenarios(): Response<SandboxCatalogRaw>

    @POST
    suspend fun armSandboxScenario(
        @Url url: String,
        @Body body: SandboxArmPayload
    ): Response<SandboxArmResponseRaw>
}
