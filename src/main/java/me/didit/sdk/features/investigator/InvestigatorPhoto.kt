package me.didit.sdk.features.investigator

/** A photo attached to a reply or contest: its file name, MIME type and bytes. */
class InvestigatorPhoto(
    val name: String,
    val mimeType: String,
    val bytes: ByteArray,
)
