package me.didit.sdk.features.investigator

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
