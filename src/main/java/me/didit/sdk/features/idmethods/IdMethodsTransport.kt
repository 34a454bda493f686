/*
 * Declares the suspend calls behind the wallet and ID lookup flows, each giving its outcome as a
 * Result. startWallet opens a wallet verification, then walletStatus and walletAction address it
 * by session and wallet id. submitLookup sends lookup fields, and lookupStatus is queried by
 * lookup id.
 */
package me.didit.sdk.features.idmethods

import com.google.gson.JsonObject

internal interface IdMethodsTransport {
    suspend fun startWallet(
        sessionId: String,
        countryCode: String,
        walletProviderId: String,
        deviceType: WalletDevice,
        deviceName: String,
        registeredDeviceId: String? = null,
    ): Result<WalletStartSuccess>

    // The optional personal code is sent only when given.
    suspend fun submitLookup(
        sessionId: String,
        countryCode: String,
        fields: Map<String, String>,
        personalCode: String? = null,
    ): Result<LookupAttempt>

    suspend fun connectIdBanks(): Result<List<ConnectIdBank>>

    suspend fun lookupStatus(lookupId: String): Result<LookupStatusSnapshot>

    suspend fun walletStatus(
        sessionId: String,
        walletId: String,
    ): Result<WalletStatusSnapshot>

    /**
     * Returns the wallet status after the action. The nullable extras are optional and can be left
     * as null.
     */
    suspend fun walletAction(
        sessionId: String,
        walletId: String,
        action: WalletAction,
        verificationCode: String? = null,
        cancelReason: String? = null,
        vcsSafetypay: JsonObject? = null,
    ): Result<WalletStatusSnapshot>
}
