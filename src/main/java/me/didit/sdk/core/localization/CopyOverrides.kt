/*
 * Turns server-supplied copy overrides for the session language into replacements for the app's
 * own copy slots, and publishes the result in a single shared map. apply builds the map and stores
 * it, and clear empties it. resolve selects the language's entries and looks up each key's slots
 * in keyMap. interpolate fills the placeholders, using the visible step list from frontFacingSteps
 * and the step positions given by stepOwner. resolveStartTitleSelection is a separate rule that
 * picks which start-title variant to show.
 */
package me.didit.sdk.core.localization

import me.didit.sdk.models.session.SessionCurrentStep

internal object CopyOverrides {

    const val DEFAULT_APP_NAME = "Didit"

    /**
     * Only ever replaced as a whole map, never changed in place, so a reader on another thread
     * sees either the old map or the new one.
     */
    @Volatile
    var active: Map<String, String> = emptyMap()
        private set

    fun apply(
        allCopies: Map<String, Map<String, String>>?,
        language: SupportedLanguage,
        appName: String?,
        availableSteps: List<String>,
    ) {
        active = resolve(allCopies, language, appName, availableSteps)
    }

    fun clear() {
        active = emptyMap()
    }

    /**
     * Builds the step list the user sees, in order. FINISHED and backend-only steps are dropped,
     * each known step is kept at its first occurrence, and all face steps count as one. For
     * example, steps mapping to OCR, FACE, OCR, FINISHED give [OCR, FACE], so {stepTotal} becomes
     * 2.
     */
    fun frontFacingSteps(availableSteps: List<String>): List<SessionCurrentStep> {
        val result = mutableListOf<SessionCurrentStep>()
        val unknown = mutableSetOf<String>()

        for (raw in availableSteps) {
            val step = SessionCurrentStep.from(raw)
            if (step == SessionCurrentStep.FINISHED || step.isBackendOnly) continue
            if (step == SessionCurrentStep.UNKNOWN) {
                // Unknown steps are kept once per distinct raw name
                if (unknown.add(raw)) {
                    result.add(step)
                }
            } else if (step.isFaceStep) {
                // All face steps count as a single visible step
                if (result.none { it.isFaceStep }) {
                    result.add(step)
                }
            } else if (result.none { it == step }) {
                result.add(step)
            }
        }
        return result
    }

    fun resolve(
        allCopies: Map<String, Map<String, String>>?,
        language: SupportedLanguage,
        appName: String?,
        availableSteps: List<String>,
    ): Map<String, String> {
        // If the copies are null or the language is missing, the result is empty, so no slot is
        // overridden and the default copy stays.
        val byKey = allCopies?.get(language.code).orEmpty()
        if (byKey.isEmpty()) return emptyMap()

        val refSteps = frontFacingSteps(availableSteps)
        val resolved = mutableMapOf<String, String>()

        // "common." entries are applied first so screen-specific entries can overwrite shared slots
        for ((key, raw) in byKey.entries.sortedByDescending { it.key.startsWith("common.") }) {
            // Keys that keyMap does not list are ignored.
            val slots = keyMap[key] ?: continue
            // A null from interpolate drops the key entirely, so its slots keep their default copy
            // instead of showing an unfilled placeholder.
            val value = interpolate(raw, key, appName, refSteps) ?: continue
            for (slot in slots) {
                // The sort is stable and puts common entries first. So when two keys share a slot,
                // the screen-specific key wins: document_take_photo_front takes
                // document.select.cta over common.takePhoto.
                resolved[slot] = value
            }
        }
        return resolved
    }

    private fun interpolate(
        value: String,
        key: String,
        appName: String?,
        steps: List<SessionCurrentStep>,
    ): String? {
        var out = value
        if (out.contains("{appName}")) {
            // A null or blank app name falls back to DEFAULT_APP_NAME, and the name is trimmed
            // before use.
            out = out.replace("{appName}", appName?.trim().orEmpty().ifEmpty { DEFAULT_APP_NAME })
        }
        if (out.contains("{stepTotal}")) {
            // With no visible steps the text would read "0", so the override is dropped.
            if (steps.isEmpty()) return null
            out = out.replace("{stepTotal}", steps.size.toString())
        }
        if (out.contains("{stepIndex}")) {
            val ownerStep = stepOwner[key]
            // A key owned by a step uses that step's position, and a face owner matches any face
            // step. For example, with [OCR, FACE, QUESTIONNAIRE], selfie.intro.title gets index 1
            // and shows "2". Other welcome keys show 1, and all remaining keys are dropped.
            val position = when {
                ownerStep != null -> steps.indexOfFirst {
                    if (ownerStep.isFaceStep) it.isFaceStep else it == ownerStep
                }
                key.startsWith("welcome.") -> if (steps.isEmpty()) -1 else 0
                else -> -1
            }
            // The owning step is absent from this session, or the key has no position at all, so
            // the override is dropped.
            if (position < 0) return null
            out = out.replace("{stepIndex}", (position + 1).toString())
        }
        return out
    }

    /**
     * The checks run in priority order. Override applies only to non-KYB flows, and a non-null app
     * name beats KYB. For example, override on, KYB on and app name "X" give Whitelabel("X").
     */
    fun resolveStartTitleSelection(
        overrideEnabled: Boolean,
        appName: String?,
        isKyb: Boolean,
    ): StartTitleSelection = when {
        overrideEnabled && !isKyb -> StartTitleSelection.Override
        appName != null -> StartTitleSelection.Whitelabel(appName)
        isKyb -> StartTitleSelection.Kyb
        else -> StartTitleSelection.Standard
    }

    internal sealed class StartTitleSelection {
        object Override : StartTitleSelection()
        data class Whitelabel(val appName: String) : StartTitleSelection()
        object Kyb : StartTitleSelection()
        object Standard : StartTitleSelection()
    }

    // Override key -> copy slots it replaces
    val keyMap: Map<String, List<String>> = mapOf(
        "welcome.title" to listOf("start_title"),
        "welcome.subtitle" to listOf("start_subtitle"),
        "welcome.cta" to listOf("start_continue", "flow_start"),
        "welcome.step.document" to listOf("feature_id_verification", "flow_row_id_title"),
        "welcome.step.selfie" to listOf(
            "feature_face_verification",
            "flow_row_selfie_title",
            "flow_row_selfie_only_title",
        ),
        "welcome.step.questionnaire" to listOf("feature_questionnaire", "flow_row_questions_title"),
        "document.select.title" to listOf("document_select_title"),
        "document.select.subtitle" to listOf("document_select_subtitle"),
        "document.select.countryLabel" to listOf("document_country_label"),
        "document.select.privacyNote" to listOf("document_info_protection"),
        "document.select.cta" to listOf("document_take_photo_front"),
        "document.type.idCard" to listOf("document_type_id_card"),
        "document.type.passport" to listOf("document_type_passport"),
        "document.capture.title" to listOf("document_camera_front_title"),
        "document.capture.hint1" to listOf("document_camera_recommendation_1"),
        "document.capture.hint2" to listOf("document_camera_recommendation_2"),
        "document.capture.hint3" to listOf("document_camera_recommendation_3"),
        "document.capture.holdStill" to listOf("instruction_hold_still"),
        "selfie.intro.title" to listOf("face_intro_title"),
        "selfie.intro.subtitle" to listOf("face_intro_description"),
        "selfie.intro.hint1" to listOf("face_intro_tip_light_title"),
        "selfie.intro.hint2" to listOf("face_intro_tip_face_title"),
        "selfie.intro.cta" to listOf("face_intro_continue"),
        "questionnaire.back" to listOf("questionnaire_back"),
        "questionnaire.submit" to listOf("questionnaire_submit"),
        "done.submitted.title" to listOf("done_pending_title", "flow_result_submitted_title"),
        "done.submitted.description" to listOf("done_pending_description", "flow_result_submitted_text"),
        "done.cta" to listOf("done_continue", "done_return", "flow_result_back"),
        "common.continue" to listOf("common_continue", "feature_transition_continue"),
        "common.cancel" to listOf("common_cancel"),
        "common.retry" to listOf("common_try_again", "face_upload_retry"),
        "common.takePhoto" to listOf("document_take_photo_front"),
        "common.uploadPhoto" to listOf("document_choose_from_device"),
        "common.loading" to listOf("common_loading", "upload_uploading", "document_ai_uploading"),
    )

    // Override key -> step whose position fills {stepIndex}
    private val stepOwner: Map<String, SessionCurrentStep> = mapOf(
        "welcome.step.document" to SessionCurrentStep.OCR,
        "welcome.step.selfie" to SessionCurrentStep.FACE,
        "welcome.step.questionnaire" to SessionCurrentStep.QUESTIONNAIRE,
        "document.select.title" to SessionCurrentStep.OCR,
        "document.select.subtitle" to SessionCurrentStep.OCR,
        "document.select.cta" to SessionCurrentStep.OCR,
        "document.capture.title" to SessionCurrentStep.OCR,
        "selfie.intro.title" to SessionCurrentStep.FACE,
        "selfie.intro.subtitle" to SessionCurrentStep.FACE,
        "selfie.intro.cta" to SessionCurrentStep.FACE,
        "questionnaire.back" to SessionCurrentStep.QUESTIONNAIRE,
        "questionnaire.submit" to SessionCurrentStep.QUESTIONNAIRE,
    )
}
