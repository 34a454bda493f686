/*
 * Typed wallet start result: id, provider and device are required, inApp defaults to false, and
 * the other fields may be null.
 */
package me.didit.sdk.features.idmethods

import me.didit.sdk.models.session.WalletProvider

data class WalletStartResult(
    val walletVerificationId: String,
    val provider: WalletProvider,
    val authorizeUrl: String?,
    val device: WalletDevice,
    val inApp: Boolean = false,
    val verificationCode: String? = null,
    val digitalCredentialsRequest: String? = null,
)
