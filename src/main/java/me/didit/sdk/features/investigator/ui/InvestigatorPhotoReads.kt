package me.didit.sdk.features.investigator.ui

import android.content.Context
import android.net.Uri
import java.io.File
import me.didit.sdk.features.investigator.InvestigatorPhoto
import me.didit.sdk.features.investigator.cameraPhoto
import me.didit.sdk.features.investigator.readPhoto

/** A picked photo, or null when it can't be read. */
internal fun readInvestigatorPhoto(context: Context, uri: Uri): InvestigatorPhoto? =
    runCatching { context.readPhoto(uri) }.getOrNull()

/** The camera's shot in [file], re-encoded; null when it can't be read. The file is deleted either way. */
internal fun readInvestigatorPhoto(file: File): InvestigatorPhoto? {
    val photo = runCatching { cameraPhoto(file.name, file.readBytes()) }.getOrNull()
    file.delete()
    return photo
}
