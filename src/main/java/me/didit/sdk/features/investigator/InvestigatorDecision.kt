package me.didit.sdk.features.investigator

import com.google.gson.annotations.SerializedName
import me.didit.sdk.models.session.WhiteLabelCustomizationRaw

/**
 * Decision payload of an Investigator case.
 */
data class InvestigatorDecision(
    @SerializedName("outcome") val outcome: String,
    @SerializedName("automated") val automated: Boolean,
    @SerializedName("decided_at") val decidedAt: String?,
    @SerializedName("principles") val principles: List<String>?,
    @SerializedName("what_would_change") val whatWouldChange: List<String>?,
    @SerializedName("details_withheld") val detailsWithheld: Boolean,
    @SerializedName("language") override val language: String,
    @SerializedName("organization_name") override val organizationName: String,
    @SerializedName("customization") override val customization: WhiteLabelCustomizationRaw?,
    @SerializedName("copy") val copy: Map<String, String>,
    @SerializedName("contest") val contest: Contest,
) : InvestigatorPayload {

    /**
     * Contest state as sent in the payload; nothing in this class checks text length against
     * maxTextLength.
     */
    data class Contest(
        @SerializedName("allowed") val allowed: Boolean,
        @SerializedName("contested_at") val contestedAt: String?,
        @SerializedName("max_text_length") val maxTextLength: Int,
    )

    /** Headline text for the outcome, looked up in [copy]; empty if missing. */
    val headline: String get() = copy[outcome] ?: ""

    /** Reasons shown to the user: the principles minus the headline and the contest text. */
    val reasons: List<String>
        get() = (principles ?: emptyList()).filter { it != headline && it != copy["contest"] }

    /**
     * Contesting is offered only while the payload allows it and no contest is recorded yet; once
     * contestedAt is set this stays false.
     */
    val canContest: Boolean get() = contest.allowed && contest.contestedAt == null
}
