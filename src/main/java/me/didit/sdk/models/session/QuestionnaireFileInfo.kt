/*
 * Holds one uploaded questionnaire file: its source Uri, file name, MIME type, raw bytes and an
 * optional password that can be changed later.
 */
package me.didit.sdk.models.session

import android.net.Uri

/**
 * Stores uploaded file data for questionnaire submission
 */
internal data class QuestionnaireFileInfo(
    val id: String,
    val fileUri: Uri,
    val fileName: String,
    val mimeType: String,
    val data: ByteArray,
    var password: String? = null
) {
    /**
     * Compares by id alone, so two entries with the same id are equal even when their bytes or
     * passwords differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionnaireFileInfo) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
