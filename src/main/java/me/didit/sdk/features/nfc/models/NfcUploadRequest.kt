/*
 * Pairs the data groups for upload with a SOD string that may be null.
 */
package me.didit.sdk.features.nfc.models

internal data class NfcUploadRequest(
    val dgs: NfcDataGroups,
    val sod: String?,
)
