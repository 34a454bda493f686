/*
 * Holds a typed snapshot of one session step, built by the companion's from() from a
 * SessionStepRaw. from() applies the defaults: false for most absent flags, true for the
 * selfie-portrait match, and NOT_STARTED for an unknown status. It also splits the "+"-joined
 * features string, casts loosely typed raw collection elements, and passes most KYB values through
 * unchanged. Every field is a val, so later changes go through the withUpdated* methods, each of
 * which returns a copy with only the named fields replaced. from() and withUpdatedDataReview
 * follow the same rule: extractedData is kept only while dataReviewPending is true.
 */
package me.didit.sdk.models.session

import me.didit.sdk.DiditSdk
import me.didit.sdk.core.nfc.JpkiStep
import me.didit.sdk.features.consent.BiometricConsentBlock
import me.didit.sdk.features.location.GeolocationStep
import me.didit.sdk.models.DocumentDataReviewExtracted
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.SessionStatus
import me.didit.sdk.models.kyb.KeyPeoplePending
import me.didit.sdk.models.kyb.KeyPeoplePendingRaw
import me.didit.sdk.models.kyb.KybAcceptedDocumentSubtype
import me.didit.sdk.models.kyb.KybAddedDocument
import me.didit.sdk.models.kyb.KybCompanySummaryRaw
import me.didit.sdk.models.kyb.KybDocSubtypeConfigRaw
import me.didit.sdk.models.kyb.KybDocumentGroupStatus
import me.didit.sdk.models.kyb.KybDocumentRequirements
import me.didit.sdk.models.kyb.KybExpectedDetailsRaw
import me.didit.sdk.models.kyb.KybFieldRule
import me.didit.sdk.models.kyb.KybPrefilledParty
import me.didit.sdk.models.kyb.KybPrefilledPartyRaw
import me.didit.sdk.models.kyb.KybRoleSettingRaw
import me.didit.sdk.models.kyb.KybRegistryFieldsKt.parseKybRegistryFieldsConfig

/**
 * Typed session step data built from a [SessionStepRaw] response.
 */
data class SessionStepData(
    val sessionId: String,
    val currentStep: SessionCurrentStep,
    val currentNodeId: String? = null,
    val currentStepName: String,
    val status: SessionStatus,
    val features: List<String>,
    val whiteLabel: WhiteLabelConfig?,
    val environment: String?,
    val sandboxScenario: String?,
    val documentsAllowed: DocumentsAllowed?,
    val expectedDocumentTypes: List<DocumentType>?,
    val country: String?,
    val countryExpected: String?,
    val documentType: DocumentType?,
    val idVerificationMethods: Map<String, CountryIdMethods>?,
    val imageCaptureMethodsAllowed: List<ImageCaptureMethod>,
    val isImageCaptureReviewScreenEnabled: Boolean,
    val isDocumentSelfiePortraitMatchEnabled: Boolean,
    val documentAudioRecordingEnabled: Boolean,
    val faceLivenessMethod: LivenessMethod?,
    val facePrivacyModeEnabled: Boolean,
    val faceAudioRecordingEnabled: Boolean,
    val poaDocumentsAllowed: PoaDocumentsAllowed?,
    val poaLanguagesAllowed: Map<String, Boolean>?,
    val documentAiDocuments: List<DocumentAiDocument>?,
    val phoneNumber: String?,
    val phoneMaxRetries: Int?,
    val phoneMaxCheckAttempts: Int?,
    val phoneAllowedChannels: PhoneAllowedChannels?,
    val email: String?,
    val onlyCorporateEmailsAllowed: Boolean,
    val emailAlphanumericCode: Boolean,
    val questionnaire: Questionnaire?,
    val mrzKey: String?,
    val allowNfcSkip: Boolean,
    val chipProtocol: String? = null,
    val jpki: JpkiStep? = null,
    val resubmitReasons: Map<String, ResubmitReason>?,
    // ── KYB ──
    val kybCompany: KybCompanySummaryRaw?,
    val kybRegistrySubStep: String?,
    val kybAcceptedCountries: List<String>?,
    val kybRegistryEnabledCountries: List<String>?,
    /** Per-field rules for the KYB registry form, keyed by registry field name. */
    val kybRegistryFieldsConfig: Map<String, KybFieldRule>? = null,
    val kybExpectedDetails: KybExpectedDetailsRaw?,
    val kybRequiredDocumentGroups: List<String>?,
    val kybDocumentGroups: Map<String, KybDocumentGroupStatus>? = null,
    val kybAddedDocuments: List<KybAddedDocument>? = null,
    val kybAcceptedDocumentSubtypes: Map<String, List<KybAcceptedDocumentSubtype>>? = null,
    val kybNotifyPartiesByEmail: Boolean? = null,
    val kybDocumentSubtypeConfig: Map<String, KybDocSubtypeConfigRaw>?,
    val kybDocumentRequirements: KybDocumentRequirements?,
    val kybUboOwnershipThreshold: Double?,
    val kybShareholderOwnershipThreshold: Double?,
    val kybKeyPeoplePrefillFromRegistry: Boolean?,
    val kybKeyPeoplePersonFields: List<Any>?,
    val kybKeyPeopleCompanyFields: List<Any>?,
    val kybKeyPeopleOwnershipRequired: Boolean?,
    val kybRoleSettings: List<KybRoleSettingRaw>?,
    val kybPrefilledParties: List<KybPrefilledParty>?,
    val keyPeoplePending: List<KeyPeoplePending>?,
    val geolocation: GeolocationStep? = null,
    val biometricConsent: BiometricConsentBlock? = null,
    val recordFullSessionVideo: Boolean = false,
    // ── Misc metadata ──
    val detectedCountry: String? = null,
    /** Whether the data-review screen is still pending. */
    val dataReviewPending: Boolean = false,
    /** Extracted data shown on the data-review screen; only set while review is pending. */
    val extractedData: DocumentDataReviewExtracted? = null,
    val lastSubmission: LastSubmission? = null,
    /** Session reference; null when absent or blank. */
    val sessionReference: String? = null,
) {
    // Picks the event feature step to report, in priority order. First comes currentStep, if it is
    // an event feature step. Next comes forStep. Last comes the first entry of features that
    // parses to an event feature step and is not backend-only. The result is null only when all
    // three come up empty. The returned EventFlowStep always carries currentStepName, even when
    // the step itself came from forStep or from features.
    fun eventFlowStep(forStep: SessionCurrentStep?): EventFlowStep? {
        // When the current step is not an event feature step, it is ignored here, so a
        // caller-supplied forStep can take over.
        val event = if (currentStep.isEventFeatureStep) currentStep else null
        // The Elvis chain groups to the right, so the features list is parsed only when both event
        // and forStep are null. Example: features ["A", "B"] where A parses to a backend-only step
        // and B to an eligible event step gives B; if neither qualifies, firstOrNull gives null.
        val feature = event ?: forStep ?: features
            .map { SessionCurrentStep.from(it) }
            .firstOrNull { parsed -> parsed.isEventFeatureStep && !parsed.isBackendOnly }
        // The name attached is the session's current step name, not a name derived from the chosen
        // feature.
        return feature?.let { EventFlowStep(it, currentStepName) }
    }

    // The match is exact and case-sensitive: a null environment or "Sandbox" both give false.
    // withUpdatedEnvironment changes what this returns.
    val isSandbox: Boolean
        get() = environment == "sandbox"

    // name defaults to the step's own value, so currentStepName stays in line with currentStep
    // unless a caller passes a different raw name. currentNodeId is not touched and keeps the
    // value set by from().
    fun withUpdatedCurrentStep(
        step: SessionCurrentStep,
        name: String = step.value,
    ): SessionStepData = copy(currentStep = step, currentStepName = name)

    // Replaces only the scenario string; environment, and therefore isSandbox, is left as it was.
    fun withUpdatedSandboxScenario(value: String?): SessionStepData =
        copy(sandboxScenario = value)

    // Passing null or any value other than "sandbox" makes isSandbox false on the returned copy.
    fun withUpdatedEnvironment(value: String?): SessionStepData =
        copy(environment = value)

    fun withUpdatedDocumentType(type: DocumentType?): SessionStepData =
        copy(documentType = type)

    fun withUpdatedDocumentsAllowed(allowed: DocumentsAllowed?): SessionStepData =
        copy(documentsAllowed = allowed)

    fun withUpdatedFacePrivacyMode(enabled: Boolean): SessionStepData =
        copy(facePrivacyModeEnabled = enabled)

    fun withUpdatedGeolocation(step: GeolocationStep?): SessionStepData =
        copy(geolocation = step)

    fun withUpdatedBiometricConsent(block: BiometricConsentBlock?): SessionStepData =
        copy(biometricConsent = block)

    // The key is replaced as given; a null here clears it rather than keeping the previous value.
    fun withUpdatedMrzKey(value: String?): SessionStepData =
        copy(mrzKey = value)

    fun withUpdatedAllowNfcSkip(value: Boolean): SessionStepData =
        copy(allowNfcSkip = value)

    // Both values are replaced together, so passing null for one clears it even when only the
    // other was meant to change.
    fun withUpdatedJpki(chipProtocol: String?, jpki: JpkiStep?): SessionStepData =
        copy(chipProtocol = chipProtocol, jpki = jpki)

    // Only country changes; countryExpected is a separate field with its own updater.
    fun withUpdatedCountry(value: String?): SessionStepData =
        copy(country = value)

    fun withUpdatedCountryExpected(value: String?): SessionStepData =
        copy(countryExpected = value)

    fun withUpdatedEmail(value: String?): SessionStepData =
        copy(email = value)

    fun withUpdatedEmailAlphanumericCode(value: Boolean): SessionStepData =
        copy(emailAlphanumericCode = value)

    fun withUpdatedOnlyCorporateEmailsAllowed(value: Boolean): SessionStepData =
        copy(onlyCorporateEmailsAllowed = value)

    fun withUpdatedFaceAudioRecordingEnabled(value: Boolean): SessionStepData =
        copy(faceAudioRecordingEnabled = value)

    fun withUpdatedDocumentAudioRecordingEnabled(value: Boolean): SessionStepData =
        copy(documentAudioRecordingEnabled = value)

    // The list is non-null and replaces the previous one wholesale; an empty list is stored as is.
    fun withUpdatedImageCaptureMethods(methods: List<ImageCaptureMethod>): SessionStepData =
        copy(imageCaptureMethodsAllowed = methods)

    fun withUpdatedImageCaptureReviewScreenEnabled(value: Boolean): SessionStepData =
        copy(isImageCaptureReviewScreenEnabled = value)

    fun withUpdatedDocumentSelfiePortraitMatchEnabled(value: Boolean): SessionStepData =
        copy(isDocumentSelfiePortraitMatchEnabled = value)

    fun withUpdatedFaceLivenessMethod(method: LivenessMethod?): SessionStepData =
        copy(faceLivenessMethod = method)

    fun withUpdatedIdVerificationMethods(methods: Map<String, CountryIdMethods>?): SessionStepData =
        copy(idVerificationMethods = methods)

    fun withUpdatedQuestionnaire(questionnaire: Questionnaire?): SessionStepData =
        copy(questionnaire = questionnaire)

    // Status is replaced directly, without the NOT_STARTED fallback that from() applies to unknown
    // raw values.
    fun withUpdatedStatus(status: SessionStatus): SessionStepData =
        copy(status = status)

    // The pending parties list is swapped wholesale, not merged with the current entries.
    fun withUpdatedKeyPeoplePending(parties: List<KeyPeoplePending>?): SessionStepData =
        copy(keyPeoplePending = parties)

    fun withUpdatedPoaDocumentsAllowed(documentsAllowed: PoaDocumentsAllowed?): SessionStepData =
        copy(poaDocumentsAllowed = documentsAllowed)

    fun withUpdatedPoaLanguagesAllowed(languagesAllowed: Map<String, Boolean>?): SessionStepData =
        copy(poaLanguagesAllowed = languagesAllowed)

    fun withUpdatedDocumentAiDocuments(documents: List<DocumentAiDocument>?): SessionStepData =
        copy(documentAiDocuments = documents)

    // Each parameter defaults to the current field value, so a caller passes only the values that
    // change, by name. Passing null explicitly clears that field. Example:
    // withUpdatedPhoneConfig(maxRetries = 3) keeps the number, check attempts and channels, and
    // sets retries to 3.
    fun withUpdatedPhoneConfig(
        phoneNumber: String? = this.phoneNumber,
        maxRetries: Int? = this.phoneMaxRetries,
        maxCheckAttempts: Int? = this.phoneMaxCheckAttempts,
        allowedChannels: PhoneAllowedChannels? = this.phoneAllowedChannels,
    ): SessionStepData = copy(
        phoneNumber = phoneNumber,
        phoneMaxRetries = maxRetries,
        phoneMaxCheckAttempts = maxCheckAttempts,
        phoneAllowedChannels = allowedChannels,
    )

    // Follows the same rule as from(): extracted data survives only while review is pending.
    // Example: (pending = false, data) yields dataReviewPending false and extractedData null, so
    // the data cannot outlive the review.
    fun withUpdatedDataReview(pending: Boolean, extractedData: DocumentDataReviewExtracted?): SessionStepData =
        copy(
            dataReviewPending = pending,
            extractedData = if (pending) extractedData else null,
        )

    // This and the other KYB updaters below replace the whole value they name; nothing is merged
    // with the previous contents.
    fun withUpdatedKybCompany(company: KybCompanySummaryRaw?): SessionStepData =
        copy(kybCompany = company)

    fun withUpdatedKybRegistryEnabledCountries(countries: List<String>?): SessionStepData =
        copy(kybRegistryEnabledCountries = countries)

    fun withUpdatedKybAcceptedCountries(countries: List<String>?): SessionStepData =
        copy(kybAcceptedCountries = countries)

    fun withUpdatedKybRegistrySubStep(value: String?): SessionStepData =
        copy(kybRegistrySubStep = value)

    // The per-subtype config map is replaced as a whole; keys absent from the new map are gone
    // from the copy.
    fun withUpdatedKybDocumentSubtypeConfig(
        config: Map<String, KybDocSubtypeConfigRaw>?,
    ): SessionStepData = copy(kybDocumentSubtypeConfig = config)

    fun withUpdatedKybDocumentRequirements(
        requirements: KybDocumentRequirements?,
    ): SessionStepData = copy(kybDocumentRequirements = requirements)

    fun withUpdatedKybRoleSettings(settings: List<KybRoleSettingRaw>?): SessionStepData =
        copy(kybRoleSettings = settings)

    fun withUpdatedKybPrefilledParties(parties: List<KybPrefilledParty>?): SessionStepData =
        copy(kybPrefilledParties = parties)

    fun withUpdatedKybRequiredDocumentGroups(groups: List<String>?): SessionStepData =
        copy(kybRequiredDocumentGroups = groups)

    // Uses the same default-to-current pattern as withUpdatedPhoneConfig. The last three
    // parameters share their names with the properties, so their defaults use this to read the
    // property, while the copy call below reads the parameters. A null passed by name clears that
    // setting.
    fun withUpdatedKybKeyPeopleConfig(
        uboOwnershipThreshold: Double? = kybUboOwnershipThreshold,
        shareholderOwnershipThreshold: Double? = kybShareholderOwnershipThreshold,
        prefillFromRegistry: Boolean? = kybKeyPeoplePrefillFromRegistry,
        kybKeyPeoplePersonFields: List<Any>? = this.kybKeyPeoplePersonFields,
        kybKeyPeopleCompanyFields: List<Any>? = this.kybKeyPeopleCompanyFields,
        kybKeyPeopleOwnershipRequired: Boolean? = this.kybKeyPeopleOwnershipRequired,
    ): SessionStepData = copy(
        kybUboOwnershipThreshold = uboOwnershipThreshold,
        kybShareholderOwnershipThreshold = shareholderOwnershipThreshold,
        kybKeyPeoplePrefillFromRegistry = prefillFromRegistry,
        kybKeyPeoplePersonFields = kybKeyPeoplePersonFields,
        kybKeyPeopleCompanyFields = kybKeyPeopleCompanyFields,
        kybKeyPeopleOwnershipRequired = kybKeyPeopleOwnershipRequired,
    )

    // Holds the parsing from the raw response; the helper below is used only by from().
    companion object {
        // Splits on "+", trims each part and drops empty ones. Example: "A + B ++ " gives ["A",
        // "B"], and an empty string gives an empty list, since its single empty part is filtered
        // out.
        private fun parseFeatures(featuresStr: String): List<String> =
            featuresStr.split("+").map { it.trim() }.filter { it.isNotEmpty() }

        // Maps each raw field to its typed form. The suppression covers the casts applied to raw
        // collection values. An element that is not of the cast type makes the whole conversion
        // throw, rather than being skipped. Fields with no raw counterpart, such as the Boolean
        // defaults, are filled in here, so a missing flag never reaches callers as null.
        @Suppress("UNCHECKED_CAST", "LongMethod")
        fun from(raw: SessionStepRaw): SessionStepData {
            // currentStep is parsed from the raw string, while currentStepName keeps that string
            // unchanged. Status falls back to NOT_STARTED when fromJsonValue gives null. Expected
            // document types drop every code for which fromCode yields null, so the list can be
            // shorter than the raw one. poaLanguagesAllowed maps each number to true only when its
            // integer part is 1: 1 and 1.9 give true, while 0 and 2 give false. dataReviewPending
            // is true only for an explicit raw true, and extractedData is kept only in that case.
            // A blank sessionReference such as "  " becomes null.
            return SessionStepData(
                sessionId = raw.sessionId,
                currentStep = SessionCurrentStep.from(raw.currentStep),
                // Node id of the first step whose status is "current".
                currentNodeId = raw.steps?.firstOrNull { it.status == "current" }?.nodeId,
                currentStepName = raw.currentStep,
                status = SessionStatus.fromJsonValue(raw.status) ?: SessionStatus.NOT_STARTED,
                features = parseFeatures(raw.features),
                whiteLabel = WhiteLabelConfig.from(raw.whiteLabelCustomization),
                environment = raw.environment,
                sandboxScenario = raw.sandboxScenario,
                documentsAllowed = DocumentsAllowed.from(raw.documentsAllowed),
                expectedDocumentTypes = raw.expectedDocumentTypes?.mapNotNull { DocumentType.fromCode(it) },
                country = raw.country,
                countryExpected = raw.countryExpected,
                documentType = raw.documentType?.let { DocumentType.fromApiString(it) },
                idVerificationMethods = CountryIdMethods.fromMap(raw.idVerificationMethods),
                imageCaptureMethodsAllowed = ImageCaptureMethod.fromList(raw.imageCaptureMethodsAllowed),
                isImageCaptureReviewScreenEnabled = raw.isImageCaptureReviewScreenEnabled ?: false,
                // Defaults to true when absent.
                isDocumentSelfiePortraitMatchEnabled = raw.isDocumentSelfiePortraitMatchEnabled ?: true,
                documentAudioRecordingEnabled = raw.documentAudioRecordingEnabled ?: false,
                faceLivenessMethod = raw.faceLivenessMethod?.let { LivenessMethod.from(it) },
                facePrivacyModeEnabled = raw.facePrivacyModeEnabled ?: false,
                faceAudioRecordingEnabled = raw.faceAudioRecordingEnabled ?: false,
                poaDocumentsAllowed = PoaDocumentsAllowed.from(raw.poaDocumentsAllowed),
                poaLanguagesAllowed = raw.poaLanguagesAllowed?.mapValues {
                    (it.value as Number).toInt() == 1
                },
                documentAiDocuments = raw.documentAiDocuments?.let { DocumentAiDocument.from(it) },
                phoneNumber = raw.phoneNumber,
                phoneMaxRetries = raw.phoneMaxRetries,
                phoneMaxCheckAttempts = raw.phoneMaxCheckAttempts,
                phoneAllowedChannels = PhoneAllowedChannels.from(raw.phoneAllowedChannels),
                email = raw.email,
                onlyCorporateEmailsAllowed = raw.onlyCorporateEmailsAllowed ?: false,
                emailAlphanumericCode = raw.emailAlphanumericCode ?: false,
                questionnaire = raw.questionnaire?.let { Questionnaire.from(it, language = DiditSdk.languageCode) },
                mrzKey = raw.mrzKey,
                allowNfcSkip = raw.allowNfcSkip ?: false,
                chipProtocol = raw.chipProtocol,
                jpki = raw.jpki,
                resubmitReasons = raw.resubmitReasons?.mapValues {
                    // Each raw value is cast to ResubmitReasonRaw and converted, while the map
                    // keys are kept as they are.
                    ResubmitReason.from(it.value as ResubmitReasonRaw)
                },
                // KYB raw passthroughs.
                kybCompany = raw.kybCompany,
                kybRegistrySubStep = raw.kybRegistrySubStep,
                kybAcceptedCountries = raw.kybAcceptedCountries,
                kybRegistryEnabledCountries = raw.kybRegistryEnabledCountries,
                kybRegistryFieldsConfig = parseKybRegistryFieldsConfig(raw.kybRegistryFieldsConfig),
                kybExpectedDetails = raw.kybExpectedDetails,
                kybRequiredDocumentGroups = raw.kybRequiredDocumentGroups,
                kybDocumentGroups = raw.kybDocumentGroups,
                kybAddedDocuments = raw.kybAddedDocuments,
                kybAcceptedDocumentSubtypes = raw.kybAcceptedDocumentSubtypes,
                kybNotifyPartiesByEmail = raw.kybNotifyPartiesByEmail,
                kybDocumentSubtypeConfig = raw.kybDocumentSubtypeConfig,
                kybDocumentRequirements = raw.kybDocumentRequirements,
                kybUboOwnershipThreshold = raw.kybUboOwnershipThreshold,
                kybShareholderOwnershipThreshold = raw.kybShareholderOwnershipThreshold,
                kybKeyPeoplePrefillFromRegistry = raw.kybKeyPeoplePrefillFromRegistry,
                kybKeyPeoplePersonFields = raw.kybKeyPeoplePersonFields,
                kybKeyPeopleCompanyFields = raw.kybKeyPeopleCompanyFields,
                kybKeyPeopleOwnershipRequired = raw.kybKeyPeopleOwnershipRequired,
                kybRoleSettings = raw.kybRoleSettings,
                kybPrefilledParties = raw.prefilledParties?.map { p ->
                    KybPrefilledParty.from(p as KybPrefilledPartyRaw)
                },
                keyPeoplePending = raw.keyPeoplePending?.map { KeyPeoplePending.from(it as KeyPeoplePendingRaw) },
                geolocation = raw.geolocation,
                biometricConsent = raw.biometricConsent,
                recordFullSessionVideo = raw.recordFullSessionVideo ?: false,
                detectedCountry = raw.detectedCountry,
                dataReviewPending = raw.dataReviewPending == true,
                extractedData = if (raw.dataReviewPending == true) raw.extractedData else null,
                lastSubmission = raw.lastSubmission,
                // A blank reference is treated as absent.
                sessionReference = raw.sessionReference?.takeUnless { it.isBlank() },
            )
        }
    }
}
