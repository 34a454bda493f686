/*
 * Workflow step parsed from JSON by Gson, with an optional node id and status.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class SessionWorkflowStepRaw(
    @SerializedName("node_id") val nodeId: String? = null,
    @SerializedName("status") val status: String? = null,
)
