/*
 * Models the JSON body of the session's next-step call and folds it into the SDK's
 * SessionStepData. Gson fills the constructor parameters from the snake_case keys named in
 * @SerializedName. The raw next_step string is parsed into nextStepEnum, which drives the two OCR
 * helpers and picks the branch in applyTo. applyTo sets data review and node id first, then the
 * fields for the current step, then fields any step may carry, and sets the current step and
 * status last. Geolocation, JPKI and data review are passed on even when null; most other fields
 * change nothing when absent.
 */
package me.didit.sdk.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.nfc.JpkiStep
import me.didit.sdk.features.consent.BiometricConsentBlock
import me.didit.sdk.features.location.GeolocationStep
import me.didit.sdk.models.kyb.KeyPeoplePending
import me.didit.sdk.models.kyb.KeyPeoplePendingRaw
import me.didit.sdk.models.kyb.KybAcceptedDocumentSubtype
import me.didit.sdk.models.kyb.KybAddedDocument
import me.didit.sdk.models.kyb.KybCompanySummaryRaw
import me.didit.sdk.models.kyb.KybDocSubtypeConfigRaw
import me.didit.sdk.models.kyb.KybDocumentGroupStatus
import me.didit.sdk.models.kyb.KybDocumentRequirements
import me.didit.sdk.models.kyb.KybPrefilledParty
import me.didit.sdk.models.kyb.KybPrefilledPartyRaw
import me.didit.sdk.models.kyb.KybRoleSettingRaw
import me.didit.sdk.models.kyb.KybRegistryFieldsKt.parseKybRegistryFieldsConfig
import me.didit.sdk.models.session.CountryDocumentsRaw
import me.didit.sdk.models.session.CountryIdMethods
import me.didit.sdk.models.session.CountryIdMethodsRaw
import me.didit.sdk.models.session.CountryPoaDocumentsRaw
import me.didit.sdk.models.session.DocumentAiDocument
import me.didit.sdk.models.session.DocumentAiDocumentRaw
import me.didit.sdk.models.session.DocumentAiRejection
import me.didit.sdk.models.session.DocumentsAllowed
import me.didit.sdk.models.session.ImageCaptureMethod
import me.didit.sdk.models.session.LivenessMethod
import me.didit.sdk.models.session.PhoneAllowedChannels
import me.didit.sdk.models.session.PhoneCountryChannelsRaw
import me.didit.sdk.models.session.PoaDocumentsAllowed
import me.didit.sdk.models.session.Questionnaire
import me.didit.sdk.models.session.QuestionnaireRaw
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData

/**
 * Response of the session's next-step call.
 * All fields except valid and next_step are optional.
 */
data class NextStepResponse(
    val valid: Boolean,
    @SerializedName("next_step")
    val nextStep: String,
    @SerializedName("current_node_id")
    val currentNodeId: String? = null,

    // DATA REVIEW (cross-cutting: any step can return it)
    @SerializedName("data_review_pending")
    val dataReviewPending: Boolean? = null,
    @SerializedName("extracted_data")
    val extractedData: DocumentDataReviewExtracted? = null,

    // Session state
    val status: String? = null,
    @SerializedName("must_redirect")
    val mustRedirect: Boolean? = null,

    // Environment
    @SerializedName("environment")
    val environment: String? = null,
    @SerializedName("sandbox_scenario")
    val sandboxScenario: String? = null,

    // OCR
    @SerializedName("documents_allowed")
    val documentsAllowed: Map<String, CountryDocumentsRaw>? = null,
    @SerializedName("id_verification_methods")
    val idVerificationMethods: Map<String, CountryIdMethodsRaw>? = null,
    @SerializedName("image_capture_methods_allowed")
    val imageCaptureMethodsAllowed: List<String>? = null,
    @SerializedName("is_image_capture_review_screen_enabled")
    val isImageCaptureReviewScreenEnabled: Boolean? = null,
    @SerializedName("is_document_selfie_portrait_match_enabled")
    val isDocumentSelfiePortraitMatchEnabled: Boolean? = null,
    @SerializedName("document_audio_recording_enabled")
    val documentAudioRecordingEnabled: Boolean? = null,

    // FACE liveness
    @SerializedName("face_liveness_method")
    val faceLivenessMethod: String? = null,
    @SerializedName("face_privacy_mode_enabled")
    val facePrivacyModeEnabled: Boolean? = null,
    @SerializedName("face_audio_recording_enabled")
    val faceAudioRecordingEnabled: Boolean? = null,
    @SerializedName("mrz_key")
    val mrzKey: String? = null,

    // NFC / JPKI
    @SerializedName("allow_nfc_skip")
    val allowNfcSkip: Boolean? = null,
    @SerializedName("chip_protocol")
    val chipProtocol: String? = null,
    @SerializedName("jpki")
    val jpki: JpkiStep? = null,

    // Selected document type
    @SerializedName("document_type")
    val documentType: String? = null,

    // POA
    @SerializedName("poa_documents_allowed")
    val poaDocumentsAllowed: Map<String, CountryPoaDocumentsRaw>? = null,
    @SerializedName("poa_languages_allowed")
    val poaLanguagesAllowed: Map<String, Int>? = null,

    // Document AI
    @SerializedName("document_ai_documents")
    val documentAiDocuments: List<DocumentAiDocumentRaw>? = null,
    @SerializedName("document_ai_status")
    val documentAiStatus: String? = null,
    @SerializedName("uploaded_document_keys")
    val uploadedDocumentKeys: List<String>? = null,
    @SerializedName("required_document_keys")
    val requiredDocumentKeys: List<String>? = null,

    // Document rejection
    @SerializedName("rejection")
    val rejection: DocumentAiRejection? = null,

    // PHONE / EMAIL
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("phone_max_retries")
    val phoneMaxRetries: Int? = null,
    @SerializedName("phone_max_check_attempts")
    val phoneMaxCheckAttempts: Int? = null,
    @SerializedName("phone_allowed_channels")
    val phoneAllowedChannels: Map<String, PhoneCountryChannelsRaw>? = null,
    @SerializedName("email_address")
    val emailAddress: String? = null,
    @SerializedName("only_corporate_emails_allowed")
    val onlyCorporateEmailsAllowed: Boolean? = null,
    @SerializedName("email_alphanumeric_code")
    val emailAlphanumericCode: Boolean? = null,

    // QUESTIONNAIRE
    @SerializedName("questionnaire")
    val questionnaire: QuestionnaireRaw? = null,

    // Country expected
    @SerializedName("country_expected")
    val countryExpected: String? = null,

    // Selected country
    @SerializedName("country")
    val country: String? = null,

    // KYB DOCUMENTS
    @SerializedName("kyb_company")
    val kybCompany: KybCompanySummaryRaw? = null,
    @SerializedName("kyb_registry_sub_step")
    val kybRegistrySubStep: String? = null,
    @SerializedName("kyb_accepted_countries")
    val kybAcceptedCountries: List<String>? = null,
    @SerializedName("kyb_registry_enabled_countries")
    val kybRegistryEnabledCountries: List<String>? = null,
    @SerializedName("kyb_registry_fields_config")
    val kybRegistryFieldsConfig: JsonElement? = null,
    @SerializedName("kyb_required_document_groups")
    val kybRequiredDocumentGroups: List<String>? = null,
    @SerializedName("kyb_document_groups")
    val kybDocumentGroups: Map<String, KybDocumentGroupStatus>? = null,
    @SerializedName("kyb_added_documents")
    val kybAddedDocuments: List<KybAddedDocument>? = null,
    @SerializedName("kyb_accepted_document_subtypes")
    val kybAcceptedDocumentSubtypes: Map<String, List<KybAcceptedDocumentSubtype>>? = null,
    @SerializedName("kyb_notify_parties_by_email")
    val kybNotifyPartiesByEmail: Boolean? = null,
    @SerializedName("kyb_document_subtype_config")
    val kybDocumentSubtypeConfig: Map<String, KybDocSubtypeConfigRaw>? = null,
    @SerializedName("kyb_document_requirements")
    val kybDocumentRequirements: KybDocumentRequirements? = null,

    // KYB KEY PEOPLE
    @SerializedName("kyb_ubo_ownership_threshold")
    val kybUboOwnershipThreshold: Double? = null,
    @SerializedName("kyb_shareholder_ownership_threshold")
    val kybShareholderOwnershipThreshold: Double? = null,
    @SerializedName("kyb_key_people_prefill_from_registry")
    val kybKeyPeoplePrefillFromRegistry: Boolean? = null,
    // Configured person and company fields for key people.
    @SerializedName("kyb_key_people_person_fields")
    val kybKeyPeoplePersonFields: List<Any>? = null,
    @SerializedName("kyb_key_people_company_fields")
    val kybKeyPeopleCompanyFields: List<Any>? = null,
    @SerializedName("kyb_key_people_ownership_required")
    val kybKeyPeopleOwnershipRequired: Boolean? = null,

    // KYB ROLE SETTINGS
    @SerializedName("kyb_role_settings")
    val kybRoleSettings: List<KybRoleSettingRaw>? = null,

    // KYB TO BE VERIFIED
    @SerializedName("prefilled_parties")
    val prefilledParties: List<KybPrefilledPartyRaw>? = null,
    @SerializedName("key_people_pending")
    val keyPeoplePending: List<KeyPeoplePendingRaw>? = null,

    // Geolocation
    @SerializedName("geolocation")
    val geolocation: GeolocationStep? = null,

    // Biometric Consent
    @SerializedName("biometric_consent")
    val biometricConsent: BiometricConsentBlock? = null,
) {
    // MARK: - Computed properties

    val nextStepEnum: SessionCurrentStep
        get() = SessionCurrentStep.from(nextStep)

    // True only for OCR_BACK, the step in which the reverse side of the document is still awaited.
    val needsBackScan: Boolean
        get() = nextStepEnum == SessionCurrentStep.OCR_BACK

    // False while the parsed step is OCR or OCR_BACK. Every other step value counts as complete,
    // so the result depends entirely on how SessionCurrentStep.from maps next_step.
    val isDocumentComplete: Boolean
        get() = nextStepEnum != SessionCurrentStep.OCR &&
            nextStepEnum != SessionCurrentStep.OCR_BACK

    // MARK: - Conversion

    /**
     * Apply this response's data onto a SessionStepData instance.
     * Only non-null values overwrite existing data.
     */
    fun applyTo(data: SessionStepData): SessionStepData {
        // Each helper call reassigns updated, so later calls build on earlier ones. Order matters
        // in the phone and KYB key-people branches, because their fallbacks read fields already
        // held in updated.
        var updated = data

        // Data Review (cross-cutting: applies regardless of next_step)
        updated = updated.withUpdatedDataReview(dataReviewPending == true, extractedData)

        // Node ID
        currentNodeId?.let { updated = updated.copy(currentNodeId = it) }

        // Map step-specific data based on next_step type
        when (nextStepEnum) {
            // Front and back scans share this branch, so a back-scan response can refresh the same
            // document configuration as the front.
            SessionCurrentStep.OCR, SessionCurrentStep.OCR_BACK -> {
                // DocumentsAllowed.from converts the per-country raw map. The stored value is
                // replaced only when the key is present.
                documentsAllowed?.let { updated = updated.withUpdatedDocumentsAllowed(DocumentsAllowed.from(it)) }
                // ID methods are rebuilt when either map is present. A response with
                // documents_allowed but no id_verification_methods still calls
                // CountryIdMethods.fromMap, passing null.
                if (documentsAllowed != null || idVerificationMethods != null) {
                    updated = updated.withUpdatedIdVerificationMethods(CountryIdMethods.fromMap(idVerificationMethods))
                }
                // The raw strings are converted by ImageCaptureMethod.fromList, and the resulting
                // list replaces the stored one.
                imageCaptureMethodsAllowed?.let {
                    updated = updated.withUpdatedImageCaptureMethods(ImageCaptureMethod.fromList(it))
                }
                // This flag and the two below are applied whenever the key is present. An explicit
                // false overwrites a stored true; only a missing key keeps the old value.
                isImageCaptureReviewScreenEnabled?.let {
                    updated = updated.withUpdatedImageCaptureReviewScreenEnabled(it)
                }
                isDocumentSelfiePortraitMatchEnabled?.let {
                    updated = updated.withUpdatedDocumentSelfiePortraitMatchEnabled(it)
                }
                documentAudioRecordingEnabled?.let {
                    updated = updated.withUpdatedDocumentAudioRecordingEnabled(it)
                }
                // Also extract country_expected for OCR steps
                countryExpected?.let { updated = updated.withUpdatedCountryExpected(it) }
            }
            // All four face-related steps read the same liveness, privacy and audio settings from
            // the response.
            SessionCurrentStep.FACE,
            SessionCurrentStep.LIVENESS,
            SessionCurrentStep.FACE_MATCH,
            SessionCurrentStep.AGE_ESTIMATION -> {
                faceLivenessMethod?.let {
                    // If LivenessMethod.from returns null for the string, the stored method stays
                    // as it was.
                    LivenessMethod.from(it)?.let { method ->
                        updated = updated.withUpdatedFaceLivenessMethod(method)
                    }
                }
                // A present value, true or false, replaces the stored privacy mode.
                facePrivacyModeEnabled?.let {
                    updated = updated.withUpdatedFacePrivacyMode(it)
                }
                // Applied the same way as the document audio flag in the OCR branch.
                faceAudioRecordingEnabled?.let {
                    updated = updated.withUpdatedFaceAudioRecordingEnabled(it)
                }
            }
            // Proof-of-address settings are read only while the session is on this step.
            SessionCurrentStep.PROOF_OF_ADDRESS -> {
                poaDocumentsAllowed?.let {
                    // PoaDocumentsAllowed.from may return null for the raw map, and in that case
                    // the stored allowlist is kept.
                    PoaDocumentsAllowed.from(it)?.let { allowed ->
                        updated = updated.withUpdatedPoaDocumentsAllowed(allowed)
                    }
                }
                // Languages arrive as integer flags per language code. The whole stored map is
                // replaced, not merged.
                poaLanguagesAllowed?.let { langs ->
                    val boolMap = langs.mapValues { it.value == 1 }
                    // Only the value 1 becomes true. For example, {"en":1,"es":0,"fr":2} becomes
                    // en=true, es=false, fr=false.
                    updated = updated.withUpdatedPoaLanguagesAllowed(boolMap)
                }
                // country_expected is read here and in the OCR branch; other steps ignore it.
                countryExpected?.let { updated = updated.withUpdatedCountryExpected(it) }
            }
            SessionCurrentStep.PHONE, SessionCurrentStep.PHONE_VERIFICATION -> {
                // Null when phone_allowed_channels is missing; otherwise the raw per-country map
                // is converted by PhoneAllowedChannels.from.
                val channels = phoneAllowedChannels?.let { PhoneAllowedChannels.from(it) }
                // The phone config is rewritten when channels, number or max retries is present.
                // Each argument falls back to the value already in updated, so fields missing from
                // the response keep their stored values.
                if (channels != null || phoneNumber != null || phoneMaxRetries != null) {
                    updated = updated.withUpdatedPhoneConfig(
                        phoneNumber = phoneNumber ?: updated.phoneNumber,
                        maxRetries = phoneMaxRetries ?: updated.phoneMaxRetries,
                        maxCheckAttempts = phoneMaxCheckAttempts ?: updated.phoneMaxCheckAttempts,
                        allowedChannels = channels ?: updated.phoneAllowedChannels,
                    )
                }
            }
            // The verification step reads the same three email settings as the entry step.
            SessionCurrentStep.EMAIL, SessionCurrentStep.EMAIL_VERIFICATION -> {
                // Replaces the stored email address only when the response includes one.
                emailAddress?.let { updated = updated.withUpdatedEmail(it) }
                // A present false clears a previously stored corporate-only restriction.
                onlyCorporateEmailsAllowed?.let { updated = updated.withUpdatedOnlyCorporateEmailsAllowed(it) }
                // Applied the same way: a present value, true or false, replaces the stored flag.
                emailAlphanumericCode?.let { updated = updated.withUpdatedEmailAlphanumericCode(it) }
            }
            // Only the document list is applied for this step.
            SessionCurrentStep.DOCUMENT_AI -> {
                // DocumentAiDocument.from converts the whole raw list at once, and the result
                // replaces the stored documents.
                documentAiDocuments?.let {
                    updated = updated.withUpdatedDocumentAiDocuments(DocumentAiDocument.from(it))
                }
            }
            // The questionnaire is rebuilt only when the response carries one.
            SessionCurrentStep.QUESTIONNAIRE -> {
                // Questionnaire.from receives DiditSdk.languageCode as read when applyTo runs, not
                // when the response was received.
                questionnaire?.let {
                    updated = updated.withUpdatedQuestionnaire(
                        Questionnaire.from(it, DiditSdk.languageCode)
                    )
                }
            }
            // All four KYB steps share this branch, so any of them refreshes every KYB setting
            // present in the response.
            SessionCurrentStep.KYB_REGISTRY,
            SessionCurrentStep.KYB_DOCUMENTS,
            SessionCurrentStep.KYB_KEY_PEOPLE,
            SessionCurrentStep.KYB_COMPANY_AML -> {
                // KYB document steps — apply company summary, registry sub-step, and country allowlists
                kybCompany?.let { updated = updated.withUpdatedKybCompany(it) }
                // The registry sub-step string is stored as received, without parsing.
                kybRegistrySubStep?.let { updated = updated.withUpdatedKybRegistrySubStep(it) }
                // The accepted-country list replaces the stored one whole.
                kybAcceptedCountries?.let { updated = updated.withUpdatedKybAcceptedCountries(it) }
                // The registry-enabled list is replaced independently of the accepted-country
                // list.
                kybRegistryEnabledCountries?.let {
                    // An empty list is still present and so replaces the stored list.
                    updated = updated.withUpdatedKybRegistryEnabledCountries(it)
                }

                // KYB REGISTRY FIELDS CONFIG
                parseKybRegistryFieldsConfig(kybRegistryFieldsConfig)?.let {
                    // parseKybRegistryFieldsConfig receives the raw JsonElement, which may be
                    // null. A null result leaves the stored config untouched; a parsed result is
                    // set through a plain copy.
                    updated = updated.copy(kybRegistryFieldsConfig = it)
                }

                // The list of required document groups is replaced when present.
                kybRequiredDocumentGroups?.let {
                    // The with helper is used here, unlike the direct copy calls just below.
                    updated = updated.withUpdatedKybRequiredDocumentGroups(it)
                }
                // Per-group KYB document status + staged docs + accepted country subtypes
                kybDocumentGroups?.let { updated = updated.copy(kybDocumentGroups = it) }
                // Group statuses, staged documents, accepted subtypes and the notify flag are set
                // through data-class copy. Each one replaces the previous map or list entirely,
                // without merging.
                kybAddedDocuments?.let { updated = updated.copy(kybAddedDocuments = it) }
                // Keyed map of accepted subtype lists, stored exactly as deserialized.
                kybAcceptedDocumentSubtypes?.let {
                    // A present but empty map still clears the previously stored subtypes.
                    updated = updated.copy(kybAcceptedDocumentSubtypes = it)
                }
                // A present false turns off email notification to parties.
                kybNotifyPartiesByEmail?.let {
                    // Set through copy, like the group fields above.
                    updated = updated.copy(kybNotifyPartiesByEmail = it)
                }
                // The raw per-subtype config map is passed on without conversion.
                kybDocumentSubtypeConfig?.let {
                    // The helper receives the map as deserialized.
                    updated = updated.withUpdatedKybDocumentSubtypeConfig(it)
                }
                // Document requirements are applied only when present.
                kybDocumentRequirements?.let {
                    // The requirements object is already typed, so no conversion is needed.
                    updated = updated.withUpdatedKybDocumentRequirements(it)
                }

                // KYB role settings and prefilled parties
                kybRoleSettings?.let { updated = updated.withUpdatedKybRoleSettings(it) }
                // Prefilled parties replace the stored list when the key is present.
                prefilledParties?.let {
                    // KybPrefilledParty.from converts each raw entry in order, one entry out for
                    // each entry in.
                    updated = updated.withUpdatedKybPrefilledParties(it.map { raw -> KybPrefilledParty.from(raw) })
                }

                // KYB KEY PEOPLE — apply configured ownership thresholds + field configs
                if (kybUboOwnershipThreshold != null ||
                    kybShareholderOwnershipThreshold != null ||
                    kybKeyPeoplePrefillFromRegistry != null ||
                    kybKeyPeoplePersonFields != null ||
                    kybKeyPeopleCompanyFields != null ||
                    kybKeyPeopleOwnershipRequired != null
                ) {
                    // The call runs when any of the six key-people fields is present, and all six
                    // are passed with fallbacks to updated. For example, a response with only
                    // kyb_ubo_ownership_threshold = 25.0 changes that threshold and keeps the
                    // other five values.
                    updated = updated.withUpdatedKybKeyPeopleConfig(
                        uboOwnershipThreshold = kybUboOwnershipThreshold ?: updated.kybUboOwnershipThreshold,
                        shareholderOwnershipThreshold = kybShareholderOwnershipThreshold
                            ?: updated.kybShareholderOwnershipThreshold,
                        prefillFromRegistry = kybKeyPeoplePrefillFromRegistry
                            ?: updated.kybKeyPeoplePrefillFromRegistry,
                        kybKeyPeoplePersonFields = kybKeyPeoplePersonFields ?: updated.kybKeyPeoplePersonFields,
                        kybKeyPeopleCompanyFields = kybKeyPeopleCompanyFields ?: updated.kybKeyPeopleCompanyFields,
                        kybKeyPeopleOwnershipRequired = kybKeyPeopleOwnershipRequired
                            ?: updated.kybKeyPeopleOwnershipRequired,
                    )
                }
            }
            else -> { /* other steps carry no extra data */ }
        }

        // Geolocation (any step can request it)
        updated = updated.withUpdatedGeolocation(geolocation)

        // JPKI step
        updated = updated.withUpdatedJpki(chipProtocol, jpki)

        // Key people pending
        keyPeoplePending?.let {
            // Pending key people are applied outside the step switch, so any step may deliver
            // them. KeyPeoplePending.from converts each raw entry in order.
            updated = updated.withUpdatedKeyPeoplePending(it.map { raw -> KeyPeoplePending.from(raw) })
        }

        // Biometric Consent — any step can carry it.
        biometricConsent?.let { updated = updated.withUpdatedBiometricConsent(it) }

        // MRZ key
        mrzKey?.let { updated = updated.withUpdatedMrzKey(it) }
        // The NFC skip flag, like the MRZ key above it, is applied whatever the current step.
        allowNfcSkip?.let { updated = updated.withUpdatedAllowNfcSkip(it) }

        // Environment
        environment?.let { updated = updated.withUpdatedEnvironment(it) }
        // Environment and sandbox scenario are independent: either can change without the other.
        sandboxScenario?.let { updated = updated.withUpdatedSandboxScenario(it) }

        // Document type
        documentType?.let { DocumentType.fromApiString(it)?.let { dt ->
            updated = updated.withUpdatedDocumentType(dt)
        } }

        // Country
        country?.let { updated = updated.withUpdatedCountry(it) }

        // Update current step
        updated = updated.withUpdatedCurrentStep(nextStepEnum, nextStep)

        // Map session status
        status?.let { SessionStatus.fromJsonValue(it)?.let { s -> updated = updated.withUpdatedStatus(s) } }

        // Returns the accumulated instance. The current step is set only after all step data has
        // been applied, and the status, when present and parsed by SessionStatus.fromJsonValue, is
        // set after that.
        return updated
    }
}
