/*
 * Gson maps the JSON start_node and nodes keys onto this raw graph, which QuestionnaireGraph.from
 * converts.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class QuestionnaireGraphRaw(
    @SerializedName("start_node") val startNode: String,
    @SerializedName("nodes") val nodes: Map<String, GraphNodeRaw> = emptyMap()
)
