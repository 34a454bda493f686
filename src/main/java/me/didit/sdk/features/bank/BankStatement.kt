package me.didit.sdk.features.bank

/**
 * A bank statement for document-based verification: the raw file bytes plus the
 * MIME type to transmit.
 *
 * Keep the bytes under [limitBytes]: PDFs permit up to [PDF_LIMIT_MB] MB, images
 * (JPEG/PNG) up to [IMAGE_LIMIT_MB] MB.
 */
data class BankStatement(
    val bytes: ByteArray,
    /** One of [MIME_TYPES]. */
    val mimeType: String,
) {
    /** File extension matching the MIME type. */
    val extension: String
        get() = when (mimeType) {
            "application/pdf" -> "pdf"
            "image/png" -> "png"
            else -> "jpg"
        }

    /**
     * limitBytes applies the image cap to any type other than exactly "application/pdf". A PDF
     * allows 52,428,800 bytes and anything else 6,291,456. Both products fit easily in an Int.
     */
    companion object {
        /** The accepted statement file types. */
        val MIME_TYPES = arrayOf("application/pdf", "image/jpeg", "image/png")

        /** Per-type size cap hint: PDFs up to 50 MB. */
        const val PDF_LIMIT_MB = 50

        /** Per-type size cap hint: images up to 6 MB. */
        const val IMAGE_LIMIT_MB = 6

        /** Size cap in bytes for [mimeType]. */
        fun limitBytes(mimeType: String): Int =
            (if (mimeType == "application/pdf") PDF_LIMIT_MB else IMAGE_LIMIT_MB) * 1024 * 1024
    }
}
