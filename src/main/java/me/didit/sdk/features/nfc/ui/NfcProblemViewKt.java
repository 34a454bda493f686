/*
 * Renders three Compose screens for the NFC chip step: a progress screen while the chip is checked
 * or reconciled, a problem screen whose buttons come from an NfcProblem's action list, and a
 * bottom sheet offering to read the chip or skip the step. The problem screen and the sheet
 * collect the coordinator's isSkipping flow as state and feed it into their buttons. They bind
 * clicks to coordinator methods through remembered callbacks, which are rebuilt when the
 * coordinator instance changes. Each function opens a restart group and builds a dirty mask from
 * its arguments to decide whether it can skip. It then registers a block that re-runs it with the
 * same arguments.
 */
package me.didit.sdk.features.nfc.ui;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.d;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.R;
import me.didit.sdk.features.nfc.NfcCoordinator;
import me.didit.sdk.features.nfc.models.NfcAction;
import me.didit.sdk.features.nfc.models.NfcProblem;
import me.didit.sdk.models.session.SessionStepData;
import me.didit.sdk.ui.components.FeatureStepsHeaderKt;
import me.didit.sdk.ui.components.PrimaryButtonKt;
import me.didit.sdk.ui.components.ProblemAction;
import me.didit.sdk.ui.components.ProblemActionStyle;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.components.SdkBottomSheetKt;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.ActionCallbackBox;
import unnamed.AlignmentDefaults;
import unnamed.BankStepState;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.CollectionUtils;
import unnamed.ColumnMeasurePolicy;
import unnamed.Columns;
import unnamed.ComposableLambdas;
import unnamed.ComposeHelpers;
import unnamed.ComposeNode;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.CompositeKeys;
import unnamed.CompositionLocalMap;
import unnamed.CornerShape;
import unnamed.EmptyLists;
import unnamed.EmptyModifier;
import unnamed.FunctionReference;
import unnamed.HorizontalAlign;
import unnamed.ListUtils;
import unnamed.Modifier2;
import unnamed.ModifierMaterializer;
import unnamed.MutableStateHolder;
import unnamed.NodeFactory;
import unnamed.RecomposeScope;
import unnamed.RequestTracker;
import unnamed.ComposableContent;
import unnamed.ShapeFactory;
import unnamed.SkippingState;
import unnamed.SpacingArrangement;
import unnamed.Spacers;
import unnamed.StateCollector;
import unnamed.StringResources;
import unnamed.ThreeArgFunction;
import unnamed.UiLambda;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.UpdaterHelper;

/**
 * Holds only static composable functions and their restart helpers, and keeps no fields.
 */
public final class NfcProblemViewKt {
    /**
     * Shows either the checking text or the reconciling text, with no action buttons. When
     * reconciling is true the body ignores isPassport and the extra content slot is left null. For
     * example, isPassport=true with reconciling=false gives nfc_checking_title with
     * nfc_checking_body_passport, while reconciling=true gives the reconciling title and body for
     * both document kinds.
     */
    public static final void NfcCheckingView(boolean isPassport, boolean reconciling, int currentFeatureIndex,
            int totalFeatures, ActionCallback onClose, RequestTracker tracker, int changed) {
        // Starts from the caller's flags. Every 3-bit parameter slot the caller left at zero is
        // filled below from the composer's own comparison: 4 shifted into the slot means changed,
        // and 2 shifted into the slot means unchanged.
        int dirty = changed;
        Composer composer = (Composer) tracker;
        composer.startRestartGroup(-414704587);
        // The slot for isPassport is bits 1 to 2 (mask 6). A non-zero value there means the caller
        // already knows whether it changed, so no comparison is made.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(isPassport) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(reconciling) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(currentFeatureIndex) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(totalFeatures) ? 2048 : 1024;
        }
        // Skip recomposition when no argument changed.
        if ((((changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onClose) ? 16384 : 8192) : dirty)
                & 0x2493) == 9362 && composer.getSkipping()) {
            // Reached when dirty & 0x2493 equals 9362, meaning every parameter slot holds the
            // unchanged marker and bit 0 is clear. For example, if only currentFeatureIndex
            // changed, its slot holds 256 instead of 128, so the masked value drops to 9234, the
            // test fails and the body runs.
            composer.skipToGroupEnd();
        } else {
            String title = StringResources.stringResource(composer,
                    reconciling ? R.string.nfc_reconciling_title : R.string.nfc_checking_title);
            String body = StringResources.stringResource(composer,
                    reconciling ? R.string.nfc_reconciling_body
                    : isPassport ? R.string.nfc_checking_body_passport : R.string.nfc_checking_body_card);
            // The header is wrapped as a composable lambda under a fixed key so it can recompose
            // on its own. It captures currentFeatureIndex, totalFeatures and onClose from this
            // call.
            ComposableContent header = ComposableLambdas.composableLambda(-898242504, new BinaryFunction() {
                public final void invoke(RequestTracker composerArg, int changedArg) {
                    // Low two bits equal to 2 mean the lambda's own caller saw no change, so it
                    // may skip when the composer allows.
                    if ((changedArg & 3) == 2) {
                        Composer innerComposer = (Composer) composerArg;
                        if (innerComposer.getSkipping()) {
                            innerComposer.skipToGroupEnd();
                            return;
                        }
                    }
                    // The index is zero-based, so index 0 of 3 is shown as step 1 of 3. The mask
                    // 20 sets bits 2 and 4, matching the two nulls passed as the third and fifth
                    // arguments.
                    FeatureStepsHeaderKt.FeatureStepsHeader(currentFeatureIndex + 1, totalFeatures, null, onClose,
                            null, composerArg, 0, 20);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((RequestTracker) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, composer);
            // The mark comes from a shared singleton lambda. The second singleton fills the extra
            // slot only while checking, so the reconciling screen gets none.
            ComposableSingletons$NfcProblemViewKt singletons = ComposableSingletons$NfcProblemViewKt.INSTANCE;
            BinaryFunction mark = singletons.getLambda_1$sdk_nfc_release();
            ThreeArgFunction extraContent = reconciling ? null : singletons.getLambda_2$sdk_nfc_release();
            // The empty action list means this screen passes no buttons to ProblemScreen. The mask
            // 224 sets bits 5, 6 and 7, matching the three nulls passed after the mark.
            ProblemScreenKt.ProblemScreen(title, body, EmptyLists.EMPTY, header, mark, null, null, null, extraContent,
                    composer, 28032, 224);
        }
        // A non-null scope means this group can be recomposed by itself. Its update block
        // re-enters the function with the original arguments and flags.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (composerArg, changedArg) -> NfcCheckingView$lambda$10(isPassport, reconciling,
                    currentFeatureIndex, totalFeatures, onClose, changed, (RequestTracker) composerArg,
                    (Integer) changedArg);
        }
    }

    /**
     * Passes the original flags with bit 0 set. Bit 0 is in every skip mask but in no expected
     * value, so while it reaches dirty the body is not skipped. The recompose flag argument is
     * unused.
     */
    private static final Unit NfcCheckingView$lambda$10(boolean isPassport, boolean reconciling,
            int currentFeatureIndex, int totalFeatures, ActionCallback onClose, int changed, RequestTracker tracker,
            int recomposeChanged) {
        NfcCheckingView(isPassport, reconciling, currentFeatureIndex, totalFeatures, onClose, tracker,
                UpdateFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Turns an NfcProblem into a ProblemScreen. It takes the title and body from the problem's
     * string resources and adds one button per NfcAction in list order. An optional sandbox
     * simulated-read button comes last. It also supplies a header with step progress and an icon
     * mark sized by largeMark. When quotesReference is set, it adds a keeps-failing line plus the
     * session reference.
     */
    public static final void NfcProblemView(NfcProblem problem, NfcCoordinator coordinator, int currentFeatureIndex,
            int totalFeatures, ActionCallback onClose, ActionCallback onContact, ActionCallback onRetry,
            RequestTracker tracker, int changed) {
        Composer composer = (Composer) tracker;
        composer.startRestartGroup(447591193);
        int dirty;
        // Object parameters are compared by instance with changedInstance, and the two step
        // counters by value with changed. The slot layout follows NfcCheckingView, with onContact
        // at 0x30000 and onRetry at 0x180000.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(problem) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(coordinator) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(currentFeatureIndex) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(totalFeatures) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClose) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onContact) ? 131072 : 65536;
        }
        // Skip recomposition when no argument changed.
        if ((((0x180000 & changed) == 0 ? dirty | (composer.changedInstance(onRetry) ? 1048576 : 524288) : dirty)
                & 0x92493) != 599186 || !composer.getSkipping()) {
            // The Context is read from the composition so the OPEN_SETTINGS action can open the
            // NFC settings with it.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Collecting the coordinator's isSkipping flow here makes this screen recompose when
            // the flag flips. That refreshes the SKIP, CONTINUE_WITHOUT and sandbox buttons.
            MutableStateHolder isSkipping = StateCollector.collectAsState(coordinator.isSkipping(), composer);
            // The company name may be null, and every text that would quote it has a generic
            // fallback below.
            String company = ProblemScreenKt.companyName();
            String body;
            // Only the required-no-reader body takes a company placeholder. For example, that body
            // with a null company falls back to the generic resource instead of being formatted.
            // Each of the three branches runs in its own replace group, so switching branches
            // between recompositions keeps the composer's slots aligned.
            if (problem.getBody() != R.string.nfc_problem_no_reader_body_required) {
                composer.startReplaceGroup(1208325033);
                body = StringResources.stringResource(composer, problem.getBody());
                composer.end(false);
            } else if (company != null) {
                composer.startReplaceGroup(1208326834);
                body = StringResources.stringResourceFormatted(problem.getBody(), new Object[]{company}, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1208328593);
                body = StringResources.stringResource(composer, R.string.nfc_problem_no_reader_body_required_generic);
                composer.end(false);
            }
            // One replace group spans the whole action loop and is closed right after the iterator
            // is exhausted.
            composer.startReplaceGroup(1208333399);
            Iterable actions = problem.getActions();
            ArrayList problemActions = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(actions));
            Iterator iterator = actions.iterator();
            // Position in the action list. It decides the button style and is checked for overflow
            // before use.
            int index = 0;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // The composer's marker for a slot that has never stored a value; each remember
                // block below compares against it.
                Object empty = ComposerEmpty.EMPTY;
                // Passed as the reference text when the problem does not quote one.
                String noReference = null;
                if (hasNext) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // The index turns negative only after int overflow, and iteration is then
                    // aborted with an exception.
                    if (index < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    NfcAction action = (NfcAction) item;
                    // Only the first action is emphasised; later ones render as ghost buttons.
                    ProblemActionStyle style;
                    // For example, [CONTACT, RETRY] makes CONTACT SECONDARY and RETRY GHOST, while
                    // [RETRY, CONTACT] makes RETRY PRIMARY and CONTACT GHOST. CONTACT in first
                    // place is never PRIMARY.
                    if (index > 0) {
                        style = ProblemActionStyle.GHOST;
                    } else if (action == NfcAction.CONTACT) {
                        style = ProblemActionStyle.SECONDARY;
                    } else {
                        style = ProblemActionStyle.PRIMARY;
                    }
                    ProblemAction problemAction;
                    // Each case opens its own replace group so the composer's slot layout stays
                    // stable when the action list changes. RETRY and READ differ only in label,
                    // and both call onRetry.
                    switch (action) {
                        case RETRY:
                            composer.startReplaceGroup(-407257478);
                            problemAction = new ProblemAction(StringResources.stringResource(composer,
                                    R.string.vf_try_again), style, false, true, null, onRetry);
                            composer.end(false);
                            break;
                        case READ:
                            composer.startReplaceGroup(-407253989);
                            problemAction = new ProblemAction(StringResources.stringResource(composer,
                                    R.string.nfc_read_chip), style, false, true, null, onRetry);
                            composer.end(false);
                            break;
                        case SKIP:
                            {
                                composer.startReplaceGroup(-407250430);
                                String label = StringResources.stringResource(composer, R.string.nfc_skip_step);
                                // The current isSkipping value goes in as the button's third
                                // argument, so the SKIP button follows a skip that is already
                                // running.
                                boolean skipping = NfcProblemView$lambda$0(isSkipping);
                                composer.startReplaceGroup(-407247548);
                                // The remembered callback is rebuilt only when the coordinator
                                // instance changes or nothing has been stored yet. Other
                                // recompositions reuse the same callback object.
                                boolean coordinatorChanged = composer.changedInstance(coordinator);
                                Object remembered = composer.rememberedValue();
                                if (coordinatorChanged || remembered == empty) {
                                    // Bound reference to the coordinator's requestSkip; invoke
                                    // runs it on the captured receiver and returns Unit.
                                    final class _NfcProblemView$actions$1$1$1 extends FunctionReference
                                            implements ActionCallback {
                                        public _NfcProblemView$actions$1$1$1(Object boundReceiver) {
                                            super(0, boundReceiver, NfcCoordinator.class, "requestSkip",
                                                    "requestSkip()V", 0);
                                        }

                                        public final void invoke_2() {
                                            ((NfcCoordinator) receiver).requestSkip();
                                        }

                                        @Override
                                        public Object invoke() {
                                            invoke_2();
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    remembered = new _NfcProblemView$actions$1$1$1(coordinator);
                                    composer.updateRememberedValue(remembered);
                                }
                                ActionCallbackBox reference = (ActionCallbackBox) remembered;
                                composer.end(false);
                                ActionCallback onClick = (ActionCallback) reference;
                                problemAction = new ProblemAction(label, style, skipping, true, null, onClick);
                                composer.end(false);
                                break;
                            }
                        // Follows the same pattern as SKIP, but binds skipNfc instead of
                        // requestSkip.
                        case CONTINUE_WITHOUT:
                            {
                                composer.startReplaceGroup(-407245275);
                                String label = StringResources.stringResource(composer,
                                        R.string.nfc_continue_without);
                                boolean skipping = NfcProblemView$lambda$0(isSkipping);
                                composer.startReplaceGroup(-407242176);
                                boolean coordinatorChanged = composer.changedInstance(coordinator);
                                Object remembered = composer.rememberedValue();
                                if (coordinatorChanged || remembered == empty) {
                                    final class _NfcProblemView$actions$1$2$1 extends FunctionReference
                                            implements ActionCallback {
                                        public _NfcProblemView$actions$1$2$1(Object boundReceiver) {
                                            super(0, boundReceiver, NfcCoordinator.class, "skipNfc", "skipNfc()V",
                                                    0);
                                        }

                                        public final void invoke_2() {
                                            ((NfcCoordinator) receiver).skipNfc();
                                        }

                                        @Override
                                        public Object invoke() {
                                            invoke_2();
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    remembered = new _NfcProblemView$actions$1$2$1(coordinator);
                                    composer.updateRememberedValue(remembered);
                                }
                                ActionCallbackBox reference = (ActionCallbackBox) remembered;
                                composer.end(false);
                                ActionCallback onClick = (ActionCallback) reference;
                                problemAction = new ProblemAction(label, style, skipping, true, null, onClick);
                                composer.end(false);
                                break;
                            }
                        // Uses the shared contact label from ProblemScreenKt and passes the
                        // caller's onContact straight through, with no remembered wrapper.
                        case CONTACT:
                            composer.startReplaceGroup(-407240383);
                            problemAction = new ProblemAction(ProblemScreenKt.contactText(composer, 0), style, false,
                                    true, null, onContact);
                            composer.end(false);
                            break;
                        // The only case that passes an icon, the settings drawable, as the fifth
                        // argument.
                        case OPEN_SETTINGS:
                            {
                                composer.startReplaceGroup(-407237172);
                                String label = StringResources.stringResource(composer, R.string.nfc_open_settings);
                                Integer settingsIcon = R.drawable.ic_vf_settings;
                                composer.startReplaceGroup(-407234103);
                                // The non-short-circuit | runs both changedInstance calls on every
                                // pass. With ||, the second comparison would be skipped whenever
                                // the first is true, leaving the composer's slot reads out of
                                // step.
                                boolean invalid = composer.changedInstance(context)
                                        | composer.changedInstance(coordinator);
                                Object remembered = composer.rememberedValue();
                                if (invalid || remembered == empty) {
                                    // The callback captures both the context and the coordinator,
                                    // which is why a change in either rebuilds it.
                                    remembered = (ActionCallback) () -> NfcProblemView$lambda$5$lambda$4$lambda$3(
                                            context, coordinator);
                                    composer.updateRememberedValue(remembered);
                                }
                                ActionCallback onClick = (ActionCallback) remembered;
                                composer.end(false);
                                problemAction = new ProblemAction(label, style, false, true, settingsIcon, onClick);
                                composer.end(false);
                                break;
                            }
                        // Any NfcAction value not listed above aborts composition through an
                        // unmatched-branch error.
                        default:
                            throw ComposeHelpers.unmatchedBranch(-407258087, composer, false);
                    }
                    problemActions.add(problemAction);
                    index = nextIndex;
                    continue;
                }
                // Closes the action-loop group; the sandbox part gets a group of its own next.
                composer.end(false);
                composer.startReplaceGroup(1208383236);
                // Sandbox sessions offer a simulated chip read when the problem allows retrying or reading.
                SessionStepData stepData = DiditSdk.INSTANCE.getSessionStepData$sdk_core_release();
                List sandboxActions;
                sandbox: {
                    // Missing session step data, or a non-sandbox session, falls through to the
                    // empty list.
                    if (stepData != null && stepData.isSandbox()) {
                        List<NfcAction> offeredActions = problem.getActions();
                        if (offeredActions == null || !offeredActions.isEmpty()) {
                            // The first RETRY or READ found produces the single simulated-read
                            // button and leaves the labelled block. So [CONTACT, READ, RETRY]
                            // still yields one button, and a list with neither yields none.
                            for (NfcAction action : offeredActions) {
                                if (action != NfcAction.RETRY && action != NfcAction.READ) {
                                    continue;
                                }
                                String label = StringResources.stringResource(composer,
                                        R.string.sandbox_nfc_simulate_read);
                                ProblemActionStyle style = ProblemActionStyle.SECONDARY;
                                // Enabled only while no skip is running, the opposite of the SKIP
                                // case, where the raw flag is passed.
                                boolean enabled = !NfcProblemView$lambda$0(isSkipping);
                                composer.startReplaceGroup(1208391658);
                                boolean coordinatorChanged = composer.changedInstance(coordinator);
                                Object remembered = composer.rememberedValue();
                                // Remembered per coordinator instance like the skip callbacks, and
                                // bound to simulateChipRead.
                                if (coordinatorChanged || remembered == empty) {
                                    final class _NfcProblemView$sandbox$2$1 extends FunctionReference
                                            implements ActionCallback {
                                        public _NfcProblemView$sandbox$2$1(Object boundReceiver) {
                                            super(0, boundReceiver, NfcCoordinator.class, "simulateChipRead",
                                                    "simulateChipRead()V", 0);
                                        }

                                        public final void invoke_2() {
                                            ((NfcCoordinator) receiver).simulateChipRead();
                                        }

                                        @Override
                                        public Object invoke() {
                                            invoke_2();
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    remembered = new _NfcProblemView$sandbox$2$1(coordinator);
                                    composer.updateRememberedValue(remembered);
                                }
                                ActionCallbackBox reference = (ActionCallbackBox) remembered;
                                composer.end(false);
                                ActionCallback onClick = (ActionCallback) reference;
                                sandboxActions = CollectionUtils.listOf(new ProblemAction(label, style, false, enabled,
                                        null, onClick));
                                break sandbox;
                            }
                        }
                    }
                    // Reached when the session is not a sandbox, or when the loop found no RETRY
                    // or READ.
                    sandboxActions = EmptyLists.EMPTY;
                }
                composer.end(false);
                String title = StringResources.stringResource(composer, problem.getTitle());
                // The sandbox button, if any, comes after all of the problem's own actions.
                List allActions = ListUtils.plus(problemActions, sandboxActions);
                // Same header as the checking screen, showing the step as index plus one.
                ComposableContent header = ComposableLambdas.composableLambda(-580294154, new BinaryFunction() {
                    public final void invoke(RequestTracker composerArg, int changedArg) {
                        if ((changedArg & 3) == 2) {
                            Composer innerComposer = (Composer) composerArg;
                            if (innerComposer.getSkipping()) {
                                innerComposer.skipToGroupEnd();
                                return;
                            }
                        }
                        FeatureStepsHeaderKt.FeatureStepsHeader(currentFeatureIndex + 1, totalFeatures, null,
                                onClose, null, composerArg, 0, 20);
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((RequestTracker) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }
                }, composer);
                // The mark lambda reads icon, tone and largeMark from the problem when it runs: 72
                // for a large mark and 56 otherwise.
                ComposableContent mark = ComposableLambdas.composableLambda(-1442598315, new BinaryFunction() {
                    public final void invoke(RequestTracker composerArg, int changedArg) {
                        if ((changedArg & 3) == 2) {
                            Composer innerComposer = (Composer) composerArg;
                            if (innerComposer.getSkipping()) {
                                innerComposer.skipToGroupEnd();
                                return;
                            }
                        }
                        ProblemScreenKt.ProblemMark_6a0pyJM(problem.getIcon(), problem.getTone(),
                                problem.getLargeMark() ? 72.0F : 56.0F, composerArg, 0, 0);
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((RequestTracker) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }
                }, composer);
                // A group around the keeps-failing text, so its inner formatted-string group can
                // come and go with quotesReference.
                composer.startReplaceGroup(1208406089);
                String keepsFailing;
                // Three cases: quotesReference false gives null text and no session reference.
                // True with a company gives the formatted message. True with a null company gives
                // the generic message.
                if (problem.getQuotesReference()) {
                    composer.startReplaceGroup(1208407595);
                    String companyMessage;
                    if (company == null) {
                        companyMessage = null;
                    } else {
                        companyMessage = StringResources.stringResourceFormatted(R.string.nfc_problem_keeps_failing,
                                new Object[]{company}, composer);
                    }
                    composer.end(false);
                    keepsFailing = companyMessage == null
                            ? StringResources.stringResource(composer, R.string.nfc_problem_keeps_failing_generic)
                            : companyMessage;
                } else {
                    keepsFailing = null;
                }
                composer.end(false);
                // The mask 288 sets bits 5 and 8, matching the nulls passed after the mark and in
                // the extra content position.
                ProblemScreenKt.ProblemScreen(title, body, allActions, header, mark, null, keepsFailing,
                        problem.getQuotesReference() ? ProblemScreenKt.sessionReference() : noReference, null,
                        composer, 27648, 288);
                // Leaves the while(true) loop, so once hasNext is false the screen is built
                // exactly once.
                break;
            }
        } else {
            // Every argument is unchanged and the composer is skipping, so nothing here is
            // recomposed.
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (composerArg, changedArg) -> NfcProblemView$lambda$9(problem, coordinator,
                    currentFeatureIndex, totalFeatures, onClose, onContact, onRetry, changed,
                    (RequestTracker) composerArg, (Integer) changedArg);
        }
    }

    /**
     * Reads the collected isSkipping value as a primitive boolean.
     */
    private static final boolean NfcProblemView$lambda$0(SkippingState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Order matters here: the settings are opened first, and only then is retryScanning requested
     * on the coordinator.
     */
    public static final Unit NfcProblemView$lambda$5$lambda$4$lambda$3(Context context, NfcCoordinator coordinator) {
        NfcIntroScreenKt.openNfcSettings(context);
        coordinator.retryScanning();
        return Unit.INSTANCE;
    }

    /**
     * Re-runs NfcProblemView with the original arguments and the flags with bit 0 set; the
     * recompose flag argument is unused.
     */
    public static final Unit NfcProblemView$lambda$9(NfcProblem problem, NfcCoordinator coordinator,
            int currentFeatureIndex, int totalFeatures, ActionCallback onClose, ActionCallback onContact,
            ActionCallback onRetry, int changed, RequestTracker tracker, int recomposeChanged) {
        NfcProblemView(problem, coordinator, currentFeatureIndex, totalFeatures, onClose, onContact, onRetry, tracker,
                UpdateFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows a bottom sheet with a title, a body chosen by company name and document type, and two
     * stacked buttons. The read button dismisses the confirmation and then calls onRead. The skip
     * button calls the coordinator's skipNfc. Dismissing the sheet itself calls
     * dismissSkipConfirmation.
     */
    public static final void NfcSkipConfirmationSheet(NfcCoordinator coordinator, ActionCallback onRead,
            RequestTracker tracker, int changed) {
        Composer composer = (Composer) tracker;
        composer.startRestartGroup(569666228);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(coordinator) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The skip test covers two parameters: mask 0x13 keeps bit 0 and the two unchanged bits,
        // so only 2|16 = 18 allows skipping.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onRead) ? 32 : 16) : dirty) & 0x13) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Collected outside the sheet content and captured by it, so both buttons read the
            // same state.
            SkippingState skippingState = StateCollector.collectAsState(coordinator.isSkipping(), composer);
            // JPKI documents count as cards here even when isPassport is true, so they get the
            // card wording.
            boolean isPassportDocument = coordinator.isPassport() && !coordinator.isJpki();
            String company = ProblemScreenKt.companyName();
            composer.startReplaceGroup(2123273112);
            boolean coordinatorChanged = composer.changedInstance(coordinator);
            Object remembered = composer.rememberedValue();
            // The dismiss callback is remembered per coordinator instance and bound to
            // dismissSkipConfirmation.
            if (coordinatorChanged || remembered == ComposerEmpty.EMPTY) {
                final class _NfcSkipConfirmationSheet$1$1 extends FunctionReference implements ActionCallback {
                    public _NfcSkipConfirmationSheet$1$1(Object boundReceiver) {
                        super(0, boundReceiver, NfcCoordinator.class, "dismissSkipConfirmation",
                                "dismissSkipConfirmation()V", 0);
                    }

                    public final void invoke_2() {
                        ((NfcCoordinator) receiver).dismissSkipConfirmation();
                    }

                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }
                }
                remembered = new _NfcSkipConfirmationSheet$1$1(coordinator);
                composer.updateRememberedValue(remembered);
            }
            ActionCallbackBox dismiss = (ActionCallbackBox) remembered;
            composer.end(false);
            CornerShape sheetShape = ShapeFactory.roundedCornerShapeDefault(24.0F, 24.0F, 0.0F, 0.0F, 12);
            // Copied into a local so the content lambda can capture it together with company,
            // coordinator, onRead and skippingState.
            boolean passport = isPassportDocument;
            SdkBottomSheetKt.SdkBottomSheet_TgFrcIs((ActionCallback) dismiss, null, 0L, sheetShape, null, 0.0F,
                    ComposableLambdas.composableLambda(1143982871, new ThreeArgFunction() {
                // Clears the confirmation on the coordinator before onRead runs.
                private static final Unit invoke$lambda$4$lambda$3$lambda$1$lambda$0(NfcCoordinator sheetCoordinator,
                        ActionCallback callback) {
                    sheetCoordinator.dismissSkipConfirmation();
                    callback.invoke();
                    return Unit.INSTANCE;
                }

                // Builds an outer column with 16 spacing holding a grabber, the title and the
                // body, plus an inner column with 10 spacing holding the two buttons.
                public final void invoke(BankStepState sheetScope, RequestTracker content, int changedArg) {
                    UiLambda horizontalAlignment = UiLambda.HORIZONTAL_ALIGNMENT;
                    if ((changedArg & 0x11) == 16) {
                        Composer innerComposer = (Composer) content;
                        if (innerComposer.getSkipping()) {
                            innerComposer.skipToGroupEnd();
                            return;
                        }
                    }
                    EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
                    Modifier2 padded = androidx.compose.foundation.layout.a.l(modifierCompanion, 20.0F, 8.0F, 20.0F,
                            20.0F);
                    SpacingArrangement arrangement = new SpacingArrangement(16.0F, true, horizontalAlignment);
                    String companyName = company;
                    boolean passportDocument = passport;
                    NfcCoordinator sheetCoordinator = coordinator;
                    ActionCallback readCallback = onRead;
                    SkippingState skipping = skippingState;
                    HorizontalAlign start = AlignmentDefaults.START;
                    // The column node is emitted by hand. The measure policy is built first, then
                    // a reusable node is created on first insertion or reused afterwards. Its
                    // policy, locals, key hash and modifier are then set, and the node stays open
                    // until the matching end(true) calls at the bottom.
                    ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(arrangement, start, content, 6);
                    int keyHash = CompositeKeys.currentCompositeKeyHash(content);
                    Composer contentComposer = (Composer) content;
                    CompositionLocalMap locals = contentComposer.currentCompositionLocalMap();
                    Modifier2 materialized = ModifierMaterializer.materialize(content, padded);
                    NodeFactory constructor = ComposeNode.CONSTRUCTOR;
                    contentComposer.startReusableNode();
                    if (contentComposer.inserting) {
                        contentComposer.createNode(constructor);
                    } else {
                        contentComposer.useNode();
                    }
                    UiLambda setMeasurePolicy = ComposeNode.SET_MEASURE_POLICY;
                    UpdaterHelper.set(content, setMeasurePolicy, columnPolicy);
                    UiLambda setCompositionLocals = ComposeNode.SET_COMPOSITION_LOCALS;
                    UpdaterHelper.set(content, setCompositionLocals, locals);
                    UiLambda setCompositeKeyHash = ComposeNode.SET_COMPOSITE_KEY_HASH;
                    // The key hash is rewritten only on insertion or when the stored value no
                    // longer matches keyHash.
                    if (contentComposer.inserting
                            || !BitmapIdentityChecker.isSame(contentComposer.rememberedValue(), keyHash)) {
                        ComposeHelpers.reconcileGroup(keyHash, contentComposer, keyHash, setCompositeKeyHash);
                    }
                    UiLambda setModifier = ComposeNode.SET_MODIFIER;
                    UpdaterHelper.set(content, setModifier, materialized);
                    HorizontalAlign centerHorizontally = AlignmentDefaults.CENTER_HORIZONTALLY;
                    // Sheet grabber handle.
                    Spacers.spacer(androidx.compose.foundation.a.b(
                            d.p(new HorizontalAlignElement(centerHorizontally), 36.0F, 5.0F),
                            ThemeManager.INSTANCE.getSheetGrabber_0d7_KjU(), ShapeFactory.roundedCornerShape(3.0F)),
                            content, 0);
                    // With a company, the passport or card text is formatted with it. Without a
                    // company, the matching generic text is used. Each case sits in its own
                    // replace group.
                    String sheetTitle = StringResources.stringResource(content, R.string.nfc_skip_confirm_title);
                    String sheetBody;
                    if (companyName != null && passportDocument) {
                        contentComposer.startReplaceGroup(1670738418);
                        sheetBody = StringResources.stringResourceFormatted(R.string.nfc_skip_confirm_body_passport,
                                new Object[]{companyName}, content);
                        contentComposer.end(false);
                    } else if (companyName != null) {
                        contentComposer.startReplaceGroup(1670741742);
                        sheetBody = StringResources.stringResourceFormatted(R.string.nfc_skip_confirm_body_card,
                                new Object[]{companyName}, content);
                        contentComposer.end(false);
                    } else if (passportDocument) {
                        contentComposer.startReplaceGroup(1670744721);
                        sheetBody = StringResources.stringResource(content,
                                R.string.nfc_skip_confirm_body_passport_generic);
                        contentComposer.end(false);
                    } else {
                        contentComposer.startReplaceGroup(1670747661);
                        sheetBody = StringResources.stringResource(content,
                                R.string.nfc_skip_confirm_body_card_generic);
                        contentComposer.end(false);
                    }
                    ProblemScreenKt.StepHead(sheetTitle, sheetBody, content, 0);
                    // Inner column for the buttons, emitted the same way as the outer one but with
                    // 10 spacing and an unpadded modifier.
                    ColumnMeasurePolicy buttonsPolicy = Columns.measurePolicy(
                            new SpacingArrangement(10.0F, true, horizontalAlignment), start, content, 6);
                    int buttonsKeyHash = CompositeKeys.currentCompositeKeyHash(content);
                    CompositionLocalMap buttonsLocals = contentComposer.currentCompositionLocalMap();
                    Modifier2 buttonsModifier = ModifierMaterializer.materialize(content, modifierCompanion);
                    contentComposer.startReusableNode();
                    if (contentComposer.inserting) {
                        contentComposer.createNode(constructor);
                    } else {
                        contentComposer.useNode();
                    }
                    UpdaterHelper.set(content, setMeasurePolicy, buttonsPolicy);
                    UpdaterHelper.set(content, setCompositionLocals, buttonsLocals);
                    if (contentComposer.inserting
                            || !BitmapIdentityChecker.isSame(contentComposer.rememberedValue(), buttonsKeyHash)) {
                        ComposeHelpers.reconcileGroup(buttonsKeyHash, contentComposer, buttonsKeyHash,
                                setCompositeKeyHash);
                    }
                    UpdaterHelper.set(content, setModifier, buttonsModifier);
                    String readLabel = StringResources.stringResource(content, R.string.nfc_read_chip);
                    contentComposer.startReplaceGroup(2145464775);
                    boolean sheetCoordinatorChanged = contentComposer.changedInstance(sheetCoordinator);
                    ActionCallback readAction = readCallback;
                    // The non-short-circuit | keeps both comparisons running each pass. onRead is
                    // compared with changed rather than changedInstance.
                    boolean invalid = sheetCoordinatorChanged | contentComposer.changed(readAction);
                    Object rememberedRead = contentComposer.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    if (invalid || rememberedRead == empty) {
                        // The callback dismisses the confirmation and then calls onRead, so it is
                        // rebuilt when either the coordinator or onRead changes.
                        rememberedRead = (ActionCallback) () -> invoke$lambda$4$lambda$3$lambda$1$lambda$0(
                                sheetCoordinator, readAction);
                        contentComposer.updateRememberedValue(rememberedRead);
                    }
                    ActionCallback onReadClick = (ActionCallback) rememberedRead;
                    contentComposer.end(false);
                    // The read button gets the negated isSkipping flag as its fourth argument. The
                    // mask 1012 marks the other defaulted arguments, such as the null third one
                    // and the false fifth one.
                    PrimaryButtonKt.PrimaryButton_CkWFChI(readLabel, onReadClick, null,
                            !NfcProblemViewKt.readSkippingFlag(skipping), false, null, null, null, null,
                            null, content, 0, 1012);
                    String skipLabel = StringResources.stringResource(content, R.string.nfc_skip_step);
                    contentComposer.startReplaceGroup(2145472613);
                    boolean skipCoordinatorChanged = contentComposer.changedInstance(sheetCoordinator);
                    Object rememberedSkip = contentComposer.rememberedValue();
                    if (skipCoordinatorChanged || rememberedSkip == empty) {
                        // SkipNfcReference binds skipNfc to this coordinator. It is stored in the
                        // slot so the same object is reused until the coordinator instance
                        // changes.
                        rememberedSkip = new SkipNfcReference(sheetCoordinator);
                        contentComposer.updateRememberedValue(rememberedSkip);
                    }
                    ActionCallbackBox skipReference = (ActionCallbackBox) rememberedSkip;
                    contentComposer.end(false);
                    // The skip button receives the raw isSkipping flag as its fifth argument, the
                    // opposite sense of the read button above.
                    ProblemScreenKt.GhostButton(skipLabel, (ActionCallback) skipReference, null, false,
                            NfcProblemViewKt.readSkippingFlag(skipping), content, 0, 12);
                    // These two calls close the inner buttons node and then the outer column node,
                    // in reverse order of opening.
                    contentComposer.end(true);
                    contentComposer.end(true);
                }

                @Override
                public Object invoke(Object sheetScope, Object content, Object changedArg) {
                    invoke((BankStepState) sheetScope, (RequestTracker) content, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, composer), composer, 1597440, 38);
        }
        // Registers a restart block that re-runs the sheet with the same coordinator, onRead and
        // flags.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (composerArg, changedArg) -> NfcSkipConfirmationSheet$lambda$13(coordinator, onRead,
                    changed, (RequestTracker) composerArg, (Integer) changedArg);
        }
    }

    /**
     * Same unboxing as NfcProblemView$lambda$0, used by the sheet's two buttons.
     */
    private static final boolean readSkippingFlag(SkippingState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Re-runs NfcSkipConfirmationSheet with the flags with bit 0 set; the recompose flag argument
     * is unused.
     */
    public static final Unit NfcSkipConfirmationSheet$lambda$13(NfcCoordinator coordinator, ActionCallback onRead,
            int changed, RequestTracker tracker, int recomposeChanged) {
        NfcSkipConfirmationSheet(coordinator, onRead, tracker, UpdateFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
