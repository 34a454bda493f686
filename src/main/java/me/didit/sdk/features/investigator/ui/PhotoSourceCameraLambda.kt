/*
 * Turns a camera capture file into zero or one photo, then deletes the file.
 */
package me.didit.sdk.features.investigator.ui

import java.io.File
import me.didit.sdk.features.investigator.InvestigatorPhoto
import me.didit.sdk.features.investigator.cameraPhoto

private class PhotoSourceCameraLambda(
    private val taken: Boolean,
    private val file: File,
) {
    suspend operator fun invoke(): List<InvestigatorPhoto> {
        // Failures while reading or building the photo become null rather than throwing, which
        // leaves the list empty.
        val photo = if (taken) runCatching { cameraPhoto(file.name, file.readBytes()) }.getOrNull() else null
        file.delete()
        return listOfNotNull(photo)
    }
}
