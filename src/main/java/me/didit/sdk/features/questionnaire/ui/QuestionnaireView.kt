/*
 * Shows the questionnaire step and picks one screen from the coordinator's submit state. CHECKING,
 * NOT_RECEIVED and UNAVAILABLE each draw a full screen and return early. Any other state draws the
 * current section as a form. The form collects every coordinator flow it reads, including the
 * answers, so that changes recompose it. It records where each question sits so that a validation
 * nonce can scroll to the failing field. The footer button calls goNext, which the button's label
 * shows as either continue or submit.
 */
package me.didit.sdk.features.questionnaire.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.features.questionnaire.QuestionnaireCoordinator
import me.didit.sdk.features.questionnaire.QuestionnaireSubmitState
import me.didit.sdk.features.questionnaire.components.QuestionView
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.FlowAlertScreen
import me.didit.sdk.ui.components.FlowButton
import me.didit.sdk.ui.components.FlowMarkTone
import me.didit.sdk.ui.components.FlowScaffold
import me.didit.sdk.ui.components.FlowSpinner
import me.didit.sdk.ui.components.VfBlocksKt
import me.didit.sdk.ui.components.VfUploadKt
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import unnamed.ComposerWrapper
import unnamed.Scopes
import unnamed.mk0

/**
 * The questionnaire: the current section's questions with the button that moves on (or submits on
 * the last section), the checking screen while the answers are sent, and the screens for answers
 * that were not received or a questionnaire that is no longer available.
 *
 * @param stepIndex the step's index in the flow, shown one-based in the header.
 * @param onBack the header's close action; the header's back arrow goes to the previous section.
 * @param onCancel leaves the step when the questionnaire is not available.
 */
@Composable
internal fun QuestionnaireView(
    coordinator: QuestionnaireCoordinator,
    stepIndex: Int,
    stepCount: Int,
    onBack: (() -> Unit)?,
    onCancel: (() -> Unit)?,
) {
    // The context is handed to goNext and sendAgain.
    val context = LocalContext.current
    val questionnaire by coordinator.questionnaire.collectAsState()
    val sectionIndex by coordinator.currentSectionIndex.collectAsState()
    val submitState by coordinator.submitState.collectAsState()
    val submitting by coordinator.isSubmitting.collectAsState()
    val errorMessage by coordinator.errorMessage.collectAsState()
    val fieldErrors by coordinator.fieldErrors.collectAsState()
    // scrollTarget is not an effect key. The scroll further down runs only when validationNonce
    // changes, and it then reads whatever target is current.
    val scrollTarget by coordinator.scrollTargetFieldId.collectAsState()
    val validationNonce by coordinator.validationNonce.collectAsState()
    // Reading the answers keeps the reachable sections current as conditions change.
    coordinator.answers.collectAsState().value

    // Each handled state returns, so nothing after this block is composed for it.
    when (submitState) {
        // The checking screen's header has no back arrow, only the close action.
        QuestionnaireSubmitState.CHECKING -> {
            FlowScaffold(
                topBar = { FeatureStepsHeader(stepIndex + 1, stepCount, null, onBack) },
                centeredBody = true,
                body = {
                    FlowSpinner(56.dp, 3.dp)
                    VfBlocksKt.VfHead(
                        stringResource(R.string.questionnaire_checking_title),
                        stringResource(R.string.questionnaire_checking_desc),
                        false,
                        null,
                        false,
                        ComposerWrapper.of(currentComposer),
                        0,
                        28,
                    )
                },
                footer = {},
            )
            return
        }

        // Try again calls sendAgain with the context, and the state change that follows recomposes
        // this view.
        QuestionnaireSubmitState.NOT_RECEIVED -> {
            FlowScaffold(
                topBar = { FeatureStepsHeader(stepIndex + 1, stepCount, null, onBack) },
                centeredBody = true,
                body = {
                    VfUploadKt.VfAlertBody(
                        Scopes.wrap(this) as mk0,
                        R.drawable.ic_flow_rotate_cw,
                        FlowMarkTone.NEUTRAL,
                        stringResource(R.string.questionnaire_not_received_title),
                        stringResource(R.string.questionnaire_not_received_desc),
                        null,
                        false,
                        null,
                        ComposerWrapper.of(currentComposer),
                        384,
                        112,
                    )
                },
                footer = {
                    FlowButton(stringResource(R.string.common_try_again), { coordinator.sendAgain(context) })
                },
            )
            return
        }

        // Closing calls onBack, and Continue calls onCancel, which does nothing when it is null.
        QuestionnaireSubmitState.UNAVAILABLE -> {
            FlowAlertScreen(
                title = stringResource(R.string.questionnaire_unavailable_title),
                message = stringResource(R.string.questionnaire_unavailable_desc),
                onClose = onBack,
                actions = {
                    FlowButton(stringResource(R.string.common_continue), { onCancel?.invoke() })
                },
            )
            return
        }

        else -> Unit
    }

    // The section comes from the questionnaire and the index: both are read here, so that a
    // questionnaire that arrives or a section change composes the fields again.
    val section = if (questionnaire != null && sectionIndex >= 0) coordinator.currentSection else null
    // The scroll state has no section key, so nothing here resets the offset when the section
    // changes.
    val scrollState = rememberScrollState()
    // Where each question starts in the column, so a failed validation can scroll to its field.
    val positions = remember(section?.id) { mutableStateMapOf<String, Int>() }
    // Where the question column starts in the scrolled body.
    val columnTop = remember(section?.id) { mutableStateOf(0) }
    // The effect does nothing when there is no target, or when that question has no recorded
    // position yet. Example: the column top is 120 and the question is at 340, so it scrolls to
    // 460.
    LaunchedEffect(validationNonce) {
        val target = scrollTarget ?: return@LaunchedEffect
        positions[target]?.let { scrollState.animateScrollTo(columnTop.value + it) }
    }
    // The back arrow goes to the previous section, while onBack is the close action.
    FlowScaffold(
        topBar = {
            FeatureStepsHeader(
                stepIndex + 1,
                stepCount,
                // The back arrow is offered only after the first section.
                if (sectionIndex > 0) coordinator::goBack else null,
                onBack,
            )
        },
        scrollState = scrollState,
        body = {
            if (sectionIndex == 0 && questionnaire != null) {
                // The delegated questionnaire property can't be smart-cast after the null check in
                // the condition, so !! is used.
                Text(questionnaire!!.title, color = FlowColors.current.heading, style = FlowType.title)
                questionnaire!!.description?.let {
                    Text(it, Modifier.padding(top = 8.dp), color = FlowColors.current.textSubtle, style = FlowType.lede)
                }
            }
            if (section != null) {
                // A blank or missing section title draws nothing.
                section.title?.takeIf { it.isNotBlank() }?.let {
                    Text(
                        it,
                        Modifier.padding(top = DiditDimensions.spacingLG),
                        color = FlowColors.current.heading,
                        style = FlowType.check,
                    )
                }
                // Blank descriptions are skipped in the same way.
                section.description?.takeIf { it.isNotBlank() }?.let {
                    Text(it, Modifier.padding(top = 6.dp), color = FlowColors.current.textSubtle, style = FlowType.lede)
                }
                // The column's top is measured in the scrolled body and added to each question's
                // offset when scrolling.
                Column(
                    Modifier.fillMaxWidth().padding(top = DiditDimensions.spacingLG)
                        .onGloballyPositioned { columnTop.value = it.positionInParent().y.toInt() },
                    verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
                ) {
                    for (question in section.items) {
                        // A question missing from questionsMap is neither drawn nor given a
                        // position, so validation can't scroll to it.
                        if (!coordinator.questionsMap.containsKey(question.uuid)) continue
                        Column(
                            Modifier.onGloballyPositioned { positions[question.uuid] = it.positionInParent().y.toInt() },
                        ) {
                            // fieldErrors is keyed by the question's uuid, and it yields null when
                            // the field has no error.
                            QuestionView(question, coordinator, fieldErrors[question.uuid])
                        }
                    }
                }
            }
            errorMessage?.let {
                // The coordinator's general error message appears below all the questions.
                Text(it, Modifier.padding(top = DiditDimensions.spacingMD), color = FlowColors.current.danger, style = FlowType.small)
            }
        },
        footer = {
            FlowButton(
                stringResource(if (coordinator.isLastSection) R.string.questionnaire_submit else R.string.common_continue),
                { coordinator.goNext(context) },
                enabled = !submitting,
                spinning = submitting,
            )
        },
    )
}
