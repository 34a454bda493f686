/*
 * Builds the resubmission screen. It turns the current session's resubmit reasons into a
 * RedoContent and hands that, with the caller's features and actions, to StartKYCScreen. Reasons
 * are read from the DiditSdk singleton and sorted by key. Each reason is mapped to a display
 * feature to highlight, and its code becomes localized or sentence-cased text. Flow features that
 * are not highlighted become a readable list of remaining steps. A restart scope keeps the
 * arguments so the composer can call back into the same function.
 */
package me.didit.sdk.ui.screens;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.R;
import me.didit.sdk.models.session.ResubmitReason;
import me.didit.sdk.models.session.SessionStepData;
import me.didit.sdk.ui.flow.FeatureCopyKt;
import me.didit.sdk.ui.flow.FeatureType;

import unnamed.ActionCallback;
import unnamed.CollectionSizes;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.EmptyMaps;
import unnamed.ErrorCode;
import unnamed.ListUtils;
import unnamed.MapFactory;
import unnamed.ResubmitScopeBlock;
import unnamed.ScopeUpdate;
import unnamed.StringOrder;
import unnamed.StringResources;
import unnamed.Strings;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class ResubmitInfoScreenKt {

    // Maps backend resubmit reason codes to their localized string resources.
    private static final Map<String, Integer> reasonCodeResources = MapFactory.toMap(new ErrorCode[]{new ErrorCode("ADDRESS_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_address_mismatch_with_provided), new ErrorCode("AGE_BELOW_MINIMUM", R.string.resubmit_reason_age_below_minimum), new ErrorCode("AGE_NOT_DETECTED", R.string.resubmit_reason_age_not_detected), new ErrorCode("AGE_VERIFICATION_FAILED", R.string.resubmit_reason_age_verification_failed), new ErrorCode("AML_CHECK_FAILED", R.string.resubmit_reason_aml_check_failed), new ErrorCode("BARCODE_NOT_DETECTED", R.string.resubmit_reason_barcode_not_detected), new ErrorCode("BARCODE_VALIDATION_FAILED", R.string.resubmit_reason_barcode_validation_failed), new ErrorCode("BLACKLISTED", R.string.resubmit_reason_blacklisted), new ErrorCode("BREACHED_EMAIL_DETECTED", R.string.resubmit_reason_breached_email_detected), new ErrorCode("COULD_NOT_DETECT_DOCUMENT_TYPE", R.string.resubmit_reason_could_not_detect_document_type), new ErrorCode("COULD_NOT_PERFORM_AML_SCREENING", R.string.resubmit_reason_could_not_perform_aml_screening), new ErrorCode("COULD_NOT_PERFORM_DATABASE_VALIDATION", R.string.resubmit_reason_could_not_perform_database_validation), new ErrorCode("COULD_NOT_RECOGNIZE_DOCUMENT", R.string.resubmit_reason_could_not_recognize_document), new ErrorCode("COUNTRY_FROM_DOCUMENT_DOES_NOT_MATCH_COUNTRY_FROM_IP", R.string.resubmit_reason_country_from_document_does_not_match_country_from_ip), new ErrorCode("COUNTRY_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_country_mismatch_with_provided), new ErrorCode("CUSTOM_STATUS_RULE_TRIGGERED", R.string.resubmit_reason_custom_status_rule_triggered), new ErrorCode("DATABASE_VALIDATION_FAILED", R.string.resubmit_reason_database_validation_failed), new ErrorCode("DATABASE_VALIDATION_NO_MATCH", R.string.resubmit_reason_database_validation_no_match), new ErrorCode("DATABASE_VALIDATION_PARTIAL_MATCH", R.string.resubmit_reason_database_validation_partial_match), new ErrorCode("DATA_INCONSISTENT", R.string.resubmit_reason_data_inconsistent), new ErrorCode("DATE_OF_BIRTH_NOT_DETECTED", R.string.resubmit_reason_date_of_birth_not_detected), new ErrorCode("DEFAULT", R.string.resubmit_reason_default), new ErrorCode("DISPOSABLE_EMAIL_DETECTED", R.string.resubmit_reason_disposable_email_detected), new ErrorCode("DISPOSABLE_NUMBER_DETECTED", R.string.resubmit_reason_disposable_number_detected), new ErrorCode("DOB_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_dob_mismatch_with_provided), new ErrorCode("DOCUMENT_COUNTRY_NOT_ALLOWED", R.string.resubmit_reason_document_country_not_allowed), new ErrorCode("DOCUMENT_EXPIRED", R.string.resubmit_reason_document_expired), new ErrorCode("DOCUMENT_METADATA_MISMATCH", R.string.resubmit_reason_document_metadata_mismatch), new ErrorCode("DOCUMENT_NAME_DIFFERENT_FROM_OTHER_APPROVED_DOCUMENTS", R.string.resubmit_reason_document_name_different_from_other_approved_documents), new ErrorCode("DOCUMENT_NOT_SUPPORTED_FOR_APPLICATION", R.string.resubmit_reason_document_not_supported_for_application), new ErrorCode("DOCUMENT_NUMBER_NOT_DETECTED", R.string.resubmit_reason_document_number_not_detected), new ErrorCode("DOCUMENT_SIDES_MISMATCH", R.string.resubmit_reason_document_sides_mismatch), new ErrorCode("EXPIRATION_DATE_NOT_DETECTED", R.string.resubmit_reason_expiration_date_not_detected), new ErrorCode("FRONT_SIDE_UPLOADED_WHEN_BACK_EXPECTED", R.string.resubmit_reason_front_side_uploaded_when_back_expected), new ErrorCode("FULL_NAME_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_full_name_mismatch_with_provided), new ErrorCode("FUTURE_ISSUE_DATE", R.string.resubmit_reason_future_issue_date), new ErrorCode("GENDER_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_gender_mismatch_with_provided), new ErrorCode("HIGH_FACE_LUMINANCE", R.string.resubmit_reason_high_face_luminance), new ErrorCode("HIGH_FACE_OCCLUSION", R.string.resubmit_reason_high_face_occlusion), new ErrorCode("IDENTIFICATION_NUMBER_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_identification_number_mismatch_with_provided), new ErrorCode("INVALID_DATE", R.string.resubmit_reason_invalid_date), new ErrorCode("INVALID_DOCUMENT_TYPE", R.string.resubmit_reason_invalid_document_type), new ErrorCode("LOW_FACE_LUMINANCE", R.string.resubmit_reason_low_face_luminance), new ErrorCode("LOW_FACE_MATCH_SIMILARITY", R.string.resubmit_reason_low_face_match_similarity), new ErrorCode("LOW_FACE_QUALITY", R.string.resubmit_reason_low_face_quality), new ErrorCode("LOW_LIVENESS_SCORE", R.string.resubmit_reason_low_liveness_score), new ErrorCode("MAXIMUM_AGE_EXCEEDED", R.string.resubmit_reason_maximum_age_exceeded), new ErrorCode("MINIMUM_AGE_NOT_MET", R.string.resubmit_reason_minimum_age_not_met), new ErrorCode("MISSING_ADDRESS_INFORMATION", R.string.resubmit_reason_missing_address_information), new ErrorCode("MRZ_NOT_DETECTED", R.string.resubmit_reason_mrz_not_detected), new ErrorCode("MRZ_VALIDATION_FAILED", R.string.resubmit_reason_mrz_validation_failed), new ErrorCode("MULTIPLE_FACES_DETECTED", R.string.resubmit_reason_multiple_faces_detected), new ErrorCode("NAME_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_name_mismatch_with_provided), new ErrorCode("NAME_NOT_DETECTED", R.string.resubmit_reason_name_not_detected), new ErrorCode("NATIONALITY_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_nationality_mismatch_with_provided), new ErrorCode("NO_FACE_DETECTED", R.string.resubmit_reason_no_face_detected), new ErrorCode("POA_COUNTRY_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_poa_country_mismatch_with_provided), new ErrorCode("POA_DOCUMENT_EXPIRED", R.string.resubmit_reason_poa_document_expired), new ErrorCode("POA_DOCUMENT_NOT_SUPPORTED", R.string.resubmit_reason_poa_document_not_supported), new ErrorCode("POA_NAME_NOT_DETECTED", R.string.resubmit_reason_poa_name_not_detected), new ErrorCode("POOR_DOCUMENT_QUALITY", R.string.resubmit_reason_poor_document_quality), new ErrorCode("PORTRAIT_IMAGE_NOT_DETECTED", R.string.resubmit_reason_portrait_image_not_detected), new ErrorCode("PORTRAIT_MANIPULATION_DETECTED", R.string.resubmit_reason_portrait_manipulation_detected), new ErrorCode("POSSIBLE_MATCH_FOUND", R.string.resubmit_reason_possible_match_found), new ErrorCode("PRINTED_COPY_DETECTED", R.string.resubmit_reason_printed_copy_detected), new ErrorCode("PRIVATE_NETWORK_DETECTED", R.string.resubmit_reason_private_network_detected), new ErrorCode("QR_NOT_DETECTED", R.string.resubmit_reason_qr_not_detected), new ErrorCode("QR_VALIDATION_FAILED", R.string.resubmit_reason_qr_validation_failed), new ErrorCode("SCREEN_CAPTURE_DETECTED", R.string.resubmit_reason_screen_capture_detected), new ErrorCode("UNABLE_TO_EXTRACT_ISSUE_DATE", R.string.resubmit_reason_unable_to_extract_issue_date), new ErrorCode("UNSUPPORTED_DOCUMENT_LANGUAGE", R.string.resubmit_reason_unsupported_document_language), new ErrorCode("VERIFICATION_CODE_ATTEMPTS_EXCEEDED", R.string.resubmit_reason_verification_code_attempts_exceeded), new ErrorCode("VOIP_NUMBER_DETECTED", R.string.resubmit_reason_voip_number_detected)});

    /**
     * i carries the caller's per-parameter change flags, three bits per parameter starting at bit
     * 1. i2 has one bit per parameter left at its default: bit 0 for flowFeatures, bit 1 for
     * onPrimaryAction and bit 2 for onSecondaryAction.
     */
    public static final void ResubmitInfoScreen(List<? extends FeatureType> flowFeatures, ActionCallback onPrimaryAction, ActionCallback onSecondaryAction, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-531948701);
        int changed;
        // A defaulted parameter gets 6 in its slot, which marks it static. Otherwise, if the
        // caller left the slot at 0, the composer is asked and records 4 for changed or 2 for
        // unchanged.
        if ((i2 & 1) != 0) {
            changed = i | 6;
        } else if ((i & 6) == 0) {
            changed = (composerImpl.changed(flowFeatures) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        // Same rule for onPrimaryAction in bits 4 to 6: 48 static, 32 changed, 16 unchanged.
        if ((i2 & 2) != 0) {
            changed |= 48;
        } else if ((i & 48) == 0) {
            changed |= composerImpl.changed(onPrimaryAction) ? 32 : 16;
        }
        // Same rule for onSecondaryAction in bits 7 to 9: 384 static, 256 changed, 128 unchanged.
        if ((i2 & 4) != 0) {
            changed |= 384;
        } else if ((i & 384) == 0) {
            changed |= composerImpl.changed(onSecondaryAction) ? 256 : 128;
        }
        ActionCallback secondaryAction = onSecondaryAction;
        // The mask 147 keeps bit 0 and the low bit of each slot, and the result equals 146 only
        // when every parameter is unchanged or static and bit 0 is clear. Example: all unchanged
        // gives 2|16|128 = 146, so the composer may skip. A changed primary action gives 2|32|128
        // = 162, and 162 & 147 = 130, so the body reruns.
        if ((changed & 147) != 146 || !composerImpl.getSkipping()) {
            // The secondary action is set to null only when the caller defaulted it, and the
            // restart block below captures this value.
            if ((i2 & 4) != 0) {
                secondaryAction = null;
            }
            String str = null;
            // Missing session step data and missing reasons both fall through to an empty map,
            // which leads to the first-feature fallback below.
            SessionStepData sessionStepData = DiditSdk.INSTANCE.getSessionStepData$sdk_core_release();
            Map resubmitReasons = sessionStepData != null ? sessionStepData.getResubmitReasons() : null;
            // Entries are ordered by key with StringOrder.compare, so the reason list and every
            // list built from it have an order independent of the map's iteration order.
            Iterable sortedEntries = ListUtils.sortedWith((Iterable) (resubmitReasons == null ? EmptyMaps.INSTANCE : resubmitReasons).entrySet(), new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return StringOrder.compare((String) ((Map.Entry) first).getKey(), (String) ((Map.Entry) second).getKey());
                }
            });
            // Only the ResubmitReason values are kept; the keys serve just for ordering.
            ArrayList reasons = new ArrayList(CollectionSizes.collectionSizeOrDefault(sortedEntries));
            Iterator it = sortedEntries.iterator();
            while (it.hasNext()) {
                reasons.add(((Map.Entry) it.next()).getValue());
            }
            ArrayList displayFeatures = new ArrayList();
            Iterator it2 = reasons.iterator();
            while (it2.hasNext()) {
                // A reason whose feature string fromValue does not recognise, or whose feature has
                // no display feature, adds nothing to the highlight list.
                ResubmitReason resubmitReason = (ResubmitReason) it2.next();
                FeatureType featureType = FeatureType.Companion.fromValue(resubmitReason.getFeature());
                FeatureType displayFeature = featureType != null ? featureType.getDisplayFeature() : null;
                if (displayFeature != null) {
                    displayFeatures.add(displayFeature);
                }
            }
            // Several reasons can point at the same display feature, and passing through a set
            // keeps each one once.
            List highlightedFeatures = ListUtils.toList(ListUtils.toMutableSet(displayFeatures));
            // When no reason maps to a feature, the first flow feature is highlighted instead; an
            // empty flowFeatures leaves this list empty.
            if (highlightedFeatures.isEmpty()) {
                highlightedFeatures = ListUtils.take(flowFeatures, 1);
            }
            // Each startReplaceGroup in this method is closed by an endGroup on the same path, so
            // the groups around the stringResource calls stay balanced.
            composerImpl.startReplaceGroup(-302881934);
            // Remaining steps are the flow features that are not highlighted; the next line
            // removes duplicates so a feature repeated in flowFeatures is named once.
            ArrayList otherFeatures = new ArrayList();
            Iterator<? extends FeatureType> it4 = flowFeatures.iterator();
            while (it4.hasNext()) {
                FeatureType next = it4.next();
                if (!highlightedFeatures.contains(next)) {
                    otherFeatures.add(next);
                }
            }
            List distinctOtherFeatures = ListUtils.toList(ListUtils.toMutableSet(otherFeatures));
            ArrayList stepWords = new ArrayList();
            Iterator it5 = distinctOtherFeatures.iterator();
            while (it5.hasNext()) {
                // getStepWord gives a string resource id or null, and features without one are
                // left out of the step list.
                Integer stepWord = FeatureCopyKt.getStepWord((FeatureType) it5.next());
                if (stepWord != null) {
                    stepWords.add(stepWord);
                }
            }
            ArrayList stepLabels = new ArrayList(CollectionSizes.collectionSizeOrDefault(stepWords));
            Iterator it6 = stepWords.iterator();
            while (it6.hasNext()) {
                stepLabels.add(StringResources.stringResource(composerImpl, ((Number) it6.next()).intValue()));
            }
            composerImpl.endGroup(false);
            String stringResource = StringResources.stringResource(composerImpl, R.string.flow_data_list_separator);
            int size = stepLabels.size();
            composerImpl.startReplaceGroup(-302878177);
            // Zero labels leave str null, and one label is used as it is. Two or more join all but
            // the last with the separator, then pair that with the last label through
            // flow_data_list_pair. Example: labels A, B, C become the joined A and B, filled into
            // the pair format together with C.
            if (size != 0) {
                str = size != 1 ? StringResources.formattedString(R.string.flow_data_list_pair, new Object[]{ListUtils.joinToString(ListUtils.dropLast(1, stepLabels), stringResource, null, null, null, 62), ListUtils.last(stepLabels)}, composerImpl) : (String) stepLabels.get(0);
            }
            composerImpl.endGroup(false);
            composerImpl.startReplaceGroup(-302861346);
            // Each reason's code goes through translateReasonCode in list order, and the set on
            // the next line collapses equal texts.
            ArrayList reasonTexts = new ArrayList(CollectionSizes.collectionSizeOrDefault(reasons));
            Iterator it7 = reasons.iterator();
            while (it7.hasNext()) {
                reasonTexts.add(translateReasonCode(((ResubmitReason) it7.next()).getReason(), composerImpl, 0));
            }
            composerImpl.endGroup(false);
            List distinctReasonTexts = ListUtils.toList(ListUtils.toMutableSet(reasonTexts));
            // The flag word is rebuilt for StartKYCScreen's parameter positions. flowFeatures
            // keeps bits 1 to 3 (changed & 14), and 48 marks the literal 0 in second position as
            // static. Shifting by 3 moves the primary slot from bits 4-6 to 7-9 (896) and the
            // secondary slot from 7-9 to 10-12 (7168); for example, a changed primary 32 becomes
            // 256. Under the same one-bit-per-parameter rule as i2, the trailing 32 marks the
            // sixth argument, the null, as defaulted.
            StartKYCScreenKt.StartKYCScreen(flowFeatures, 0, onPrimaryAction, secondaryAction, new RedoContent(highlightedFeatures, distinctReasonTexts, str), null, composerImpl, (changed & 14) | 48 | ((changed << 3) & 896) | ((changed << 3) & 7168), 32);
        } else {
            // Nothing changed, so the composer keeps this group's output from the previous pass.
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope gets a block holding the current arguments, including the secondary
        // action possibly set to null, so a later recomposition can rerun this function with them.
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ResubmitScopeBlock(flowFeatures, onPrimaryAction, secondaryAction, i, i2, (byte) 4);
        }
    }

    /**
     * Rerun target for the restart scope. It calls ResubmitInfoScreen with i | 1; if bit 0
     * survives updateChangedFlags, it falls inside the 147 mask, so the skip test fails and the
     * body runs again. i2 is passed unchanged so defaulted parameters stay defaulted.
     */
    private static final Unit ResubmitInfoScreen$lambda$8(List list, ActionCallback onPrimaryAction, ActionCallback onSecondaryAction, int i, int i2, Composer composer, int i3) {
        ResubmitInfoScreen(list, onPrimaryAction, onSecondaryAction, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    // Entry point used to re-run the composable when its restart scope is recomposed.
    public static Unit restartResubmitInfoScreen(List list, ActionCallback onPrimaryAction, ActionCallback onSecondaryAction, int i, int i2, Composer composer, int i3) {
        return ResubmitInfoScreen$lambda$8(list, onPrimaryAction, onSecondaryAction, i, i2, composer, i3);
    }

    /**
     * The input must be non-null, because toUpperCase is called on it directly. Normalizing with
     * Locale.ROOT keeps the key independent of the device locale. Spaces become underscores, so
     * "document expired" and "DOCUMENT_EXPIRED" reach the same entry.
     */
    private static final String translateReasonCode(String str, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-232048077);
        Locale locale = Locale.ROOT;
        String uppercase = str.toUpperCase(locale);
        String replace = Strings.replace(uppercase, " ", "_");
        Integer num = reasonCodeResources.get(replace);
        // A known code returns its string, but the replace group has to be ended before returning,
        // as on the fallback path.
        if (num != null) {
            String stringResource = StringResources.stringResource(composerImpl, num.intValue());
            composerImpl.endGroup(false);
            return stringResource;
        }
        // Unknown codes fall back to a sentence-cased form of the raw code.
        String replace2 = Strings.replace(str, "_", " ");
        String lowerCase = replace2.toLowerCase(locale);
        // The fallback starts from the raw input, not the normalized key. Example: "POA_NEW_CHECK"
        // becomes "poa new check" and then "Poa new check". An empty code stays empty because the
        // length check guards charAt(0).
        if (lowerCase.length() > 0) {
            String valueOf = String.valueOf(lowerCase.charAt(0));
            StringBuilder sb = new StringBuilder();
            String upperCase = valueOf.toUpperCase(locale);
            sb.append(upperCase);
            String substring = lowerCase.substring(1);
            sb.append(substring);
            lowerCase = sb.toString();
        }
        composerImpl.endGroup(false);
        return lowerCase;
    }
}
