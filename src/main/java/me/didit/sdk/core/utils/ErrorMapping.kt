/*
 * Turns an error value into display text drawn from Android string resources through the caller's
 * Context. The value can be an uppercase key or a full English sentence. One fixed table holds
 * both kinds of entry. getErrorMessage resolves a title in four tiers: exact lookup, two-way
 * case-insensitive substring match, a generic message for key-shaped values, and finally the raw
 * input. getErrorDescription only does exact lookups. The table and the compiled pattern are never
 * changed after initialisation, so the two public functions can be called in any order.
 */
package me.didit.sdk.core.utils

import android.content.Context
import me.didit.sdk.R

/**
 * Maps API error keys and error strings to user-friendly localized messages.
 */
object ErrorMapping {
    /**
     * Pairs a title resource with a description resource. Many document entries pass the same id
     * twice, so for them the description shown through getErrorDescription reads exactly like the
     * title.
     */
    data class ErrorConfig(
        val titleResId: Int,
        val descriptionResId: Int
    )

    /**
     * Keys are matched as written. Most are uppercase keys, but some are human sentences, such as
     * "Invalid document" and the three PDF messages, that must match the incoming text verbatim to
     * hit in the exact step. "DEFAULT" is an ordinary key and is only reached by lookup, never
     * used as a fallback. mapOf keeps insertion order, and the partial-match loop relies on it: an
     * earlier, shorter key wins over a later, longer one that also overlaps.
     */
    private val mapping: Map<String, ErrorConfig> = mapOf(
        // Document issues
        "COULD_NOT_DETECT_DOCUMENT_TYPE" to ErrorConfig(
            R.string.error_document_type_not_detected,
            R.string.error_document_type_not_detected
        ),
        "COULD_NOT_RECOGNIZE_DOCUMENT" to ErrorConfig(
            R.string.error_data_extraction_failed,
            R.string.error_data_extraction_failed
        ),
        "DOCUMENT_NOT_SUPPORTED_FOR_APPLICATION" to ErrorConfig(
            R.string.error_document_not_allowed,
            R.string.error_document_not_allowed
        ),
        "DOCUMENT_EXPIRED" to ErrorConfig(R.string.error_document_expired, R.string.error_document_expired),
        "INVALID_DOCUMENT_TYPE" to ErrorConfig(R.string.error_invalid_document, R.string.error_invalid_document),
        "Invalid document" to ErrorConfig(R.string.error_invalid_document, R.string.error_invalid_document),
        "BARCODE_NOT_DETECTED" to ErrorConfig(R.string.error_barcode_not_detected, R.string.error_barcode_not_detected),
        "QR_NOT_DETECTED" to ErrorConfig(R.string.error_qr_not_detected, R.string.error_qr_not_detected),
        "MRZ_NOT_DETECTED" to ErrorConfig(R.string.error_mrz_not_detected, R.string.error_mrz_not_detected),
        "MRZ_VALIDATION_FAILED" to ErrorConfig(R.string.error_could_not_read_data, R.string.error_could_not_read_data),
        "DOCUMENT_NUMBER_NOT_DETECTED" to ErrorConfig(
            R.string.error_document_number_not_detected,
            R.string.error_document_number_not_detected
        ),
        "INVALID_DATE" to ErrorConfig(R.string.error_invalid_date, R.string.error_invalid_date),
        "UNABLE_TO_EXTRACT_ISSUE_DATE" to ErrorConfig(R.string.error_invalid_document, R.string.error_invalid_document),
        "FUTURE_ISSUE_DATE" to ErrorConfig(R.string.error_invalid_document, R.string.error_invalid_document),
        "PORTRAIT_IMAGE_NOT_DETECTED" to ErrorConfig(
            R.string.error_portrait_not_detected,
            R.string.error_portrait_not_detected
        ),

        // POA
        "POA_DOCUMENT_EXPIRED" to ErrorConfig(R.string.error_poa_document_expired, R.string.error_poa_document_expired_desc),
        "POA_DOCUMENT_NOT_SUPPORTED" to ErrorConfig(
            R.string.error_poa_document_not_supported,
            R.string.error_poa_document_not_supported_desc
        ),
        "POA_DOCUMENT_NOT_SUPPORTED_FOR_APPLICATION" to ErrorConfig(
            R.string.error_poa_document_not_supported,
            R.string.error_poa_document_not_supported_desc
        ),
        "POA_COUNTRY_MISMATCH_WITH_PROVIDED" to ErrorConfig(
            R.string.error_poa_country_mismatch,
            R.string.error_poa_country_mismatch_desc
        ),
        "MISSING_ADDRESS_INFORMATION" to ErrorConfig(
            R.string.error_poa_missing_address,
            R.string.error_poa_missing_address_desc
        ),
        "POA_NAME_NOT_DETECTED" to ErrorConfig(R.string.error_invalid_document, R.string.error_invalid_document),
        "UNSUPPORTED_DOCUMENT_LANGUAGE" to ErrorConfig(
            R.string.error_poa_unsupported_language,
            R.string.error_poa_unsupported_language_desc
        ),

        // Image quality
        "IMAGE_TOO_BLURRY" to ErrorConfig(R.string.error_image_too_blurry, R.string.error_image_too_blurry_desc),
        "IMAGE_TOO_DARK" to ErrorConfig(R.string.error_image_too_dark, R.string.error_image_too_dark_desc),
        "IMAGE_TOO_BRIGHT" to ErrorConfig(R.string.error_image_too_bright, R.string.error_image_too_bright_desc),
        "IMAGE_RESOLUTION_TOO_LOW" to ErrorConfig(
            R.string.error_image_resolution_too_low,
            R.string.error_image_resolution_too_low_desc
        ),
        "DOCUMENT_NOT_FULLY_VISIBLE" to ErrorConfig(
            R.string.error_document_not_fully_visible,
            R.string.error_document_not_fully_visible_desc
        ),
        "IMAGE_QUALITY_TOO_LOW" to ErrorConfig(R.string.error_image_quality_too_low, R.string.error_image_quality_too_low_desc),
        "FRONT_SIDE_UPLOADED_WHEN_BACK_EXPECTED" to ErrorConfig(R.string.error_wrong_side_scanned, R.string.error_wrong_side_scanned),

        // Validation errors
        "MINIMUM_AGE_NOT_MET" to ErrorConfig(R.string.error_minimum_age_not_met, R.string.error_minimum_age_not_met_desc),
        "MAXIMUM_AGE_EXCEEDED" to ErrorConfig(R.string.error_maximum_age_exceeded, R.string.error_maximum_age_exceeded_desc),
        "EXPIRATION_DATE_NOT_DETECTED" to ErrorConfig(
            R.string.error_expiration_date_not_detected,
            R.string.error_expiration_date_not_detected_desc
        ),
        "BARCODE_VALIDATION_FAILED" to ErrorConfig(
            R.string.error_barcode_validation_failed,
            R.string.error_barcode_validation_failed_desc
        ),
        "QR_VALIDATION_FAILED" to ErrorConfig(R.string.error_qr_validation_failed, R.string.error_qr_validation_failed_desc),
        "NAME_NOT_DETECTED" to ErrorConfig(R.string.error_name_not_detected, R.string.error_name_not_detected_desc),
        "DATE_OF_BIRTH_NOT_DETECTED" to ErrorConfig(
            R.string.error_date_of_birth_not_detected,
            R.string.error_date_of_birth_not_detected_desc
        ),
        "DOCUMENT_SIDES_MISMATCH" to ErrorConfig(R.string.error_document_sides_mismatch, R.string.error_document_sides_mismatch_desc),
        "DOCUMENT_OCCLUSION_DETECTED" to ErrorConfig(
            R.string.error_document_occlusion_detected,
            R.string.error_document_occlusion_detected_desc
        ),

        // Mismatches with provided data
        "FULL_NAME_MISMATCH_WITH_PROVIDED" to ErrorConfig(R.string.error_full_name_mismatch, R.string.error_full_name_mismatch_desc),
        "GENDER_MISMATCH_WITH_PROVIDED" to ErrorConfig(R.string.error_gender_mismatch, R.string.error_gender_mismatch_desc),
        "DOB_MISMATCH_WITH_PROVIDED" to ErrorConfig(R.string.error_dob_mismatch, R.string.error_dob_mismatch_desc),
        "COUNTRY_MISMATCH_WITH_PROVIDED" to ErrorConfig(R.string.error_country_mismatch, R.string.error_country_mismatch_desc),
        "NATIONALITY_MISMATCH_WITH_PROVIDED" to ErrorConfig(R.string.error_nationality_mismatch, R.string.error_nationality_mismatch_desc),
        "IDENTIFICATION_NUMBER_MISMATCH_WITH_PROVIDED" to ErrorConfig(R.string.error_id_number_mismatch, R.string.error_id_number_mismatch_desc),

        // Face verification
        "LOW_LIVENESS_SCORE" to ErrorConfig(R.string.error_low_liveness_score, R.string.error_low_liveness_score_desc),
        "NO_FACE_DETECTED" to ErrorConfig(R.string.error_no_face_detected, R.string.error_no_face_detected_desc),
        "LOW_FACE_MATCH_SIMILARITY" to ErrorConfig(R.string.error_low_face_match, R.string.error_low_face_match_desc),
        "LOW_FACE_QUALITY" to ErrorConfig(R.string.error_low_face_quality, R.string.error_low_face_quality_desc),
        "HIGH_FACE_OCCLUSION" to ErrorConfig(R.string.error_high_face_occlusion, R.string.error_high_face_occlusion_desc),

        // Fraud detection
        "SCREEN_CAPTURE_DETECTED" to ErrorConfig(R.string.error_screen_capture_detected, R.string.error_screen_capture_detected_desc),
        "PRINTED_COPY_DETECTED" to ErrorConfig(R.string.error_printed_copy_detected, R.string.error_printed_copy_detected_desc),
        "PORTRAIT_MANIPULATION_DETECTED" to ErrorConfig(
            R.string.error_portrait_manipulation,
            R.string.error_portrait_manipulation_desc
        ),
        "NAME_MISMATCH_WITH_PROVIDED" to ErrorConfig(R.string.error_name_mismatch, R.string.error_name_mismatch_desc),
        "POOR_DOCUMENT_QUALITY" to ErrorConfig(R.string.error_poor_document_quality, R.string.error_poor_document_quality_desc),

        // Phone verification errors
        "DISPOSABLE_NUMBER_DETECTED" to ErrorConfig(R.string.error_disposable_number, R.string.error_disposable_number_desc),
        "VOIP_NUMBER_DETECTED" to ErrorConfig(R.string.error_voip_number, R.string.error_voip_number_desc),
        "VERIFICATION_CODE_ATTEMPTS_EXCEEDED" to ErrorConfig(
            R.string.error_verification_code_attempts,
            R.string.error_verification_code_attempts_desc
        ),

        // Email verification errors
        "DISPOSABLE_EMAIL_DETECTED" to ErrorConfig(R.string.error_disposable_email, R.string.error_disposable_email_desc),
        "BREACHED_EMAIL_DETECTED" to ErrorConfig(R.string.error_breached_email, R.string.error_breached_email_desc),

        // AML errors
        "POSSIBLE_MATCH_FOUND" to ErrorConfig(R.string.error_possible_match_found, R.string.error_possible_match_found_desc),

        // IP Analysis errors
        "PRIVATE_NETWORK_DETECTED" to ErrorConfig(R.string.error_private_network, R.string.error_private_network_desc),
        "COUNTRY_FROM_DOCUMENT_DOES_NOT_MATCH_COUNTRY_FROM_IP" to ErrorConfig(
            R.string.error_country_ip_mismatch,
            R.string.error_country_ip_mismatch_desc
        ),

        // Default fallback
        "DEFAULT" to ErrorConfig(R.string.error_default, R.string.error_default_desc),

        // PDF upload errors (match on display string)
        "We couldn't process your PDF. Please upload another document or a photo instead." to ErrorConfig(
            R.string.error_pdf_could_not_process,
            R.string.error_pdf_could_not_process
        ),
        "The PDF is encrypted. Please upload a decrypted PDF or a photo instead." to ErrorConfig(
            R.string.error_pdf_encrypted,
            R.string.error_pdf_encrypted
        ),
        "The PDF password is incorrect. Please provide the correct password." to ErrorConfig(
            R.string.error_pdf_password_incorrect,
            R.string.error_pdf_password_incorrect
        )
    )

    /**
     * The value must start with an uppercase letter, followed by one or more uppercase letters,
     * digits or underscores. That means at least two characters and no spaces or lowercase. "AB"
     * and "IMAGE_TOO_GREEN" match, while "A", "Image_x" and "ERROR 500" do not.
     */
    private val apiKeyPattern = Regex("^[A-Z][A-Z0-9_]+$")

    /**
     * Regex.matches tests the whole string, so a key embedded in a longer sentence is not treated
     * as a key.
     */
    private fun isApiErrorKey(value: String): Boolean {
        return apiKeyPattern.matches(value)
    }

    /**
     * Returns the description only for an exact, case-sensitive key. Unlike getErrorMessage, there
     * is no partial or fallback matching here. "IMAGE_TOO_BLURRY" yields its description, while
     * "image_too_blurry" or any unknown value yields null, and the caller must handle that.
     */
    fun getErrorDescription(context: Context, errorKey: String): String? {
        val config = mapping[errorKey] ?: return null
        return context.getString(config.descriptionResId)
    }

    /**
     * Always returns a non-null title string. The tiers run from most to least specific, and the
     * first hit returns immediately. A value found exactly never reaches the looser substring
     * test, which could pick a different entry.
     */
    fun getErrorMessage(context: Context, error: String): String {
        // 1. Try exact match
        mapping[error]?.let { return context.getString(it.titleResId) }

        // 2. Try partial match
        for ((key, config) in mapping) {
            // The substring test runs both ways, with both sides uppercased. An error containing a
            // key matches, and so does an error that is part of a key. The first entry in table
            // order wins. For example, "poa_document_expired" misses the exact step. It then hits
            // "DOCUMENT_EXPIRED", which is listed before "POA_DOCUMENT_EXPIRED", and so gets the
            // generic expired title. An empty error is contained in every key, so it resolves to
            // the first entry, "COULD_NOT_DETECT_DOCUMENT_TYPE".
            if (error.uppercase().contains(key.uppercase()) ||
                key.uppercase().contains(error.uppercase())
            ) {
                // Only the title resource is used here; descriptions are reachable solely through
                // getErrorDescription with an exact key.
                return context.getString(config.titleResId)
            }
        }

        // 3. UX Protection: If it looks like an API key but we don't have a translation,
        // return default message instead of the key
        if (isApiErrorKey(error)) {
            // This point is reached only when no key overlaps the input in either direction. A
            // key-shaped value such as "IMAGE_TOO_GREEN" is replaced by the generic unknown-error
            // string, not the "DEFAULT" entry, so raw keys are not shown to users. Anything else,
            // such as "Network timeout", falls through and is returned unchanged.
            return context.getString(R.string.error_unknown)
        }

        // 4. Return original error as fallback
        return error
    }
}
