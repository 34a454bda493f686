package me.didit.sdk.features.investigator

import android.content.Context
import android.net.Uri

/** Kotlin forms of [InvestigatorPhotosKt.acceptPhotos]: the accepted photos and the first error. */
@Suppress("UNCHECKED_CAST")
internal fun acceptPhotos(
    current: List<InvestigatorPhoto>,
    incoming: List<InvestigatorPhoto>,
    limit: Int,
): Pair<List<InvestigatorPhoto>, PhotoError?> {
    val accepted = InvestigatorPhotosKt.acceptPhotos(current, incoming, limit)
    return accepted.first as List<InvestigatorPhoto> to accepted.second as PhotoError?
}

/** Kotlin form of [InvestigatorPhotosKt.shrunk]. */
internal fun InvestigatorPhoto.shrunk(): InvestigatorPhoto = InvestigatorPhotosKt.shrunk(this)

/** Kotlin form of [InvestigatorPhotosKt.cameraPhoto]: null when the photo can't be decoded or compressed. */
internal fun cameraPhoto(name: String, bytes: ByteArray): InvestigatorPhoto? = InvestigatorPhotosKt.cameraPhoto(name, bytes)

/** Kotlin form of [InvestigatorPhotosKt.readPhoto]. */
internal fun Context.readPhoto(uri: Uri): InvestigatorPhoto = InvestigatorPhotosKt.readPhoto(this, uri)
