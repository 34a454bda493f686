package me.didit.sdk.features.consent.ui

/**
 * Structured biometric-consent copy.
 *
 * @property title          Modal headline.
 * @property subtitle       Supporting line under the headline.
 * @property points         The bullet points, each a label, body text and icon.
 * @property policy         Trailing policy line.
 * @property checkbox       Checkbox label.
 * @property agree          Agree/continue button label.
 */
public data class BiometricConsentCopy(
    val title: String,
    val subtitle: String,
    val points: List<BiometricConsentPoint>,
    val policy: String,
    val checkbox: String,
    val agree: String,
) {
    /** Every surfaced string, in reading order. */
    val lines: List<String> get() = buildList {
        // Order is title, subtitle, one line per point, policy, checkbox, then agree. An empty
        // points list adds no lines.
        add(title)
        add(subtitle)
        points.forEach { add(it.line) }
        add(policy)
        add(checkbox)
        add(agree)
    }
}
