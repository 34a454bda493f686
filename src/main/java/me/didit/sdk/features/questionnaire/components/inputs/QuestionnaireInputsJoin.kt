/*
 * Lets Kotlin code call the questionnaire inputs through their *Kt classes. Each function wraps
 * its typed callbacks in an untyped wrapper (ActionsHolder or UnaryFunction), or in a plain lambda
 * for the text area. The wrapper casts the argument back to the declared type before calling the
 * caller's lambda. The current composer is passed with fixed trailing integers, and defaults such
 * as hasError, modifier, size and cornerRadius are filled in here.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import me.didit.sdk.models.session.QuestionnaireQuestion
import unnamed.ActionsHolder
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper
import unnamed.UnaryFunction

// The questionnaire inputs for Kotlin callers: each hands on to its compiled *Kt class.

@Composable
fun QuestionnaireTextField(question: QuestionnaireQuestion, value: String, onValueChange: (String) -> Unit, hasError: Boolean = false) {
    // The cast means the field must report a String, and any other value throws
    // ClassCastException.
    QuestionnaireTextFieldKt.QuestionnaireTextField(
        question, value, ActionsHolder { onValueChange(it as String) }, hasError, ComposerWrapper.of(currentComposer), 0, 0,
    )
}

/**
 * Unlike the text field, the change callback is handed over as a plain Kotlin lambda rather than
 * an ActionsHolder.
 */
@Composable
fun QuestionnaireTextArea(question: QuestionnaireQuestion, value: String, onValueChange: (String) -> Unit, hasError: Boolean = false) {
    QuestionnaireTextAreaKt.QuestionnaireTextArea(
        question, value, { onValueChange(it as String) }, hasError, ComposerWrapper.of(currentComposer), 0, 0,
    )
}

/** One choice of the question's list; a choice that asks for text shows a field for [extraText]. */
@Composable
fun QuestionnaireSingleChoice(
    question: QuestionnaireQuestion,
    value: String,
    extraText: String,
    onValueChange: (String) -> Unit,
    onExtraTextChange: (String) -> Unit,
) {
    // The chosen value and the extra text are reported through separate callbacks.
    QuestionnaireSingleChoiceKt.QuestionnaireSingleChoice(
        question, value, extraText, { onValueChange(it as String) }, { onExtraTextChange(it as String) },
        ComposerWrapper.of(currentComposer), 0,
    )
}

@Composable
fun QuestionnaireMultipleChoice(
    question: QuestionnaireQuestion,
    values: List<String>,
    extraText: String,
    onValuesChange: (List<String>) -> Unit,
    onExtraTextChange: (String) -> Unit,
) {
    // Generics are erased, so the list cast checks only that the value is a List. A non-String
    // element would fail only when it is read.
    QuestionnaireMultipleChoiceKt.QuestionnaireMultipleChoice(
        question,
        values,
        extraText,
        @Suppress("UNCHECKED_CAST") ActionsHolder { onValuesChange(it as List<String>) },
        ActionsHolder { onExtraTextChange(it as String) },
        ComposerWrapper.of(currentComposer),
        0,
    )
}

@Composable
fun QuestionnaireDropdown(
    question: QuestionnaireQuestion,
    value: String,
    extraText: String,
    onValueChange: (String) -> Unit,
    onExtraTextChange: (String) -> Unit,
) {
    // As with single choice, the selected value and the extra text go through separate wrappers.
    QuestionnaireDropdownKt.QuestionnaireDropdown(
        question, value, extraText, ActionsHolder { onValueChange(it as String) }, ActionsHolder { onExtraTextChange(it as String) },
        ComposerWrapper.of(currentComposer), 0,
    )
}

@Composable
fun QuestionnaireConsent(question: QuestionnaireQuestion, checked: Boolean, required: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The consent state comes back untyped and is cast to Boolean.
    QuestionnaireConsentKt.QuestionnaireConsent(
        question, checked, required, UnaryFunction { onCheckedChange(it as Boolean) }, ComposerWrapper.of(currentComposer), 0,
    )
}

/** The country field; [value] is the alpha-2 code, "" for none. */
@Composable
fun QuestionnaireCountrySelect(question: QuestionnaireQuestion, value: String, onValueChange: (String) -> Unit) {
    // The selected country code is passed back as a String.
    QuestionnaireCountrySelectKt.QuestionnaireCountrySelect(
        question, value, ActionsHolder { onValueChange(it as String) }, ComposerWrapper.of(currentComposer), 0,
    )
}

/** The date field; [value] and the picked date are yyyy-MM-dd. */
@Composable
fun QuestionnaireDatePicker(question: QuestionnaireQuestion, value: String, onValueChange: (String) -> Unit) {
    // The picked date comes back through a UnaryFunction and is cast to String.
    QuestionnaireDatePickerKt.QuestionnaireDatePicker(
        question, value, UnaryFunction { onValueChange(it as String) }, ComposerWrapper.of(currentComposer), 0,
    )
}

@Composable
fun QuestionnaireTimePicker(question: QuestionnaireQuestion, value: String, onValueChange: (String) -> Unit) {
    // The picked time is reported as a String.
    QuestionnaireTimePickerKt.QuestionnaireTimePicker(
        question, value, ActionsHolder { onValueChange(it as String) }, ComposerWrapper.of(currentComposer), 0,
    )
}

@Composable
fun QuestionnaireSeparator(modifier: Modifier = Modifier) {
    // The modifier is wrapped, and the caller's default is Modifier.
    QuestionnaireSeparatorKt.QuestionnaireSeparator(ModifierWrapper.of(modifier), ComposerWrapper.of(currentComposer), 0, 0)
}

@Composable
fun QuestionnaireHeading(question: QuestionnaireQuestion, modifier: Modifier = Modifier) {
    // The heading's text is read from the question.
    QuestionnaireHeadingKt.QuestionnaireHeading(question, ModifierWrapper.of(modifier), ComposerWrapper.of(currentComposer), 0, 0)
}

/** The check box drawn by multiple choice (and the consent screens): [size] and [cornerRadius] in dp. */
@Composable
fun CheckboxIndicator(on: Boolean, size: Float = 20f, cornerRadius: Float = 4f, checkColor: Color) {
    // Color.value is a ULong, and toLong keeps its bits unchanged, so the packed color passes
    // through as a Long.
    QuestionnaireMultipleChoiceKt.CheckboxIndicator_Zi_j2fk(
        on, size, cornerRadius, checkColor.value.toLong(), ComposerWrapper.of(currentComposer), 0, 0,
    )
}
