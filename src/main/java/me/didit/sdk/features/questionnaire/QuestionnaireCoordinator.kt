/*
 * Holds the state of one questionnaire step and drives it from loading to submission. start()
 * loads the questionnaire from the session step data and resets the answers; the UI then reads the
 * StateFlows and calls updateAnswer, goNext and goBack. Sections are rebuilt from the graph and
 * the current answers on every read, so changing an answer can change which sections exist and how
 * many there are. goNext validates the current section; on the last section it launches submit,
 * which validates every reachable section again, posts the answers, and routes the result to
 * onResponse, onComplete, submitState or errorMessage.
 */
package me.didit.sdk.features.questionnaire

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.questionnaire.utils.ConditionEvaluator
import me.didit.sdk.features.questionnaire.utils.QuestionnaireValidationError
import me.didit.sdk.features.questionnaire.utils.QuestionnaireValidator
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.QuestionType
import me.didit.sdk.models.session.Questionnaire
import me.didit.sdk.models.session.QuestionnaireAnswerValue
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.models.session.QuestionnaireSection
import me.didit.sdk.models.session.SessionCurrentStep
import java.util.UUID

/**
 * Coordinates questionnaire flow state: section navigation, answers, validation, submission.
 */
internal class QuestionnaireCoordinator {

    /**
     * A SupervisorJob means a failing child coroutine does not cancel the scope. cleanup() cancels
     * this job, and anything launched on the scope after that is cancelled straight away.
     */
    private val job = SupervisorJob()
    /**
     * The main dispatcher means submit updates its StateFlows on the main thread while the UI
     * collects them.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    // ── State ──

    private val _questionnaire = MutableStateFlow<Questionnaire?>(null)
    val questionnaire: StateFlow<Questionnaire?> = _questionnaire.asStateFlow()

    /** Answers keyed by question UUID */
    private val _answers = MutableStateFlow<Map<String, QuestionnaireAnswerValue>>(emptyMap())
    /**
     * Every change replaces the whole map with a copy, so collectors get a new value on each
     * update.
     */
    val answers: StateFlow<Map<String, QuestionnaireAnswerValue>> = _answers.asStateFlow()

    /** Question UUIDs whose current answer was auto-filled from the detected country. */
    private val detectedCountryAnswers = mutableSetOf<String>()

    /** Current section index (0-based, among reachable sections) */
    private val _currentSectionIndex = MutableStateFlow(0)
    /**
     * This is an index into reachableSections, not into questionnaire.sections. Because that list
     * can shrink when answers change, goNext clamps the index.
     */
    val currentSectionIndex: StateFlow<Int> = _currentSectionIndex.asStateFlow()

    private val _isSubmitting = MutableStateFlow(false)
    val isSubmitting: StateFlow<Boolean> = _isSubmitting.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /** Validation errors from the last validation pass */
    private val _validationErrors = MutableStateFlow<List<QuestionnaireValidationError>>(emptyList())
    val validationErrors: StateFlow<List<QuestionnaireValidationError>> = _validationErrors.asStateFlow()

    /** Per-field inline errors keyed by question UUID */
    private val _fieldErrors = MutableStateFlow<Map<String, String>>(emptyMap())
    val fieldErrors: StateFlow<Map<String, String>> = _fieldErrors.asStateFlow()

    /** Question UUID that should scroll into view after validation */
    private val _scrollTargetFieldId = MutableStateFlow<String?>(null)
    val scrollTargetFieldId: StateFlow<String?> = _scrollTargetFieldId.asStateFlow()

    /** Bumps after every validation failure so repeated taps re-scroll */
    private val _validationNonce = MutableStateFlow(0)
    /**
     * A StateFlow does not re-emit an equal value, so a repeated failure on the same field would
     * not re-scroll. Bumping this counter gives collectors a fresh emission.
     */
    val validationNonce: StateFlow<Int> = _validationNonce.asStateFlow()

    // ── Callbacks ──

    var onComplete: ((Any) -> Unit)? = null

    /**
     * When this is set, a successful submit goes only here. onComplete is not called, and the
     * session step data is not updated from the response.
     */
    var onResponse: ((NextStepResponse) -> Unit)? = null

    // ── Lifecycle ──

    fun start() {
        // If there is no session data, the questionnaire stays null. The lookups then return empty
        // results, and submit reports error_unknown.
        val sessionData = DiditSdk.getSessionStepData()
        _questionnaire.value = sessionData?.questionnaire

        // Reset all state
        _answers.value = emptyMap()
        // Cleared so that a country auto-filled in an earlier run can no longer be overwritten by
        // applyDetectedCountry.
        detectedCountryAnswers.clear()
        _currentSectionIndex.value = 0
        _validationErrors.value = emptyList()
        _errorMessage.value = null
        clearFieldErrors()

        val questionnaire = _questionnaire.value
        if (SdkLogger.isEnabled) {
            // All of this structure logging runs only while SdkLogger is enabled.
            Log.i("DiditSDK", "[QuestionnaireCoordinator] start() - questionnaire: ${questionnaire?.questionnaireId}, sections: ${questionnaire?.sections?.size ?: 0}, graph: ${questionnaire?.graph != null}")
        }

        // Log section/item structure for debugging
        questionnaire?.sections?.forEachIndexed { sIdx, section ->
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[QuestionnaireCoordinator] section[$sIdx]: title='${section.title}', items=${section.items.size}")
            }
            section.items.forEachIndexed { iIdx, item ->
                if (SdkLogger.isEnabled) {
                    Log.i("DiditSDK", "[QuestionnaireCoordinator]   item[$iIdx]: uuid=${item.uuid}, nodeId=${item.nodeId}, type=${item.type.value}, title='${item.title}'")
                }
            }
        }

        // Log graph structure
        questionnaire?.graph?.let { graph ->
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[QuestionnaireCoordinator] graph: startNode=${graph.startNode}, nodes=${graph.nodes.size}")
            }
            graph.nodes.forEach { (nodeId, node) ->
                if (SdkLogger.isEnabled) {
                    Log.i("DiditSDK", "[QuestionnaireCoordinator]   node[$nodeId]: type=${node.elementType.value}, next=${node.next}, branches=${node.branches?.size ?: 0}")
                }
            }
        }

        if (SdkLogger.isEnabled) {
            // Reading these getters walks the graph and evaluates conditions, so this cost is paid
            // only when logging is on.
            Log.i("DiditSDK", "[QuestionnaireCoordinator] reachableSections: ${reachableSections.size}, visibleQuestions: ${visibleQuestions.size}")
        }
    }

    fun cleanup() {
        job.cancel()
    }

    // ── Lookups ──

    fun getAnswer(uuid: String): QuestionnaireAnswerValue? = _answers.value[uuid]

    /** Answers keyed by nodeId (for ConditionEvaluator) */
    val answersByNodeId: Map<String, QuestionnaireAnswerValue>
        get() {
            // Keyed by nodeId because the conditions in ConditionEvaluator refer to graph nodes.
            // The map covers every section, not only reachable ones, and questions without a
            // nodeId are skipped.
            val q = _questionnaire.value ?: return emptyMap()
            val result = mutableMapOf<String, QuestionnaireAnswerValue>()
            for (section in q.sections) {
                for (question in section.items) {
                    val nodeId = question.nodeId ?: continue
                    // If two questions share a nodeId, the answer of the later one wins.
                    _answers.value[question.uuid]?.let { result[nodeId] = it }
                }
            }
            return result
        }

    val currentSection: QuestionnaireSection?
        get() {
            // reachableSections is rebuilt from the graph on every read, so this call is not
            // cheap.
            val sections = reachableSections
            val idx = _currentSectionIndex.value
            return sections.getOrNull(idx)
        }

    /** Map of question UUID -> QuestionnaireQuestion for all reachable questions */
    val questionsMap: Map<String, QuestionnaireQuestion>
        get() {
            // Built from reachable sections only. updateAnswer's error clearing and the
            // questionsMap passed to submit therefore ignore questions in unreachable branches.
            val map = mutableMapOf<String, QuestionnaireQuestion>()
            for (section in reachableSections) {
                for (question in section.items) {
                    map[question.uuid] = question
                }
            }
            return map
        }

    /**
     * Reachable sections reconstructed from the graph.
     * SECTION_HEADER nodes split items into card sections.
     * Falls back to raw sections if no graph is available.
     */
    val reachableSections: List<QuestionnaireSection>
        get() {
            val q = _questionnaire.value ?: return emptyList()
            // Without a graph, the raw sections are used with no visibility filtering.
            val graph = q.graph ?: return q.sections

            // visibleNodeIds is null only when the questionnaire or the graph is null, so this
            // repeats the fallback above.
            val visible = visibleNodeIds ?: return q.sections

            // Walk graph from startNode collecting reachable node IDs
            val reachableList = mutableListOf<String>()
            var current: String? = graph.startNode
            val visited = mutableSetOf<String>()

            // The visited set stops the walk on a cycle, so each node is looked at no more than
            // once.
            while (current != null && !visited.contains(current)) {
                // Hidden nodes are still followed for their next pointer but are not collected.
                if (visible.contains(current)) {
                    reachableList.add(current)
                }
                visited += current

                // A node id missing from the graph ends the walk.
                val node = graph.nodes[current] ?: break
                current = if (!node.hasBranches) {
                    node.next
                } else {
                    // A branching node with no answer ends the walk. For example, if start node A
                    // branches to B or C and A is unanswered, reachableList is [A]; answering A
                    // extends the list and adds sections.
                    answersByNodeId[current] ?: break
                    // A null result from getNextNodeId ends the loop.
                    ConditionEvaluator.getNextNodeId(current, graph.nodes, answersByNodeId)
                }
            }

            // Build question lookup: nodeId -> QuestionnaireQuestion
            val questionByNodeId = mutableMapOf<String, QuestionnaireQuestion>()
            for (section in q.sections) {
                for (question in section.items) {
                    question.nodeId?.let { questionByNodeId[it] = question }
                }
            }

            // Group reachable nodes into card sections (split on SECTION_HEADER)
            val result = mutableListOf<QuestionnaireSection>()
            // Items placed before the first SECTION_HEADER are grouped under the questionnaire's
            // own title and description.
            var headerTitle: String? = q.title
            var headerDesc = q.description
            var currentItems = mutableListOf<QuestionnaireQuestion>()

            for (nodeId in reachableList) {
                val node = graph.nodes[nodeId] ?: continue

                if (node.elementType == QuestionType.SECTION_HEADER) {
                    // An empty group is not emitted. For example, nodes [Q1, H1, H2, Q2] yield two
                    // sections: (questionnaire title, [Q1]) and (H2 title, [Q2]); H1's title is
                    // dropped.
                    if (currentItems.isNotEmpty()) {
                        // The id is a new random UUID on every read, so it cannot serve as a
                        // stable key across recompositions.
                        result += QuestionnaireSection(
                            id = UUID.randomUUID().toString(),
                            title = headerTitle,
                            description = headerDesc,
                            items = currentItems.toList(),
                        )
                    }
                    headerTitle = node.title
                    headerDesc = node.description
                    currentItems = mutableListOf()
                } else {
                    // Reachable nodes that have no matching question are dropped. Matched
                    // questions are combined with their graph node through mergingGraphNode.
                    questionByNodeId[nodeId]?.let { question ->
                        currentItems += question.mergingGraphNode(node)
                    }
                }
            }

            // Flush trailing items
            if (currentItems.isNotEmpty()) {
                result += QuestionnaireSection(
                    id = UUID.randomUUID().toString(),
                    title = headerTitle,
                    description = headerDesc,
                    items = currentItems.toList(),
                )
            }

            // Fallback: original sections containing any reachable question
            if (result.isEmpty()) {
                // The fallback keeps any original section that has a visible node-backed question
                // or a display-only item. A section holding only display-only items is kept as
                // well.
                return q.sections.filter { section ->
                    section.items.isNotEmpty() &&
                    section.items.any { question ->
                        (question.nodeId != null && visible.contains(question.nodeId)) ||
                        question.type.isDisplayOnly
                    }
                }
            }

            return result
        }

    /**
     * Each read rebuilds the section list.
     */
    val totalSections: Int get() = reachableSections.size

    val isFirstSection: Boolean get() = _currentSectionIndex.value == 0

    /**
     * With zero sections this is true (0 >= -1), so goNext passes validation with no current
     * section and then submits.
     */
    val isLastSection: Boolean get() = _currentSectionIndex.value >= reachableSections.size - 1

    /**
     * True when every reachable section holds exactly one non-paragraph question and
     * there's more than one section overall.
     */
    val isOneQuestionPerPage: Boolean
        get() {
            val sections = reachableSections
            if (sections.size <= 1) return false
            // Paragraphs are not counted. For example, sections [[Paragraph, Q1], [Q2]] give true,
            // while [[Q1, Q2], [Q3]] give false.
            return sections.all { it.items.count { q -> q.type != QuestionType.PARAGRAPH } == 1 }
        }

    val visibleNodeIds: Set<String>?
        get() {
            val q = _questionnaire.value ?: return null
            val graph = q.graph ?: return null
            // Returns null when there is no questionnaire or no graph; callers treat null as "no
            // graph filtering".
            return ConditionEvaluator.getVisibleNodeIds(graph, answersByNodeId)
        }

    val visibleQuestions: List<QuestionnaireQuestion>
        get() {
            val section = currentSection ?: return emptyList()
            // Inside the filter, visibleNodeIds and answersByNodeId are recomputed for each item
            // of the current section.
            return section.items.filter { question ->
                ConditionEvaluator.isQuestionVisible(
                    question = question,
                    graph = _questionnaire.value?.graph,
                    formData = answersByNodeId,
                    visibleNodeIds = visibleNodeIds,
                )
            }
        }

    fun isQuestionRequired(question: QuestionnaireQuestion): Boolean {
        // requiredIf is evaluated against the answers keyed by nodeId, so the same question can
        // become required or optional as other answers change.
        return ConditionEvaluator.isFieldRequired(
            required = question.isRequired,
            requiredIf = question.requiredIf,
            formData = answersByNodeId,
        )
    }

    // ── Actions ──

    fun updateAnswer(uuid: String, value: QuestionnaireAnswerValue) {
        // The user (re)entered a value (or cleared it) — this is no longer a
        // pre-filled country answer, so drop it from the auto-fill tracking.
        detectedCountryAnswers.remove(uuid)
        // Copy-on-write, so the StateFlow emits a new map.
        _answers.value = _answers.value.toMutableMap().also { it[uuid] = value }

        // Clear field error when user changes an answer
        if (_fieldErrors.value.containsKey(uuid)) {
            // The map is copied only when the key is present, so other fields' errors are kept and
            // no needless emission happens.
            _fieldErrors.value = _fieldErrors.value.toMutableMap().also { it.remove(uuid) }
        }
        // The scroll target is cleared only if it pointed at the field being edited.
        if (_scrollTargetFieldId.value == uuid) {
            _scrollTargetFieldId.value = null
        }

        // Clear related validation errors
        questionsMap[uuid]?.let { question ->
            _validationErrors.value = _validationErrors.value.filter { error ->
                when (error) {
                    is QuestionnaireValidationError.Required -> error.fieldName != question.title
                    is QuestionnaireValidationError.InvalidFormat -> error.fieldName != question.title
                    is QuestionnaireValidationError.MissingAdditionalText -> error.fieldName != question.title
                    else -> true
                }
            }
        }
    }

    /**
     * Pre-selects the detected residence country into a dropdown/search field, if the
     * question is empty or was auto-filled by a previous detection. The user can always
     * change it.
     */
    fun applyDetectedCountry(questionUuid: String, country: String?) {
        // A null country leaves the existing answer untouched.
        if (country == null) return
        val current = _answers.value[questionUuid]
        // Overwrites only an empty answer or one this method filled earlier. An answer the user
        // typed is never replaced.
        if (current == null || current.isEmpty() || questionUuid in detectedCountryAnswers) {
            // updateAnswer removes the uuid from detectedCountryAnswers, so the re-add on the next
            // line must stay after this call.
            updateAnswer(questionUuid, QuestionnaireAnswerValue.Text(country))
            detectedCountryAnswers += questionUuid
        }
    }

    fun goBack() {
        // At the first section this does nothing, and the errors already shown stay in place.
        if (_currentSectionIndex.value <= 0) return
        _validationErrors.value = emptyList()
        _errorMessage.value = null
        clearFieldErrors()
        _currentSectionIndex.value -= 1
    }

    fun goNext(context: Context) {
        // On failure it returns with the field errors and scroll target already set by
        // validateCurrentSection.
        if (!validateCurrentSection(context)) return

        if (isLastSection) {
            // goNext returns before the submission finishes; progress shows up through
            // isSubmitting and submitState.
            scope.launch { submit(context) }
        } else {
            // The index is incremented first and clamped after, because the reachable section list
            // may have been rebuilt from changed answers.
            _currentSectionIndex.value += 1
            _validationErrors.value = emptyList()
            _errorMessage.value = null
            clearFieldErrors()

            // Ensure index stays within bounds after graph recalculation
            val sectionCount = reachableSections.size
            // For example, if the index moves from 2 to 3 but only 3 sections are reachable now,
            // it is set back to 2.
            if (_currentSectionIndex.value > sectionCount - 1) {
                _currentSectionIndex.value = maxOf(0, sectionCount - 1)
            }
        }
    }

    // ── Validation ──

    /**
     * Applies per-field errors from a validation pass: first error message
     * per field, global banner cleared, scroll target set, nonce bumped.
     */
    private fun applyFieldErrors(
        errors: List<Pair<String, QuestionnaireValidationError>>,
        context: Context
    ) {
        // Only the first message for each uuid is kept; later errors for the same field appear
        // only in validationErrors.
        val fieldMap = mutableMapOf<String, String>()
        for ((uuid, error) in errors) {
            if (uuid !in fieldMap) {
                fieldMap[uuid] = error.getMessage(context)
            }
        }
        _fieldErrors.value = fieldMap
        _errorMessage.value = null
        // The scroll target is the uuid of the first error in list order, or null when there are
        // no errors.
        _scrollTargetFieldId.value = errors.firstOrNull()?.first
        if (_scrollTargetFieldId.value != null) {
            // The nonce is bumped only when there is an error to scroll to.
            _validationNonce.value += 1
        }
    }

    private fun clearFieldErrors() {
        _fieldErrors.value = emptyMap()
        // The nonce is left as it is, so it only ever counts upward.
        _scrollTargetFieldId.value = null
    }

    /**
     * Validate only the currently visible section (inline, per-field).
     */
    private fun validateCurrentSection(context: Context): Boolean {
        // With no current section (for example, zero reachable sections), validation passes.
        val section = currentSection ?: return true
        val errors = QuestionnaireValidator.validateSectionFields(
            section = section,
            values = _answers.value,
            graph = _questionnaire.value?.graph,
            visibleNodeIds = visibleNodeIds,
            context = context,
        )
        // A flat list of every error for this section; the per-field map is built from the same
        // list next.
        _validationErrors.value = errors.map { it.second }
        // This runs on success too: an empty list clears the field errors, the banner and the
        // scroll target.
        applyFieldErrors(errors, context)

        if (errors.isNotEmpty()) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[QuestionnaireCoordinator] Validation failed: ${errors.size} errors")
            }
            return false
        }
        return true
    }

    /**
     * Validate every reachable section on submit. Jumps to the first section with
     * errors and applies its per-field errors inline.
     */
    private fun validateAll(context: Context): Boolean {
        // A null questionnaire passes here; submit has already returned for that case.
        val q = _questionnaire.value ?: return true
        val sections = reachableSections
        val allErrors = mutableListOf<QuestionnaireValidationError>()
        var firstErrorSectionIndex: Int? = null
        var firstSectionFieldErrors: List<Pair<String, QuestionnaireValidationError>> = emptyList()

        // visibleNodeIds is recomputed for each section while the validator runs.
        sections.forEachIndexed { index, section ->
            val sectionErrors = QuestionnaireValidator.validateSectionFields(
                section = section,
                values = _answers.value,
                graph = q.graph,
                visibleNodeIds = visibleNodeIds,
                context = context,
            )
            if (sectionErrors.isNotEmpty()) {
                allErrors += sectionErrors.map { it.second }
                if (firstErrorSectionIndex == null) {
                    // Only the first failing section gets inline field errors; errors from later
                    // sections appear only in validationErrors.
                    firstErrorSectionIndex = index
                    firstSectionFieldErrors = sectionErrors
                }
            }
        }

        _validationErrors.value = allErrors
        val index = firstErrorSectionIndex
        if (index != null) {
            if (_currentSectionIndex.value != index) {
                // For example, with errors in sections 1 and 3 while on section 4, the view jumps
                // to section 1 and only section 1's fields are marked.
                _currentSectionIndex.value = index
            }
            applyFieldErrors(firstSectionFieldErrors, context)
            return false
        }
        clearFieldErrors()
        return true
    }

    // ── API ──

    /** Submission-flow state for the unavailable / not-received UI. */
    private val _submitState = MutableStateFlow(QuestionnaireSubmitState.IDLE)
    val submitState: StateFlow<QuestionnaireSubmitState> = _submitState.asStateFlow()

    /** Retry the last submit. */
    fun sendAgain(context: Context) {
        // Reset to IDLE before retrying. submit validates everything again before it sends.
        _submitState.value = QuestionnaireSubmitState.IDLE
        scope.launch { submit(context) }
    }

    private suspend fun submit(context: Context) {
        val q = _questionnaire.value ?: run {
            // With no questionnaire loaded, there is nothing to send, so a generic error is shown.
            _errorMessage.value = context.getString(R.string.error_unknown)
            return
        }

        // Re-validate every reachable section before submitting.
        if (!validateAll(context)) return

        // The token is checked after validation, so validation errors still appear even without a
        // session.
        val sessionToken = ApiClient.getSessionToken()
        if (sessionToken == null) {
            _errorMessage.value = context.getString(R.string.upload_error_no_session)
            return
        }

        // The spinner is turned on only after both checks pass. Every branch below turns it off
        // again.
        _isSubmitting.value = true
        _errorMessage.value = null

        // The first event is sent with false. Some failure paths below send a second event with
        // true and a message; the connection-failed and recovered-session paths do not.
        EventService.questionnaireSubmitted(q.questionnaireId, false)

        // All stored answers are sent, together with the questions map limited to reachable
        // questions.
        val result = QuestionnaireApiClient.submitQuestionnaire(
            sessionToken = sessionToken,
            questionnaireId = q.questionnaireId,
            answers = _answers.value,
            questionsMap = questionsMap,
            context = context,
        )

        // Result.fold is inline, so the failure branch can call a suspend function and use
        // return@fold.
        result.fold(
            onSuccess = { response ->
                when (val callback = onResponse) {
                    // The default path applies when no consumer callback is set.
                    null -> {
                        // Merge the updated questionnaire from the response into the session step data.
                        response.questionnaire?.let { dto ->
                            val updated = Questionnaire.from(dto, DiditSdk.getLanguageCode())
                            // The step data is updated only if the session data exists and the
                            // response carries a questionnaire.
                            DiditSdk.getSessionStepData()
                                ?.withUpdatedQuestionnaire(updated)
                                ?.let { DiditSdk.updateSessionStepData(it) }
                        }
                        // The spinner is turned off before onComplete hands control onward.
                        _isSubmitting.value = false
                        // The next step enum is passed as Any, through the same callback used by
                        // session recovery below.
                        onComplete?.invoke(response.nextStepEnum)
                    }
                    else -> {
                        // Turn off the spinner before handing the response to the consumer callback.
                        _isSubmitting.value = false
                        // The consumer gets the full response, and onComplete is not called.
                        callback.invoke(response)
                    }
                }
            },
            onFailure = { error ->
                _isSubmitting.value = false

                // An unavailable questionnaire is not an error: show the unavailable UI
                // and emit a failed event with the server message.
                val apiError = error as? ApiException
                if (apiError?.errorCode == "session_questionnaire_unavailable") {
                    // The unavailable UI replaces the banner, so errorMessage stays null on this
                    // path.
                    _submitState.value = QuestionnaireSubmitState.UNAVAILABLE
                    // The cast holds because apiError was non-null for its errorCode to match.
                    EventService.questionnaireSubmitted(q.questionnaireId, true, (error as ApiException).message)
                    return@fold
                }

                when (StepRecovery.classify(error)) {
                    // Offer a manual retry.
                    StepRecovery.PostFailureOutcome.CONNECTION_FAILED -> {
                        // Shows the not-received UI; sendAgain resets the state and submits again.
                        _submitState.value = QuestionnaireSubmitState.NOT_RECEIVED
                        return@fold
                    }
                    // Check the session — if it moved on, advance to that step; if it is still
                    // on the questionnaire, show "not received"; otherwise report the error.
                    StepRecovery.PostFailureOutcome.RECOVER_SESSION -> {
                        _submitState.value = QuestionnaireSubmitState.CHECKING
                        // If this yields no session, step is null and control falls through to the
                        // generic error below.
                        val session = StepRecovery.refreshCurrentStepUntilSuccess("questionnaire_submit")
                        val step = session?.currentStep
                        // Reset to IDLE before deciding, so the checking UI ends whatever the
                        // outcome.
                        _submitState.value = QuestionnaireSubmitState.IDLE
                        if (step != null && step != SessionCurrentStep.QUESTIONNAIRE) {
                            // The session has moved past the questionnaire, so control moves to
                            // that step with no error shown.
                            onComplete?.invoke(step)
                            return@fold
                        }
                        if (step == SessionCurrentStep.QUESTIONNAIRE) {
                            _submitState.value = QuestionnaireSubmitState.NOT_RECEIVED
                            return@fold
                        }
                    }
                    // This falls through to the generic error handling below.
                    StepRecovery.PostFailureOutcome.REPORT_ERROR -> Unit
                }

                val message = error.message ?: context.getString(R.string.error_unknown)
                _errorMessage.value = message
                EventService.questionnaireSubmitted(q.questionnaireId, true, message)
            },
        )
    }

    fun dismissError() {
        // Only the banner is cleared; inline field errors and validationErrors stay.
        _errorMessage.value = null
    }
}
