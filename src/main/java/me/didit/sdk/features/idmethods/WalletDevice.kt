package me.didit.sdk.features.idmethods

/** The device a wallet sign-in runs on, sent to `wallet/start/` as `device` and echoed on the handoff. */
data class WalletDevice(val value: String)
