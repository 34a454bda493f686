package me.didit.sdk.ui.screens

import me.didit.sdk.R
import me.didit.sdk.ui.components.FlowMarkTone

/**
 * What the done screen shows for a result: title, text (formatted with the app name), mark icon
 * and tone, whether the session reference is listed, and whether the done button is the primary
 * one.
 */
enum class ResultKind(
    val title: Int,
    val text: Int,
    val icon: Int,
    val tone: FlowMarkTone,
    val showsReference: Boolean,
    val primaryAction: Boolean,
) {
    APPROVED(R.string.flow_result_approved_title, R.string.flow_result_approved_text, R.drawable.ic_flow_check, FlowMarkTone.OK, false, true),
    DECLINED(R.string.flow_result_declined_title, R.string.flow_result_declined_text, R.drawable.ic_flow_alert, FlowMarkTone.BAD, true, false),
    IN_REVIEW(R.string.flow_result_in_review_title, R.string.flow_result_in_review_text, R.drawable.ic_flow_clock, FlowMarkTone.REVIEW, true, true),
    EXPIRED(R.string.flow_result_expired_title, R.string.flow_result_expired_text, R.drawable.ic_flow_timer, FlowMarkTone.NEUTRAL, false, false),
    ID_EXPIRED(R.string.flow_result_id_expired_title, R.string.flow_result_id_expired_text, R.drawable.ic_flow_doc_id_card, FlowMarkTone.BAD, true, false),
    SUBMITTED(R.string.flow_result_submitted_title, R.string.flow_result_submitted_text, R.drawable.ic_flow_check, FlowMarkTone.INFO, true, true),
}
