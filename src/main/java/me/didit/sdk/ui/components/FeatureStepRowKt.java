/*
 * Draws one step row for a verification flow: an icon and a label for a FeatureType, placed side
 * by side and centered vertically. FeatureStepRow first checks which arguments changed since the
 * last pass and skips its body when none did. Otherwise it fills in defaults, picks colors and
 * sizes from the active and compact flags, and opens a row node. It fills the node with the
 * drawable from getIconResId and the text from localizedLabel. After closing its group it stores a
 * restart lambda that reruns the row through stepRowContent and stepRowDelegate.
 */
package me.didit.sdk.ui.components;

import me.didit.sdk.R;
import me.didit.sdk.ui.flow.FeatureType;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.Alignments;
import unnamed.ChangedFlags;
import unnamed.ComposeLambda;
import unnamed.ComposeSupport;
import unnamed.ComposerKeys;
import unnamed.Equality;
import unnamed.IconComposable;
import unnamed.LocalValueMap;
import unnamed.MissingBranch;
import unnamed.ModifierMaterializer;
import unnamed.NodeFactory;
import unnamed.NodeUpdater;
import unnamed.PainterResources;
import unnamed.RestartScope;
import unnamed.RowLayout;
import unnamed.RowMeasurePolicy;
import unnamed.SpacedArrangement;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.TextStyleValue;
import unnamed.TextUnits;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.UiModifiers;
import unnamed.UiNode;
import unnamed.UiNodeOps;
import unnamed.UnitValue;
import unnamed.VerticalAlignment;

public final class FeatureStepRowKt {

    /**
     * type, active, compact and modifier each own a two-bit slot in changed and dirty (masks 6,
     * 48, 384, 3072). A slot reads 4 when the value differs from the last pass, 2 when it is
     * equal, and 6 when defaults flags the argument as omitted (bit 1 type, 2 active, 4 compact, 8
     * modifier).
     */
    public static final void FeatureStepRow(FeatureType type, boolean active, boolean compact, UiModifier modifier, UiComposer composer, int changed, int defaults) {
        int dirty = changed;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(4410843);
        // An omitted argument gets slot value 6 without asking the composer, so it never counts as
        // changed.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // The composer is asked only when the caller passed no flags for this slot; for
            // example a new type makes changed(type) true and the slot becomes 4.
            dirty = (composerImpl.changed(type) ? 4 : 2) | changed;
        }
        int activeDefault = defaults & 2;
        if (activeDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changedBoolean(active) ? 32 : 16;
        }
        int compactDefault = defaults & 4;
        if (compactDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changedBoolean(compact) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        UiModifier rowModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 and the low bit of each slot, and 1170 means bit 0 is clear and every
        // slot reads 2 or 6. Example: a new type gives slot 4, bit 1 is clear, the test fails and
        // the body runs.
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are applied only after the skip test: active and compact fall back to false
            // and the modifier to the empty modifier.
            if (activeDefault != 0) {
                active = false;
            }
            if (compactDefault != 0) {
                compact = false;
            }
            UiModifier empty = UiModifiers.EMPTY;
            if (modifierDefault != 0) {
                rowModifier = empty;
            }
            ThemeManager manager = ThemeManager.INSTANCE;
            // One color tints both the icon and the label: primary for the active step, surface1
            // otherwise.
            long color = active ? manager.getPrimary_0d7_KjU() : manager.getSurface1_0d7_KjU();
            VerticalAlignment alignment = Alignments.centerVertically;
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            // Compact rows get the MD gap between children and normal rows the SM gap; the same
            // flag also picks the icon size and the label's font size below.
            float spacing = compact ? dimensions.getSpacingMD_D9Ej5fM() : dimensions.getSpacingSM_D9Ej5fM();
            // Children are separated by the chosen gap and centered vertically in the row.
            RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(new SpacedArrangement(spacing, true, ComposeLambda.spacingAlignment), alignment, composerImpl, 48);
            // The key hash, local map and materialized modifier are read before the node opens, so
            // they can be written into it below.
            int keyHash = ComposerKeys.currentKeyHash(composerImpl);
            LocalValueMap localMap = composerImpl.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            UiNode.Companion.getClass();
            NodeFactory factory = UiNodeOps.constructor;
            // Emit the row layout node
            composerImpl.startNode();
            // On the first pass a new node is built from the factory; on later passes the existing
            // node is reused and only its properties are set again.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiNodeOps.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composerImpl, UiNodeOps.setLocalMap, localMap);
            ComposeLambda setKeyHash = UiNodeOps.setKeyHash;
            // The key hash is written only for a new node or when it differs from the remembered
            // value.
            if (composerImpl.inserting || !Equality.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposeSupport.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, UiNodeOps.setModifier, materialized);
            // The icon has no content description and is sized from DiditDimensions: large when
            // compact, medium otherwise.
            IconComposable.icon(PainterResources.load(getIconResId(type), composerImpl, 0), null,
                    androidx.compose.foundation.layout.d.o(empty,
                    compact ? dimensions.getIconLarge_D9Ej5fM() : dimensions.getIconMedium_D9Ej5fM()), color, composerImpl, 48);
            // dirty & 14 passes the type's slot (bits 1 to 3) on as localizedLabel's own change
            // flags.
            String label = localizedLabel(type, composerImpl, dirty & 14);
            // The label copies the step title style with a new font size: 16 sp for compact rows,
            // 14 sp otherwise.
            TextComposable.text(label, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    compact
                    ? TextStyleValue.copy(DiditTypography.INSTANCE.getStepTitle(), 0L, TextUnits.sp(16), null, null, null, 0L, 0L, null, 0,
                    16777213)
                    : TextStyleValue.copy(DiditTypography.INSTANCE.getStepTitle(), 0L, TextUnits.sp(14), null, null, null, 0L, 0L, null, 0,
                    16777213), composerImpl, 0, 0, 65530);
            // Closes the row node, so the icon and text emitted since startNode become its
            // children.
            composerImpl.end(true);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        // When a restart scope exists, its updater reruns the row with the resolved values and the
        // caller's original changed and defaults.
        if (scope != null) {
            boolean finalActive = active;
            boolean finalCompact = compact;
            UiModifier finalModifier = rowModifier;
            scope.updater = (given0, given1) -> stepRowContent(type, finalActive, finalCompact, finalModifier, changed, defaults, (UiComposer) given0, (Integer) given1);
        }
    }

    /**
     * Reruns FeatureStepRow with bit 0 set in changed before ChangedFlags.update; the flags the
     * composer passes in are not read.
     */
    private static final UnitValue stepRowDelegate(FeatureType type, boolean active, boolean compact, UiModifier modifier, int changed, int defaults, UiComposer composer, int ignoredFlags) {
        FeatureStepRow(type, active, compact, modifier, composer, ChangedFlags.update(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Public bridge called by the restart lambda; it only forwards to stepRowDelegate.
     */
    public static UnitValue stepRowContent(FeatureType type, boolean active, boolean compact, UiModifier modifier, int changed, int defaults, UiComposer composer, int ignoredFlags) {
        return stepRowDelegate(type, active, compact, modifier, changed, defaults, composer, ignoredFlags);
    }

    /**
     * Several types share one drawable: FACE and LIVENESS both give ic_feature_liveness, and
     * KYB_DOCUMENTS and DOCUMENT_AI both give ic_feature_kyb_documents. A null type makes the
     * switch throw NullPointerException.
     */
    private static final int getIconResId(FeatureType type) {
        switch (type) {
            case ID_VERIFICATION:
                return R.drawable.ic_feature_id_verification;
            case NFC:
                return R.drawable.ic_feature_nfc;
            case FACE:
            case LIVENESS:
                return R.drawable.ic_feature_liveness;
            case FACE_MATCH:
                return R.drawable.ic_feature_face_match;
            case AGE_ESTIMATION:
                return R.drawable.ic_feature_age_estimation;
            case PHONE:
            case PHONE_VERIFICATION:
                return R.drawable.ic_feature_phone;
            case EMAIL:
            case EMAIL_VERIFICATION:
                return R.drawable.ic_feature_email;
            case PROOF_OF_ADDRESS:
                return R.drawable.ic_feature_poa;
            case QUESTIONNAIRE:
                return R.drawable.ic_feature_questionnaire;
            case GEOLOCATION:
                return R.drawable.ic_feature_location;
            case AML:
                return R.drawable.ic_feature_aml;
            case BANK_VERIFICATION:
                return R.drawable.ic_feature_bank;
            case BUSINESS_VERIFICATION:
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
                return R.drawable.ic_feature_kyb;
            case KYB_DOCUMENTS:
                return R.drawable.ic_feature_kyb_documents;
            case KYB_KEY_PEOPLE:
                return R.drawable.ic_feature_kyb_key_people;
            case DATABASE_VALIDATION:
                return R.drawable.ic_feature_data;
            case IP_ANALYSIS:
                return R.drawable.ic_feature_ip;
            case DOCUMENT_AI:
                return R.drawable.ic_feature_kyb_documents;
            case SIGNATURE:
                return R.drawable.ic_feature_signature;
            case UNKNOWN:
                return R.drawable.ic_feature_additional_verification;
            // Reached only by constants not listed above, which are handed to MissingBranch.raise.
            default:
                MissingBranch.raise();
                return 0;
        }
    }

    /**
     * Each branch reads its string inside its own replace group, so the composer can swap that
     * group when type changes. The whole switch sits inside an outer group.
     */
    public static final String localizedLabel(FeatureType type, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startReplaceGroup(-2015810366);
        String label;
        switch (type) {
            case ID_VERIFICATION:
                composerImpl.startReplaceGroup(1347857909);
                label = StringResources.get(composerImpl, R.string.feature_id_verification);
                composerImpl.end(false);
                break;
            case NFC:
                composerImpl.startReplaceGroup(1347860329);
                label = StringResources.get(composerImpl, R.string.feature_nfc);
                composerImpl.end(false);
                break;
            case FACE:
            case LIVENESS:
                composerImpl.startReplaceGroup(1347863127);
                label = StringResources.get(composerImpl, R.string.feature_face_verification);
                composerImpl.end(false);
                break;
            case FACE_MATCH:
                composerImpl.startReplaceGroup(1347865840);
                label = StringResources.get(composerImpl, R.string.feature_face_match);
                composerImpl.end(false);
                break;
            case AGE_ESTIMATION:
                composerImpl.startReplaceGroup(1347868468);
                label = StringResources.get(composerImpl, R.string.feature_age_estimation);
                composerImpl.end(false);
                break;
            case PHONE:
            case PHONE_VERIFICATION:
                composerImpl.startReplaceGroup(1347871960);
                label = StringResources.get(composerImpl, R.string.feature_phone_verification);
                composerImpl.end(false);
                break;
            case EMAIL:
            case EMAIL_VERIFICATION:
                composerImpl.startReplaceGroup(1347875576);
                label = StringResources.get(composerImpl, R.string.feature_email_verification);
                composerImpl.end(false);
                break;
            case PROOF_OF_ADDRESS:
                composerImpl.startReplaceGroup(1347878518);
                label = StringResources.get(composerImpl, R.string.feature_proof_of_address);
                composerImpl.end(false);
                break;
            case QUESTIONNAIRE:
                composerImpl.startReplaceGroup(1347883795);
                label = StringResources.get(composerImpl, R.string.feature_questionnaire);
                composerImpl.end(false);
                break;
            case GEOLOCATION:
                composerImpl.startReplaceGroup(1347886414);
                label = StringResources.get(composerImpl, R.string.feature_location);
                composerImpl.end(false);
                break;
            // AML, DATABASE_VALIDATION and IP_ANALYSIS read no string resource. They open and
            // close the same empty group key and return type.getValue(), so this method does not
            // localize their text.
            case AML:
                composerImpl.startReplaceGroup(1347913386);
                composerImpl.end(false);
                label = type.getValue();
                break;
            case BANK_VERIFICATION:
                composerImpl.startReplaceGroup(1347889079);
                label = StringResources.get(composerImpl, R.string.feature_bank_verification);
                composerImpl.end(false);
                break;
            case SIGNATURE:
                composerImpl.startReplaceGroup(1347891759);
                label = StringResources.get(composerImpl, R.string.feature_signature);
                composerImpl.end(false);
                break;
            case BUSINESS_VERIFICATION:
                composerImpl.startReplaceGroup(1347894575);
                label = StringResources.get(composerImpl, R.string.kyb_feature_label);
                composerImpl.end(false);
                break;
            case KYB_REGISTRY:
            case KYB_COMPANY_AML:
                composerImpl.startReplaceGroup(1347898038);
                label = StringResources.get(composerImpl, R.string.kyb_feature_company_data);
                composerImpl.end(false);
                break;
            case KYB_DOCUMENTS:
                composerImpl.startReplaceGroup(1347900827);
                label = StringResources.get(composerImpl, R.string.kyb_feature_company_documents);
                composerImpl.end(false);
                break;
            case KYB_KEY_PEOPLE:
                composerImpl.startReplaceGroup(1347903804);
                label = StringResources.get(composerImpl, R.string.kyb_feature_associated_parties);
                composerImpl.end(false);
                break;
            case DATABASE_VALIDATION:
                composerImpl.startReplaceGroup(1347913386);
                composerImpl.end(false);
                label = type.getValue();
                break;
            case IP_ANALYSIS:
                composerImpl.startReplaceGroup(1347913386);
                composerImpl.end(false);
                label = type.getValue();
                break;
            case DOCUMENT_AI:
                composerImpl.startReplaceGroup(1347881231);
                label = StringResources.get(composerImpl, R.string.feature_documents);
                composerImpl.end(false);
                break;
            case UNKNOWN:
                composerImpl.startReplaceGroup(1347906589);
                label = StringResources.get(composerImpl, R.string.feature_additional_verification);
                composerImpl.end(false);
                break;
            // Any constant not handled above throws the error built by
            // ComposeSupport.noBranchError.
            default:
                throw ComposeSupport.noBranchError(1347857964, composerImpl, false);
        }
        // Closes the outer group from the top of the method; each branch that returns normally has
        // already closed its own inner group.
        composerImpl.end(false);
        return label;
    }
}
