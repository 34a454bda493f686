/*
 * Pure lookups turn a FeatureType into string or drawable ids. Composable helpers then read those
 * ids through StringResources and the Composer to build step counters, repeat-sheet copy and
 * welcome rows. repeatCopy falls back on stepWords, and both fall back on
 * FeatureStepRowKt.localizedLabel. Every composable path must close exactly the replaceable groups
 * it opened before returning. Early returns therefore end both the inner and the outer group
 * themselves.
 */
package me.didit.sdk.ui.flow;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.FeatureStepRowKt;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.EnterManuallyClick;
import unnamed.ErrorCode;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.UiComposer;

/**
 * Maps every FeatureType to its localized UI copy: the collected data item,
 * the icon, the step word, the repeat sheet and the welcome row.
 */
public final class FeatureCopyKt {

    /**
     * Used by welcomeRow for KYB_KEY_PEOPLE when uboCount is null; that value is formatted into
     * flow_row_key_people_text.
     */
    private static final int DEFAULT_UBO_THRESHOLD = 25;

    /** String resource naming the data a feature collects, or null when it has none. */
    public static final Integer getDataItem(FeatureType featureType) {
        // Several features share one item, for example FACE, LIVENESS, FACE_MATCH and
        // AGE_ESTIMATION all map to the selfie item. Switching on a null featureType throws
        // NullPointerException. A constant with no case calls noBranchMatched; control reaches the
        // null return only if that call returns normally.
        switch (featureType) {
            case ID_VERIFICATION:
            case NFC:
                return R.string.flow_data_item_id;
            case FACE:
            case LIVENESS:
            case FACE_MATCH:
            case AGE_ESTIMATION:
                return R.string.flow_data_item_selfie;
            case PHONE:
            case PHONE_VERIFICATION:
                return R.string.flow_data_item_phone;
            case EMAIL:
            case EMAIL_VERIFICATION:
                return R.string.flow_data_item_email;
            case PROOF_OF_ADDRESS:
                return R.string.flow_data_item_address;
            case DOCUMENT_AI:
                return R.string.flow_data_item_documents;
            case QUESTIONNAIRE:
                return R.string.flow_data_item_answers;
            case GEOLOCATION:
                return R.string.flow_data_item_location;
            case BANK_VERIFICATION:
                return R.string.flow_data_item_bank;
            case SIGNATURE:
                return R.string.flow_data_item_signature;
            case BUSINESS_VERIFICATION:
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
            case KYB_KEY_PEOPLE:
            case KYB_DOCUMENTS:
                return R.string.flow_data_item_company;
            // These features collect no user data item of their own, so they break out to the null
            // return.
            case UNKNOWN:
            case DATABASE_VALIDATION:
            case AML:
            case IP_ANALYSIS:
                break;
            default:
                EnterManuallyClick.noBranchMatched();
                break;
        }
        return null;
    }

    /** String resource for the short step word of a feature, or null when it has none. */
    public static final Integer getStepWord(FeatureType featureType) {
        // Unlike getDataItem, the grouping here is finer: AGE_ESTIMATION, KYB_KEY_PEOPLE and
        // KYB_DOCUMENTS each get their own word. UNKNOWN and the three check features return null,
        // which callers read as having no step word.
        switch (featureType) {
            case UNKNOWN:
                return null;
            case ID_VERIFICATION:
                return R.string.flow_step_id;
            case NFC:
                return R.string.flow_step_chip;
            case FACE:
            case LIVENESS:
            case FACE_MATCH:
                return R.string.flow_step_selfie;
            case AGE_ESTIMATION:
                return R.string.flow_step_age;
            case PHONE:
            case PHONE_VERIFICATION:
                return R.string.flow_step_phone;
            case EMAIL:
            case EMAIL_VERIFICATION:
                return R.string.flow_step_email;
            case PROOF_OF_ADDRESS:
                return R.string.flow_step_address;
            case DOCUMENT_AI:
                return R.string.flow_step_documents;
            case QUESTIONNAIRE:
                return R.string.flow_step_form;
            case GEOLOCATION:
                return R.string.flow_step_location;
            case BANK_VERIFICATION:
                return R.string.flow_step_bank;
            case SIGNATURE:
                return R.string.flow_step_signature;
            case BUSINESS_VERIFICATION:
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
                return R.string.flow_step_company;
            case KYB_KEY_PEOPLE:
                return R.string.flow_step_key_people;
            case DATABASE_VALIDATION:
            case AML:
            case IP_ANALYSIS:
                return null;
            case KYB_DOCUMENTS:
                return R.string.flow_step_company_documents;
            default:
                EnterManuallyClick.noBranchMatched();
                break;
        }
        return null;
    }

    /** Drawable resource for the icon of a feature. */
    public static final int getFlowIcon(FeatureType featureType) {
        // Never returns null. UNKNOWN and the check features share the shield icon, and an
        // unmatched constant yields 0 after noBranchMatched.
        switch (featureType) {
            case UNKNOWN:
                return R.drawable.ic_flow_shield_check;
            case ID_VERIFICATION:
                return R.drawable.ic_flow_doc_id_card;
            case NFC:
                return R.drawable.ic_flow_mod_nfc;
            case FACE:
            case LIVENESS:
            case FACE_MATCH:
                return R.drawable.ic_flow_scan_face;
            case AGE_ESTIMATION:
                return R.drawable.ic_flow_mod_age_estimation;
            case PHONE:
            case PHONE_VERIFICATION:
                return R.drawable.ic_flow_smartphone;
            case EMAIL:
            case EMAIL_VERIFICATION:
                return R.drawable.ic_flow_mail;
            case PROOF_OF_ADDRESS:
                return R.drawable.ic_flow_mod_proof_of_address;
            case DOCUMENT_AI:
                return R.drawable.ic_flow_file_search;
            case QUESTIONNAIRE:
                return R.drawable.ic_flow_mod_questionnaire;
            case GEOLOCATION:
                return R.drawable.ic_flow_map_pin;
            case BANK_VERIFICATION:
                return R.drawable.ic_flow_landmark;
            case SIGNATURE:
                return R.drawable.ic_flow_signature;
            case BUSINESS_VERIFICATION:
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
                return R.drawable.ic_flow_building;
            case KYB_KEY_PEOPLE:
                return R.drawable.ic_flow_users;
            case DATABASE_VALIDATION:
            case AML:
            case IP_ANALYSIS:
                return R.drawable.ic_flow_shield_check;
            case KYB_DOCUMENTS:
                return R.drawable.ic_flow_file_text;
            default:
                EnterManuallyClick.noBranchMatched();
                return 0;
        }
    }

    /**
     * Counter label when the same feature occurs more than once in the flow;
     * falls back to the plain step word for a single occurrence.
     */
    public static final String stepWords(NodePosition nodePosition, Composer composer, int i) {
        // The composer must be a ComposerImpl or the cast throws. The outer group is opened here,
        // and the inner group is opened only once a feature is known; every branch below closes
        // whichever groups are open.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1508205534);
        String string;
        // A null position or a position without a feature gives null and closes only the outer
        // group.
        if (nodePosition != null) {
            FeatureType feature = nodePosition.getFeature();
            if (feature != null) {
                composerImpl.startReplaceableGroup(-1251427549);
                // With more than one occurrence, a counter is formatted from the step word, the
                // index and the total. For example, ID_VERIFICATION at index 2 of 3 formats
                // flow_counter with the document word, 2 and 3.
                if (nodePosition.getTotal() > 1) {
                    int wordRes;
                    switch (feature) {
                        // ID_VERIFICATION and SIGNATURE use node-specific words here instead of
                        // the ones getStepWord would give. Other features use getStepWord, so NFC
                        // becomes the chip word.
                        case ID_VERIFICATION:
                            wordRes = R.string.flow_step_document;
                            break;
                        case SIGNATURE:
                            wordRes = R.string.flow_step_signature_node;
                            break;
                        default:
                            Integer stepWord = getStepWord(feature);
                            if (stepWord != null) {
                                wordRes = stepWord;
                                break;
                            }
                            // Reached when getStepWord is null, for example DATABASE_VALIDATION
                            // with total 2. Both groups are ended before the early return, since
                            // the shared closes below are skipped on this path.
                            composerImpl.endReplaceableGroup(false);
                            composerImpl.endReplaceableGroup(false);
                            return null;
                    }
                    string = StringResources.format(R.string.flow_counter, new Object[]{StringResources.get(composerImpl, wordRes), nodePosition.getIndex(), nodePosition.getTotal()}, composerImpl);
                    composerImpl.endReplaceableGroup(false);
                    composerImpl.endReplaceableGroup(false);
                } else {
                    // For a single occurrence the inner group is closed before the string is read,
                    // so the lookup happens in the outer group only. A feature without a step word
                    // yields null.
                    composerImpl.endReplaceableGroup(false);
                    Integer step = getStepWord(feature);
                    if (step != null) {
                        string = StringResources.get(composerImpl, step.intValue());
                    } else {
                        string = null;
                    }
                    composerImpl.endReplaceableGroup(false);
                }
            } else {
                composerImpl.endReplaceableGroup(false);
                string = null;
            }
        } else {
            composerImpl.endReplaceableGroup(false);
            string = null;
        }

        return string;
    }

    /**
     * Title and text of the sheet shown when a step has to be repeated. For
     * QUESTIONNAIRE a non-blank form name goes into the title; features without
     * their own copy use the step words or the feature's label.
     */
    public static final RepeatCopy repeatCopy(
            FeatureType type,
            String customerDisplayName,
            String formName,
            NodePosition position,
            Composer composer,
            int i
    ) {

        // Cases with fixed copy open and immediately close their own group and only pick a title
        // and text id pair. The shared tail then reads the title and formats the text with
        // customerDisplayName. QUESTIONNAIRE and the default case build their copy inline and
        // return early, closing their own groups plus the outer one.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-25342576);
        ErrorCode resources;
        String string;
        switch (type) {
            case ID_VERIFICATION:
                composerImpl.startReplaceableGroup(508002021);
                composerImpl.endReplaceableGroup(false);
                resources = repeatCopy$copy(R.string.flow_repeat_id_title, R.string.flow_repeat_id_text);
                break;
            case FACE:
            case LIVENESS:
            case FACE_MATCH:
            case AGE_ESTIMATION:
                composerImpl.startReplaceableGroup(508007789);
                composerImpl.endReplaceableGroup(false);
                resources = repeatCopy$copy(R.string.flow_repeat_selfie_title, R.string.flow_repeat_selfie_text);
                break;
            case PHONE:
            case PHONE_VERIFICATION:
                composerImpl.startReplaceableGroup(508032107);
                composerImpl.endReplaceableGroup(false);
                resources = repeatCopy$copy(R.string.flow_repeat_phone_title, R.string.flow_repeat_phone_text);
                break;
            case EMAIL:
            case EMAIL_VERIFICATION:
                composerImpl.startReplaceableGroup(508036363);
                composerImpl.endReplaceableGroup(false);
                resources = repeatCopy$copy(R.string.flow_repeat_email_title, R.string.flow_repeat_email_text);
                break;
            case PROOF_OF_ADDRESS:
                composerImpl.startReplaceableGroup(508021711);
                composerImpl.endReplaceableGroup(false);
                resources = repeatCopy$copy(R.string.flow_repeat_address_title, R.string.flow_repeat_address_text);
                break;
            case DOCUMENT_AI:
                composerImpl.startReplaceableGroup(508039795);
                composerImpl.endReplaceableGroup(false);
                resources = repeatCopy$copy(R.string.flow_repeat_documents_title, R.string.flow_repeat_documents_text);
                break;
            case QUESTIONNAIRE: {
                composerImpl.startReplaceableGroup(-1431511101);
                // A null or blank form name counts as absent. A name of only spaces gives the
                // generic form title, while a non-blank name is formatted into
                // flow_repeat_form_title.
                if (formName == null || StringUtils.isBlank(formName)) {
                    formName = null;
                }
                composerImpl.startReplaceableGroup(508013567);
                String string_ = formName != null
                        ? StringResources.format(R.string.flow_repeat_form_title, new Object[]{formName}, composerImpl)
                        : null;
                composerImpl.endReplaceableGroup(false);
                composerImpl.startReplaceableGroup(508012433);
                String string2;
                if (string_ == null)
                {
                    string2 = StringResources.get(composerImpl, R.string.flow_repeat_form_title_generic);
                }else {
                    string2 = string_;
                }
                composerImpl.endReplaceableGroup(false);
                // The text is formatted with customerDisplayName whether or not a form name was
                // given.
                string = StringResources.format(R.string.flow_repeat_form_text, new Object[]{customerDisplayName}, composerImpl);
                RepeatCopy repeatCopy_ = new RepeatCopy(string2, string);
                composerImpl.endReplaceableGroup(false);
                composerImpl.endReplaceableGroup(false);
                return repeatCopy_;
            }
            case GEOLOCATION:
                composerImpl.startReplaceableGroup(508047025);
                composerImpl.endReplaceableGroup(false);
                resources = repeatCopy$copy(R.string.flow_repeat_location_title, R.string.flow_repeat_location_text);
                break;
            case BANK_VERIFICATION:
                composerImpl.startReplaceableGroup(508043657);
                composerImpl.endReplaceableGroup(false);
                resources = repeatCopy$copy(R.string.flow_repeat_bank_title, R.string.flow_repeat_bank_text);
                break;
            case SIGNATURE:
                composerImpl.startReplaceableGroup(508050579);
                composerImpl.endReplaceableGroup(false);
                resources = repeatCopy$copy(R.string.flow_repeat_signature_title, R.string.flow_repeat_signature_text);
                break;
            case BUSINESS_VERIFICATION:
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
                composerImpl.startReplaceableGroup(508027727);
                composerImpl.endReplaceableGroup(false);
                resources = repeatCopy$copy(R.string.flow_repeat_company_title, R.string.flow_repeat_company_text);
                break;
            default: {
                composerImpl.startReplaceableGroup(-1430105406);
                // Reached for NFC, KYB_KEY_PEOPLE, KYB_DOCUMENTS, UNKNOWN and the check features.
                // The flags passed on are i shifted right by 9 and masked with 14; for i = 3072
                // this gives 6.
                String stepWords = stepWords(position, composerImpl, i >> 9 & 14);
                composerImpl.startReplaceableGroup(508057395);
                // stepWords is null when the position or its feature is missing, or when no word
                // exists. The label from localizedLabel, called with i & 14, then becomes the
                // title.
                if (stepWords == null) {
                    stepWords = FeatureStepRowKt.localizedLabel(type, (UiComposer) composerImpl, i & 14);
                }
                composerImpl.endReplaceableGroup(false);
                string = StringResources.format(R.string.flow_repeat_other_text, new Object[]{customerDisplayName}, composerImpl);
                RepeatCopy repeatCopy_ = new RepeatCopy(stepWords, string);
                composerImpl.endReplaceableGroup(false);
                composerImpl.endReplaceableGroup(false);
                return repeatCopy_;
            }
        }

        // The pair comes from repeatCopy$copy, whose boxed Integers are read back as Numbers. The
        // title is a plain string, while the text takes customerDisplayName as its format
        // argument. Only the outer group is still open here, so it is closed once.
        int titleRes = ((Number) resources.first).intValue();
        int textRes = ((Number) resources.second).intValue();
        String title = StringResources.get(composerImpl, titleRes);
        string = StringResources.format(textRes, new Object[]{customerDisplayName}, composerImpl);
        RepeatCopy repeatCopy_ = new RepeatCopy(title, string);
        composerImpl.endReplaceableGroup(false);
        return repeatCopy_;
    }

    /** Pairs the title and text resources of a repeat sheet. */
    private static final ErrorCode repeatCopy$copy(int titleRes, int textRes) {
        // ErrorCode serves only as a two-value holder here: first is the title id, second the text
        // id.
        return new ErrorCode(Integer.valueOf(titleRes), Integer.valueOf(textRes));
    }

    /**
     * Title and optional text of a feature's row on the welcome screen. For
     * key people the text shows the ownership threshold, 25 when none is given.
     */
    public static final WelcomeRow welcomeRow(
            FeatureType type,
            boolean selfieOnly,
            boolean another,
            Integer uboCount,
            Composer composer,
            int i
    ) {
        // Each case opens one group, builds the row and closes it, and FACE and LIVENESS nest a
        // second group for the selfieOnly branch. The outer group opened here is closed once after
        // the switch, on every path.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-768802432);
        String localizedLabel;
        String string;
        WelcomeRow welcomeRow;
        switch (type) {
            case ID_VERIFICATION:
                composerImpl.startReplaceableGroup(-1082161533);
                // another only swaps the title; the text is the same in both cases.
                localizedLabel = StringResources.get(composerImpl, another ? R.string.flow_row_another_id_title : R.string.flow_row_id_title);
                string = StringResources.get(composerImpl, R.string.flow_row_id_text);
                welcomeRow = new WelcomeRow(localizedLabel, string);
                composerImpl.endReplaceableGroup(false);
                break;

            case FACE:
            case LIVENESS:
                composerImpl.startReplaceableGroup(-1082153938);
                // selfieOnly picks the selfie-only title and text pair. FACE_MATCH and
                // AGE_ESTIMATION are not handled here and reach the default row.
                if (selfieOnly) {
                    composerImpl.startReplaceableGroup(812977483);
                    localizedLabel = StringResources.get(composerImpl, R.string.flow_row_selfie_only_title);
                    string = StringResources.get(composerImpl, R.string.flow_row_selfie_only_text);
                    welcomeRow = new WelcomeRow(localizedLabel, string);
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.startReplaceableGroup(813121013);
                    localizedLabel = StringResources.get(composerImpl, R.string.flow_row_selfie_title);
                    string = StringResources.get(composerImpl, R.string.flow_row_selfie_text);
                    welcomeRow = new WelcomeRow(localizedLabel, string);
                    composerImpl.endReplaceableGroup(false);
                }
                composerImpl.endReplaceableGroup(false);
                break;

            case PHONE:
            case PHONE_VERIFICATION:
                composerImpl.startReplaceableGroup(-1082142477);
                localizedLabel = StringResources.get(composerImpl, R.string.flow_row_phone_title);
                string = StringResources.get(composerImpl, R.string.flow_row_phone_text);
                welcomeRow = new WelcomeRow(localizedLabel, string);
                composerImpl.endReplaceableGroup(false);
                break;

            case EMAIL:
            case EMAIL_VERIFICATION:
                composerImpl.startReplaceableGroup(-1082136813);
                localizedLabel = StringResources.get(composerImpl, R.string.flow_row_email_title);
                string = StringResources.get(composerImpl, R.string.flow_row_email_text);
                welcomeRow = new WelcomeRow(localizedLabel, string);
                composerImpl.endReplaceableGroup(false);
                break;

            case PROOF_OF_ADDRESS:
                composerImpl.startReplaceableGroup(-1082131817);
                localizedLabel = StringResources.get(composerImpl, R.string.flow_row_address_title);
                string = StringResources.get(composerImpl, R.string.flow_row_address_text);
                welcomeRow = new WelcomeRow(localizedLabel, string);
                composerImpl.endReplaceableGroup(false);
                break;

            case QUESTIONNAIRE:
                composerImpl.startReplaceableGroup(-1082126789);
                localizedLabel = StringResources.get(composerImpl, R.string.flow_row_questions_title);
                string = StringResources.get(composerImpl, R.string.flow_row_questions_text);
                welcomeRow = new WelcomeRow(localizedLabel, string);
                composerImpl.endReplaceableGroup(false);
                break;

            case BANK_VERIFICATION:
                composerImpl.startReplaceableGroup(-1082121519);
                localizedLabel = StringResources.get(composerImpl, R.string.flow_row_bank_title);
                string = StringResources.get(composerImpl, R.string.flow_row_bank_text);
                welcomeRow = new WelcomeRow(localizedLabel, string);
                composerImpl.endReplaceableGroup(false);
                break;

            case BUSINESS_VERIFICATION:
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
                composerImpl.startReplaceableGroup(-1082114665);
                localizedLabel = StringResources.get(composerImpl, R.string.flow_row_company_title);
                string = StringResources.get(composerImpl, R.string.flow_row_company_text);
                welcomeRow = new WelcomeRow(localizedLabel, string);
                composerImpl.endReplaceableGroup(false);
                break;

            case KYB_KEY_PEOPLE:
                composerImpl.startReplaceableGroup(-1082109914);
                localizedLabel = StringResources.get(composerImpl, R.string.flow_row_key_people_title);
                // A null uboCount falls back to DEFAULT_UBO_THRESHOLD, so null formats 25 while 10
                // formats 10.
                string = StringResources.format(R.string.flow_row_key_people_text, new Object[]{Integer.valueOf(uboCount != null ? uboCount.intValue() : DEFAULT_UBO_THRESHOLD)}, composerImpl);
                welcomeRow = new WelcomeRow(localizedLabel, string);
                composerImpl.endReplaceableGroup(false);
                break;

            case KYB_DOCUMENTS:
                composerImpl.startReplaceableGroup(-1082102421);
                localizedLabel = StringResources.get(composerImpl, R.string.flow_row_company_documents_title);
                string = StringResources.get(composerImpl, R.string.flow_row_company_documents_text);
                welcomeRow = new WelcomeRow(localizedLabel, string);
                composerImpl.endReplaceableGroup(false);
                break;

            // Reached for NFC, FACE_MATCH, AGE_ESTIMATION, DOCUMENT_AI, GEOLOCATION, SIGNATURE,
            // UNKNOWN and the check features. These rows get the feature label from localizedLabel
            // and a null text.
            default:
                composerImpl.startReplaceableGroup(-1082097898);
                localizedLabel = FeatureStepRowKt.localizedLabel(type, (UiComposer) composerImpl, i & 14);
                welcomeRow = new WelcomeRow(localizedLabel, null);
                composerImpl.endReplaceableGroup(false);
                break;
        }
        composerImpl.endReplaceableGroup(false);
        return welcomeRow;
    }
}
