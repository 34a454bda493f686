/*
 * Suspends the calling coroutine for the given milliseconds without blocking its thread.
 */
package me.didit.sdk.features.idmethods

import kotlinx.coroutines.delay

suspend fun awaitDelay(millis: Long) {
    delay(millis)
}
