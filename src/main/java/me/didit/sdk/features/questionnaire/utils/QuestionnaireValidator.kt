/*
 * Checks questionnaire answers and turns each failure into a QuestionnaireValidationError.
 * validateQuestionnaire works out the visible graph nodes once, then runs each section through
 * validateSectionFields. That step skips display-only and hidden questions and passes the rest to
 * validateQuestion. validateQuestion tries the required check, then a check for the question type,
 * then validateFormat, and stops at the first failure, so each question yields at most one error.
 * The object keeps no mutable state, and the Context is used only to load localized strings.
 */
package me.didit.sdk.features.questionnaire.utils

import me.didit.sdk.R
import me.didit.sdk.core.utils.PhoneValidator
import me.didit.sdk.models.session.AddressData
import me.didit.sdk.models.session.PhoneNumberData
import me.didit.sdk.models.session.QuestionType
import me.didit.sdk.models.session.Questionnaire
import me.didit.sdk.models.session.QuestionnaireAnswerValue
import me.didit.sdk.models.session.QuestionnaireGraph
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.models.session.QuestionnaireSection
import java.util.regex.Pattern

/**
 * Validates questionnaire answers with per-rule error messages.
 */
object QuestionnaireValidator {

    private val EMAIL_PATTERN = Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}")

    fun isValidEmail(email: String): Boolean {
        // The input is trimmed first, so surrounding spaces never cause a failure and a blank
        // string is rejected before the regex runs.
        val trimmed = email.trim()
        if (trimmed.isEmpty()) return false
        return EMAIL_PATTERN.matches(trimmed)
    }

    fun isValidPhone(phone: PhoneNumberData): Boolean {
        // Only the digits are counted, so "+1 (23)" becomes "123" and fails the four-digit minimum
        // without ever reaching PhoneValidator.
        val digitsOnly = phone.number.replace("[^0-9]".toRegex(), "")
        if (digitsOnly.isEmpty() || digitsOnly.length < 4) return false

        // The formatted number as entered is passed on, not the stripped digits, together with its
        // calling code.
        return PhoneValidator.validate(phone.number, phone.callingCode)
    }

    /**
     * Matches the full text against a regex pattern.
     */
    fun matchesFullPattern(pattern: String, text: String): Boolean {
        // Overly long input is rejected without matching.
        if (text.length > 4096) return false

        // The pattern is compiled on every call, and matches() must cover the entire text, so the
        // pattern "b" rejects "abc".
        return try {
            val regex = Pattern.compile(pattern)
            regex.matcher(text).matches()
        } catch (e: Exception) {
            // If the pattern cannot be used, validation is skipped.
            true
        }
    }

    /**
     * Text answers are trimmed and then parsed, so " 12.5 " gives 12.5 and "12a" gives null.
     * Answers of any other kind give null, which means min/max rules never apply to them.
     */
    fun numericValue(value: QuestionnaireAnswerValue): Double? {
        return when (value) {
            is QuestionnaireAnswerValue.Number -> value.value
            is QuestionnaireAnswerValue.Text -> value.value.trim().toDoubleOrNull()
            else -> null
        }
    }

    /**
     * Returns a field name if the address is incomplete, or null if valid.
     */
    fun validateAddress(data: AddressData, context: android.content.Context): String? {
        // Fields are checked in a fixed order and the label of the first blank one is returned. If
        // both street and city are whitespace-only, only the street label is reported.
        if (data.street.trim().isEmpty()) return context.getString(R.string.questionnaire_address_street)
        if (data.city.trim().isEmpty()) return context.getString(R.string.questionnaire_address_city)
        if (data.state.trim().isEmpty()) return context.getString(R.string.questionnaire_address_state)
        if (data.postalCode.trim().isEmpty()) return context.getString(R.string.questionnaire_address_postal_code)
        if (data.country.trim().isEmpty()) return context.getString(R.string.questionnaire_address_country)
        return null
    }

    fun validateFormat(
        question: QuestionnaireQuestion,
        value: QuestionnaireAnswerValue,
        context: android.content.Context,
    ): QuestionnaireValidationError? {
        // A question without validation rules never produces a format error.
        val rules = question.validation ?: return null
        // The rules' own errorMessage, or the default text, is used for every rule below, so the
        // error does not say which rule failed.
        val msg = rules.errorMessage ?: context.getString(R.string.questionnaire_validation_invalid_format)

        // 1. Length / Pattern (Text answer)
        if (value is QuestionnaireAnswerValue.Text) {
            // Lengths are measured on the untrimmed text, so spaces count. With minLength 3, "ab"
            // fails but " ab" passes.
            val text = value.value
            rules.minLength?.let { if (text.length < it) return QuestionnaireValidationError.InvalidFormat(question.title, msg) }
            rules.maxLength?.let { if (text.length > it) return QuestionnaireValidationError.InvalidFormat(question.title, msg) }

            // An empty pattern is treated the same as having no pattern.
            rules.pattern?.let { pattern ->
                if (pattern.isNotEmpty()) {
                    if (!matchesFullPattern(pattern, text)) return QuestionnaireValidationError.InvalidFormat(question.title, msg)
                }
            }
        }

        // 2. Min / Max (numeric value; text that does not parse as a number is not checked)
        if (rules.min != null || rules.max != null) {
            // This runs for any kind of answer. With min 18, the Text answer "17" parses to 17.0
            // and fails. Text that does not parse skips both bounds.
            val number = numericValue(value)

            if (number != null) {
                rules.min?.let {
                    if (number < it) {
                        return QuestionnaireValidationError.InvalidFormat(question.title, msg)
                    }
                }
                rules.max?.let {
                    if (number > it) {
                        return QuestionnaireValidationError.InvalidFormat(question.title, msg)
                    }
                }
            }
        }

        return null
    }

    fun validateQuestion(
        question: QuestionnaireQuestion,
        value: QuestionnaireAnswerValue?,
        allValues: Map<String, QuestionnaireAnswerValue>,
        context: android.content.Context,
    ): QuestionnaireValidationError? {
        // Display-only items never produce an error, even when they are marked required.
        if (question.type.isDisplayOnly) return null

        // Whether the question is required can depend on other answers through requiredIf, so
        // allValues must hold the current answers.
        val isRequired = ConditionEvaluator.isFieldRequired(question.isRequired, question.requiredIf, allValues)

        // Required check
        val requiredError = if (isRequired && (value == null || value.isEmpty())) {
            QuestionnaireValidationError.Required(question.title)
        } else null
        // A missing required answer is reported before any format check.
        requiredError?.let { return it }

        // An empty optional answer is accepted without running the type or format checks.
        if (value == null || value.isEmpty()) return null

        // Type-specific format checks
        val typeError: QuestionnaireValidationError? = when (question.type) {
            QuestionType.EMAIL -> {
                // If the answer kind does not match the question type, the type check is skipped
                // and only validateFormat applies.
                if (value is QuestionnaireAnswerValue.Text) {
                    val trimmed = value.value.trim()
                    if (trimmed.isNotEmpty() && !isValidEmail(trimmed)) {
                        QuestionnaireValidationError.InvalidEmail
                    } else null
                } else null
            }
            QuestionType.PHONE -> {
                if (value is QuestionnaireAnswerValue.Phone) {
                    // An empty phone value skips the phone check.
                    if (!value.value.isEmpty && !isValidPhone(value.value)) {
                        QuestionnaireValidationError.InvalidPhoneNumber
                    } else null
                } else null
            }
            QuestionType.ADDRESS -> {
                // Address completeness is checked only when the question is required, so a partly
                // filled optional address passes.
                if (value is QuestionnaireAnswerValue.Address && isRequired) {
                    val incompleteField = validateAddress(value.value, context)
                    if (incompleteField != null) {
                        QuestionnaireValidationError.InvalidAddress(incompleteField)
                    } else null
                } else null
            }
            QuestionType.SINGLE_CHOICE, QuestionType.DROPDOWN -> {
                if (value is QuestionnaireAnswerValue.SingleChoice) {
                    // The selected value is looked up among the choices. If no choice matches, no
                    // extra text is demanded.
                    val selectedChoice = question.choices?.find { it.value == value.value }
                    if (selectedChoice?.requiresTextInput == true) {
                        val trimmed = value.additionalText?.trim()
                        if (trimmed.isNullOrEmpty()) {
                            QuestionnaireValidationError.MissingAdditionalText(question.title)
                        } else null
                    } else null
                } else null
            }
            QuestionType.MULTIPLE_CHOICE -> {
                if (value is QuestionnaireAnswerValue.MultipleChoice) {
                    if (question.choices.isNullOrEmpty()) null
                    else {
                        // If any selected choice requires text input, the single shared
                        // additionalText must be non-blank.
                        val needsTextInput = question.choices.any { choice ->
                            value.values.contains(choice.value) && choice.requiresTextInput
                        }
                        if (needsTextInput) {
                            val trimmed = value.additionalText?.trim()
                            if (trimmed.isNullOrEmpty()) {
                                QuestionnaireValidationError.MissingAdditionalText(question.title)
                            } else null
                        } else null
                    }
                } else null
            }
            QuestionType.CONSENT -> {
                // A required consent passes only with BooleanValue true. false, or a value of
                // another kind, is reported as Required.
                if (isRequired) {
                    if (value !is QuestionnaireAnswerValue.BooleanValue) {
                        QuestionnaireValidationError.Required(question.title)
                    } else if (!value.value) {
                        QuestionnaireValidationError.Required(question.title)
                    } else null
                } else null
            }
            else -> null
        }
        // A type error is returned as it is, and the length, pattern and range rules are not
        // checked.
        typeError?.let { return it }

        // Format validations (minLength, maxLength, pattern, min, max)
        return validateFormat(question, value, context)
    }

    fun validateQuestionnaire(
        questionnaire: Questionnaire,
        values: Map<String, QuestionnaireAnswerValue>,
        context: android.content.Context,
    ): List<QuestionnaireValidationError> {
        val errors = mutableListOf<QuestionnaireValidationError>()
        // Visibility is worked out once for the whole questionnaire and shared by all sections. It
        // is null when there is no graph.
        val visibleNodeIds = questionnaire.graph?.let {
            ConditionEvaluator.getVisibleNodeIds(it, values)
        }

        // Errors are collected section by section in declaration order, so the list follows the
        // order of the questionnaire.
        for (section in questionnaire.sections) {
            errors.addAll(
                validateSection(
                    section = section,
                    values = values,
                    graph = questionnaire.graph,
                    visibleNodeIds = visibleNodeIds,
                    context = context,
                ),
            )
        }
        return errors
    }

    /** Returns the validation errors of the visible questions in a section. */
    fun validateSection(
        section: QuestionnaireSection,
        values: Map<String, QuestionnaireAnswerValue>,
        graph: QuestionnaireGraph? = null,
        visibleNodeIds: Set<String>? = null,
        context: android.content.Context,
    ): List<QuestionnaireValidationError> {
        // The question uuids are dropped and only the errors are kept, in the same order.
        return validateSectionFields(section, values, graph, visibleNodeIds, context).map { it.second }
    }

    /** Returns each failing visible question's uuid paired with its validation error. */
    fun validateSectionFields(
        section: QuestionnaireSection,
        values: Map<String, QuestionnaireAnswerValue>,
        graph: QuestionnaireGraph? = null,
        visibleNodeIds: Set<String>? = null,
        context: android.content.Context,
    ): List<Pair<String, QuestionnaireValidationError>> {
        val results = mutableListOf<Pair<String, QuestionnaireValidationError>>()
        for (question in section.items) {
            if (question.type.isDisplayOnly) continue
            // Hidden questions are never validated, so a required question that is not shown
            // cannot block submission.
            if (!ConditionEvaluator.isQuestionVisible(question, graph, values, visibleNodeIds)) continue

            // An unanswered question is passed as null so that the required check in
            // validateQuestion can catch it.
            val error = validateQuestion(question, values[question.uuid], values, context)
            if (error != null) {
                results.add(Pair(question.uuid, error))
            }
        }
        return results
    }
}
