package me.didit.sdk.features.idmethods

/** An in-app wallet action sent to `wallet/action/` as `action`. */
enum class WalletAction(val value: String) {
    POLL("poll"),
    CANCEL("cancel"),
}
