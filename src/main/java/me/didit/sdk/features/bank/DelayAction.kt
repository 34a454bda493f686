package me.didit.sdk.features.bank

import kotlinx.coroutines.delay

/** Suspends for [millis]. */
internal suspend fun delayAction(millis: Long) = delay(millis)
