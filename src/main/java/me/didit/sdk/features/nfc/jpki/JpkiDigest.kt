package me.didit.sdk.features.nfc.jpki

import java.security.MessageDigest
import org.bouncycastle.asn1.ASN1Encoding
import org.bouncycastle.asn1.DERNull
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.DigestInfo

/** The SHA-256 hash of these bytes wrapped in a DER DigestInfo, as the card signs it. */
internal fun ByteArray.sha256DigestInfo(): ByteArray =
    DigestInfo(
        AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE),
        MessageDigest.getInstance("SHA-256").digest(this),
    ).getEncoded(ASN1Encoding.DER)

/** The session error that reports this exception (see `JpkiReaderKt.toNfcError`). */
internal fun Exception.toNfcError(): me.didit.sdk.features.nfc.models.NfcError = JpkiReaderKt.toNfcError(this)
