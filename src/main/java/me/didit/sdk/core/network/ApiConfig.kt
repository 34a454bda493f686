/*
 * Works out where the SDK's HTTP requests and browser links point. Request URLs come from url(),
 * which joins baseUrl with a path from Endpoints. baseUrl uses debugBaseUrlOverride when it is
 * set, and otherwise the verification host of the current environment. Browser links come from the
 * environment's web host through webUrl and sessionPageUrl. Nothing is cached, because both hosts
 * are getters read on every call. So set environment or the override before building requests, and
 * any URL built earlier keeps the old host.
 */
package me.didit.sdk.core.network

import me.didit.sdk.DiditSdk

object ApiConfig {
    // PRODUCTION unless a host or test sets another environment.
    var environment: SdkEnvironment = SdkEnvironment.PRODUCTION
        set(value) { field = value }

    /**
     * Evaluated on every read, so a non-null override always wins, whatever the environment is;
     * setting it back to null returns to the environment's host.
     */
    val baseUrl: String get() = debugBaseUrlOverride ?: environment.verificationBaseUrl
    val webUrl: String get() = environment.webBaseUrl

    /**
     * Builds the web link of a session page, or returns `null` when there is no session id.
     *
     * @param sessionId Session ID. Defaults to the SDK's current session token.
     * @param languageCode Language code for the URL path segment. Defaults to the SDK's language code.
     */
    fun sessionPageUrl(
        sessionId: String? = DiditSdk.sessionToken,
        languageCode: String = DiditSdk.languageCode,
    ): String? = sessionId?.let { "$webUrl/$languageCode/session/$it" }

    /**
     * Each path begins with a slash because url() adds no separator of its own. The functions
     * below put tokens and ids straight into the path, with no escaping or checking, so an empty
     * argument leaves an empty segment such as "//".
     */
    object Endpoints {
        const val SESSION_STEP = "/v1/session/current-step/"
        const val ID_VERIFICATION_LOOKUP = "/v1/kyc/id-verification/lookup/"
        const val ID_VERIFICATION_LOOKUP_STATUS = "/v1/kyc/id-verification/lookup/status/"
        const val ID_VERIFICATION_WALLET_START = "/v1/kyc/id-verification/wallet/start/"
        const val ID_VERIFICATION_WALLET_STATUS = "/v1/kyc/id-verification/wallet/status/"
        const val ID_VERIFICATION_WALLET_ACTION = "/v1/kyc/id-verification/wallet/action/"
        const val SANDBOX_SCENARIOS = "/v1/sandbox/scenarios/"

        /**
         * This is the only v3 session path here, and it takes the token in the path rather than in
         * a request body; for example, token "abc" gives "/v3/session/abc/sandbox/arm/".
         */
        fun sandboxArm(sessionToken: String) = "/v3/session/$sessionToken/sandbox/arm/"
        const val OCR = "/v1/kyc/ocr/"
        const val OCR_DATA_REVIEW = "/v1/kyc/ocr/data-review/"
        const val NFC = "/v1/kyc/epassport/"
        const val SKIP_NFC = "/v1/kyc/epassport/skip/"
        const val BIOMETRIC_CONSENT = "/v1/session/biometric-consent/"
        const val FACE_ANALYZE = "/v1/face/analyze/"
        const val GEOLOCATION_SUBMIT = "/v2/geolocation/"
        const val QUESTIONNAIRE_SUBMIT = "/v2/questionnaire/submit/"
        const val KYB_DOCUMENTS = "/v1/kyb/documents/"
        const val KYB_KEY_PEOPLE = "/v1/kyb/key-people/"
        const val KYB_SEARCH = "/v1/kyb/search/"
        const val KYB_SEARCH_STATUS = "/v1/kyb/search/status/"
        const val KYB_SELECT = "/v1/kyb/select/"
        const val KYB_SUBMIT = "/v1/kyb/submit/"
        const val KYB_COMPANY_TYPES = "/v1/kyb/company-types/"
        const val JPKI = "/v1/kyc/jpki/"
        const val PHONE_VERIFY = "/v1/phone/verify/"
        const val PHONE_VERIFY_CHECK = "/v1/phone/verify/check/"
        const val EMAIL_VERIFY = "/v1/email/verify/"
        const val EMAIL_VERIFY_CHECK = "/v1/email/verify/check/"
        const val POA_OCR = "/v2/poa/ocr/"
        const val DOCUMENT_AI_DOCUMENTS = "/v3/document-ai/documents/"
        // Contract signature
        const val SIGNATURE = "/v2/session/signature/"
        const val SIGNATURE_CONTINUE = "/v2/session/signature/continue/"
        const val SIGNATURE_SIGN = "/v2/session/signature/sign/"
        const val SIGNATURE_CODE = "/v2/session/signature/code/"

        /**
         * The document token sits between fixed segments; for example, "t1" gives
         * "/v2/session/signature/documents/t1/consent/", and signatureDocument differs only in the
         * last segment.
         */
        fun signatureConsent(pdfToken: String): String =
            "/v2/session/signature/documents/$pdfToken/consent/"

        fun signatureDocument(pdfToken: String): String =
            "/v2/session/signature/documents/$pdfToken/file/"

        const val SIGNATURE_REOPEN = "/v2/session/signature/reopen/"

        const val SIGNATURE_DECLINE = "/v2/session/signature/decline/"

        // Workflow session
        fun workflowSession(workflowToken: String): String =
            "/v1/session/unilink/$workflowToken/"

        // Bank verification
        const val BANK_CONFIG = "/v2/session/bank-verification/config/"
        const val BANK_INSTITUTIONS = "/v2/session/bank-verification/institutions/"
        const val BANK_START = "/v2/session/bank-verification/start/"
        const val BANK_CONTINUE = "/v2/session/bank-verification/continue/"
        const val BANK_STATEMENT = "/v2/session/bank-verification/statement/"
        const val BANK_MICRODEPOSITS = "/v2/session/bank-verification/microdeposits/"

        /**
         * Every bank function from here down puts the id before the action segment; for example,
         * "s1" gives "/v2/session/bank-verification/s1/status/".
         */
        fun bankStatus(sessionId: String): String =
            "/v2/session/bank-verification/$sessionId/status/"
        fun bankCancel(sessionId: String): String =
            "/v2/session/bank-verification/$sessionId/cancel/"
        fun bankConfirmHolder(sessionId: String): String =
            "/v2/session/bank-verification/$sessionId/confirm-holder/"
        fun bankSelectAccount(sessionId: String): String =
            "/v2/session/bank-verification/$sessionId/select-account/"
        fun bankSubmitAccount(sessionId: String): String =
            "/v2/session/bank-verification/$sessionId/submit-account/"
        fun bankSubmitCredentials(sessionId: String): String =
            "/v2/session/bank-verification/$sessionId/submit-credentials/"
        fun bankVerifyDeposits(sessionId: String): String =
            "/v2/session/bank-verification/$sessionId/microdeposits/verify/"
        /**
         * Unlike the bank paths, this takes the session token under "/v1/session/", for example
         * "/v1/session/abc/events/create/".
         */
        fun events(sessionToken: String): String =
            "/v1/session/$sessionToken/events/create/"
    }

    fun url(path: String): String = baseUrl + path

    // When set, [baseUrl] resolves to this host instead of the environment's (for example a
    // local verification server).
    var debugBaseUrlOverride: String? = null
        set(value) { field = value }
}
