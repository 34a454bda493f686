package me.didit.sdk.features.idmethods

/** State of the Connect ID bank-list gate. */
internal sealed class ConnectIdBanks {
    /** The bank catalog request is in flight. */
    object Loading : ConnectIdBanks()

    /**
     * The bank list is available. [banks] is the supported catalog (may be empty), and
     * [chosen] is the customer's current picker selection.
     */
    data class Ready(val banks: List<ConnectIdBank>, val chosen: String? = null) : ConnectIdBanks()

    /** The bank list could not be loaded. */
    object Failed : ConnectIdBanks()
}
