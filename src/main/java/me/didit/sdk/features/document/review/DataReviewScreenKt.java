/*
 * Drives the document data-review step: it seeds editable field values from the extracted document
 * data, keeps them in saveable state keyed on that data, and shows them inside a step screen with
 * one confirm action. DataReviewScreen builds the state and the confirm callback and hands both to
 * DataReviewStepContent, which renders each field through ReviewField. ReviewField picks an editor
 * by field key: date, fixed choice, country picker or plain text. Edits replace the whole values
 * map in the shared state holder. On confirm, a payload is built from the current values and the
 * initial values.
 */
package me.didit.sdk.features.document.review;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.didit.sdk.R;
import me.didit.sdk.core.utils.CountryUtils;
import me.didit.sdk.features.document.components.CountrySelectionModalKt;
import me.didit.sdk.features.document.components.DocumentFlow;
import me.didit.sdk.features.document.components.DocumentProblemViewKt;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentDataReviewExtracted;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.ui.components.LabeledFieldKt;
import me.didit.sdk.ui.components.ProblemAction;
import me.didit.sdk.ui.components.ProblemActionStyle;
import me.didit.sdk.ui.components.ProblemScreenKt;

import unnamed.ActionCallback;
import unnamed.ActionLambda;
import unnamed.ActionsHolder;
import unnamed.BinaryFunction;
import unnamed.ChangedFlags;
import unnamed.CollectionUtils;
import unnamed.ComposableLambdas;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerHelpers;
import unnamed.ComposerImpl;
import unnamed.CompositionLocals;
import unnamed.CountryPickedLambda;
import unnamed.ErrorCode;
import androidx.compose.ui.focus.FocusManager;
import unnamed.FocusOwner;
import unnamed.MutableStateHolder;
import unnamed.ProducerLambda;
import unnamed.RecomposeLambda;
import unnamed.ResourceStringLambda;
import unnamed.RestartScope;
import unnamed.Saveables;
import unnamed.SnapshotStates;
import unnamed.StateFlagLambda;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.Unit;
import unnamed.ValueLambda;
import unnamed.se3;

public final class DataReviewScreenKt {

    /**
     * Each parameter has a 3-bit slot in changed and dirty. A slot bit of 4 means the argument
     * differs from the remembered one, and 2 means it is the same. Bit 1 forces recomposition.
     */
    public static final void DataReviewScreen(DocumentDataReviewExtracted extracted, String str, Map<String, String> fieldErrors, boolean z, ActionsHolder onSubmit, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1293972607);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(extracted) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(str) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(fieldErrors) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedBoolean(z) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changedInstance(onSubmit) ? 16384 : 8192;
        }
        // 9363 masks the force bit plus each slot's "same" bit. For example, if all five arguments
        // are unchanged, dirty is 2|16|128|1024|8192 = 9362, so the body is skipped while the
        // composer is skipping. Any changed argument or the force bit makes the test fail.
        if ((dirty & 9363) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(1419839539);
            boolean extractedChanged = composerImpl.changed(extracted);
            Object initialValue = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // The initial values are rebuilt only on first composition or when extracted changes.
            // Their map identity then drives every keyed remember below.
            if (extractedChanged || initialValue == empty) {
                initialValue = DataReviewForm.INSTANCE.initialValues(extracted);
                composerImpl.updateRememberedValue(initialValue);
            }
            Map<String, String> mapInitialValues = (Map<String, String>) initialValue;
            composerImpl.endGroup(false);
            Object[] inputs = {extracted};
            composerImpl.startReplaceGroup(1419843023);
            boolean initialChanged = composerImpl.changedInstance(mapInitialValues);
            Object stateFactory = composerImpl.rememberedValue();
            if (initialChanged || stateFactory == empty) {
                // The state factory is rebuilt whenever the initial map instance changes, so that
                // rememberSaveable gets a producer over the current seed values.
                stateFactory = new ProducerLambda(mapInitialValues, (byte) 9);
                composerImpl.updateRememberedValue(stateFactory);
            }
            ActionCallback actionCallback = (ActionCallback) stateFactory;
            composerImpl.endGroup(false);
            // The edited values live in saveable state whose inputs are {extracted}. Edits
            // therefore survive recreation and are dropped only when a different extracted object
            // arrives.
            MutableStateHolder mutableStateHolderG = (MutableStateHolder) Saveables.rememberSaveable(inputs, null, actionCallback, composerImpl, 0, 6);
            DocumentType documentType = ((DocumentFlow) composerImpl.consume(DocumentProblemViewKt.getLocalDocumentFlow())).getDocumentType();
            BinaryFunction title = ComposableSingletons$DataReviewScreenKt.INSTANCE.getLambda_1$sdk_core_release();
            String strC = StringResources.stringResource(composerImpl, R.string.data_review_confirm);
            ProblemActionStyle problemActionStyle = ProblemActionStyle.PRIMARY;
            composerImpl.startReplaceGroup(1419852678);
            // (dirty & 57344) == 16384 is true only when onSubmit's slot reports a change. The
            // non-short-circuit | makes every changed() call run on each composition rather than
            // stopping at the first true.
            boolean submitChanged = (dirty & 57344) == 16384 | composerImpl.changed(mutableStateHolderG) | composerImpl.changedInstance(mapInitialValues);
            Object submitValue = composerImpl.rememberedValue();
            if (submitChanged || submitValue == empty) {
                // The confirm callback captures the value holder, onSubmit and the initial map. It
                // is rebuilt if any of the three changes, so it never submits through a stale
                // holder.
                submitValue = new ActionLambda((byte) 4, mutableStateHolderG, onSubmit, mapInitialValues);
                composerImpl.updateRememberedValue(submitValue);
            }
            ActionCallback onConfirm = (ActionCallback) submitValue;
            composerImpl.endGroup(false);
            // The step screen gets a single primary action carrying the confirm text, z and the
            // confirm callback. The field list is a remembered composable lambda that shares the
            // same state holder and initial map with the callback.
            ProblemScreenKt.StepScreen(title, CollectionUtils.listOf(new ProblemAction(strC, problemActionStyle, z, true, null, onConfirm)), null, null, false,
                    ComposableLambdas.rememberComposableLambda(-813238149, new DataReviewStepContent(documentType, str, mapInitialValues, fieldErrors, mutableStateHolderG), composerImpl),
                    composerImpl, 196614, 28);
        }
        // The restart block captures the original arguments and changed flags, so this screen can
        // be recomposed on its own.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new RecomposeLambda(extracted, str, fieldErrors, z, onSubmit, changed);
        }
    }

    private static final MutableStateHolder createMutableValues(Map map) {
        return SnapshotStates.mutableStateOf(map);
    }

    /**
     * Callers always read the values map through the holder, so that a composition reading it is
     * tied to later replacements.
     */
    static final Map<String, String> currentValues(MutableStateHolder mutableStateHolder) {
        return (Map) mutableStateHolder.getValue();
    }

    /**
     * Edits replace the stored map rather than mutating it, so the holder sees a new value on each
     * update.
     */
    static final void updateValues(MutableStateHolder mutableStateHolder, Map<String, String> map) {
        mutableStateHolder.setValue(map);
    }

    /**
     * The payload is built from the live edited values first and the passed initial map second.
     * The result goes straight to onSubmit.
     */
    private static final Unit submitPayload(ActionsHolder actionsHolder, Map map, MutableStateHolder mutableStateHolder) {
        actionsHolder.invoke(DataReviewForm.INSTANCE.payload(currentValues(mutableStateHolder), map));
        return Unit.INSTANCE;
    }

    private static final Unit DataReviewScreen$lambda$7(DocumentDataReviewExtracted extracted, String str, Map map, boolean z, ActionsHolder onSubmit, int changed, Composer composer, int unused) {
        // ORing in 1 sets the force bit, so the 9362 skip test in DataReviewScreen cannot pass on
        // a restart.
        DataReviewScreen(extracted, str, map, z, onSubmit, composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Renders one field. The key selects the editor and the label, value is the current text, z
     * marks the field as edited, and str is the error or note shown under it. onValueChange
     * receives the new value.
     */
    static final void ReviewField(String key, String value, boolean z, String str, ActionsHolder onValueChange, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1574133960);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(value) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedBoolean(z) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(str) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 16384 : 8192;
        }
        if ((dirty & 9363) != 9362 || !composerImpl.getSkipping()) {
            FocusManager focusManager = (FocusManager) composerImpl.consume(CompositionLocals.LOCAL_FOCUS_MANAGER);
            // Label lookup uses the key without the "extra_fields." prefix, but the branch tests
            // below use the full key.
            String strL = StringUtils.removePrefix(key, "extra_fields.");
            Resources resources = ((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
            DocumentDataReviewCopy documentDataReviewCopy = DocumentDataReviewCopy.INSTANCE;
            composerImpl.startReplaceGroup(1220461418);
            boolean resourcesChanged = composerImpl.changedInstance(resources);
            Object objValue = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (resourcesChanged || objValue == empty) {
                // The formatter is rebuilt only when the Resources instance changes. It is passed
                // to the label lookup, which falls back to humanize when no label is found.
                objValue = new ResourceStringLambda(resources, (byte) 2);
                composerImpl.updateRememberedValue(objValue);
            }
            BinaryFunction formatter = (BinaryFunction) objValue;
            composerImpl.endGroup(false);
            String strLabel = documentDataReviewCopy.label(strL, formatter);
            if (strLabel == null) {
                strLabel = documentDataReviewCopy.humanize(strL);
            }
            composerImpl.startReplaceGroup(1220464990);
            // The "changed" hint is resolved only for edited fields. Unedited fields pass null.
            String strC = z ? StringResources.stringResource(composerImpl, R.string.doc_review_changed) : null;
            composerImpl.endGroup(false);
            DataReviewForm dataReviewForm = DataReviewForm.INSTANCE;
            if (dataReviewForm.getDATE_FIELDS().contains(key)) {
                composerImpl.startReplaceGroup(1220468993);
                // Date keys are matched against DATE_FIELDS before any other branch, so a key in
                // that set always gets the ISO date editor.
                LabeledFieldKt.IsoDateField(strLabel, value, onValueChange, str, strC, null, composerImpl, dirty & 7168 | (dirty & 112 | dirty >> 6 & 896), 32);
                composerImpl.endGroup(false);
            } else if (key.equals("gender") || key.equals("marital_status")) {
                composerImpl.startReplaceGroup(1220473422);
                composerImpl.startReplaceGroup(1220479424);
                // Gender and marital status use fixed option lists. Each option's raw value is
                // kept as the stored value, and its label is resolved separately.
                Iterable<String> options = key.equals("gender") ? dataReviewForm.getGENDER_OPTIONS() : dataReviewForm.getMARITAL_OPTIONS();
                ArrayList<se3> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(options));
                for (String option : options) {
                    Number numValueRes = DocumentDataReviewCopy.INSTANCE.valueRes(key, option);
                    // The lookup sits in its own group because stringResource runs only for
                    // options with a resource id. This keeps the group layout the same whether or
                    // not each option has one.
                    composerImpl.startReplaceGroup(1220481182);
                    String strString = numValueRes == null ? null : StringResources.stringResource(composerImpl, numValueRes.intValue());
                    composerImpl.endGroup(false);
                    // An option without a localized label shows its raw value. For example, an
                    // option "X" with no resource id displays as "X".
                    if (strString == null) {
                        strString = option;
                    }
                    arrayList.add(new se3(option, strString));
                }
                composerImpl.endGroup(false);
                LabeledFieldKt.ChoiceField(strLabel, value, arrayList, onValueChange, str, strC, null, composerImpl, dirty & 112 | dirty >> 3 & 7168 | dirty << 3 & 57344, 64);
                composerImpl.endGroup(false);
            } else if (key.equals("nationality")) {
                composerImpl.startReplaceGroup(-819580979);
                composerImpl.startReplaceGroup(1220487870);
                // The open/closed flag of the picker is remembered without keys and starts as
                // false. It survives recomposition but resets when this field leaves the
                // composition.
                Object pickerState = composerImpl.rememberedValue();
                if (pickerState == empty) {
                    pickerState = SnapshotStates.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(pickerState);
                }
                MutableStateHolder mutableStateHolderC = (MutableStateHolder) pickerState;
                composerImpl.endGroup(false);
                String countryName;
                // A value is shown as a country name only when it is judged a country code and a
                // name is found. Otherwise the raw value is displayed unchanged.
                if (!documentDataReviewCopy.isCountryCode(key, value) || (countryName = CountryUtils.INSTANCE.getCountryName(value)) == null) {
                    countryName = value;
                }
                composerImpl.startReplaceGroup(1220496158);
                Object ignoredChange = composerImpl.rememberedValue();
                if (ignoredChange == empty) {
                    ignoredChange = new ValueLambda((byte) 15);
                    composerImpl.updateRememberedValue(ignoredChange);
                }
                ActionsHolder onIgnoredChange = (ActionsHolder) ignoredChange;
                Object objValue2 = ComposerHelpers.endStartAndRemember(1220499051, composerImpl, false);
                if (objValue2 == empty) {
                    objValue2 = new StateFlagLambda(mutableStateHolderC, (byte) 12);
                    composerImpl.updateRememberedValue(objValue2);
                }
                ActionCallback actionCallback = (ActionCallback) objValue2;
                composerImpl.endGroup(false);
                // The nationality field shows the display name with a chevron icon. Its trailing
                // callback sets the picker flag to true.
                LabeledFieldKt.LabeledField_hM6hS2M(strLabel, countryName, onIgnoredChange, null, str, strC, null, null, false, 0, 0, 0, null, null, actionCallback, R.drawable.ic_vf_chevron_down, null, null, composerImpl, dirty << 3 & 57344 | 384, 24576, 212936);
                // The modal is composed only while the flag is true. Closing it removes the modal
                // from the composition.
                if (ReviewField$lambda$13(mutableStateHolderC)) {
                    composerImpl.startReplaceGroup(1220505046);
                    Object objValue3 = composerImpl.rememberedValue();
                    if (objValue3 == empty) {
                        // The full country list is fetched once and then kept for as long as this
                        // field stays composed.
                        objValue3 = Country.Companion.all();
                        composerImpl.updateRememberedValue(objValue3);
                    }
                    List list = (List) objValue3;
                    composerImpl.endGroup(false);
                    // The current value is converted to a Country so the modal can mark the
                    // present selection.
                    Country country = Country.Companion.from(value);
                    composerImpl.startReplaceGroup(1220509191);
                    // Only onValueChange's slot is checked here. The state holder is stable for
                    // the life of this composition.
                    boolean callbackChanged = (dirty & 57344) == 16384;
                    Object objValue4 = composerImpl.rememberedValue();
                    if (callbackChanged || objValue4 == empty) {
                        objValue4 = new CountryPickedLambda(onValueChange, mutableStateHolderC, (byte) 0);
                        composerImpl.updateRememberedValue(objValue4);
                    }
                    ActionsHolder actionsHolder = (ActionsHolder) objValue4;
                    Object objValue5 = ComposerHelpers.endStartAndRemember(1220513612, composerImpl, false);
                    if (objValue5 == empty) {
                        objValue5 = new StateFlagLambda(mutableStateHolderC, (byte) 13);
                        composerImpl.updateRememberedValue(objValue5);
                    }
                    ActionCallback onDismiss = (ActionCallback) objValue5;
                    composerImpl.endGroup(false);
                    CountrySelectionModalKt.CountrySelectionModal(list, country, null, actionsHolder, onDismiss, null, false, null, null, composerImpl, 24576, 484);
                }
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(1220516282);
                composerImpl.startReplaceGroup(1220523371);
                boolean focusChanged = composerImpl.changedInstance(focusManager);
                Object objValue6 = composerImpl.rememberedValue();
                if (focusChanged || objValue6 == empty) {
                    objValue6 = new ProducerLambda(focusManager, (byte) 10);
                    composerImpl.updateRememberedValue(objValue6);
                }
                ActionCallback actionCallback2 = (ActionCallback) objValue6;
                composerImpl.endGroup(false);
                // The plain text editor is the fallback for every key not matched above. Its extra
                // callback is rebuilt only when the focus manager instance changes.
                LabeledFieldKt.LabeledField_hM6hS2M(strLabel, value, onValueChange, null, str, strC, null, null, false, 0, 0, 6, actionCallback2, null, null, null, null, null, composerImpl, dirty & 112 | dirty >> 6 & 896 | dirty << 3 & 57344, 48, 255944);
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new RecomposeLambda(key, value, z, str, onValueChange, changed);
        }
    }

    private static final boolean ReviewField$lambda$13(MutableStateHolder mutableStateHolder) {
        return (Boolean) mutableStateHolder.getValue();
    }

    /**
     * Writes the picker's open flag. The open, close and select helpers below go through this
     * setter.
     */
    private static final void ReviewField$lambda$14(MutableStateHolder mutableStateHolder, boolean z) {
        mutableStateHolder.setValue(z);
    }

    /**
     * Ignores the incoming text and returns Unit without touching any state.
     */
    private static final Unit ReviewField$lambda$16$lambda$15(String str) {
        return Unit.INSTANCE;
    }

    private static final Unit ReviewField$lambda$18$lambda$17(MutableStateHolder mutableStateHolder) {
        ReviewField$lambda$14(mutableStateHolder, true);
        return Unit.INSTANCE;
    }

    /**
     * The picker is closed before the value is reported. The value passed up is the country's
     * code, not the name shown in the field.
     */
    private static final Unit ReviewField$lambda$21$lambda$20(ActionsHolder onValueChange, MutableStateHolder mutableStateHolder, Country country) {
        ReviewField$lambda$14(mutableStateHolder, false);
        onValueChange.invoke(country.getCode());
        return Unit.INSTANCE;
    }

    private static final Unit ReviewField$lambda$23$lambda$22(MutableStateHolder mutableStateHolder) {
        ReviewField$lambda$14(mutableStateHolder, false);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the focus manager with a fixed direction value of 6.
     */
    private static final Unit ReviewField$lambda$25$lambda$24(FocusManager focusManager) {
        FocusOwner.moveFocus(focusManager, 6);
        return Unit.INSTANCE;
    }

    private static final Unit ReviewField$lambda$26(String key, String value, boolean z, String str, ActionsHolder onValueChange, int changed, Composer composer, int unused) {
        ReviewField(key, value, z, str, onValueChange, composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }

    private static final String ReviewField$lambda$9$lambda$8(Resources resources, int id, Object[] args) {
        // The argument array is copied into the varargs slot of getString.
        return resources.getString(id, Arrays.copyOf(args, args.length));
    }

    /**
     * The public methods from here on only forward to the private helpers above, so those helpers
     * can be referenced from outside this class.
     */
    public static String resourceString(Resources resources, int id, Object[] args) {
        return ReviewField$lambda$9$lambda$8(resources, id, args);
    }

    public static Unit closeCountryPicker(MutableStateHolder mutableStateHolder) {
        return ReviewField$lambda$23$lambda$22(mutableStateHolder);
    }

    public static Unit openCountryPicker(MutableStateHolder mutableStateHolder) {
        return ReviewField$lambda$18$lambda$17(mutableStateHolder);
    }

    public static Unit selectCountry(ActionsHolder onValueChange, MutableStateHolder mutableStateHolder, Country country) {
        return ReviewField$lambda$21$lambda$20(onValueChange, mutableStateHolder, country);
    }

    public static Unit moveFocusDown(FocusManager focusManager) {
        return ReviewField$lambda$25$lambda$24(focusManager);
    }

    public static Unit restartDataReviewScreen(DocumentDataReviewExtracted extracted, String str, Map map, boolean z, ActionsHolder onSubmit, int changed, Composer composer, int unused) {
        return DataReviewScreen$lambda$7(extracted, str, map, z, onSubmit, changed, composer, unused);
    }

    public static Unit restartReviewField(String key, String value, boolean z, String str, ActionsHolder onValueChange, int changed, Composer composer, int unused) {
        return ReviewField$lambda$26(key, value, z, str, onValueChange, changed, composer, unused);
    }

    public static Unit ignoreValue(String str) {
        return ReviewField$lambda$16$lambda$15(str);
    }

    public static Unit submitValues(ActionsHolder onSubmit, Map map, MutableStateHolder mutableStateHolder) {
        return submitPayload(onSubmit, map, mutableStateHolder);
    }

    public static MutableStateHolder createValuesState(Map map) {
        return createMutableValues(map);
    }

    /**
     * Picks the "read from" subtitle for the header. Both a null type and any type without a
     * mapping fall back to the generic ID text. For example, PASSPORT maps to case 1 and returns
     * the passport string.
     */
    static final int reviewSource(DocumentType documentType) {
        if (documentType == null) {
            return R.string.doc_review_from_id;
        }
        switch (WhenMappings.$EnumSwitchMapping$0[documentType.ordinal()]) {
            case 1:
                return R.string.doc_review_from_passport;
            case 2:
                return R.string.doc_review_from_license;
            case 3:
                return R.string.doc_review_from_permit;
            case 4:
                return R.string.doc_review_from_id_card;
            default:
                return R.string.doc_review_from_id;
        }
    }

    /**
     * Maps enum ordinals to switch cases 1–4. Unlisted ordinals keep the default 0 and reach the
     * default branch.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[DocumentType.values().length];
            // Each entry is guarded, so a constant that is absent at runtime is skipped and its
            // slot stays 0, instead of failing class initialization.
            try {
                mapping[DocumentType.PASSPORT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[DocumentType.DRIVERS_LICENSE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[DocumentType.RESIDENCE_PERMIT.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[DocumentType.ID_CARD.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
