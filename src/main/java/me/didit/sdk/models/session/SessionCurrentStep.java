/*
 * Names each step a verification session can be at. Gson maps JSON to a step through
 * @SerializedName, and from maps raw text, falling back to UNKNOWN instead of null. Predicates
 * group the steps into families: face steps, backend-only checks, KYB steps and the set that
 * isEventFeatureStep accepts. isPendingBackendAnalysis decides whether a step is pending from the
 * backend-only group together with a SessionStatus.
 */
package me.didit.sdk.models.session;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;

import me.didit.sdk.models.SessionStatus;

import unnamed.DefaultArgsMarker;
import unnamed.EnterManuallyClick;
import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;
import unnamed.TextMatcher;

public enum SessionCurrentStep {
    @SerializedName("OCR")
    OCR("OCR"),
    @SerializedName("OCR_BACK")
    OCR_BACK("OCR_BACK"),
    @SerializedName("NFC")
    NFC("NFC"),
    @SerializedName("FACE")
    FACE("FACE"),
    @SerializedName("LIVENESS")
    LIVENESS("LIVENESS"),
    @SerializedName("AGE_ESTIMATION")
    AGE_ESTIMATION("AGE_ESTIMATION"),
    @SerializedName("FACE_MATCH")
    FACE_MATCH("FACE_MATCH"),
    @SerializedName("PHONE_VERIFICATION")
    PHONE_VERIFICATION("PHONE_VERIFICATION"),
    @SerializedName("PHONE")
    PHONE("PHONE"),
    @SerializedName("EMAIL_VERIFICATION")
    EMAIL_VERIFICATION("EMAIL_VERIFICATION"),
    @SerializedName("EMAIL")
    EMAIL("EMAIL"),
    @SerializedName("PROOF_OF_ADDRESS")
    PROOF_OF_ADDRESS("PROOF_OF_ADDRESS"),
    @SerializedName("DOCUMENT_AI")
    DOCUMENT_AI("DOCUMENT_AI"),
    @SerializedName("QUESTIONNAIRE")
    QUESTIONNAIRE("QUESTIONNAIRE"),
    @SerializedName("GEOLOCATION")
    GEOLOCATION("GEOLOCATION"),
    @SerializedName("BANK_VERIFICATION")
    BANK_VERIFICATION("BANK_VERIFICATION"),
    @SerializedName("SIGNATURE")
    SIGNATURE("SIGNATURE"),
    @SerializedName("FINISHED")
    FINISHED("FINISHED"),
    /**
     * from returns UNKNOWN for any unmatched string, so it also covers steps this enum does not
     * list.
     */
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @SerializedName("KYB_REGISTRY")
    KYB_REGISTRY("KYB_REGISTRY"),
    @SerializedName("KYB_COMPANY_AML")
    KYB_COMPANY_AML("KYB_COMPANY_AML"),
    @SerializedName("KYB_DOCUMENTS")
    KYB_DOCUMENTS("KYB_DOCUMENTS"),
    @SerializedName("KYB_KEY_PEOPLE")
    KYB_KEY_PEOPLE("KYB_KEY_PEOPLE"),
    @SerializedName("AML")
    AML("AML"),
    @SerializedName("DATABASE_VALIDATION")
    DATABASE_VALIDATION("DATABASE_VALIDATION"),
    @SerializedName("IP_ANALYSIS")
    IP_ANALYSIS("IP_ANALYSIS");
    
    public static final Companion Companion = new Companion(null);

    public static me.didit.sdk.models.session.SessionCurrentStep from(String str) { return Companion.from(str); }

    private static final EnumEntries ENTRIES = EnumEntriesFactory.entriesOf(values());

    private final String value;

    SessionCurrentStep(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isFaceStep() {
        return this == FACE || this == LIVENESS || this == AGE_ESTIMATION || this == FACE_MATCH;
    }

    /**
     * This is a subset of isFaceStep: it holds FACE_MATCH and AGE_ESTIMATION but not FACE or
     * LIVENESS.
     */
    public final boolean isFaceFamilyProcessing() {
        return this == FACE_MATCH || this == AGE_ESTIMATION;
    }

    /**
     * KYB_COMPANY_AML is both backend-only and a KYB step, and isPendingBackendAnalysis excludes
     * it first.
     */
    public final boolean isBackendOnly() {
        return this == AML || this == DATABASE_VALIDATION || this == IP_ANALYSIS || this == KYB_COMPANY_AML;
    }

    public final boolean isKybStep() {
        return this == KYB_REGISTRY || this == KYB_COMPANY_AML || this == KYB_DOCUMENTS || this == KYB_KEY_PEOPLE;
    }

    public final boolean isPendingBackendAnalysis(SessionStatus sessionStatus) {
        // Checked before isBackendOnly because KYB_COMPANY_AML belongs to that group yet must
        // never count as pending.
        if (this == KYB_COMPANY_AML) {
            return false;
        }
        // Backend-only steps are pending when the status is IN_PROGRESS, RESUBMITTED, NOT_STARTED
        // or null. FINISHED is pending only for IN_PROGRESS or RESUBMITTED, and any other step
        // never is. Example: AML with null gives true, FINISHED with null gives false, and FACE
        // with IN_PROGRESS gives false.
        boolean bl = sessionStatus == SessionStatus.IN_PROGRESS || sessionStatus == SessionStatus.RESUBMITTED;
        if (this.isBackendOnly()) {
            return bl || sessionStatus == null || sessionStatus == SessionStatus.NOT_STARTED;
        }
        return this == FINISHED && bl;
    }

    public final boolean isEventFeatureStep() {
        // Twenty of the twenty-six steps give true. PHONE, EMAIL, SIGNATURE, FINISHED, UNKNOWN and
        // KYB_COMPANY_AML give false, while PHONE_VERIFICATION and EMAIL_VERIFICATION give true.
        switch (this) {
            case OCR:
            case OCR_BACK:
            case NFC:
            case FACE:
            case LIVENESS:
            case AGE_ESTIMATION:
            case FACE_MATCH:
            case PHONE_VERIFICATION:
            case EMAIL_VERIFICATION:
            case PROOF_OF_ADDRESS:
            case DOCUMENT_AI:
            case QUESTIONNAIRE:
            case GEOLOCATION:
            case BANK_VERIFICATION:
            case KYB_REGISTRY:
            case KYB_DOCUMENTS:
            case KYB_KEY_PEOPLE:
            case AML:
            case DATABASE_VALIDATION:
            case IP_ANALYSIS:
                return true;
            case PHONE:
            case EMAIL:
            case SIGNATURE:
            case FINISHED:
            case UNKNOWN:
            case KYB_COMPANY_AML:
                return false;
            default:
                // Reached only by a constant with no case above, so a new step must be added to
                // one of the two groups.
                EnterManuallyClick.unreachable();
                return false;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stops at the first entry whose value matches under TextMatcher.matches. With no match,
         * including a string the enum lacks, the result is UNKNOWN, so this never returns null.
         */
        public final me.didit.sdk.models.session.SessionCurrentStep from(String str) {
            Iterator it = me.didit.sdk.models.session.SessionCurrentStep.getEntries().iterator();
            me.didit.sdk.models.session.SessionCurrentStep sessionCurrentStep = null;
            while (it.hasNext()) {
                me.didit.sdk.models.session.SessionCurrentStep candidate = (me.didit.sdk.models.session.SessionCurrentStep) it.next();
                if (TextMatcher.matches(candidate.getValue(), str)) {
                    sessionCurrentStep = candidate;
                    break;
                }
            }
            if (sessionCurrentStep != null) {
                return sessionCurrentStep;
            }
            return UNKNOWN;
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }
    }
}
