package me.didit.sdk.features.nfc.models

/** The bytes as lowercase hex, two digits a byte, as the chip data is uploaded. */
internal fun ByteArray.toHexString(): String =
    joinToString("") { "%02x".format(it.toInt() and 0xFF) }
