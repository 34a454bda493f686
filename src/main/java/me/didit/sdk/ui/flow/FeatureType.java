/*
 * Defines the verification features a session can contain, each tied to a distinct string value,
 * and derives UI facts from them: a display feature that folds aliases into one entry, an icon
 * name, a label and whether the feature gets a visible step. The companion turns raw feature
 * strings into an ordered, de-duplicated list of value and feature pairs for the visible steps. It
 * also maps the session's current step to the feature to highlight, preferring a face-related
 * feature that is actually active. fromValue does the string lookup that parsing relies on.
 */
package me.didit.sdk.ui.flow;

import android.util.Log;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.didit.sdk.core.utils.SdkLogger;
import me.didit.sdk.models.session.SessionCurrentStep;

import unnamed.BitmapIdentityChecker;
import unnamed.CollectionsKt;
import unnamed.DefaultConstructorMarker;
import unnamed.EnterManuallyClick;
import unnamed.EnumEntriesKt;
import unnamed.ErrorCode;
import unnamed.EnumEntries;

public enum FeatureType {
    /**
     * The string for ID verification is OCR, not the constant's name, so fromValue and
     * parseFeatures must be given OCR to reach this constant.
     */
    ID_VERIFICATION("OCR"),
    NFC("NFC"),
    LIVENESS("LIVENESS"),
    PHONE_VERIFICATION("PHONE_VERIFICATION"),
    EMAIL_VERIFICATION("EMAIL_VERIFICATION"),
    PROOF_OF_ADDRESS("PROOF_OF_ADDRESS"),
    DOCUMENT_AI("DOCUMENT_AI"),
    QUESTIONNAIRE("QUESTIONNAIRE"),
    GEOLOCATION("GEOLOCATION"),
    BANK_VERIFICATION("BANK_VERIFICATION"),
    SIGNATURE("SIGNATURE"),
    UNKNOWN("UNKNOWN"),
    FACE_MATCH("FACE_MATCH"),
    AGE_ESTIMATION("AGE_ESTIMATION"),
    DATABASE_VALIDATION("DATABASE_VALIDATION"),
    AML("AML"),
    IP_ANALYSIS("IP_ANALYSIS"),
    BUSINESS_VERIFICATION("BUSINESS_VERIFICATION"),
    KYB_REGISTRY("KYB_REGISTRY"),
    KYB_COMPANY_AML("KYB_COMPANY_AML"),
    KYB_DOCUMENTS("KYB_DOCUMENTS"),
    KYB_KEY_PEOPLE("KYB_KEY_PEOPLE"),
    /**
     * FACE, PHONE and EMAIL are aliases: getDisplayFeature folds them into LIVENESS,
     * PHONE_VERIFICATION and EMAIL_VERIFICATION, so they never appear as a step of their own in
     * parseFeatures output.
     */
    FACE("FACE"),
    PHONE("PHONE"),
    EMAIL("EMAIL");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    /**
     * No two constants share a value, so fromValue finds at most one match; parseFeatures also
     * uses it as the entry's key and label value.
     */
    private final String value;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    FeatureType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Maps an alias to the feature whose step stands for it on screen, and KYB_COMPANY_AML is
     * shown under KYB_REGISTRY. Every other constant maps to itself, so applying it twice gives
     * the same result as once.
     */
    public final FeatureType getDisplayFeature() {
        switch (this) {
            case FACE:
                return LIVENESS;
            case PHONE:
                return PHONE_VERIFICATION;
            case EMAIL:
                return EMAIL_VERIFICATION;
            case KYB_COMPANY_AML:
                return KYB_REGISTRY;
            default:
                return this;
        }
    }

    /**
     * Aliases share their display feature's icon, and DATABASE_VALIDATION, AML and IP_ANALYSIS
     * share one icon. The switch names every constant, so the default branch is reached only if a
     * constant is added without a case.
     */
    public final String getIconName() {
        switch (this) {
            case ID_VERIFICATION:
                return "badge";
            case NFC:
                return "contactless";
            case LIVENESS:
            case FACE:
                return "face";
            case FACE_MATCH:
                return "how_to_reg";
            case AGE_ESTIMATION:
                return "calendar_today";
            case DATABASE_VALIDATION:
            case AML:
            case IP_ANALYSIS:
                return "dns";
            case PHONE_VERIFICATION:
            case PHONE:
                return "phone";
            case EMAIL_VERIFICATION:
            case EMAIL:
                return "email";
            case PROOF_OF_ADDRESS:
                return "home";
            case DOCUMENT_AI:
                return "description";
            case QUESTIONNAIRE:
                return "assignment";
            case GEOLOCATION:
                return "location_on";
            case BANK_VERIFICATION:
                return "account_balance";
            case SIGNATURE:
                return "draw";
            case BUSINESS_VERIFICATION:
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
                return "business";
            case KYB_DOCUMENTS:
                return "description";
            case KYB_KEY_PEOPLE:
                return "people";
            case UNKNOWN:
                return "verified_user";
            default:
                EnterManuallyClick.throwUnreachable();
                return null;
        }
    }

    public final String getLabel() {
        switch (this) {
            case ID_VERIFICATION:
                return "ID Verification";
            case NFC:
                return "NFC Verification";
            case LIVENESS:
            case FACE:
                return "Face Verification";
            case FACE_MATCH:
                return "Face Match";
            case AGE_ESTIMATION:
                return "Age Estimation";
            case DATABASE_VALIDATION:
            case AML:
            case IP_ANALYSIS:
                // These three have no fixed label and return their raw value; isUIVisible is false
                // for them, so parseFeatures never includes them.
                return this.value;
            case PHONE_VERIFICATION:
            case PHONE:
                return "Phone Verification";
            case EMAIL_VERIFICATION:
            case EMAIL:
                return "Email Verification";
            case PROOF_OF_ADDRESS:
                return "Proof of Address";
            case DOCUMENT_AI:
                return "Documents";
            case QUESTIONNAIRE:
                return "Questionnaire";
            case GEOLOCATION:
                return "Location Verification";
            case BANK_VERIFICATION:
                return "Bank Verification";
            case SIGNATURE:
                return "Sign documents";
            case BUSINESS_VERIFICATION:
                return "Business Verification";
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
                return "Company Data";
            case KYB_DOCUMENTS:
                return "Company Documents";
            case KYB_KEY_PEOPLE:
                return "Associated Parties";
            case UNKNOWN:
                return "Additional Verification";
            default:
                EnterManuallyClick.throwUnreachable();
                return null;
        }
    }

    /**
     * Decides which display features get a step in parseFeatures; the aliases plus
     * DATABASE_VALIDATION, AML and IP_ANALYSIS return false. UNKNOWN returns true, so unrecognised
     * features still show up as an extra step.
     */
    public final boolean isUIVisible() {
        switch (this) {
            case ID_VERIFICATION:
            case NFC:
            case LIVENESS:
            case FACE_MATCH:
            case AGE_ESTIMATION:
            case PHONE_VERIFICATION:
            case EMAIL_VERIFICATION:
            case PROOF_OF_ADDRESS:
            case DOCUMENT_AI:
            case QUESTIONNAIRE:
            case GEOLOCATION:
            case BANK_VERIFICATION:
            case SIGNATURE:
            case BUSINESS_VERIFICATION:
            case KYB_REGISTRY:
            case KYB_DOCUMENTS:
            case KYB_KEY_PEOPLE:
            case UNKNOWN:
                return true;
            case FACE:
            case DATABASE_VALIDATION:
            case AML:
            case IP_ANALYSIS:
            case PHONE:
            case EMAIL:
            case KYB_COMPANY_AML:
                return false;
            default:
                EnterManuallyClick.throwUnreachable();
                return false;
        }
    }

    /**
     * The face group that the companion's forStep uses to substitute whichever face feature is
     * active.
     */
    public final boolean isFaceRelated() {
        switch (this) {
            case LIVENESS:
            case FACE:
            case FACE_MATCH:
            case AGE_ESTIMATION:
                return true;
            default:
                return false;
        }
    }

    public final boolean isKybRelated() {
        switch (this) {
            case BUSINESS_VERIFICATION:
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
            case KYB_DOCUMENTS:
            case KYB_KEY_PEOPLE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Static entry points that delegate to the companion singleton.
     */
    public static FeatureType forStep(SessionCurrentStep currentStep, List<? extends FeatureType> activeFeatures) {
        return Companion.forStep(currentStep, activeFeatures);
    }

    public static List<ErrorCode<String, FeatureType>> parseFeatures(List<String> values) {
        return Companion.parseFeatures(values);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Maps a session step to its display feature: OCR and OCR_BACK share ID_VERIFICATION, and
         * alias steps fold the same way getDisplayFeature folds them. Returns null for steps that
         * have no visible step.
         */
        private final FeatureType forStep(SessionCurrentStep sessionCurrentStep) {
            switch (sessionCurrentStep) {
                case OCR:
                case OCR_BACK:
                    return FeatureType.ID_VERIFICATION;
                case NFC:
                    return FeatureType.NFC;
                case LIVENESS:
                case FACE:
                    return FeatureType.LIVENESS;
                case FACE_MATCH:
                    return FeatureType.FACE_MATCH;
                case AGE_ESTIMATION:
                    return FeatureType.AGE_ESTIMATION;
                case PHONE:
                case PHONE_VERIFICATION:
                    return FeatureType.PHONE_VERIFICATION;
                case EMAIL:
                case EMAIL_VERIFICATION:
                    return FeatureType.EMAIL_VERIFICATION;
                case PROOF_OF_ADDRESS:
                    return FeatureType.PROOF_OF_ADDRESS;
                case DOCUMENT_AI:
                    return FeatureType.DOCUMENT_AI;
                case QUESTIONNAIRE:
                    return FeatureType.QUESTIONNAIRE;
                case GEOLOCATION:
                    return FeatureType.GEOLOCATION;
                case BANK_VERIFICATION:
                    return FeatureType.BANK_VERIFICATION;
                case SIGNATURE:
                    return FeatureType.SIGNATURE;
                case DATABASE_VALIDATION:
                case AML:
                case IP_ANALYSIS:
                    // These checks are hidden by isUIVisible, so there is nothing to highlight.
                    return null;
                case KYB_REGISTRY:
                case KYB_COMPANY_AML:
                    return FeatureType.KYB_REGISTRY;
                case KYB_DOCUMENTS:
                    return FeatureType.KYB_DOCUMENTS;
                case KYB_KEY_PEOPLE:
                    return FeatureType.KYB_KEY_PEOPLE;
                case UNKNOWN:
                    return FeatureType.UNKNOWN;
                // A finished session highlights no feature.
                case FINISHED:
                    return null;
                default:
                    EnterManuallyClick.throwUnreachable();
                    return null;
            }
        }

        /**
         * If the step's feature is face-related but absent from activeFeatures, the first
         * face-related entry of activeFeatures stands in for it. For example, step LIVENESS with
         * active [ID_VERIFICATION, AGE_ESTIMATION] yields AGE_ESTIMATION, and with
         * [ID_VERIFICATION] it yields LIVENESS. Null and non-face results pass through unchanged.
         */
        public final FeatureType forStep(SessionCurrentStep currentStep, List<? extends FeatureType> activeFeatures) {
            FeatureType featureTypeForStep = forStep(currentStep);
            if (featureTypeForStep != null && featureTypeForStep.isFaceRelated() && !activeFeatures.contains(featureTypeForStep)) {
                // Fall back to the face-related feature that is actually active in the flow
                Iterator<? extends FeatureType> iterator = activeFeatures.iterator();
                FeatureType activeFaceFeature = null;
                while (iterator.hasNext()) {
                    FeatureType next = iterator.next();
                    if (next.isFaceRelated()) {
                        activeFaceFeature = next;
                        break;
                    }
                }
                // No face feature is active, so keep the mapped feature rather than returning
                // null.
                if (activeFaceFeature == null) {
                    return featureTypeForStep;
                }
                return activeFaceFeature;
            }
            return featureTypeForStep;
        }

        /**
         * Linear scan over the entries comparing each value with the input; returns null when no
         * constant's value matches.
         */
        public final FeatureType fromValue(String value) {
            Object next;
            Iterator it = FeatureType.getEntries().iterator();
            while (true) {
                next = null;
                if (!it.hasNext()) {
                    break;
                }
                next = it.next();
                if (BitmapIdentityChecker.areEqual(((FeatureType) next).getValue(), value)) {
                    break;
                }
            }
            return (FeatureType) next;
        }

        /**
         * Builds the visible step list in input order. Each raw string is resolved (unknown ones
         * become UNKNOWN and are logged when the SDK logger is on), folded to its display feature
         * and kept only if visible; FACE_MATCH is dropped when LIVENESS or AGE_ESTIMATION is also
         * requested. Entries are keyed by value plus a per-raw-string occurrence count, so [OCR,
         * OCR] gives two entries while [FACE, LIVENESS] gives one LIVENESS entry.
         */
        public final List<ErrorCode<String, FeatureType>> parseFeatures(List<String> values) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Map map = new LinkedHashMap();
            List<String> list = values;
            boolean z = false;
            // Pre-scan of the raw strings; only LIVENESS and AGE_ESTIMATION count, so FACE alone
            // leaves FACE_MATCH in the list.
            if (!list.isEmpty()) {
                Iterator<String> it = list.iterator();
                while (it.hasNext()) {
                    String string = it.next();
                    if (BitmapIdentityChecker.areEqual(string, FeatureType.LIVENESS.getValue()) || BitmapIdentityChecker.areEqual(string, FeatureType.AGE_ESTIMATION.getValue())) {
                        z = true;
                        break;
                    }
                }
            }
            boolean z2 = z;
            for (String str : values) {
                FeatureType featureTypeFromValue = fromValue(str);
                // Unrecognised strings are kept as UNKNOWN rather than dropped, so the user still
                // sees an additional step for them.
                if (featureTypeFromValue == null) {
                    featureTypeFromValue = FeatureType.UNKNOWN;
                    if (SdkLogger.INSTANCE.isEnabled()) {
                        StringBuilder sb = new StringBuilder("[FeatureType] Unknown feature '");
                        sb.append(str);
                        sb.append("', shown as an additional step");
                        Log.w("NimboSDK", sb.toString());
                    }
                }
                FeatureType displayFeature = featureTypeFromValue.getDisplayFeature();
                if (displayFeature.isUIVisible() && (displayFeature != FeatureType.FACE_MATCH || !z2)) {
                    // UNKNOWN entries keep the raw string as their value, so two different unknown
                    // features stay separate; all others use the display feature's value.
                    String value = displayFeature == FeatureType.UNKNOWN ? str : displayFeature.getValue();
                    // The count is keyed by the raw string, not the display value, so FACE and
                    // LIVENESS each start at 1 and both produce the key LIVENESS#1.
                    Integer num = (Integer) map.get(str);
                    int iIntValue = (num != null ? num.intValue() : 0) + 1;
                    map.put(str, Integer.valueOf(iIntValue));
                    String str2 = value + "#" + iIntValue;
                    // The first entry under a key wins; a later alias with the same key is skipped
                    // and the earlier position is kept.
                    if (linkedHashMap.get(str2) == null) {
                        linkedHashMap.put(str2, new ErrorCode(value, displayFeature));
                    }
                }
            }
            Collection collectionValues = linkedHashMap.values();
            // LinkedHashMap values come back in insertion order, which is the first-seen order of
            // the input.
            return CollectionsKt.toList((Iterable) collectionValues);
        }
    }
}
