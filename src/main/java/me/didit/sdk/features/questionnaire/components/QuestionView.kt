/*
 * Renders one questionnaire question as a full-width column with an optional uppercase label, an
 * input chosen by the question's type, and an error line under it. The current answer is read from
 * the coordinator's collected answers map by question uuid. Each input's change callback builds a
 * new QuestionnaireAnswerValue and hands it to coordinator.updateAnswer. The updated map then
 * recomposes this view with the stored value. Phone and country inputs also collect
 * GeolocationManager.detectedCountry, and shouldShowLabel decides which types skip the label.
 */
package me.didit.sdk.features.questionnaire.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import me.didit.sdk.core.utils.GeolocationManager
import me.didit.sdk.features.questionnaire.QuestionnaireCoordinator
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireAddressInput
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireConsent
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelect
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireDatePicker
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireDropdown
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireFileUpload
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireHeading
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireMultipleChoice
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireNumberInput
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnairePhoneInput
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireSeparator
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireSingleChoice
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireTextArea
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireTextField
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireTimePicker
import me.didit.sdk.models.session.AddressData
import me.didit.sdk.models.session.PhoneNumberData
import me.didit.sdk.models.session.QuestionType
import me.didit.sdk.models.session.QuestionnaireAnswerValue
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Questionnaire Question View
 *
 * Renders a single questionnaire question based on its type.
 * Includes the question label and any validation error message.
 *
 * Coordinates:
 * 1. Question label display (with optional required indicator)
 * 2. Input component rendering based on question type
 * 3. Error message display below the input
 */
@Composable
internal fun QuestionView(
    question: QuestionnaireQuestion,
    coordinator: QuestionnaireCoordinator,
    errorText: String? = null,
    showLabel: Boolean = true,
) {
    // Observe the coordinator's answers so the view recomposes on change.
    val answers by coordinator.answers.collectAsState()
    // A missing entry becomes Empty, so every branch's `as?` cast below yields null and each input
    // falls back to its own empty default instead of failing.
    val answer = answers[question.uuid] ?: QuestionnaireAnswerValue.Empty

    // Required-ness comes from the coordinator, not from a field on the question. Here it only
    // drives the label asterisk and the consent input's required flag.
    val isRequired = coordinator.isQuestionRequired(question)
    // Null and "" both count as no error, so an empty message hides the error line entirely.
    val hasError = !errorText.isNullOrEmpty()

    // The vertical padding is picked per type, so every question type except PARAGRAPH gets the
    // same spacing around its block.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = if (question.type == QuestionType.PARAGRAPH) {
                    // Paragraph blocks are display text with no input, so they take only 2.dp
                    // above and below.
                    2.dp
                } else {
                    // Every other type uses the theme's medium spacing, including the input-less
                    // SEPARATOR and HEADING blocks.
                    DiditDimensions.spacingMD
                },
            ),
    ) {
        // Label (hidden for question types that render their own inline
        // title — PARAGRAPH, CONSENT, and the structural blocks
        // SEPARATOR / HEADING / SECTION_HEADER).
        if (showLabel && shouldShowLabel(question.type)) {
            // For example, a required question titled "Full name" renders as "FULL NAME *". The
            // title is uppercased with the device's default locale, so locale-specific case rules
            // apply, such as the Turkish dotted capital I.
            Text(
                text = buildAnnotatedString {
                    // Form labels are shown uppercase.
                    append(question.title.uppercase(Locale.getDefault()))
                    // The asterisk is appended only for required questions, so optional labels end
                    // right after the title.
                    if (isRequired) {
                        // The style span covers only " *". It uses the same color value as the
                        // error message at the bottom, while the title keeps the surface1 color.
                        withStyle(SpanStyle(color = Color(0xFFEF4444))) {
                            append(" *")
                        }
                    }
                },
                style = FlowType.small,
                color = ThemeManager.surface1,
                modifier = Modifier.padding(start = 8.dp),
            )

            // The spacer sits inside the label condition, so types without a label start their
            // content flush at the top of the column.
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
        }

        // Input rendering based on question type
        when (question.type) {
            // SHORT_TEXT and EMAIL share one text field and differ only through the question
            // passed in. Each keystroke replaces the whole answer with a new Text, and any
            // non-Text answer displays as "".
            QuestionType.SHORT_TEXT, QuestionType.EMAIL ->
                QuestionnaireTextField(
                    question = question,
                    value = (answer as? QuestionnaireAnswerValue.Text)?.value ?: "",
                    onValueChange = { coordinator.updateAnswer(question.uuid, QuestionnaireAnswerValue.Text(it)) },
                    hasError = hasError,
                )

            // This uses the same Text mapping as the short field but a multi-line component, so an
            // answer stays valid if a question switches between the two types.
            QuestionType.LONG_TEXT ->
                QuestionnaireTextArea(
                    question = question,
                    value = (answer as? QuestionnaireAnswerValue.Text)?.value ?: "",
                    onValueChange = { coordinator.updateAnswer(question.uuid, QuestionnaireAnswerValue.Text(it)) },
                    hasError = hasError,
                )

            // Paragraphs never call updateAnswer. The title is shown in its original case, unlike
            // the uppercased form label.
            QuestionType.PARAGRAPH ->
                // Paragraph: display the title text
                Text(
                    text = question.title,
                    color = ThemeManager.secondary,
                    style = FlowType.lede,
                    modifier = Modifier.fillMaxWidth(),
                )

            // The value is null when there is no Number answer, so the input starts blank rather
            // than showing zero.
            QuestionType.NUMBER ->
                QuestionnaireNumberInput(
                    question = question,
                    value = (answer as? QuestionnaireAnswerValue.Number)?.value,
                    onValueChange = { num ->
                        // A cleared number is stored as
                        // `QuestionnaireAnswerValue.Empty` so the answers
                        // entry is replaced rather than deleted.
                        if (num != null) {
                            coordinator.updateAnswer(question.uuid, QuestionnaireAnswerValue.Number(num))
                        } else {
                            coordinator.updateAnswer(question.uuid, QuestionnaireAnswerValue.Empty)
                        }
                    },
                    isError = hasError,
                )

            // `selected` is captured at composition, and each callback rebuilds the answer from
            // it. Picking a new option keeps the earlier extra text, and editing the extra text
            // keeps the chosen option.
            QuestionType.SINGLE_CHOICE -> {
                val selected = (answer as? QuestionnaireAnswerValue.SingleChoice)
                // For example, with option "other" and extra text "foo", clearing the extra field
                // sends "", which is stored as SingleChoice("other", null). Typing extra text
                // before choosing stores the option as "".
                QuestionnaireSingleChoice(
                    question = question,
                    value = selected?.value ?: "",
                    extraText = selected?.additionalText ?: "",
                    onValueChange = { v ->
                        coordinator.updateAnswer(
                            question.uuid,
                            QuestionnaireAnswerValue.SingleChoice(v, selected?.additionalText),
                        )
                    },
                    onExtraTextChange = { et ->
                        coordinator.updateAnswer(
                            question.uuid,
                            QuestionnaireAnswerValue.SingleChoice(selected?.value ?: "", et.ifEmpty { null }),
                        )
                    },
                )
            }

            // This follows the same pattern as single choice, but with a list of option values.
            // The component returns the full new list, which replaces the stored one; it is not
            // merged.
            QuestionType.MULTIPLE_CHOICE -> {
                val selected = (answer as? QuestionnaireAnswerValue.MultipleChoice)
                // Editing the extra text with nothing selected stores an empty values list
                // alongside the text.
                QuestionnaireMultipleChoice(
                    question = question,
                    values = selected?.values ?: emptyList(),
                    extraText = selected?.additionalText ?: "",
                    onValuesChange = { vs ->
                        coordinator.updateAnswer(
                            question.uuid,
                            QuestionnaireAnswerValue.MultipleChoice(vs, selected?.additionalText),
                        )
                    },
                    onExtraTextChange = { et ->
                        coordinator.updateAnswer(
                            question.uuid,
                            QuestionnaireAnswerValue.MultipleChoice(selected?.values ?: emptyList(), et.ifEmpty { null }),
                        )
                    },
                )
            }

            // DROPDOWN stores the same SingleChoice variant as SINGLE_CHOICE, so both renderings
            // read each other's answers, and the extra text is handled identically.
            QuestionType.DROPDOWN -> {
                val selected = (answer as? QuestionnaireAnswerValue.SingleChoice)
                QuestionnaireDropdown(
                    question = question,
                    value = selected?.value ?: "",
                    extraText = selected?.additionalText ?: "",
                    onValueChange = { v ->
                        coordinator.updateAnswer(
                            question.uuid,
                            QuestionnaireAnswerValue.SingleChoice(v, selected?.additionalText),
                        )
                    },
                    onExtraTextChange = { et ->
                        coordinator.updateAnswer(
                            question.uuid,
                            QuestionnaireAnswerValue.SingleChoice(selected?.value ?: "", et.ifEmpty { null }),
                        )
                    },
                )
            }

            // An unanswered consent and an unchecked one both render as false. Unchecking stores
            // BooleanValue(false) rather than Empty.
            QuestionType.CONSENT ->
                QuestionnaireConsent(
                    question = question,
                    checked = (answer as? QuestionnaireAnswerValue.BooleanValue)?.value ?: false,
                    required = isRequired,
                    onCheckedChange = { checked ->
                        coordinator.updateAnswer(question.uuid, QuestionnaireAnswerValue.BooleanValue(checked))
                    },
                )

            // Unlike other branches, this one collects a second flow, so a change in the detected
            // country recomposes this question as well.
            QuestionType.PHONE -> {
                // Initial dial code comes from the detected country when
                // no phone answer is set yet.
                val detectedCountry by GeolocationManager.detectedCountry.collectAsState()
                val phoneValue = (answer as? QuestionnaireAnswerValue.Phone)?.value
                // The initial phone value is only displayed, not stored. It is rebuilt on each
                // composition until the user edits, so a later detection result changes the shown
                // dial code. After the first edit, the stored Phone answer takes over.
                QuestionnairePhoneInput(
                    question = question,
                    phone = phoneValue ?: PhoneNumberData.initial(detectedCountry),
                    onPhoneChange = { data ->
                        coordinator.updateAnswer(question.uuid, QuestionnaireAnswerValue.Phone(data))
                    },
                )
            }

            // Both the effect and the select read the detected country and the answer, so the
            // select shows whatever value the coordinator holds after applyDetectedCountry runs.
            QuestionType.COUNTRY -> {
                // Re-apply the detected country whenever the question or
                // the detection result changes.
                val detectedCountry by GeolocationManager.detectedCountry.collectAsState()
                // The effect runs after composition, once at first and again only when the uuid or
                // detected country changes, not on every recomposition. Keying on the uuid
                // restarts it if this slot shows a different question.
                LaunchedEffect(question.uuid, detectedCountry) {
                    coordinator.applyDetectedCountry(question.uuid, detectedCountry)
                }
                // The chosen country is stored as a plain Text code string, the same variant used
                // by the text fields.
                QuestionnaireCountrySelect(
                    question = question,
                    value = (answer as? QuestionnaireAnswerValue.Text)?.value ?: "",
                    onValueChange = { code ->
                        coordinator.updateAnswer(question.uuid, QuestionnaireAnswerValue.Text(code))
                    },
                )
            }

            // Dates are stored as Text strings exactly as the picker returns them; no parsing or
            // format check happens here.
            QuestionType.DATE_PICKER ->
                QuestionnaireDatePicker(
                    question = question,
                    value = (answer as? QuestionnaireAnswerValue.Text)?.value ?: "",
                    onValueChange = { dateStr ->
                        coordinator.updateAnswer(question.uuid, QuestionnaireAnswerValue.Text(dateStr))
                    },
                )

            // Times follow the date pattern: a Text string passed through unchanged from the
            // picker.
            QuestionType.TIME ->
                QuestionnaireTimePicker(
                    question = question,
                    value = (answer as? QuestionnaireAnswerValue.Text)?.value ?: "",
                    onValueChange = { timeStr ->
                        coordinator.updateAnswer(question.uuid, QuestionnaireAnswerValue.Text(timeStr))
                    },
                )

            // When there is no Address answer, the input gets AddressData.EMPTY, and each change
            // stores the component's whole address object.
            QuestionType.ADDRESS ->
                QuestionnaireAddressInput(
                    question = question,
                    data = (answer as? QuestionnaireAnswerValue.Address)?.value ?: AddressData.EMPTY,
                    onDataChange = { addressData ->
                        coordinator.updateAnswer(question.uuid, QuestionnaireAnswerValue.Address(addressData))
                    },
                )

            // Images and generic files share one upload component and one Files answer variant.
            QuestionType.IMAGE, QuestionType.FILE_UPLOAD -> {
                // With no Files answer, an empty list is passed, so the component starts with no
                // attachments.
                val fileInfos = (answer as? QuestionnaireAnswerValue.Files)?.value ?: emptyList()
                // onFilesChange receives the complete new list, which replaces the stored one.
                // Removing the last file stores Files(emptyList()) rather than Empty.
                QuestionnaireFileUpload(
                    question = question,
                    files = fileInfos,
                    onFilesChange = { files ->
                        coordinator.updateAnswer(question.uuid, QuestionnaireAnswerValue.Files(files))
                    },
                )
            }

            // The separator ignores the question and its answer and never writes to the
            // coordinator.
            QuestionType.SEPARATOR -> {
                // Separator: no input
                QuestionnaireSeparator()
            }

            // Headings get the question but no callback, so these blocks can never produce an
            // answer.
            QuestionType.HEADING, QuestionType.SECTION_HEADER ->
                // Input-less structural blocks: render as a dedicated
                // heading body.
                QuestionnaireHeading(question)
        }

        // Error message
        if (hasError) {
            // The error shares the label's 8.dp start inset, so both line up. It sits under every
            // type's content, including input-less blocks, whenever a message is passed in.
            Text(
                text = errorText ?: "",
                color = Color(0xFFEF4444),
                fontSize = 12.sp,
                modifier = Modifier.padding(start = 8.dp, top = 4.dp),
            )
        }
    }
}

/**
 * Which question types draw their own inline title and therefore should
 * suppress the auto-rendered form-label above the input.
 */
private fun shouldShowLabel(type: QuestionType): Boolean = when (type) {
    // Paragraph displays its own text; SEPARATOR has no label.
    // Structural blocks (HEADING / SECTION_HEADER) render their own
    // dedicated body too.
    QuestionType.PARAGRAPH,
    QuestionType.CONSENT,
    QuestionType.SEPARATOR,
    QuestionType.HEADING,
    QuestionType.SECTION_HEADER,
    -> false
    else -> true
}
