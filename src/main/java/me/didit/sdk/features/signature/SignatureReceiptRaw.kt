/*
 * Holds the decoded form of a signature session response. Gson fills the top-level record by the
 * key in each @SerializedName, and nested JSON objects go into the Signer, Confirmation, Document,
 * Validation, Warning and Config types declared inside it. Every constructor parameter has a
 * default, so Kotlin emits a no-argument constructor and a missing key keeps its default. Some
 * Kotlin names differ from their JSON keys, such as stage for status, sha256 for sha256_original
 * and codeChannel for signature_otp_channel. Renaming a property is therefore harmless, but
 * changing a key string changes what is read. No parsing or checking happens here: stage, level
 * and timestamps stay raw strings.
 */
package me.didit.sdk.features.signature

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Gson wire DTO for a signature session. Every field is optional, so absent
 * keys decode to null.
 */
internal data class SignatureReceiptRaw(
    @SerializedName("id")                       val id: String? = null,
    @SerializedName("status")                   val stage: String? = null,
    @SerializedName("level")                    val level: String? = null,
    @SerializedName("requires_code")            val requiresCode: Boolean? = null,
    @SerializedName("signer_name_required")     val signerNameRequired: Boolean? = null,
    @SerializedName("signer")                   val signer: Signer? = null,
    @SerializedName("confirmation")             val confirmation: Confirmation? = null,
    @SerializedName("documents")                val documents: List<Document>? = null,
    @SerializedName("signed_at")                val signedAt: String? = null,
    @SerializedName("declined_at")              val declinedAt: String? = null,
    @SerializedName("validation")               val validation: Validation? = null,
    @SerializedName("attempts_remaining")       val attemptsRemaining: Int? = null,
    @SerializedName("sends_remaining")          val sendsRemaining: Int? = null,
    @SerializedName("email_unavailable_reason") val emailUnavailableReason: String? = null,
    @SerializedName("config")                   val config: Config? = null,
    @SerializedName("challenge_id")             val challengeId: String? = null,
    @SerializedName("code_expires_at")          val codeExpiresAt: String? = null,
    @SerializedName("resend_after")             val resendAfter: String? = null,
    @SerializedName("support_url")              val supportUrl: String? = null,
    @SerializedName("support_email")            val supportEmail: String? = null,
    @SerializedName("warnings")                 val warnings: List<Warning>? = null,
    /** Kept as a raw JsonElement; its shape is decoded elsewhere. */
    @SerializedName("adopted_signature")        val adoptedSignature: JsonElement? = null,
) {
    // Each Signer field is nullable on its own, so a signer object that has only some of these
    // keys still decodes and leaves the rest null.
    data class Signer(
        @SerializedName("name")                val name: String? = null,
        @SerializedName("capacity")            val capacity: String? = null,
        @SerializedName("company")             val company: String? = null,
        @SerializedName("identity_session_id") val identitySessionId: String? = null,
    )

    // Channel and destination are free strings, and no set of allowed channel values is enforced
    // when decoding.
    data class Confirmation(
        @SerializedName("channel")     val channel: String? = null,
        @SerializedName("destination") val destination: String? = null,
    )

    // fields stays a JsonArray, so its entries are not bound to any type here. pages is an Int, so
    // a fractional number under that key makes Gson fail the whole decode instead of giving null.
    data class Document(
        @SerializedName("id")          val id: String? = null,
        @SerializedName("title")       val title: String? = null,
        @SerializedName("pages")       val pages: Int? = null,
        @SerializedName("consented_at") val consentedAt: String? = null,
        @SerializedName("mode")        val mode: String? = null,
        @SerializedName("fields")      val fields: JsonArray? = null,
        @SerializedName("source_format") val sourceFormat: String? = null,
        @SerializedName("sha256_original") val sha256: String? = null,
    )

    // Only reason is read from the validation object, and Gson ignores any other keys in it.
    data class Validation(
        @SerializedName("reason") val reason: String? = null,
    )

    // Only the code key of each warning is read, so any other keys in a warning object are
    // dropped.
    data class Warning(
        @SerializedName("code") val code: String? = null,
    )

    /** Echo of the resolved signing configuration. */
    data class Config(
        @SerializedName("signature_otp_channel")          val codeChannel: String? = null,
        @SerializedName("signature_require_read_to_end")  val requireReadToEnd: Boolean? = null,
        @SerializedName("signature_consent_per_document") val consentPerDocument: Boolean? = null,
        @SerializedName("signature_email_signed_copy")    val emailSignedCopy: Boolean? = null,
        @SerializedName("signature_link_validity_days")   val linkValidityDays: Int? = null,
        @SerializedName("required_signer_ids")            val requiredSignerIds: List<String>? = null,
    )
}
