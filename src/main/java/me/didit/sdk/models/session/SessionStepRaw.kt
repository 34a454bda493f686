/*
 * Holds one decoded session-step payload as a flat, logic-free value: the session id, current
 * step, overall status and features string, plus optional blocks for each step kind (document
 * capture, face liveness, proof of address, phone, email, questionnaire, chip reading, JPKI,
 * business verification, geolocation, biometric consent). Every property carries a Gson
 * SerializedName, so JSON keys in snake_case map onto these camelCase properties. Deserialization
 * goes through Gson only. Most blocks are nullable, so a payload that leaves a step's keys out
 * still maps, and readers must null-check each block before use.
 */
package me.didit.sdk.models.session

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import me.didit.sdk.core.nfc.JpkiStep
import me.didit.sdk.features.consent.BiometricConsentBlock
import me.didit.sdk.features.location.GeolocationStep
import me.didit.sdk.models.DocumentDataReviewExtracted
import me.didit.sdk.models.kyb.KeyPeoplePendingRaw
import me.didit.sdk.models.kyb.KybAcceptedDocumentSubtype
import me.didit.sdk.models.kyb.KybAddedDocument
import me.didit.sdk.models.kyb.KybCompanySummaryRaw
import me.didit.sdk.models.kyb.KybDocSubtypeConfigRaw
import me.didit.sdk.models.kyb.KybDocumentGroupStatus
import me.didit.sdk.models.kyb.KybDocumentRequirements
import me.didit.sdk.models.kyb.KybExpectedDetailsRaw
import me.didit.sdk.models.kyb.KybPrefilledPartyRaw
import me.didit.sdk.models.kyb.KybRoleSettingRaw

/**
 * Only sessionId, currentStep, status and features are non-nullable and lack defaults. Because
 * those four have no defaults, the class has no no-argument constructor. Gson then builds
 * instances without running the Kotlin constructor, so the "= null" defaults never execute, and an
 * absent key stays at the field's JVM default. kybRegistryFieldsConfig stays an untyped
 * JsonElement tree, to be read later. The List<Any> fields come back as Gson's generic shapes:
 * JSON objects become LinkedTreeMap instances and numbers become Double. For example, an element
 * {"n": 2} decodes to a map whose "n" value is 2.0.
 */
data class SessionStepRaw(
  @SerializedName("session_id") val sessionId: String,
  @SerializedName("current_step") val currentStep: String,
  @SerializedName("steps") val steps: List<SessionWorkflowStepRaw>? = null,
  @SerializedName("status") val status: String,
  @SerializedName("data_review_pending") val dataReviewPending: Boolean? = null,
  @SerializedName("extracted_data") val extractedData: DocumentDataReviewExtracted? = null,
  @SerializedName("last_submission") val lastSubmission: LastSubmission? = null,
  @SerializedName("session_reference") val sessionReference: String? = null,
  @SerializedName("features") val features: String,
  @SerializedName("white_label_customization") val whiteLabelCustomization: WhiteLabelCustomizationRaw? = null,
  @SerializedName("environment") val environment: String? = null,
  @SerializedName("sandbox_scenario") val sandboxScenario: String? = null,
  @SerializedName("documents_allowed") val documentsAllowed: Map<String, CountryDocumentsRaw>? = null,
  @SerializedName("expected_document_types") val expectedDocumentTypes: List<String>? = null,
  @SerializedName("id_verification_methods") val idVerificationMethods: Map<String, CountryIdMethodsRaw>? = null,
  @SerializedName("country") val country: String? = null,
  @SerializedName("country_expected") val countryExpected: String? = null,
  @SerializedName("document_type") val documentType: String? = null,
  @SerializedName("image_capture_methods_allowed") val imageCaptureMethodsAllowed: List<String>? = null,
  @SerializedName("is_image_capture_review_screen_enabled") val isImageCaptureReviewScreenEnabled: Boolean? = null,
  @SerializedName("is_document_selfie_portrait_match_enabled") val isDocumentSelfiePortraitMatchEnabled: Boolean? = null,
  @SerializedName("document_audio_recording_enabled") val documentAudioRecordingEnabled: Boolean? = null,
  @SerializedName("face_liveness_method") val faceLivenessMethod: String? = null,
  @SerializedName("face_privacy_mode_enabled") val facePrivacyModeEnabled: Boolean? = null,
  @SerializedName("face_audio_recording_enabled") val faceAudioRecordingEnabled: Boolean? = null,
  @SerializedName("poa_documents_allowed") val poaDocumentsAllowed: Map<String, CountryPoaDocumentsRaw>? = null,
  @SerializedName("poa_languages_allowed") val poaLanguagesAllowed: Map<String, Int>? = null,
  @SerializedName("document_ai_documents") val documentAiDocuments: List<DocumentAiDocumentRaw>? = null,
  @SerializedName("phone_number") val phoneNumber: String? = null,
  @SerializedName("phone_max_retries") val phoneMaxRetries: Int? = null,
  @SerializedName("phone_max_check_attempts") val phoneMaxCheckAttempts: Int? = null,
  @SerializedName("phone_allowed_channels") val phoneAllowedChannels: Map<String, PhoneCountryChannelsRaw>? = null,
  @SerializedName("email") val email: String? = null,
  @SerializedName("only_corporate_emails_allowed") val onlyCorporateEmailsAllowed: Boolean? = null,
  @SerializedName("email_alphanumeric_code") val emailAlphanumericCode: Boolean? = null,
  @SerializedName("questionnaire") val questionnaire: QuestionnaireRaw? = null,
  @SerializedName("mrz_key") val mrzKey: String? = null,
  @SerializedName("allow_nfc_skip") val allowNfcSkip: Boolean? = null,
  @SerializedName("chip_protocol") val chipProtocol: String? = null,
  @SerializedName("jpki") val jpki: JpkiStep? = null,
  @SerializedName("resubmit_reasons") val resubmitReasons: Map<String, ResubmitReasonRaw>? = null,
  @SerializedName("kyb_company") val kybCompany: KybCompanySummaryRaw? = null,
  @SerializedName("kyb_registry_sub_step") val kybRegistrySubStep: String? = null,
  @SerializedName("kyb_accepted_countries") val kybAcceptedCountries: List<String>? = null,
  @SerializedName("kyb_registry_enabled_countries") val kybRegistryEnabledCountries: List<String>? = null,
  @SerializedName("kyb_registry_fields_config") val kybRegistryFieldsConfig: JsonElement? = null,
  @SerializedName("kyb_expected_details") val kybExpectedDetails: KybExpectedDetailsRaw? = null,
  @SerializedName("kyb_required_document_groups") val kybRequiredDocumentGroups: List<String>? = null,
  @SerializedName("kyb_notify_parties_by_email") val kybNotifyPartiesByEmail: Boolean? = null,
  @SerializedName("kyb_document_groups") val kybDocumentGroups: Map<String, KybDocumentGroupStatus>? = null,
  @SerializedName("kyb_added_documents") val kybAddedDocuments: List<KybAddedDocument>? = null,
  @SerializedName("kyb_accepted_document_subtypes") val kybAcceptedDocumentSubtypes: Map<String, List<KybAcceptedDocumentSubtype>>? = null,
  @SerializedName("kyb_document_subtype_config") val kybDocumentSubtypeConfig: Map<String, KybDocSubtypeConfigRaw>? = null,
  @SerializedName("kyb_document_requirements") val kybDocumentRequirements: KybDocumentRequirements? = null,
  @SerializedName("kyb_ubo_ownership_threshold") val kybUboOwnershipThreshold: Double? = null,
  @SerializedName("kyb_shareholder_ownership_threshold") val kybShareholderOwnershipThreshold: Double? = null,
  @SerializedName("kyb_key_people_prefill_from_registry") val kybKeyPeoplePrefillFromRegistry: Boolean? = null,
  @SerializedName("kyb_key_people_person_fields") val kybKeyPeoplePersonFields: List<Any>? = null,
  @SerializedName("kyb_key_people_company_fields") val kybKeyPeopleCompanyFields: List<Any>? = null,
  @SerializedName("kyb_key_people_ownership_required") val kybKeyPeopleOwnershipRequired: Boolean? = null,
  @SerializedName("kyb_role_settings") val kybRoleSettings: List<KybRoleSettingRaw>? = null,
  @SerializedName("prefilled_parties") val prefilledParties: List<KybPrefilledPartyRaw>? = null,
  @SerializedName("key_people_pending") val keyPeoplePending: List<KeyPeoplePendingRaw>? = null,
  @SerializedName("geolocation") val geolocation: GeolocationStep? = null,
  @SerializedName("biometric_consent") val biometricConsent: BiometricConsentBlock? = null,
  @SerializedName("record_full_session_video") val recordFullSessionVideo: Boolean? = null,
  @SerializedName("detected_country") val detectedCountry: String? = null,
)
