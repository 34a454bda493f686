package me.didit.sdk.features.idmethods

/** What a wallet status poll or wallet action answers ([WalletStatusResult] or [WalletActionResult]). */
sealed interface WalletStatusSnapshot

/** The transport's names for the answers [IdMethodsApi] gives. */
typealias WalletStartSuccess = WalletStartResult
typealias LookupAttempt = IdLookupResponse
typealias LookupStatusSnapshot = IdLookupResponse
