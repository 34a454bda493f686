/*
 * Converts the raw integer flag to a Boolean, where only 1 counts as enabled, and keeps the
 * optional age in months.
 */
package me.didit.sdk.models.session

data class PoaDocumentDetails(
    val enabled: Boolean,
    val ageMonths: Int?
) {
    companion object {
        fun from(raw: PoaDocumentDetailsRaw?): PoaDocumentDetails? {
            if (raw == null) return null
            return PoaDocumentDetails(
                enabled = raw.enabled == 1,
                ageMonths = raw.ageMonths
            )
        }
    }
}
