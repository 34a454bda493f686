/*
 * Gson-mapped model of an investigator request, with each field read from its snake_case JSON key.
 * The nested Step, Message and Attachment classes hold the list entries, and isOpen is computed
 * from the status string. It implements InvestigatorPayload by overriding language,
 * organizationName and customization.
 */
package me.didit.sdk.features.investigator

import com.google.gson.annotations.SerializedName
import me.didit.sdk.models.session.WhiteLabelCustomizationRaw

/**
 * Investigator request as delivered to the user, including its steps, messages and reply limits.
 */
data class InvestigatorRequest(

    @SerializedName("status")
    val status: String,

    @SerializedName("language")
    override val language: String,

    @SerializedName("deadline_at")
    val deadlineAt: String?,

    @SerializedName("organization_name")
    override val organizationName: String,

    @SerializedName("customization")
    override val customization: WhiteLabelCustomizationRaw?,

    @SerializedName("copy")
    val copy: Map<String, String>,

    @SerializedName("steps")
    val steps: List<Step>?,

    @SerializedName("continue_url")
    val continueUrl: String?,

    @SerializedName("can_reply")
    val canReply: Boolean,

    @SerializedName("max_files")
    val maxFiles: Int,

    @SerializedName("max_text_length")
    val maxTextLength: Int,

    @SerializedName("messages")
    val messages: List<Message>?,
) : InvestigatorPayload {

    /**
     * One requested step; label is nullable, while feature and reason are declared non-null.
     */
    data class Step(
        @SerializedName("feature")
        val feature: String,
        @SerializedName("label")
        val label: String?,
        @SerializedName("reason")
        val reason: String,
    )

    /**
     * One thread message; text and attachments are both nullable, so either may be missing.
     */
    data class Message(
        @SerializedName("author")
        val author: String,
        @SerializedName("text")
        val text: String?,
        @SerializedName("attachments")
        val attachments: List<Attachment>?,
        @SerializedName("created_at")
        val createdAt: String,
    )

    data class Attachment(
        @SerializedName("name")
        val name: String,
    )

    /**
     * True only for "pending" or "overdue"; "answered", "closed" or any other string gives false.
     * The match is exact and case-sensitive, so "Pending" counts as not open.
     */
    val isOpen: Boolean get() = status == STATUS_PENDING || status == STATUS_OVERDUE

    companion object {
        const val STATUS_PENDING = "pending"
        const val STATUS_ANSWERED = "answered"
        const val STATUS_OVERDUE = "overdue"
        const val STATUS_CLOSED = "closed"
    }
}
