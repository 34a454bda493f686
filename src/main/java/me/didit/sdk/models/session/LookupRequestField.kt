/*
 * Builds the form-field descriptor from its raw JSON counterpart, filling in defaults so callers
 * need no null checks on label, required or options.
 */
package me.didit.sdk.models.session

/**
 * Normalized field descriptor.
 */
data class LookupRequestField(
    val key: String,
    val label: String,
    val required: Boolean,
    val format: LookupFieldFormat?,
    val error: String?,
    val options: List<String>,
    val hint: String?,
    val placeholder: String? = null,
) {
    companion object {
        /**
         * For example, if the label is absent and the key is "id", the label becomes "id"; a
         * placeholder of "  " trims to empty and becomes null.
         */
        fun from(raw: LookupRequestFieldRaw): LookupRequestField =
            LookupRequestField(
                key = raw.key,
                label = raw.label ?: raw.key,
                required = raw.required == true,
                format = LookupFieldFormat.from(raw.format),
                error = raw.error,
                options = raw.options.orEmpty(),
                hint = raw.hint,
                placeholder = raw.placeholder?.trim()?.takeIf { it.isNotEmpty() },
            )
    }
}
