package me.didit.sdk.features.kyb

import java.util.Locale

// The US states (and DC) a KYB search or company form can name as the region.

private val US_STATES: List<UsState> = listOf(
    UsState("AL", "Alabama"), UsState("AK", "Alaska"), UsState("AZ", "Arizona"),
    UsState("AR", "Arkansas"), UsState("CA", "California"), UsState("CO", "Colorado"),
    UsState("CT", "Connecticut"), UsState("DE", "Delaware"), UsState("DC", "District of Columbia"),
    UsState("FL", "Florida"), UsState("GA", "Georgia"), UsState("HI", "Hawaii"),
    UsState("ID", "Idaho"), UsState("IL", "Illinois"), UsState("IN", "Indiana"),
    UsState("IA", "Iowa"), UsState("KS", "Kansas"), UsState("KY", "Kentucky"),
    UsState("LA", "Louisiana"), UsState("ME", "Maine"), UsState("MD", "Maryland"),
    UsState("MA", "Massachusetts"), UsState("MI", "Michigan"), UsState("MN", "Minnesota"),
    UsState("MS", "Mississippi"), UsState("MO", "Missouri"), UsState("MT", "Montana"),
    UsState("NE", "Nebraska"), UsState("NV", "Nevada"), UsState("NH", "New Hampshire"),
    UsState("NJ", "New Jersey"), UsState("NM", "New Mexico"), UsState("NY", "New York"),
    UsState("NC", "North Carolina"), UsState("ND", "North Dakota"), UsState("OH", "Ohio"),
    UsState("OK", "Oklahoma"), UsState("OR", "Oregon"), UsState("PA", "Pennsylvania"),
    UsState("RI", "Rhode Island"), UsState("SC", "South Carolina"), UsState("SD", "South Dakota"),
    UsState("TN", "Tennessee"), UsState("TX", "Texas"), UsState("UT", "Utah"),
    UsState("VT", "Vermont"), UsState("VA", "Virginia"), UsState("WA", "Washington"),
    UsState("WV", "West Virginia"), UsState("WI", "Wisconsin"), UsState("WY", "Wyoming"),
)

/** The states whose name or code contains [query] (ignoring case); all of them for a blank query. */
internal fun searchUsStates(query: String): List<UsState> {
    val term = query.trim()
    if (term.isEmpty()) return US_STATES
    return US_STATES.filter { it.name.contains(term, ignoreCase = true) || it.code.contains(term, ignoreCase = true) }
}

/** The name of the state with this code, or null when the code names none. */
internal fun String.usStateName(): String? {
    val code = trim().uppercase(Locale.ROOT)
    return US_STATES.firstOrNull { it.code == code }?.name
}
