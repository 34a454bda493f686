/*
 * Models the ways a questionnaire field can fail validation as a sealed class, and turns each case
 * into display text via getMessage, which reads Android string resources and fills in the carried
 * field name where there is one.
 */
package me.didit.sdk.features.questionnaire.utils

import android.content.Context

import me.didit.sdk.R

/** Validation errors for questionnaire fields */
sealed class QuestionnaireValidationError {
    data class Required(val fieldName: String) : QuestionnaireValidationError()
    data object InvalidEmail : QuestionnaireValidationError()
    data object InvalidPhoneNumber : QuestionnaireValidationError()
    data class InvalidAddress(val missingField: String) : QuestionnaireValidationError()
    data class MissingAdditionalText(val fieldName: String) : QuestionnaireValidationError()
    /**
     * InvalidFormat holds its own message text, which getMessage returns unchanged rather than
     * reading a string resource.
     */
    data class InvalidFormat(val fieldName: String, val message: String) : QuestionnaireValidationError()

    /**
     * The when has no else branch, so a new subclass will not compile until it gets a message
     * here.
     */
    fun getMessage(context: Context): String = when (this) {
        is Required -> context.getString(R.string.questionnaire_validation_required, fieldName)
        is InvalidEmail -> context.getString(R.string.questionnaire_validation_invalid_email)
        is InvalidPhoneNumber -> context.getString(R.string.questionnaire_validation_invalid_phone)
        is InvalidAddress -> context.getString(R.string.questionnaire_validation_invalid_address, missingField)
        is MissingAdditionalText -> context.getString(R.string.questionnaire_validation_missing_details, fieldName)
        is InvalidFormat -> message
    }
}
