/*
 * Turns raw validation settings into a model whose error message is a single resolved string.
 */
package me.didit.sdk.models.session

data class QuestionnaireValidation(
    val pattern: String?,
    val minLength: Int?,
    val maxLength: Int?,
    val min: Double?,
    val max: Double?,
    val errorMessage: String?
) {
    companion object {
        /**
         * Every limit is copied unchanged; only errorMessage goes through LocalizedStringResolver,
         * with defaultLocale passed along.
         */
        fun from(raw: ValidationRaw, defaultLocale: String = "en") = QuestionnaireValidation(
            pattern = raw.pattern,
            minLength = raw.minLength,
            maxLength = raw.maxLength,
            min = raw.min,
            max = raw.max,
            errorMessage = LocalizedStringResolver.resolve(raw.errorMessage, defaultLocale)
        )
    }
}
