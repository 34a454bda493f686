package me.didit.sdk.features.investigator

import me.didit.sdk.models.session.WhiteLabelCustomizationRaw

/** What an Investigator link loads: a request to reply to or a decision to contest. */
sealed interface InvestigatorPayload {
    val language: String
    val organizationName: String
    val customization: WhiteLabelCustomizationRaw?
}
