package me.didit.sdk.features.signature

/**
 * A field placed on the signature canvas.
 *
 * For [SignatureFieldType.CHECKBOX]: [checked] tells whether the field is answered.
 * For [SignatureFieldType.TEXT]: [text] is the typed answer.
 * For [SignatureFieldType.DATE]: [text] stores the date.
 * For any other type: [filled] tells whether the field is answered.
 */
data class SignatureFormField(
    val id: String,
    val type: SignatureFieldType,
    val page: Int,
    val box: SignatureFieldBox,
    val required: Boolean,
    val label: String,
    val placeholder: String? = null,
    val order: Int = 0,
    val rules: SignatureFieldRules = SignatureFieldRules(),
    val readOnly: Boolean = false,
    val text: String? = null,
    val checked: Boolean = false,
    val filled: Boolean = false,
    val source: String? = null,

    val dateFormat: String = DEFAULT_DATE_FORMAT,

    val image: String? = null,
) {
    companion object {
        const val DEFAULT_DATE_FORMAT: String = "YYYY-MM-DD"
    }

    /** True when the field is read-only, optional, or has the answer it needs. */
    val complete: Boolean
        get() {
            // Read-only wins over required, so a required read-only field counts as complete even
            // when empty.
            if (readOnly) return true
            // Optional fields never block completion, answered or not.
            if (!required) return true
            // For required fields, whitespace-only text leaves TEXT and DATE incomplete, and an
            // unchecked CHECKBOX stays incomplete.
            return when (type) {
                SignatureFieldType.CHECKBOX -> checked
                SignatureFieldType.TEXT,
                SignatureFieldType.DATE -> !text.isNullOrBlank()
                else -> filled
            }
        }
}
