package me.didit.sdk.features.sandbox

/**
 * Maps scenario features and session features to risk groups, to decide which sandbox
 * scenarios apply to a session.
 */
internal object SandboxFeatureGroups {

    data class RiskFeatureGroup(val id: String, val features: List<String>)

    private val RISK_FEATURE_GROUPS: List<RiskFeatureGroup> = listOf(
        RiskFeatureGroup("document", listOf("ID_VERIFICATION")),
        RiskFeatureGroup("face", listOf("LIVENESS", "FACEMATCH")),
        RiskFeatureGroup("aml", listOf("AML")),
        RiskFeatureGroup("database_validation", listOf("DATABASE_VALIDATION")),
        RiskFeatureGroup("ip_analysis", listOf("LOCATION")),
        RiskFeatureGroup("poa", listOf("PROOF_OF_ADDRESS")),
        RiskFeatureGroup("nfc", listOf("NFC")),
        RiskFeatureGroup("phone", listOf("PHONE")),
        RiskFeatureGroup("email", listOf("EMAIL")),
        RiskFeatureGroup(
            "kyb",
            listOf("KYB_DOCUMENTS", "KYB_REGISTRY", "KYB_KEY_PEOPLE"),
        ),
    )

    /**
     * Scenario feature to group id, e.g. "FACEMATCH" to "face". If a feature were listed twice,
     * toMap would keep the last group.
     */
    private val FEATURE_TO_GROUP_ID: Map<String, String> =
        RISK_FEATURE_GROUPS.flatMap { group ->
            group.features.map { feature -> feature to group.id }
        }.toMap()

    /**
     * Session feature names differ from scenario names ("FACE_MATCH" and "FACEMATCH",
     * "IP_ANALYSIS" and "LOCATION"). "KYB_COMPANY_AML" feeds two groups.
     */
    private val SESSION_FEATURE_TO_GROUP_IDS: Map<String, List<String>> = mapOf(
        "OCR" to listOf("document"),
        "OCR_BACK" to listOf("document"),
        "NFC" to listOf("nfc"),
        "FACE" to listOf("face"),
        "LIVENESS" to listOf("face"),
        "AGE_ESTIMATION" to listOf("face"),
        "FACE_MATCH" to listOf("face"),
        "PHONE" to listOf("phone"),
        "PHONE_VERIFICATION" to listOf("phone"),
        "EMAIL" to listOf("email"),
        "EMAIL_VERIFICATION" to listOf("email"),
        "PROOF_OF_ADDRESS" to listOf("poa"),
        "AML" to listOf("aml"),
        "AML_MONITORING" to listOf("aml"),
        "IP_ANALYSIS" to listOf("ip_analysis"),
        "DATABASE_VALIDATION" to listOf("database_validation"),
        "KYB_REGISTRY" to listOf("kyb"),
        "KYB_DOCUMENTS" to listOf("kyb"),
        "KYB_KEY_PEOPLE" to listOf("kyb"),
        "KYB_COMPANY_AML" to listOf("kyb", "aml"),
    )

    /**
     * Risk groups a session can produce outcomes for, derived from its configured verifications.
     */
    fun getRelevantRiskGroupIds(sessionFeatures: List<String>): Set<String> {
        val groups = mutableSetOf<String>()
        for (feature in sessionFeatures) {
            // Unknown session features add no group, and repeated groups collapse in the set.
            SESSION_FEATURE_TO_GROUP_IDS[feature]?.let { groups.addAll(it) }
        }
        return groups
    }

    /**
     * True when the scenario can run in this session. Scenarios whose features map to no risk
     * group are always in scope.
     */
    fun isScenarioInScope(scenario: SandboxScenario, relevantRiskGroupIds: Set<String>): Boolean {
        // Unknown scenario features are dropped, so a scenario with only unknown features ends up
        // in scope.
        val requiredGroups = scenario.features
            .mapNotNull { FEATURE_TO_GROUP_ID[it] }
            .toSet()
        if (requiredGroups.isEmpty()) return true
        // One shared group is enough. For example, features LIVENESS and AML need only "face" or
        // "aml".
        return requiredGroups.any { it in relevantRiskGroupIds }
    }

    /**
     * Scenarios whose default status is [status], filtered to the session's risk groups.
     */
    fun scenariosEndingIn(
        scenarios: List<SandboxScenario>,
        status: String,
        sessionFeatures: List<String>,
    ): List<SandboxScenario> {
        // Built once per call, not once per scenario.
        val relevantGroups = getRelevantRiskGroupIds(sessionFeatures)
        return scenarios.filter { it.defaultStatus == status && isScenarioInScope(it, relevantGroups) }
    }

    /**
     * Scenarios grouped by [SandboxPickerGroup], in the enum's order. When no scenario has a
     * group, they are returned as one ungrouped entry (group = null).
     */
    fun grouped(scenarios: List<SandboxScenario>): List<Pair<SandboxPickerGroup?, List<SandboxScenario>>> {
        // Empty input gives an empty list rather than one empty ungrouped entry.
        if (scenarios.isEmpty()) return emptyList()
        if (scenarios.any { it.group != null }) {
            // groupBy keeps the input order inside each group, and sorting by ordinal follows the
            // enum's order.
            return scenarios
                .groupBy { SandboxPickerGroup.of(it.group) }
                .entries
                .sortedBy { it.key.ordinal }
                .map { it.key to it.value }
        }
        return listOf(null to scenarios)
    }
}
