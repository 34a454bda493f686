/*
 * Flattens a deserialized scenario: a missing description or status becomes an empty string, and
 * warnings reduce to their feature names.
 */
package me.didit.sdk.features.sandbox

/**
 * Flattened view of a [SandboxScenarioRaw] payload.
 */
internal data class SandboxScenario(
    val slug: String,
    val title: String,
    val description: String,
    val defaultStatus: String,
    val features: List<String>,
    val group: String? = null,
) {
    companion object {
        /**
         * Warnings with a null feature are dropped, so features "a" and null yield ["a"].
         */
        fun from(raw: SandboxScenarioRaw) = SandboxScenario(
            slug = raw.slug,
            title = raw.title,
            description = raw.description.orEmpty(),
            defaultStatus = raw.defaultStatus.orEmpty(),
            features = raw.warnings.orEmpty().mapNotNull { it.feature },
            // Blank groups become null.
            group = raw.group?.takeIf { it.isNotBlank() },
        )
    }
}
