/*
 * Renders the body of the data-review step. A title and a document-source subtitle come first,
 * then an error note only when an error is present, then a fixed info note. After that comes a
 * vertical column with one ReviewField per shown field. Which fields are shown depends only on the
 * initial values. Each row's value, edited flag and message are computed from the shared values
 * holder on every composition. Field edits replace the holder's map with a copy that includes the
 * new key/value pair.
 */
package me.didit.sdk.features.document.review;

import java.util.Map;

import me.didit.sdk.R;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.components.ProblemTone;

import unnamed.ActionsHolder;
import unnamed.Alignments;
import unnamed.BankStepState;
import unnamed.BitmapIdentityChecker;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerHelpers;
import unnamed.ComposerImpl;
import unnamed.CompositeKeys;
import unnamed.CompositionPairs;
import unnamed.EmptyModifier;
import unnamed.ErrorCode;
import unnamed.FutureKt;
import unnamed.LocalMap;
import unnamed.MapFactory;
import unnamed.Modifier2;
import unnamed.MutableStateHolder;
import unnamed.NodeFactory;
import unnamed.NodeUpdater;
import unnamed.ParamPair;
import unnamed.SharedLambdas;
import unnamed.SpacedArrangement;
import unnamed.StringResources;
import unnamed.ThreeArgFunction;
import unnamed.UiNodeSetters;
import unnamed.Unit;

final class DataReviewStepContent implements ThreeArgFunction {
    final DocumentType documentType;
    final String error;
    final Map<String, String> initial;
    final Map<String, String> fieldErrors;
    /**
     * This is the same holder that DataReviewScreen's confirm callback reads, so edits made here
     * are what gets submitted.
     */
    final MutableStateHolder valuesDelegate;

    public DataReviewStepContent(DocumentType type, String s, Map<String, String> map,
                                 Map<String, String> map1, MutableStateHolder mutableStateHolder) {
        this.documentType = type;
        this.error = s;
        this.initial = map;
        this.fieldErrors = map1;
        this.valuesDelegate = mutableStateHolder;
    }

    public static Unit updateField(String s, MutableStateHolder mutableStateHolder, String s2) {
        return onFieldChanged(s, mutableStateHolder, s2);
    }

    /**
     * Sets the holder to the current map plus the pair (s, s2). Writing an existing key gives it
     * the new value, and any other key is added.
     */
    private static final Unit onFieldChanged(String s, MutableStateHolder mutableStateHolder, String s2) {
        DataReviewScreenKt.updateValues(mutableStateHolder, MapFactory.plus(DataReviewScreenKt.currentValues(mutableStateHolder), new ErrorCode(s, s2)));
        return Unit.INSTANCE;
    }

    public final void invoke(BankStepState StepScreen, Composer composer, int i) {
        // 17 masks the force bit (1) and bit 16. The body is skipped only when the force bit is
        // clear, bit 16 is set and the composer is skipping.
        if ((i & 17) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ProblemScreenKt.StepHead(
                StringResources.stringResource(composer, R.string.doc_review_title),
                StringResources.stringResource(composer, DataReviewScreenKt.reviewSource(this.documentType)),
                composer, 0);
        String str = this.error;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(125549792);
        // The screen-level error is an optional danger note placed above the fixed info note.
        if (str != null) {
            ProblemScreenKt.StepNote(str, R.drawable.ic_vf_alert, ProblemTone.DANGER, true, composerImpl2, 3456, 0);
        }
        composerImpl2.endGroup(false);
        ProblemScreenKt.StepNote(StringResources.stringResource(composerImpl2, R.string.doc_review_note), R.drawable.ic_vf_info, null, false, composerImpl2, 384, 8);
        // Rows are spaced 16 apart and start-aligned through the remembered measure policy.
        SpacedArrangement arrangement = new SpacedArrangement(16.0f, true, SharedLambdas.ARRANGEMENT_ALIGNMENT);
        Map<String, String> map = this.initial;
        Map<String, String> map2 = this.fieldErrors;
        MutableStateHolder mutableStateHolder = this.valuesDelegate;

        ParamPair pairs = CompositionPairs.rememberPair(arrangement, Alignments.START, composerImpl2, 6);
        int hashCode = CompositeKeys.currentHash(composerImpl2);
        LocalMap parentReference = composerImpl2.currentLocalMap();
        Modifier2 modifier = FutureKt.materialize(composerImpl2, EmptyModifier.INSTANCE);
        NodeFactory applier = UiNodeSetters.CONSTRUCTOR;
        // The column's layout node is created on first insertion and reused afterwards. The
        // measure policy, locals and modifier are then written into it.
        composerImpl2.startNode();
        if (composerImpl2.inserting) {
            composerImpl2.createNode(applier);
        } else {
            composerImpl2.useNode();
        }
        NodeUpdater.set(composerImpl2, UiNodeSetters.SET_MEASURE_POLICY, pairs);
        NodeUpdater.set(composerImpl2, UiNodeSetters.SET_LOCAL_MAP, parentReference);
        SharedLambdas setCompositeKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
        // The composite key hash is written only on insertion or when it differs from the
        // remembered hash.
        if (composerImpl2.inserting || !BitmapIdentityChecker.areEqual(composerImpl2.rememberedValue(), hashCode)) {
            ComposerHelpers.applyCompositeKeyHash(hashCode, composerImpl2, hashCode, setCompositeKeyHash);
        }
        NodeUpdater.set(composerImpl2, UiNodeSetters.SET_MODIFIER, modifier);
        composerImpl2.startReplaceGroup(-2091040625);
        // Rows follow shownFields of the initial map, so editing a value never adds or removes a
        // row.
        for (String key : DataReviewForm.INSTANCE.shownFields(map)) {
            // A key with no current value is shown as an empty string instead of null.
            String str2 = DataReviewScreenKt.currentValues(mutableStateHolder).get(key);
            if (str2 == null) {
                str2 = "";
            }
            DataReviewForm form = DataReviewForm.INSTANCE;
            // The edited flag compares the live value for this key with the initial one.
            boolean zIsChanged = form.isChanged(key, DataReviewScreenKt.currentValues(mutableStateHolder), map);
            // A message supplied in fieldErrors takes precedence. The not-read text is used only
            // when no message exists for the key. For example, a core field empty in both maps
            // shows the not-read text.
            String strC = map2.get(key);
            composerImpl2.startReplaceGroup(-2091033166);
            if (strC == null) {
                // Only core fields left empty both on the document and by the user are marked as unread
                strC = StringResources.stringResource(composerImpl2, R.string.doc_review_not_read);
                if (form.getCORE_FIELDS().contains(key)) {
                    CharSequence charSequence = map.get(key);
                    if (charSequence == null || charSequence.length() == 0) {
                        CharSequence charSequence2 = DataReviewScreenKt.currentValues(mutableStateHolder).get(key);
                        if (charSequence2 != null && charSequence2.length() != 0) {
                            strC = null;
                        }
                    } else {
                        strC = null;
                    }
                } else {
                    strC = null;
                }
            }
            composerImpl2.endGroup(false);
            composerImpl2.startReplaceGroup(572233876);
            boolean zJ2 = composerImpl2.changed(mutableStateHolder) | composerImpl2.changed(key);
            Object objValue = composerImpl2.rememberedValue();
            if (zJ2 || objValue == ComposerEmpty.EMPTY) {
                // Each row's change callback is keyed on both the holder and the field key, so
                // that no row writes through another row's callback.
                objValue = new DataReviewFieldInvoker(mutableStateHolder, key);
                composerImpl2.updateRememberedValue(objValue);
            }
            ActionsHolder actionsHolder = (ActionsHolder) objValue;
            composerImpl2.endGroup(false);
            // Changed flags of 0 make ReviewField compare every argument itself.
            DataReviewScreenKt.ReviewField(key, str2, zIsChanged, strC, actionsHolder, composerImpl2, 0);
        }
        composerImpl2.endGroup(false);
        // This closes the layout node opened by startNode. The endGroup just above it closes the
        // group around the row loop.
        composerImpl2.endGroup(true);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((BankStepState) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
