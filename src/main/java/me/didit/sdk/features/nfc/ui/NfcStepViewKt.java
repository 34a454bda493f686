/*
 * Chooses which NFC step screen to show from the coordinator's observed state and lays any sheets
 * over it inside one root box. NfcStepView collects six coordinator flows and derives an
 * NfcProblem from the current error. It then picks, in priority order, the checking view, the
 * problem view, the JPKI PIN screen, the JPKI intro or the NFC intro. After that branch it adds
 * the scanning sheet and the skip confirmation sheet when their flags are set. Change flags are
 * shifted and masked so each child receives its own parameter slots.
 */
package me.didit.sdk.features.nfc.ui;

import androidx.compose.foundation.layout.d;

import me.didit.sdk.features.nfc.NfcCoordinator;
import me.didit.sdk.features.nfc.NfcScreen;
import me.didit.sdk.features.nfc.models.NfcError;
import me.didit.sdk.features.nfc.models.NfcProblem;

import unnamed.ModifierWrapper;
import unnamed.ActionCallback;
import unnamed.BitmapIdentityChecker;
import unnamed.BoxPolicies;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.CompositionKeys;
import unnamed.Defaults;
import unnamed.LambdaDispatcher;
import unnamed.LayoutPolicy;
import unnamed.LocalsMap;
import unnamed.Modifier2;
import unnamed.ModifierMaterializer;
import unnamed.MutableStateHolder;
import unnamed.NoOpLambda;
import unnamed.NodeFactory;
import unnamed.NodeKeyHelper;
import unnamed.NodeOperations;
import unnamed.NodeUpdater;
import unnamed.ReadableState;
import unnamed.RequestTracker;
import unnamed.RestartScope;
import unnamed.SharedLambda;
import unnamed.StateCollector;
import unnamed.StepViewContentLambda;
import unnamed.UiNode;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class NfcStepViewKt {
    /**
     * i and i2 are passed unchanged to every content screen. actionCallback defaults to null,
     * actionCallback2 defaults to a remembered NoOpLambda, and actionCallback3 must be non-null.
     */
    public static final void NfcStepView(NfcCoordinator nfcCoordinator, int i, int i2, ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback actionCallback3, Composer composer, int i3, int i4) {
        int i5;
        int i6;
        int i7;
        nfcCoordinator.getClass();
        actionCallback3.getClass();
        ComposerImpl h = (ComposerImpl) composer;
        h.startRestartGroup(-862764765);
        // Compose change flags: one bit group per parameter
        if ((i4 & 1) != 0) {
            i5 = i3 | 6;
        } else {
            if ((i3 & 6) == 0) {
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
            // A defaulted close callback is marked static here and set to null below.
            i5 |= 3072;
        } else {
            if ((i3 & 3072) == 0) {
                i5 |= h.changed(actionCallback) ? 2048 : 1024;
            }
        }
        int i9 = i5;
        if ((i4 & 16) != 0) {
            i6 = i9 | 24576;
        } else if ((i3 & 24576) == 0) {
            i6 = i9 | (h.changed(actionCallback2) ? 16384 : 8192);
        } else {
            i6 = i9;
        }
        if ((i4 & 32) != 0) {
            i7 = i6 | 196608;
        } else {
            if ((i3 & 196608) == 0) {
                i7 = i6 | (h.changed(actionCallback3) ? 131072 : 65536);
            } else {
                i7 = i6;
            }
        }
        // 74898 is 9362 plus 65536, the sixth parameter's 'same' code; with force bit 0 the mask
        // becomes 74899.
        if ((i7 & 74899) == 74898 && h.getSkipping()) {
            h.skipToGroupEnd();
        } else {
            if ((i4 & 8) != 0) {
                actionCallback = null;
            }
            Object empty = ComposerEmpty.EMPTY;
            // For a defaulted actionCallback2, one NoOpLambda is remembered, so the same instance
            // is passed on every pass.
            if ((i4 & 16) != 0) {
                h.startReplaceGroup(-756106614);
                Object O0 = h.rememberedValue();
                if (O0 == empty) {
                    O0 = new NoOpLambda((byte) 1);
                    h.updateRememberedValue(O0);
                }
                actionCallback2 = (ActionCallback) O0;
                h.endGroup(false);
            }
            // Each coordinator flow becomes composable state, and a change in any of them
            // recomposes this view.
            MutableStateHolder c = StateCollector.collect(nfcCoordinator.getCurrentScreen(), h);
            MutableStateHolder c2 = StateCollector.collect(nfcCoordinator.getShowNfcSheet(), h);
            MutableStateHolder c3 = StateCollector.collect(nfcCoordinator.getShowSkipConfirmation(), h);
            MutableStateHolder c4 = StateCollector.collect(nfcCoordinator.getCurrentError(), h);
            MutableStateHolder c5 = StateCollector.collect(nfcCoordinator.isUploading(), h);
            MutableStateHolder c6 = StateCollector.collect(nfcCoordinator.isReconciling(), h);
            NfcError currentErrorValue = currentErrorValue(c4);
            // A problem exists only when an error is set; its passport flag excludes JPKI
            // documents, and its skip option follows the coordinator.
            NfcProblem of = currentErrorValue != null ? NfcProblem.Companion.of(currentErrorValue, nfcCoordinator.isPassport() && !nfcCoordinator.isJpki(), nfcCoordinator.getAllowSkip()) : null;
            h.startReplaceGroup(-756081658);
            // 458752 masks actionCallback3's group and 131072 is its 'changed' code, so the
            // dispatcher is rebuilt when that callback or the coordinator changes.
            boolean h2 = h.changed(nfcCoordinator) | (458752 & i7) == 131072;
            Object O = h.rememberedValue();
            if (h2 || O == empty) {
                // The dispatcher is bound to the coordinator and actionCallback3; it goes to the
                // problem view and, unless replaced below, to the skip sheet.
                O = new LambdaDispatcher(nfcCoordinator, actionCallback3, (byte) 29);
                h.updateRememberedValue(O);
            }
            ActionCallback actionCallback5 = (ActionCallback) O;
            h.endGroup(false);
            ModifierWrapper fill = d.c;
            // Root box, aligned top-start, that holds the content and the sheets.
            LayoutPolicy c7 = BoxPolicies.measurePolicy(Defaults.TOP_START, false);
            int c8 = CompositionKeys.currentKeyHash(h);
            LocalsMap l = h.currentLocals();
            Modifier2 modifier = ModifierMaterializer.materialize(h, fill);
            UiNode.COMPANION.getClass();
            NodeFactory nodeFactory = NodeOperations.CONSTRUCTOR;
            h.startReusableNode();
            if (h.inserting) {
                h.createNode(nodeFactory);
            } else {
                h.useNode();
            }
            NodeUpdater.set(h, NodeOperations.SET_MEASURE_POLICY, c7);
            NodeUpdater.set(h, NodeOperations.SET_LOCALS, l);
            SharedLambda setKeyHash = NodeOperations.SET_KEY_HASH;
            if (h.inserting || !BitmapIdentityChecker.areEqual(h.rememberedValue(), c8)) {
                NodeKeyHelper.applyKeyHash(c8, h, c8, setKeyHash);
            }
            NodeUpdater.set(h, NodeOperations.SET_MODIFIER, modifier);
            // Reconciling shows the checking view even with an error, while uploading shows it
            // only without one. For example, uploading with an error set falls through to the
            // problem view.
            if (reconcilingValue(c6) || (uploadingValue(c5) && currentErrorValue(c4) == null)) {
                h.startReplaceGroup(1082019592);
                // (i7 << 3) & 65408 moves the groups for i, i2 and actionCallback up one slot,
                // because two booleans come before them in NfcCheckingView's parameters.
                NfcProblemViewKt.NfcCheckingView(nfcCoordinator.isPassport() && !nfcCoordinator.isJpki(), reconcilingValue(c6), i, i2, actionCallback, (RequestTracker) h, (i7 << 3) & 65408);
                h.endGroup(false);
            } else if (of != null) {
                h.startReplaceGroup(1082029892);
                // (i7 << 3) & 524272 shifts the first five groups up one slot, behind the problem
                // argument.
                NfcProblemViewKt.NfcProblemView(of, nfcCoordinator, i, i2, actionCallback, actionCallback2, actionCallback5, (RequestTracker) h, (i7 << 3) & 524272);
                h.endGroup(false);
            } else if (currentScreenValue(c) == NfcScreen.JPKI_PIN) {
                h.startReplaceGroup(1082041645);
                // 8190 keeps the first four groups; (i7 >> 3) & 57344 moves actionCallback3's
                // group from the sixth slot into the fifth, since actionCallback2 is not passed.
                JpkiScreensKt.JpkiPinScreen(nfcCoordinator, i, i2, actionCallback, actionCallback3, h, (i7 & 8190) | ((i7 >> 3) & 57344));
                h.endGroup(false);
            } else if (nfcCoordinator.isJpki()) {
                h.startReplaceGroup(1082051100);
                JpkiScreensKt.JpkiIntroScreen(nfcCoordinator, i, i2, actionCallback, h, i7 & 8190);
                h.endGroup(false);
            } else {
                h.startReplaceGroup(1082058638);
                // Uses the same flag remapping as the PIN screen with a default mask of 0, so the
                // intro takes every argument as given, including a null close callback.
                NfcIntroScreenKt.NfcIntroScreen(nfcCoordinator, i, i2, actionCallback, actionCallback3, h, (i7 & 8190) | ((i7 >> 3) & 57344), 0);
                h.endGroup(false);
            }
            // Sheets compose after the content, so they sit above it in the box; each has its own
            // replace group, so toggling one keeps the others' slots.
            h.startReplaceGroup(1082070460);
            if (sheetValue(c2)) {
                NfcScanningSheetKt.NfcScanningSheet(nfcCoordinator, h, i7 & 14);
            }
            h.endGroup(false);
            h.startReplaceGroup(1082073788);
            if (skipValue(c3)) {
                // The PIN-screen exception applies only when no problem is shown, since a problem
                // view replaces the PIN screen.
                boolean z = of == null && currentScreenValue(c) == NfcScreen.JPKI_PIN;
                h.startReplaceGroup(1082085030);
                // On the JPKI PIN screen the skip sheet gets a no-op callback
                if (z) {
                    h.startReplaceGroup(1082085417);
                    Object O2 = h.rememberedValue();
                    if (O2 == empty) {
                        O2 = new NoOpLambda((byte) 2);
                        h.updateRememberedValue(O2);
                    }
                    actionCallback5 = (ActionCallback) O2;
                    h.endGroup(false);
                }
                h.endGroup(false);
                // Only the coordinator's flag group (i7 & 14) is passed on.
                NfcProblemViewKt.NfcSkipConfirmationSheet(nfcCoordinator, actionCallback5, (RequestTracker) h, i7 & 14);
            }
            h.endGroup(false);
            // Closes the root box node opened before the content branch.
            h.endGroup(true);
        }
        RestartScope t = h.endRestartGroup();
        if (t != null) {
            t.updateBlock = new StepViewContentLambda(nfcCoordinator, i, i2, actionCallback, actionCallback2, actionCallback3, i3, i4, (byte) 1);
        }
    }

    /**
     * Returns Unit with no side effect; callDismissCheckingAction exposes it.
     */
    private static final Unit dismissCheckingAction() {
        return Unit.INSTANCE;
    }

    private static final NfcScreen currentScreenValue(ReadableState readableState) {
        return (NfcScreen) readableState.getValue();
    }

    /**
     * Returns Unit with no side effect; callDismissProblemAction exposes it.
     */
    private static final Unit dismissProblemAction() {
        return Unit.INSTANCE;
    }

    private static final boolean sheetValue(ReadableState readableState) {
        return ((Boolean) readableState.getValue()).booleanValue();
    }

    private static final boolean skipValue(ReadableState readableState) {
        return ((Boolean) readableState.getValue()).booleanValue();
    }

    /**
     * A null result means no current error, so no problem is derived.
     */
    private static final NfcError currentErrorValue(ReadableState readableState) {
        return (NfcError) readableState.getValue();
    }

    private static final boolean uploadingValue(ReadableState readableState) {
        return ((Boolean) readableState.getValue()).booleanValue();
    }

    private static final boolean reconcilingValue(ReadableState readableState) {
        return ((Boolean) readableState.getValue()).booleanValue();
    }

    /**
     * Resets scanning on the coordinator first, then runs the callback only for non-JPKI
     * documents.
     */
    private static final Unit retryScanningAction(NfcCoordinator nfcCoordinator, ActionCallback actionCallback) {
        nfcCoordinator.retryScanning();
        if (!nfcCoordinator.isJpki()) {
            actionCallback.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit invokeNfcStepView(NfcCoordinator nfcCoordinator, int i, int i2, ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback actionCallback3, int i3, int i4, Composer composer, int i5) {
        // i3 | 1 sets the force bit, so a restarted NfcStepView recomposes instead of skipping.
        NfcStepView(nfcCoordinator, i, i2, actionCallback, actionCallback2, actionCallback3, composer, UpdateFlags.update(i3 | 1), i4);
        return Unit.INSTANCE;
    }

    public static Unit callDismissProblemAction() {
        return dismissProblemAction();
    }

    public static Unit callDismissCheckingAction() {
        return dismissCheckingAction();
    }

    public static Unit callRetryScanningAction(NfcCoordinator nfcCoordinator, ActionCallback actionCallback) {
        return retryScanningAction(nfcCoordinator, actionCallback);
    }

    /**
     * Public forwarder that passes all arguments unchanged to invokeNfcStepView.
     */
    public static Unit updateNfcStepView(NfcCoordinator nfcCoordinator, int i, int i2, ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback actionCallback3, int i3, int i4, Composer composer, int i5) {
        return invokeNfcStepView(nfcCoordinator, i, i2, actionCallback, actionCallback2, actionCallback3, i3, i4, composer, i5);
    }
}
