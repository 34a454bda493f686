package me.didit.sdk.features.idmethods

/** The ways a country lets a person prove who they are. */
enum class IdVerificationMethod {
    WALLET,
    DOCUMENT,
    ID_LOOKUP,
}
