/*
 * Draws the decision screen inside a BankStepState scope. It shows the brand header, a title and a
 * description that names the organization, and a card listing the headline and reasons, the
 * optional "what would change" bullets and the decision date. After the card come the contest note
 * and, if the decision can be contested, a message field, a send-error note and a photo field. All
 * content comes from the captured decision, form and locale. Edits and photo taps go to the
 * InvestigatorActions callbacks.
 */
package me.didit.sdk.features.investigator.ui

import androidx.compose.foundation.a
import me.didit.sdk.R
import me.didit.sdk.features.investigator.FormError
import me.didit.sdk.features.investigator.InvestigatorDecision
import me.didit.sdk.ui.components.FlowMarkTone
import me.didit.sdk.ui.components.VfBlocksKt
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import unnamed.ActionsHolder
import unnamed.BankStepState
import unnamed.Composer
import unnamed.ComposerEmpty
import unnamed.ComposerImpl
import unnamed.ComposerOutlines
import unnamed.CompositeKeys
import unnamed.CompositionPairs
import unnamed.CornerShapes
import unnamed.Defaults
import unnamed.EmptyLists
import unnamed.ListBuilders
import unnamed.ListOps
import unnamed.Modifier2
import unnamed.ModifierMaterializer
import unnamed.NodeUpdater
import unnamed.SharedLambdas
import unnamed.SpacedArrangement
import unnamed.StringResources
import unnamed.StringUtils
import unnamed.TextStyleRenderer
import unnamed.ThreeArgFunction
import unnamed.UiNodeSetters
import unnamed.Unit
import java.util.Locale

internal class DecisionScreenLambda(
    private val organization: String,
    private val decision: InvestigatorDecision,
    private val form: InvestigatorForm,
    private val actions: InvestigatorActions,
    private val locale: Locale,
) : ThreeArgFunction {

    fun invoke(scope: BankStepState, composer: Composer?, changed: Int) {
        var flags = changed
        val composerImpl = composer as ComposerImpl
        // If the caller left bits 1–2 of changed unset, the composer is asked whether scope
        // changed, and the result is recorded as 4 (changed) or 2 (unchanged).
        if ((flags and 6) == 0) {
            flags = flags or (if (composerImpl.changed(scope)) 4 else 2)
        }
        // The group is skipped only when bits 1 and 4 are set, bit 0 is clear and the composer is
        // skipping. For example, flags 18 skips, while flags 20 (scope changed) gives 20 and 19 =
        // 16 and draws.
        if ((flags and 19) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            return
        }
        InvestigatorComponentsKt.InvestigatorBrand(
            organization,
            StringResources.text(composer, R.string.investigator_about_verification),
            composer,
            0
        )
        VfBlocksKt.VfHead(
            StringResources.text(composer, R.string.investigator_decision_title),
            StringResources.format(R.string.investigator_decision_desc, arrayOf<Any?>(organization), composer),
            true,
            null,
            false,
            composer,
            384,
            24,
        )
        val modifierBase = Modifier2.INSTANCE
        // This card modifier belongs only to the column emitted below. modifierBase is reused
        // later for the change heading.
        val card = androidx.compose.foundation.layout.a.j(
            a.b(
                androidx.compose.foundation.layout.d.e(modifierBase, 1.0f),
                FlowColors.Companion.getCurrent().getSurface2_0d7_KjU(),
                CornerShapes.rounded(14.0f)
            ),
            14.0f,
            12.0f
        )
        // Children of the card column are spaced 4 apart and aligned to the start.
        val arrangement = SpacedArrangement(4.0f, true, SharedLambdas.spacedAlignment)
        val columnPolicy = CompositionPairs.rememberPair(arrangement, Defaults.start, composer, 6)
        // The hash, local map and materialized modifier are read before the node starts, because
        // they are written onto the node once it is created or reused.
        val columnPh = CompositeKeys.currentHash(composer)
        val localMap = composerImpl.currentLocalMap()
        val columnModifier = ModifierMaterializer.materialize(composer, card)
        // Emit the column node, then apply its measure policy, locals, key hash and modifier
        val nodeFactory = UiNodeSetters.createNode
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composer, UiNodeSetters.setMeasurePolicy, columnPolicy)
        NodeUpdater.set(composer, UiNodeSetters.setLocalMap, localMap)
        val setKeyHash = UiNodeSetters.setKeyHash
        // The key hash is written only on insert or when it differs from the remembered value, so
        // an unchanged hash is not set again on recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnPh) {
            ComposerOutlines.updateKeyHash(columnPh, composerImpl, columnPh, setKeyHash)
        }
        NodeUpdater.set(composer, UiNodeSetters.setModifier, columnModifier)
        VfBlocksKt.VfLabel(StringResources.text(composer, R.string.investigator_why), null, composer, 0, 2)
        val textStyle = FlowType.INSTANCE.getSheetText()
        // This replace group wraps the reason texts, whose count changes with the decision.
        composerImpl.startReplaceGroup(-769262233)
        val reasons = decision.reasons
        // The headline goes first, followed by the reasons, and blank entries are dropped. For
        // example, headline "Rejected" with reasons ["", "Blurry photo"] renders "Rejected" and
        // then "Blurry photo".
        val allReasons = ListOps.plus(ListBuilders.of(decision.getHeadline()), reasons)
        val visibleReasons = ArrayList<String>()
        for (reason in allReasons) {
            // Every entry must be a non-null String, or this cast throws.
            val reasonText = reason as String
            if (!StringUtils.isBlank(reasonText)) {
                visibleReasons.add(reasonText)
            }
        }
        val reasonIter = visibleReasons.iterator()
        while (reasonIter.hasNext()) {
            TextStyleRenderer.render(
                reasonIter.next(), null, FlowColors.Companion.getCurrent().getHeading_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                textStyle, composer, 0, 0, 65530
            )
        }
        composerImpl.end(false)
        // A null list counts as empty, so its section is skipped.
        val whatWouldChange: List<*> = decision.getWhatWouldChange() ?: EmptyLists.INSTANCE
        composerImpl.startReplaceGroup(-769256308)
        if (!whatWouldChange.isEmpty()) {
            // The heading is read from the copy map under "change". If the key is missing, the
            // heading is empty text, but the bullets still render.
            var changeHeading = decision.getCopy().get("change") as String?
            if (changeHeading == null) changeHeading = ""
            val textHeading = changeHeading
            val headingColor = FlowColors.Companion.getCurrent().getHeading_0d7_KjU()
            val headingModifier = androidx.compose.foundation.layout.a.m(modifierBase, 0.0f, 4.0f, 0.0f, 0.0f, 13)
            TextStyleRenderer.render(
                textHeading,
                headingModifier,
                headingColor,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                textStyle,
                composer,
                48,
                0,
                65528
            )
            val changeIter = whatWouldChange.iterator()
            while (changeIter.hasNext()) {
                // Each item gets a bullet prefix, so "Clearer photo" becomes "• Clearer photo".
                val changeText = "• " + (changeIter.next() as String)
                TextStyleRenderer.render(
                    changeText,
                    null,
                    FlowColors.Companion.getCurrent().getHeading_0d7_KjU(),
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    textStyle,
                    composer,
                    0,
                    0,
                    65530
                )
            }
        }
        composerImpl.end(false)
        val decidedAt = decision.getDecidedAt()
        composerImpl.startReplaceGroup(-769245797)
        // The decision date line appears only when decidedAt is present, formatted for the
        // captured locale.
        if (decidedAt != null) {
            val decidedOn = StringResources.format(
                R.string.investigator_decided_on,
                arrayOf<Any?>(InvestigatorScreensKt.formatDateTime(decidedAt, locale)),
                composer
            )
            val decidedOnText = decidedOn
            VfBlocksKt.VfSmall_FNF3uiM(decidedOnText, null, 0L, composer, 0, 6)
        }
        composerImpl.end(false)
        // This closes the card column node started above, so the contest note and the form render
        // below the card, not inside it.
        composerImpl.end(true)
        // getContest() must return a value here. The note appears whenever contestedAt is set,
        // even if canContest is false.
        val contestedAt = decision.getContest().getContestedAt()
        composerImpl.startReplaceGroup(-1387486085)
        if (contestedAt != null) {
            val contestedOn = StringResources.format(
                R.string.investigator_review_asked,
                arrayOf<Any?>(InvestigatorScreensKt.formatDateTime(contestedAt, locale), organization),
                composer
            )
            val contestedOnText = contestedOn
            VfBlocksKt.VfNote(
                contestedOnText,
                null,
                R.drawable.ic_vf_check_circle,
                FlowMarkTone.OK,
                null,
                composer,
                3072,
                18
            )
        }
        composerImpl.end(false)
        // The message and photo fields render only when the decision can be contested.
        if (decision.getCanContest()) {
            val viewLabel = StringResources.text(composer, R.string.investigator_view_label)
            val formText = form.getText()
            val maxLength = decision.getContest().getMaxTextLength()
            composerImpl.startReplaceGroup(-1387470015)
            // Only FormError.MISSING becomes the field's error text. A SEND error is shown as a
            // separate note below the field.
            val viewError = if (form.getError() == FormError.MISSING) StringResources.text(composer, R.string.investigator_view_required) else null
            composerImpl.end(false)
            val errorText = viewError
            // While the form is sending, both the message field and the photo field are disabled.
            val sendEnabled = !form.isSending()
            composerImpl.startReplaceGroup(-1387465063)
            val actionsRef = actions
            // The text callback is rebuilt only on first composition or when actions or decision
            // change. Otherwise the remembered instance is reused, so MessageField receives the
            // same object each time.
            val textChanged = composerImpl.changed(actionsRef) or composerImpl.changedInstance(decision)
            val decisionRef = decision
            var textCallback: Any? = composerImpl.rememberedValue()
            if (textChanged || textCallback === ComposerEmpty.VALUE) {
                textCallback = object : ActionsHolder {
                    override fun invoke(o: Any?): Any? {
                        val text = o as String
                        // The max length is read from the decision each time the callback fires
                        // and is passed to updateText with the new text.
                        actionsRef.getUpdateText().invoke(text, decisionRef.getContest().getMaxTextLength())
                        return Unit.INSTANCE
                    }
                }
                composerImpl.updateRememberedValue(textCallback)
            }
            val textCallbackHolder = textCallback as ActionsHolder
            composerImpl.end(false)
            InvestigatorComponentsKt.MessageField(viewLabel, formText, maxLength, errorText, sendEnabled, textCallbackHolder, composer, 0)
            composerImpl.startReplaceGroup(-1387462659)
            if (form.getError() == FormError.SEND) {
                VfBlocksKt.VfNote(
                    StringResources.text(composer, R.string.investigator_send_error_view_kept), null, R.drawable.ic_flow_alert, FlowMarkTone.BAD, null,
                    composer, 3072, 18
                )
            }
            composerImpl.end(false)
            // flags and 0xe forwards the caller's change bits for scope, combined with fixed bits
            // for the other arguments.
            InvestigatorComponentsKt.PhotoField(
                scope,
                form.getPhotos(),
                1,
                !form.isSending(),
                form.getPhotoError(),
                false,
                actions.getAddPhoto(),
                actions.getRemovePhoto(),
                composer,
                (flags and 0xe) or 0x30180
            )
        }
    }

    /**
     * The generic entry point casts its three arguments and returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        invoke(o as BankStepState, o1 as Composer?, (o2 as Number).toInt())
        return Unit.INSTANCE
    }
}
