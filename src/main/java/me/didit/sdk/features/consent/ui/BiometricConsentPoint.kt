package me.didit.sdk.features.consent.ui

/** A single biometric-consent bullet point: label, body text and icon resource. */
public data class BiometricConsentPoint(
    val label: String,
    val text: String,
    val icon: Int,
) {
    /**
     * Label and text are joined by one space. The icon is not part of the line.
     */
    val line: String get() = "$label $text"
}
