/*
 * Converts a deserialized raw graph into its resolved form, turning every node into a GraphNode
 * for the requested language.
 */
package me.didit.sdk.models.session

data class QuestionnaireGraph(
    val startNode: String,
    val nodes: Map<String, GraphNode>
) {
    companion object {
        /**
         * The map keys are kept unchanged, so startNode names the same entry it did in the raw
         * graph.
         */
        fun from(raw: QuestionnaireGraphRaw, language: String = "en"): QuestionnaireGraph = QuestionnaireGraph(
            startNode = raw.startNode,
            nodes = raw.nodes.mapValues { (_, node) -> GraphNode.from(node, language) }
        )
    }
}
