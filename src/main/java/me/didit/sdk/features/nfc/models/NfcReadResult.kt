package me.didit.sdk.features.nfc.models

/** Result from an NFC chip read operation. */
internal data class NfcReadResult(
    val dgs: Map<String, String>,
    val sod: String?,
) {
    /**
     * Only DG1, DG2 and SOD are present. Any other data group is absent.
     */
    companion object {
        /** "00" is the sandbox placeholder for DG1/DG2/SOD. */
        val SANDBOX_PLACEHOLDER = NfcReadResult(
            dgs = mapOf("DG1" to "00", "DG2" to "00"),
            sod = "00",
        )
    }
}
