/*
 * Load outcome: only Ready carries an InvestigatorPayload, while Loading, Unavailable and Failed
 * hold no data.
 */
package me.didit.sdk.features.investigator

/** State of loading the investigator request. */
internal sealed interface InvestigatorState {
    data object Loading : InvestigatorState
    data class Ready(val payload: InvestigatorPayload) : InvestigatorState
    data object Unavailable : InvestigatorState
    data object Failed : InvestigatorState
}
