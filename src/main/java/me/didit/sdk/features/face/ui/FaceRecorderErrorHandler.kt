/*
 * Function object that forwards each recorder start error to the receiver's recorderStartError.
 */
package me.didit.sdk.features.face.ui

import me.didit.sdk.features.face.FacePassiveEvents

internal class FaceRecorderErrorHandler(
    private val receiver: FacePassiveEvents,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = receiver.recorderStartError(error)
}
