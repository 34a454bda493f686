package me.didit.sdk.features.questionnaire.utils

import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.models.session.Branch
import me.didit.sdk.models.session.BranchingRule
import me.didit.sdk.models.session.Condition
import me.didit.sdk.models.session.ConditionOperator
import me.didit.sdk.models.session.GraphNode
import me.didit.sdk.models.session.LogicOperator
import me.didit.sdk.models.session.QuestionnaireAnswerValue
import me.didit.sdk.models.session.QuestionnaireGraph
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.models.session.RequiredIf
import me.didit.sdk.models.session.RuleValue

/**
 * Questionnaire Condition Evaluator
 * Evaluates conditional logic for question visibility and dynamic required fields
 *
 * Supports 11 operators:
 * 1. equals - Exact match
 * 2. notEquals - Not equal to
 * 3. contains - String contains substring (case-insensitive)
 * 4. greaterThan - Numeric > comparison
 * 5. greaterThanOrEquals - Numeric >= comparison
 * 6. lessThan - Numeric < comparison
 * 7. lessThanOrEquals - Numeric <= comparison
 * 8. in - Value is in array
 * 9. notIn - Value is not in array
 * 10. isEmpty - Field is empty/null
 * 11. isNotEmpty - Field has value
 */
object ConditionEvaluator {

    // =====  MAIN EVALUATION ENTRY POINTS  =====

    /**
     * Evaluate a condition block (used for questions, fields, and groups)
     * Empty rules = always true (visible/required)
     */
    fun evaluateCondition(
        condition: Condition?,
        formData: Map<String, QuestionnaireAnswerValue>
    ): Boolean {
        if (condition == null || condition.rules.isEmpty()) return true

        // Every rule is evaluated before combining, with no short-circuit. The AND/OR result is
        // the same either way.
        val results = condition.rules.map { rule -> evaluateRule(rule, formData) }

        return when (condition.logic) {
            LogicOperator.AND -> results.all { it }
            LogicOperator.OR -> results.any { it }
        }
    }

    /**
     * Evaluate a branching condition
     * Empty rules = always true
     */
    fun evaluateBranch(
        branch: Branch,
        formData: Map<String, QuestionnaireAnswerValue>
    ): Boolean {
        if (branch.rules.isEmpty()) return true

        val results = branch.rules.map { rule -> evaluateRule(rule, formData) }

        return when (branch.logic) {
            LogicOperator.AND -> results.all { it }
            LogicOperator.OR -> results.any { it }
        }
    }

    /**
     * Evaluate required-if condition for a question
     * Returns true if the question should be required based on conditions
     */
    fun evaluateRequiredIf(
        requiredIf: RequiredIf?,
        formData: Map<String, QuestionnaireAnswerValue>
    ): Boolean {
        // This defaults the other way from visibility. No rules means not required, while an empty
        // Condition means visible.
        if (requiredIf == null || requiredIf.rules.isEmpty()) return false

        val results = requiredIf.rules.map { rule -> evaluateRule(rule, formData) }

        return when (requiredIf.logic) {
            LogicOperator.AND -> results.all { it }
            LogicOperator.OR -> results.any { it }
        }
    }

    // =====  BRANCHING RULE EVALUATION  =====

    /**
     * Evaluate a single branching rule against form data
     */
    fun evaluateRule(
        rule: BranchingRule,
        formData: Map<String, QuestionnaireAnswerValue>
    ): Boolean {
        val answerValue = formData[rule.field]
        val ruleValue = rule.value

        // A missing or empty answer never reaches the operator switch. Only IS_EMPTY returns true
        // here, so NOT_EQUALS, NOT_IN and IS_NOT_EMPTY are all false for an unanswered field.
        if (answerValue == null || answerValue.isEmpty) {
            return evaluateNullValue(rule.operator)
        }

        return when (rule.operator) {
            ConditionOperator.EQUALS -> isEqual(answerValue, ruleValue)
            ConditionOperator.NOT_EQUALS -> !isEqual(answerValue, ruleValue)
            ConditionOperator.CONTAINS -> contains(answerValue, ruleValue)
            ConditionOperator.GREATER_THAN -> compareNumeric(answerValue, ruleValue) { a, b -> a > b }
            ConditionOperator.GREATER_THAN_OR_EQUALS -> compareNumeric(answerValue, ruleValue) { a, b -> a >= b }
            ConditionOperator.LESS_THAN -> compareNumeric(answerValue, ruleValue) { a, b -> a < b }
            ConditionOperator.LESS_THAN_OR_EQUALS -> compareNumeric(answerValue, ruleValue) { a, b -> a <= b }
            ConditionOperator.IN -> isIn(answerValue, ruleValue)
            ConditionOperator.NOT_IN -> !isIn(answerValue, ruleValue)
            ConditionOperator.IS_EMPTY -> answerValue.isEmpty
            ConditionOperator.IS_NOT_EMPTY -> !answerValue.isEmpty
        }
    }

    /**
     * Get the next node ID based on branching logic
     * @param currentNodeId The current node ID
     * @param nodes All graph nodes
     * @param formData Current form answers
     * @return The next node ID to navigate to, or null for end of flow
     */
    fun getNextNodeId(
        currentNodeId: String,
        nodes: Map<String, GraphNode>,
        formData: Map<String, QuestionnaireAnswerValue>
    ): String? {
        // An unknown current id is treated the same as the end of the flow.
        val currentNode = nodes[currentNodeId] ?: return null

        // Check branches first (conditional routing)
        currentNode.branches?.let { branches ->
            for (branch in branches) {
                // The first matching branch wins, so branch order matters. A branch with no rules
                // always matches and hides every branch after it.
                if (evaluateBranch(branch, formData)) {
                    return branch.goto
                }
            }
        }

        // Fall back to default 'next'
        return currentNode.next
    }

    /**
     * Get visible node IDs based on current answers
     * Traverses the graph from start, following branches whose conditions are met.
     * @param graph The questionnaire graph
     * @param formData Current form answers
     * @return Set of visible node IDs
     */
    fun getVisibleNodeIds(
        graph: QuestionnaireGraph,
        formData: Map<String, QuestionnaireAnswerValue>
    ): Set<String> {
        val visibleNodes = mutableSetOf<String>()
        var cursor: String? = graph.startNode

        // The visited set ends the walk when a node is reached twice, so a cycle in the graph
        // cannot loop forever.
        while (cursor != null && !visibleNodes.contains(cursor)) {
            visibleNodes.add(cursor)
            // An id with no node is still added as visible before the walk stops.
            val node = graph.nodes[cursor] ?: break

            // Unanswered branching node halts traversal
            if (node.hasBranches && !hasNodeAnswer(cursor, formData)) break

            // Only branching nodes need an answer before the walk continues. That answer is looked
            // up under the node id, not a rule field.
            cursor = if (node.hasBranches) {
                getNextNodeId(cursor, graph.nodes, formData)
            } else {
                node.next
            }
        }

        return visibleNodes
    }

    /**
     * Check if a node was answered
     */
    private fun hasNodeAnswer(
        nodeId: String,
        formData: Map<String, QuestionnaireAnswerValue>
    ): Boolean {
        val value = formData[nodeId] ?: return false
        return !value.isEmpty
    }

    // =====  PRIVATE HELPERS  =====

    /**
     * Handle null answer values - only IS_EMPTY matches when no answer exists
     */
    private fun evaluateNullValue(operator: ConditionOperator): Boolean {
        return when (operator) {
            ConditionOperator.IS_EMPTY -> true
            else -> false
        }
    }

    /**
     * Check equality - exact string match, or order-independent array match for multiple choice
     * Also checks if string values represent a country code equivalent (alpha-2 vs alpha-3)
     */
    private fun isEqual(answerValue: QuestionnaireAnswerValue, ruleValue: RuleValue?): Boolean {
        // evaluateRule has already rejected empty answers, so a null rule value makes EQUALS false
        // and NOT_EQUALS true.
        if (ruleValue == null) return answerValue.isEmpty

        // Multiple choice: compare entire arrays order-independently
        if (answerValue is QuestionnaireAnswerValue.MultipleChoice && ruleValue is RuleValue.ArrayValue) {
            // Sorting makes the comparison order-independent, but duplicates still count.
            // ["a","a","b"] does not equal ["a","b"].
            return answerValue.values.sorted() == ruleValue.value.sorted()
        }

        val answerStr = answerValue.stringValue ?: ""
        val ruleStr = ruleValue.stringValue ?: ""
        return valuesEqual(answerStr, ruleStr)
    }

    /** Compare two string values, handling country code equivalences (alpha-2 vs alpha-3). */
    private fun valuesEqual(a: String, b: String): Boolean {
        if (a == b) return true
        // The check runs in both directions, so either side may hold the 2-letter code.
        return isSameCountry(a, b) || isSameCountry(b, a)
    }

    /** Returns true if 'a' is a 2-letter code that maps to the 3-letter code 'b'. */
    private fun isSameCountry(a: String, b: String): Boolean {
        // Only a 2-letter value against a 3-letter value is mapped. Any other pair must match
        // exactly, and only the 3-letter side is uppercased before comparing.
        if (a.length != 2 || b.length != 3) return false
        val alpha3 = CountryUtils.alpha2ToAlpha3(a) ?: return false
        return alpha3 == b.uppercase()
    }

    /**
     * Check if answer contains rule value (case-insensitive)
     * Supports both single string and array of values
     */
    private fun contains(answerValue: QuestionnaireAnswerValue, ruleValue: RuleValue?): Boolean {
        val ruleStr = ruleValue?.stringValue ?: return false

        // Check if multiple values selected
        val arrayValue = answerValue.arrayValue
        // When a selection list exists, only its elements are searched and the single string form
        // is ignored.
        if (arrayValue.isNotEmpty()) {
            return arrayValue.any { it.lowercase().contains(ruleStr.lowercase()) }
        }

        // Single value string containment
        return answerValue.stringValue?.lowercase()?.contains(ruleStr.lowercase()) == true
    }

    /**
     * Numeric comparison helper
     */
    private fun compareNumeric(
        answerValue: QuestionnaireAnswerValue,
        ruleValue: RuleValue?,
        comparator: (Double, Double) -> Boolean
    ): Boolean {
        // The rule value must be numeric, otherwise every comparison is false.
        val ruleNum = ruleValue?.doubleValue ?: return false

        // A multiple-choice answer is compared by how many options are selected. For example,
        // three selections pass GREATER_THAN 2. Text that does not parse as a number makes the
        // rule false.
        val answerNum = when (answerValue) {
            is QuestionnaireAnswerValue.Number -> answerValue.value
            is QuestionnaireAnswerValue.Text -> answerValue.value.toDoubleOrNull() ?: return false
            is QuestionnaireAnswerValue.MultipleChoice -> answerValue.values.size.toDouble()
            else -> return false
        }

        return comparator(answerNum, ruleNum)
    }

    /**
     * Check if answer value is in array of rule values
     */
    private fun isIn(answerValue: QuestionnaireAnswerValue, ruleValue: RuleValue?): Boolean {
        val ruleArray = ruleValue?.arrayValue ?: return false

        // Check if multiple values selected - any of them in rule array
        val arrayValue = answerValue.arrayValue
        if (arrayValue.isNotEmpty()) {
            // Any overlap is a match. Answers ["a","c"] against the rule ["c","d"] give true, so
            // NOT_IN on the same data gives false.
            return arrayValue.any { a -> ruleArray.any { r -> valuesEqual(a, r) } }
        }

        // Single value check (with country code equivalence)
        val str = answerValue.stringValue ?: return false
        return ruleArray.any { valuesEqual(str, it) }
    }

    // =====  QUESTION VISIBILITY  =====

    /**
     * Check if a question should be visible based on graph structure or conditions.
     * If the question has a nodeId, traverses the graph to check reachability,
     * then evaluates node-level conditions against current formData.
     * Falls back to question.condition for flat sessions without a graph.
     * @param question The question to check
     * @param graph The questionnaire graph (null for flat sessions)
     * @param formData Current form answers
     * @param visibleNodeIds Pre-computed visible node IDs (pass null to compute)
     * @return true if question should be shown
     */
    fun isQuestionVisible(
        question: QuestionnaireQuestion,
        graph: QuestionnaireGraph?,
        formData: Map<String, QuestionnaireAnswerValue>,
        visibleNodeIds: Set<String>? = null
    ): Boolean {
        // Graph-aware question: use nodeId-based visibility
        if (graph != null && question.nodeId != null) {
            // A precomputed set must come from the same formData, or visibility will be evaluated
            // against stale answers.
            val visible = visibleNodeIds ?: getVisibleNodeIds(graph, formData)
            if (!visible.contains(question.nodeId)) return false

            // Node is visible in graph, now evaluate node-level condition
            val node = graph.nodes[question.nodeId]
            // On the graph path, the node's condition decides and question.condition is never
            // consulted.
            node?.condition?.let { condition ->
                return evaluateCondition(condition, formData)
            }

            return true
        }

        // Flat session: use question-level condition directly
        question.condition?.let { condition ->
            return evaluateCondition(condition, formData)
        }

        return true
    }

    /**
     * Evaluate whether a field should be required.
     *
     * Priority order:
     *  1. required = true  → always required
     *  2. requiredIf rules → required when the condition matches the current answers
     *
     * @param required  Static required flag from the session config.
     * @param requiredIf Dynamic condition-based requirement (checked only when required = false).
     * @param formData  Current answers keyed by question ID.
     */
    fun isFieldRequired(
        required: Boolean,
        requiredIf: RequiredIf?,
        formData: Map<String, QuestionnaireAnswerValue>,
    ): Boolean {
        // The static flag takes precedence, so requiredIf is not evaluated when it is set.
        if (required) return true
        return evaluateRequiredIf(requiredIf, formData)
    }
}
