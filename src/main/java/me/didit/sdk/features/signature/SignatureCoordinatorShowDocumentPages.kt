package me.didit.sdk.features.signature

/**
 * Opens the pages of a PDF signature file with the coordinator's PDF opener.
 */
internal suspend fun SignatureCoordinator.loadShowDocumentPages(file: SignatureFile): SignaturePages? =
    openPdf((file as SignatureFile.Pdf).bytes)
