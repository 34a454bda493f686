package me.didit.sdk

import me.didit.sdk.core.localization.SupportedLanguage

/**
 * Configuration options for the SDK UI.
 * 
 * @param languageLocale Override the UI language
 * @param fontFamily Custom font family name
 * @param loggingEnabled Enable detailed SDK logging
 * @param showCloseButton Show close button during verification
 * @param showExitConfirmation Show a confirmation dialog when exiting mid-verification
 * @param closeOnComplete Automatically close when verification completes
 * @param defaultDocumentCamera Camera to use for document scanning (back or front)
 * @param defaultLivenessCamera Camera to use for liveness capture (back or front)
 * @param showDocumentCameraSwitchButton Show flip button to switch between front and back camera during document scanning
 * @param showLivenessCameraSwitchButton Show flip button to switch between front and back camera during liveness capture
 * @param showLanguageSelector Show language selector
 */
data class Configuration(
    val languageLocale: SupportedLanguage? = null,
    val fontFamily: String? = null,
    val loggingEnabled: Boolean = false,
    val showCloseButton: Boolean = true,
    val showExitConfirmation: Boolean = true,
    val closeOnComplete: Boolean = false,
    val defaultDocumentCamera: CameraLens = CameraLens.BACK,
    val defaultLivenessCamera: CameraLens = CameraLens.FRONT,
    val showDocumentCameraSwitchButton: Boolean = true,
    val showLivenessCameraSwitchButton: Boolean = true,
    val showLanguageSelector: Boolean = false
) {
    /**
     * Because this is a data class, DEFAULT equals any Configuration() built with no arguments,
     * and DEBUG differs from it only in loggingEnabled. Every property is a val, so these shared
     * instances can't be changed in place. Derive variants with copy(), for example
     * DEFAULT.copy(closeOnComplete = true).
     */
    companion object {
        /** Default configuration */
        val DEFAULT = Configuration()
        
        /** Debug configuration with logging enabled */
        val DEBUG = Configuration(loggingEnabled = true)
    }
}
