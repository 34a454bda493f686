package me.didit.sdk.core.state

import android.graphics.Bitmap
import me.didit.sdk.models.DocumentType

/** A document step the user finished: its type and a thumbnail of its front, when known. */
data class AddedDocument(
    val type: DocumentType?,
    val front: Bitmap?,
)
