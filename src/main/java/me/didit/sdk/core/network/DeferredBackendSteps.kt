package me.didit.sdk.core.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor on the SDK's session clients, kept for the steps the backend runs after the
 * user's own steps. Nothing in the SDK tells how it changed the exchange, so it passes each
 * request and response through unchanged.
 */
object DeferredBackendSteps : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
