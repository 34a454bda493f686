/*
 * Builds the introductory NFC chip-read screen and the list of action buttons shown under it, and
 * opens the device's NFC settings. NfcIntroScreen collects the coordinator's reading flag. It then
 * hands StepScreen a header lambda, the actions from nfcStartActions, and a body lambda that picks
 * passport or card texts and the how-to animation from isPassport. nfcStartActions always builds
 * the primary read action, adds a skip action when the coordinator allows skipping, and adds a
 * simulate-read action in sandbox sessions. Composer groups opened in each method are closed in
 * reverse order, and remembered callbacks are rebuilt only when the coordinator changes.
 */
package me.didit.sdk.features.nfc.ui;

import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.layout.d;

import java.util.ArrayList;
import java.util.List;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.R;
import me.didit.sdk.features.nfc.NfcCoordinator;
import me.didit.sdk.models.session.SessionStepData;
import me.didit.sdk.ui.components.FeatureStepsHeaderKt;
import me.didit.sdk.ui.components.HowTo;
import me.didit.sdk.ui.components.HowToLoopKt;
import me.didit.sdk.ui.components.ProblemAction;
import me.didit.sdk.ui.components.ProblemActionStyle;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.components.TipRowKt;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;

import kotlin.reflect.KFunction;
import unnamed.ActionCallback;
import unnamed.Arrangements;
import unnamed.BankStepState;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.CollectionHelpers;
import unnamed.MeasurePolicyHolder;
import unnamed.ColumnPolicies;
import unnamed.ComposableLambdas;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.UiComposer;
import unnamed.CompositionKeys;
import unnamed.Defaults;
import unnamed.FunctionReference;
import unnamed.HorizontalAlign;
import unnamed.LocalsMap;
import unnamed.Modifier2;
import unnamed.ModifierMaterializer;
import unnamed.MutableStateHolder;
import unnamed.NodeFactory;
import unnamed.NodeKeyHelper;
import unnamed.NodeOperations;
import unnamed.NodeUpdater;
import unnamed.ReadableState;
import unnamed.RestartScope;
import unnamed.ScreenRestartLambda;
import unnamed.SharedLambda;
import unnamed.SpacedArrangement;
import unnamed.StateCollector;
import unnamed.StringResources;
import unnamed.TextAlignment;
import unnamed.TextStyleRenderer;
import unnamed.TextStyleHolder;
import unnamed.ThreeArgFunction;
import unnamed.UiNode;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class NfcIntroScreenKt {
    /**
     * Renders the intro step. The header receives i + 1 together with i2, actionCallback is the
     * close handler (null when defaulted), and actionCallback2 is the primary button's callback.
     * i3 carries per-parameter change flags from the caller, and i4 marks the parameters left at
     * their default.
     */
    public static final void NfcIntroScreen(NfcCoordinator nfcCoordinator, int i, int i2, ActionCallback actionCallback, ActionCallback actionCallback2, Composer composer, int i3, int i4) {
        int i5;
        int i6;
        // getClass makes a null coordinator or start callback throw at once; actionCallback may be
        // null.
        nfcCoordinator.getClass();
        actionCallback2.getClass();
        ComposerImpl h = (ComposerImpl) composer;
        h.startRestartGroup(-285345253);
        // Compose change flags: one bit group per parameter
        if ((i4 & 1) != 0) {
            // A default bit in i4 fills this group with 6, which the skip test below reads as
            // unchanged.
            i5 = i3 | 6;
        } else {
            if ((i3 & 6) == 0) {
                // With no flags from the caller for this slot, the composer is asked: 4 means
                // changed and 2 means same; the next groups use the same codes shifted by three
                // bits (32/16, 256/128 and so on).
                i5 = i3 | (h.changed(nfcCoordinator) ? 4 : 2);
            } else {
                i5 = i3;
            }
        }
        if ((i4 & 2) != 0) {
            i5 |= 48;
        } else {
            if ((i3 & 48) == 0) {
                i5 |= h.changed(i) ? 32 : 16;
            }
        }
        if ((i4 & 4) != 0) {
            i5 |= 384;
        } else {
            if ((i3 & 384) == 0) {
                i5 |= h.changed(i2) ? 256 : 128;
            }
        }
        if ((i4 & 8) != 0) {
            i6 = i5 | 3072;
        } else {
            if ((i3 & 3072) == 0) {
                i6 = i5 | (h.changed(actionCallback) ? 2048 : 1024);
            } else {
                i6 = i5;
            }
        }
        if ((i4 & 16) != 0) {
            i6 |= 24576;
        } else if ((i3 & 24576) == 0) {
            i6 |= h.changed(actionCallback2) ? 16384 : 8192;
        }
        // 9362 is the sum of the five 'same' codes (2 + 16 + 128 + 1024 + 8192), and 9363 adds the
        // force bit 0. The body is skipped only when nothing changed, no restart forced it, and
        // the composer allows skipping.
        if ((i6 & 9363) == 9362 && h.getSkipping()) {
            h.skipToGroupEnd();
        } else {
            if ((i4 & 8) != 0) {
                // The defaulted close callback becomes null, and the header receives that null.
                actionCallback = null;
            }
            // Subscribes to the reader's reading flag; a new value recomposes this screen and
            // reaches the primary action's third argument through isReadingValue.
            MutableStateHolder c = StateCollector.collect(nfcCoordinator.getNfcManager().isReading(), h);
            // Copied into final locals so the anonymous lambdas below can capture them.
            final boolean isPassport = nfcCoordinator.isPassport();
            final ActionCallback onClose = actionCallback;
            // StepScreen gets the remembered header lambda, the action list and, after three plain
            // arguments, the remembered body lambda. i6 & 57358 keeps bits 1-3 and 13-15, the
            // coordinator's and the start callback's groups, which sit in the same slots in
            // nfcStartActions' parameter list.
            ProblemScreenKt.StepScreen(ComposableLambdas.remember(2031378454, new BinaryFunction() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i8) {
                    // (i8 & 3) == 2 means no change and no forced restart, so the header may be
                    // skipped when the composer allows it.
                    if ((i8 & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer2;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    // The index is shifted by one before display, so a step index of 2 reaches the
                    // header as 3.
                    FeatureStepsHeaderKt.FeatureStepsHeader(i + 1, i2, null, onClose, null, (UiComposer) composer2, 0, 20);
                }
            }, h), nfcStartActions(nfcCoordinator, StringResources.get(h, R.string.nfc_read_chip), isReadingValue(c), false, actionCallback2, h, i6 & 57358, 8), null, null, false, ComposableLambdas.remember(-1370214047, new ThreeArgFunction() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((BankStepState) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(BankStepState bankStepState, Composer composer2, int i8) {
                    bankStepState.getClass();
                    // Skipping requires bit 4 set with force bit 0 clear, and the composer in
                    // skipping mode.
                    if ((i8 & 17) == 16) {
                        ComposerImpl composerImpl = (ComposerImpl) composer2;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    ProblemScreenKt.StepHead(StringResources.get(composer2, isPassport ? R.string.nfc_intro_title_passport : R.string.nfc_intro_title_card), StringResources.get(composer2, isPassport ? R.string.nfc_intro_body_passport : R.string.nfc_intro_body_card), composer2, 0);
                    // Vertical spacing of 18.0f between the animation and its hint text.
                    SpacedArrangement spacedArrangement = new SpacedArrangement(18.0f, true, SharedLambda.ARRANGEMENT_ALIGN);
                    final boolean z = isPassport;
                    HorizontalAlign start = Defaults.START;
                    MeasurePolicyHolder columnPolicy = ColumnPolicies.measurePolicy(spacedArrangement, start, composer2, 6);
                    // The key hash, locals and materialized modifier are read before the node
                    // starts, because the node setters below apply them to the new or reused node.
                    int c2 = CompositionKeys.currentKeyHash(composer2);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    LocalsMap l = composerImpl2.currentLocals();
                    ComposeDefaults modifierBase = ComposeDefaults.INSTANCE;
                    Modifier2 modifier = ModifierMaterializer.materialize(composer2, modifierBase);
                    UiNode.COMPANION.getClass();
                    NodeFactory nodeFactory = NodeOperations.CONSTRUCTOR;
                    // First column: how-to animation and hint text
                    composerImpl2.startReusableNode();
                    // A layout node is created only while inserting; on later passes the existing
                    // node is reused.
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(nodeFactory);
                    } else {
                        composerImpl2.useNode();
                    }
                    SharedLambda setMeasurePolicy = NodeOperations.SET_MEASURE_POLICY;
                    NodeUpdater.set(composer2, setMeasurePolicy, columnPolicy);
                    SharedLambda setLocals = NodeOperations.SET_LOCALS;
                    NodeUpdater.set(composer2, setLocals, l);
                    SharedLambda setKeyHash = NodeOperations.SET_KEY_HASH;
                    // The key hash is reapplied only on insertion or when the remembered hash
                    // differs from the current one.
                    if (composerImpl2.inserting || !BitmapIdentityChecker.areEqual(composerImpl2.rememberedValue(), c2)) {
                        NodeKeyHelper.applyKeyHash(c2, composerImpl2, c2, setKeyHash);
                    }
                    SharedLambda setModifier = NodeOperations.SET_MODIFIER;
                    NodeUpdater.set(composer2, setModifier, modifier);
                    HowToLoopKt.HowToLoop_FJfuzF0(z ? HowTo.NFC_PASSPORT : HowTo.NFC_CARD, StringResources.get(composer2, z ? R.string.nfc_howto_label_passport : R.string.nfc_howto_label_card), null, false, 0.0f, composer2, 0, 28);
                    // The condition is negated here, so false picks the card hint and true the
                    // passport hint, matching the branches above.
                    String c3 = StringResources.get(composer2, !z ? R.string.nfc_hold_card : R.string.nfc_hold_passport);
                    TextStyleHolder small = FlowType.INSTANCE.getSmall();
                    long g = FlowColors.Companion.getCurrent().getTextSubtle_0d7_KjU();
                    // Hint text spans the full width in the subtle text colour with the small type
                    // style.
                    TextStyleRenderer.text(c3, d.e(modifierBase, 1.0f), g, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, small, composer2, 48, 0, 65016);
                    // Closes the first column's node, so the tips column that follows is its
                    // sibling, not its child.
                    composerImpl2.endGroup(true);
                    // Second column: tips
                    MeasurePolicyHolder columnPolicy2 = ColumnPolicies.measurePolicy(Arrangements.TOP, start, composer2, 0);
                    int c4 = CompositionKeys.currentKeyHash(composer2);
                    LocalsMap l2 = composerImpl2.currentLocals();
                    Modifier2 modifier2 = ModifierMaterializer.materialize(composer2, modifierBase);
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(nodeFactory);
                    } else {
                        composerImpl2.useNode();
                    }
                    NodeUpdater.set(composer2, setMeasurePolicy, columnPolicy2);
                    NodeUpdater.set(composer2, setLocals, l2);
                    if (composerImpl2.inserting || !BitmapIdentityChecker.areEqual(composerImpl2.rememberedValue(), c4)) {
                        NodeKeyHelper.applyKeyHash(c4, composerImpl2, c4, setKeyHash);
                    }
                    NodeUpdater.set(composer2, setModifier, modifier2);
                    // Three tip rows in fixed order; only the middle one switches text between
                    // passport and card.
                    TipRowKt.TipRow(R.drawable.ic_vf_smartphone, StringResources.get(composer2, R.string.nfc_intro_tip_case), null, composer2, 0, 4);
                    TipRowKt.TipRow(R.drawable.ic_vf_mod_nfc, StringResources.get(composer2, z ? R.string.nfc_intro_tip_hold_passport : R.string.nfc_intro_tip_hold_card), null, composer2, 0, 4);
                    TipRowKt.TipRow(R.drawable.ic_vf_timer, StringResources.get(composer2, R.string.nfc_intro_tip_still), null, composer2, 0, 4);
                    composerImpl2.endGroup(true);
                }
            }, h), h, 196614, 28);
        }
        // endRestartGroup may return null, and the restart lambda is stored only when a scope is
        // returned.
        RestartScope t = h.endRestartGroup();
        if (t != null) {
            // The stored lambda keeps the original arguments and flags, so this scope can rerun
            // the screen on its own.
            t.updateBlock = new ScreenRestartLambda(nfcCoordinator, i, i2, actionCallback, actionCallback2, i3, i4, (byte) 2);
        }
    }

    /**
     * Returns the primary action first: label str, PRIMARY style, third argument z, fourth
     * argument z2 && !skipping, the NFC icon unless the document is JPKI, and actionCallback. An
     * optional skip action and an optional sandbox simulate action follow it.
     */
    public static final List<ProblemAction> nfcStartActions(NfcCoordinator nfcCoordinator, String str, boolean z, boolean z2, ActionCallback actionCallback, Composer composer, int i, int i2) {
        ProblemAction problemAction;
        nfcCoordinator.getClass();
        str.getClass();
        actionCallback.getClass();
        ComposerImpl h = (ComposerImpl) composer;
        h.startReplaceGroup(1691125017);
        // Bit 3 of i2 marks z2 as defaulted, and a defaulted z2 becomes true.
        if ((i2 & 8) != 0) {
            z2 = true;
        }
        // Skip state is collected once and reused by every action. For example, while skipping,
        // the primary's fourth argument is false even with z2 true.
        MutableStateHolder c = StateCollector.collect(nfcCoordinator.isSkipping(), h);
        ProblemAction problemAction2 = new ProblemAction(str, ProblemActionStyle.PRIMARY, z, z2 && !isSkippingValue(c), nfcCoordinator.isJpki() ? null : Integer.valueOf(R.drawable.ic_vf_mod_nfc), actionCallback);
        // Wraps the skip branch in its own group so the slot layout stays stable whether or not
        // skipping is allowed.
        h.startReplaceGroup(542828912);
        Object empty = ComposerEmpty.EMPTY;
        if (nfcCoordinator.getAllowSkip()) {
            String skipLabel = StringResources.get(h, R.string.nfc_skip_step);
            boolean skipping = isSkippingValue(c);
            h.startReplaceGroup(542833610);
            boolean changed = h.changed(nfcCoordinator);
            Object O = h.rememberedValue();
            // The remembered reference is reused unless the coordinator changed or the slot is
            // still empty, so the callback instance stays identical between recompositions.
            if (changed || O == empty) {
                // Bound reference to NfcCoordinator.requestSkip()
                final class RequestSkipReference extends FunctionReference implements ActionCallback {
                    public RequestSkipReference(Object target) {
                        super(0, target, NfcCoordinator.class, "requestSkip", "requestSkip()V", 0);
                    }

                    public final void invokeRequestSkip() {
                        ((NfcCoordinator) receiver).requestSkip();
                    }

                    @Override
                    public Object invoke() {
                        invokeRequestSkip();
                        return Unit.INSTANCE;
                    }
                }
                O = new RequestSkipReference(nfcCoordinator);
                h.updateRememberedValue(O);
            }
            KFunction handle = (KFunction) O;
            // Closes the remember group before the action is built so the groups stay properly
            // nested.
            h.endGroup(false);
            // GHOST skip action: the third argument carries the skipping state, and the fourth is
            // fixed true.
            problemAction = new ProblemAction(skipLabel, ProblemActionStyle.GHOST, skipping, true, null, (ActionCallback) handle);
        } else {
            problemAction = null;
        }
        h.endGroup(false);
        ProblemAction problemAction3 = null;
        // Reads the SDK-wide session step data; a null value or a non-sandbox session leaves the
        // simulate action null.
        SessionStepData currentStepData = DiditSdk.INSTANCE.getSessionStepData$sdk_core_release();
        if (currentStepData != null && currentStepData.isSandbox()) {
            String simulateLabel = StringResources.get(h, R.string.sandbox_nfc_simulate_read);
            boolean notSkipping = !isSkippingValue(c);
            h.startReplaceGroup(542842447);
            boolean changed = h.changed(nfcCoordinator);
            Object O = h.rememberedValue();
            if (changed || O == empty) {
                // Bound reference to NfcCoordinator.simulateChipRead()
                final class SimulateChipReadReference extends FunctionReference implements ActionCallback {
                    public SimulateChipReadReference(Object target) {
                        super(0, target, NfcCoordinator.class, "simulateChipRead", "simulateChipRead()V", 0);
                    }

                    public final void invokeSimulateChipRead() {
                        ((NfcCoordinator) receiver).simulateChipRead();
                    }

                    @Override
                    public Object invoke() {
                        invokeSimulateChipRead();
                        return Unit.INSTANCE;
                    }
                }
                O = new SimulateChipReadReference(nfcCoordinator);
                h.updateRememberedValue(O);
            }
            KFunction handle = (KFunction) O;
            h.endGroup(false);
            // SECONDARY style, third argument fixed false, fourth false while a skip is in
            // progress.
            problemAction3 = new ProblemAction(simulateLabel, ProblemActionStyle.SECONDARY, false, notSkipping, null, (ActionCallback) handle);
        }
        // Slots are passed in order primary, skip, simulate, so filterNotNull gets the actions in
        // that order.
        ArrayList list = CollectionHelpers.filterNotNull(new ProblemAction[]{problemAction2, problemAction, problemAction3});
        // Closes the group opened on entry; it has to come after both nested groups have ended.
        h.endGroup(false);
        return list;
    }

    /**
     * Unboxes the reading flag, which requires the state to hold a non-null Boolean.
     */
    private static final boolean isReadingValue(ReadableState readableState) {
        return ((Boolean) readableState.getValue()).booleanValue();
    }

    private static final boolean isSkippingValue(ReadableState readableState) {
        return ((Boolean) readableState.getValue()).booleanValue();
    }

    /**
     * Restart entry: i3 | 1 sets the force bit that the skip test in NfcIntroScreen checks, so a
     * restart recomposes instead of skipping.
     */
    private static final Unit invokeNfcIntroScreen(NfcCoordinator nfcCoordinator, int i, int i2, ActionCallback actionCallback, ActionCallback actionCallback2, int i3, int i4, Composer composer, int i5) {
        NfcIntroScreen(nfcCoordinator, i, i2, actionCallback, actionCallback2, composer, UpdateFlags.update(i3 | 1), i4);
        return Unit.INSTANCE;
    }

    /**
     * Opens the NFC settings screen and falls back to the general wireless settings if that fails.
     */
    public static final void openNfcSettings(Context context) {
        context.getClass();
        try {
            Intent intent = new Intent("android.settings.NFC_SETTINGS");
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity context start the
            // settings screen.
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (Exception unused) {
            // A failure on the fallback is swallowed as well, so the method returns without
            // throwing from either startActivity.
            try {
                Intent intent2 = new Intent("android.settings.WIRELESS_SETTINGS");
                intent2.addFlags(268435456);
                context.startActivity(intent2);
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * Public forwarder that passes all arguments unchanged to invokeNfcIntroScreen.
     */
    public static Unit updateNfcIntroScreen(NfcCoordinator nfcCoordinator, int i, int i2, ActionCallback actionCallback, ActionCallback actionCallback2, int i3, int i4, Composer composer, int i5) {
        return invokeNfcIntroScreen(nfcCoordinator, i, i2, actionCallback, actionCallback2, i3, i4, composer, i5);
    }
}
