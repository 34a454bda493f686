/*
 * Composes one step of the face flow inside a top-start Box. It reads the coordinator's current
 * screen, active-liveness flag and liveness URL as Compose state, and picks one of three screens
 * by the screen's ordinal. It may then add the active liveness web view and a captured sheet; a
 * Box draws later children over earlier ones, so these sit on top. Every callback passed down is
 * remembered and rebuilt only when the coordinator instance changes, so recomposing with the same
 * coordinator hands children the same callback objects. The public static helpers forward to the
 * coordinator or back into FaceStepView for restarts.
 */
package me.didit.sdk.features.face.ui;

import android.content.Context;

import androidx.compose.foundation.layout.d;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.features.consent.ui.BiometricConsentScreenKt;
import me.didit.sdk.features.face.FaceCoordinator;
import me.didit.sdk.features.face.FaceScreen;
import me.didit.sdk.features.face.webview.ActiveLivenessWebViewKt;
import me.didit.sdk.models.NextStepResponse;
import me.didit.sdk.models.session.SessionStepData;
import me.didit.sdk.ui.components.BackendProcessingOverlayKt;

import unnamed.ModifierWrapper;
import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.Alignments;
import unnamed.BinaryFunction;
import unnamed.BoxLayoutKt;
import unnamed.ComposeNodeCompanionHolder;
import unnamed.ComposeNodeFns;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerHelper;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositeKeyHashes;
import unnamed.CompositionLocalMapHolder;
import unnamed.Equality;
import unnamed.FaceCoordinatorCallback;
import unnamed.FaceCoordinatorReference;
import unnamed.FaceStepViewRecomposer;
import unnamed.FunctionReference;
import unnamed.FunctionWrapper;
import unnamed.MeasurePolicy;
import unnamed.ModifierComposer;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.PermissionChecker;
import unnamed.ScopeUpdateRecord;
import unnamed.StateHelper;
import unnamed.StateHolder;
import unnamed.UiModifier;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.ValueSource;

public final class FaceStepViewKt {
    /**
     * Renders the face step: the biometric consent, intro or passive capture
     * screen, with the active liveness web view and the captured sheet on top.
     */
    public static final void FaceStepView(FaceCoordinator coordinator, int currentStep, int totalSteps, ActionCallback onClose, boolean showCaptured, Composer composer, int changedFlags, int defaultFlags) {
        // A null coordinator throws NullPointerException here, before any group is opened.
        coordinator.getClass();
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        // Opens the restart group closed by endRestartGroup at the bottom; both the skip path and
        // the full path must reach that call with their own groups balanced.
        startRestartGroup.startRestartGroup(-1274223491);
        int dirty;
        // Builds the dirty bits: each parameter owns a 3-bit slot (coordinator mask 6, currentStep
        // 48, totalSteps 384, onClose 3072, showCaptured 24576). In each slot the higher bit (4,
        // 32, 256, 2048, 16384) means changed and the lower one (2, 16, 128, 1024, 8192) means
        // unchanged. Bits the caller already set are kept, and a defaulted parameter gets both
        // bits of its slot.
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            // changedInstance compares by identity, so a different coordinator object counts as
            // changed even if it is equal.
            dirty = (startRestartGroup.changedInstance(coordinator) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 48) == 0) {
            dirty |= startRestartGroup.changed(currentStep) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= startRestartGroup.changed(totalSteps) ? 256 : 128;
        }
        int onCloseDefault = defaultFlags & 8;
        ActionCallback onCloseValue;
        if (onCloseDefault != 0) {
            dirty |= 3072;
            onCloseValue = onClose;
        } else if ((changedFlags & 3072) == 0) {
            onCloseValue = onClose;
            dirty |= startRestartGroup.changedInstance(onClose) ? 2048 : 1024;
        } else {
            onCloseValue = onClose;
        }
        int showCapturedDefault = defaultFlags & 16;
        if (showCapturedDefault != 0) {
            dirty |= 24576;
        } else if ((changedFlags & 24576) == 0) {
            dirty |= startRestartGroup.changed(showCaptured) ? 16384 : 8192;
        }
        // Skips only when every slot holds exactly its unchanged bit and bit 0 is clear:
        // 2+16+128+1024+8192 = 9362, and the mask 9363 adds bit 0. A defaulted parameter sets both
        // bits of its slot, so the test fails and the body runs.
        if ((dirty & 9363) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are applied only on the running path: default bit 8 makes onClose null and
            // bit 16 makes showCaptured false, whatever value was passed.
            onCloseValue = onCloseDefault != 0 ? null : onCloseValue;
            if (showCapturedDefault != 0) {
                showCaptured = false;
            }
            // The context is read from the composition locals and is used only for the camera
            // permission check below.
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Each coordinator flow is collected as state, so a new emission recomposes this
            // function; the values are read further down through the private reader helpers.
            StateHolder collectAsState = StateHelper.collectState(coordinator.getCurrentScreen(), startRestartGroup);
            StateHolder collectAsState2 = StateHelper.collectState(coordinator.isActiveLivenessInProgress(), startRestartGroup);
            StateHolder collectAsState3 = StateHelper.collectState(coordinator.getActiveLivenessUrl(), startRestartGroup);
            // Audio recording for the web view is on only when session step data exists and
            // enables it; with no session data it is false.
            SessionStepData sessionStepData$sdk_core_release = DiditSdk.INSTANCE.getSessionStepData$sdk_core_release();
            boolean z2 = sessionStepData$sdk_core_release != null && sessionStepData$sdk_core_release.getFaceAudioRecordingEnabled();
            // Compares with 0, the platform's PERMISSION_GRANTED, so a denied camera permission
            // keeps the liveness web view out even while liveness is in progress.
            boolean z3 = PermissionChecker.checkPermission(context, "android.permission.CAMERA") == 0;
            ModifierWrapper col = d.c;
            // Children are aligned to the top start and stacked in call order, each later child
            // drawn over the earlier ones.
            MeasurePolicy maybeCachedBoxMeasurePolicy = BoxLayoutKt.measurePolicy(Alignments.topStart, false);
            int compositeKeyHash = CompositeKeyHashes.currentHash(startRestartGroup);
            CompositionLocalMapHolder defaultProvidedValues = startRestartGroup.currentCompositionLocalMap();
            UiModifier materialized = ModifierComposer.materialize(startRestartGroup, col);
            ComposeNodeCompanionHolder.companion.getClass();
            NodeFactory constructor = ComposeNodeFns.constructor;
            // Emits the Box node: it is created on first composition and reused afterwards. The
            // measure policy, composition locals and modifier are written on every pass, but the
            // key hash only when inserting or when it differs from the remembered value.
            startRestartGroup.startNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            ComposerUpdater.set(startRestartGroup, ComposeNodeFns.setMeasurePolicy, maybeCachedBoxMeasurePolicy);
            ComposerUpdater.set(startRestartGroup, ComposeNodeFns.setCompositionLocalMap, defaultProvidedValues);
            NodeSetter setCompositeKeyHash = ComposeNodeFns.setCompositeKeyHash;
            if (startRestartGroup.inserting || !Equality.areEqual(startRestartGroup.rememberedValue(), compositeKeyHash)) {
                ComposerHelper.applyCompositeKeyHash(compositeKeyHash, startRestartGroup, compositeKeyHash, setCompositeKeyHash);
            }
            ComposerUpdater.set(startRestartGroup, ComposeNodeFns.setModifier, materialized);
            FaceScreen FaceStepView$lambda$0 = FaceStepView$lambda$0(collectAsState);
            // The screen is switched on its raw ordinal: 0 shows the biometric consent screen, 1
            // the intro screen and 2 the passive capture screen. Any other ordinal throws through
            // noBranchMatched.
            int ordinal = FaceStepView$lambda$0.ordinal();
            Object empty = ComposerEmpty.EMPTY;
            switch (ordinal) {
                case 0:
                    {
                        // Each branch has its own replaceable group, so switching screens replaces
                        // that subtree instead of reusing slots left by another branch.
                        startRestartGroup.startReplaceableGroup(344484150);
                        startRestartGroup.startReplaceableGroup(149666610);
                        boolean changedInstance = startRestartGroup.changedInstance(coordinator);
                        Object rememberedValue = startRestartGroup.rememberedValue();
                        // The reference is built once and kept in the slot table. A new
                        // coordinator instance or an empty slot rebuilds it, so it never stays
                        // bound to an old coordinator.
                        if (changedInstance || rememberedValue == empty) {
                            // A bound, no-argument reference to consentGiven on the captured
                            // coordinator; invoke runs it and returns Unit.
                            final class ConsentGivenReference extends FunctionReference implements ActionCallback {
                                public ConsentGivenReference(Object target) {
                                    super(0, target, FaceCoordinator.class, "consentGiven", "consentGiven()V", 0);
                                }

                                public final void invokeTarget() {
                                    ((FaceCoordinator) receiver).consentGiven();
                                }

                                @Override
                                public Object invoke() {
                                    invokeTarget();
                                    return Unit.INSTANCE;
                                }
                            }
                            rememberedValue = new ConsentGivenReference(coordinator);
                            startRestartGroup.updateRememberedValue(rememberedValue);
                        }
                        FunctionWrapper functionWrapper = (FunctionWrapper) rememberedValue;
                        startRestartGroup.endGroup(false);
                        ActionCallback function0 = (ActionCallback) functionWrapper;
                        startRestartGroup.startReplaceableGroup(149668434);
                        boolean changedInstance2 = startRestartGroup.changedInstance(coordinator);
                        Object rememberedValue2 = startRestartGroup.rememberedValue();
                        if (changedInstance2 || rememberedValue2 == empty) {
                            // A bound, one-argument reference to consentEnded. invoke(Object)
                            // casts to NextStepResponse, and a null response throws before the
                            // coordinator is called.
                            final class ConsentEndedReference extends FunctionReference implements ActionsHolder {
                                public ConsentEndedReference(Object target) {
                                    super(1, target, FaceCoordinator.class, "consentEnded",
                                            "consentEnded(Lme/didit/sdk/models/NextStepResponse;)V", 0);
                                }

                                public final void invoke(NextStepResponse response) {
                                    response.getClass();
                                    ((FaceCoordinator) receiver).consentEnded(response);
                                }

                                @Override
                                public Object invoke(Object value) {
                                    invoke((NextStepResponse) value);
                                    return Unit.INSTANCE;
                                }
                            }
                            rememberedValue2 = new ConsentEndedReference(coordinator);
                            startRestartGroup.updateRememberedValue(rememberedValue2);
                        }
                        FunctionWrapper functionWrapper2 = (FunctionWrapper) rememberedValue2;
                        startRestartGroup.endGroup(false);
                        // Shifting dirty right by 3 drops the coordinator's slot, so the
                        // currentStep, totalSteps and onClose bits land in the first three slots
                        // the consent screen receives. 1022 (bits 1 to 9) keeps exactly those
                        // three slots and clears bit 0.
                        BiometricConsentScreenKt.BiometricConsentScreen(currentStep, totalSteps, onCloseValue, function0, (ActionsHolder) functionWrapper2, startRestartGroup, dirty >> 3 & 1022);
                        startRestartGroup.endGroup(false);
                        break;
                    }
                case 1:
                    {
                        startRestartGroup.startReplaceableGroup(344853019);
                        startRestartGroup.startReplaceableGroup(149679899);
                        boolean changedInstance3 = startRestartGroup.changedInstance(coordinator);
                        Object rememberedValue3 = startRestartGroup.rememberedValue();
                        if (changedInstance3 || rememberedValue3 == empty) {
                            rememberedValue3 = new FaceCoordinatorCallback(coordinator, (byte) 0);
                            startRestartGroup.updateRememberedValue(rememberedValue3);
                        }
                        ActionCallback actionCallback = (ActionCallback) rememberedValue3;
                        startRestartGroup.endGroup(false);
                        // dirty & 8190 (bits 1 to 12) passes the slots for coordinator,
                        // currentStep, totalSteps and onClose, in the same order as the intro
                        // screen's first four parameters; the trailing 0 marks no defaulted
                        // parameters.
                        FaceIntroScreenKt.FaceIntroScreen(coordinator, currentStep, totalSteps, onCloseValue, actionCallback, startRestartGroup, dirty & 8190, 0);
                        startRestartGroup.endGroup(false);
                        break;
                    }
                case 2:
                    startRestartGroup.startReplaceableGroup(345215998);
                    // dirty & 1022 keeps only the slots for coordinator, currentStep and
                    // totalSteps; onClose and showCaptured are not passed to this screen.
                    PassiveFaceCaptureScreenKt.PassiveFaceCaptureScreen(coordinator, currentStep, totalSteps, startRestartGroup, dirty & 1022);
                    startRestartGroup.endGroup(false);
                    break;
                default:
                    throw ComposerHelper.noBranchMatched(149658604, startRestartGroup, false);
            }
            // The URL is read once, so the null check and the web view call below use the same
            // value.
            String FaceStepView$lambda$2 = FaceStepView$lambda$2(collectAsState3);
            startRestartGroup.startReplaceableGroup(149702638);
            // The web view is shown only when all three hold: liveness in progress, camera
            // permission granted and a non-null URL. With a URL but denied permission, for
            // example, nothing is added. The surrounding group opens and closes either way, so the
            // sheet's group below keeps its slot position.
            if (FaceStepView$lambda$1(collectAsState2) && z3 && FaceStepView$lambda$2 != null) {
                startRestartGroup.startReplaceableGroup(149708628);
                boolean changedInstance4 = startRestartGroup.changedInstance(coordinator);
                Object rememberedValue4 = startRestartGroup.rememberedValue();
                // The three liveness callbacks follow the same remember pattern, each in its own
                // group and rebuilt only for a new coordinator instance.
                if (changedInstance4 || rememberedValue4 == empty) {
                    rememberedValue4 = new FaceCoordinatorCallback(coordinator, (byte) 1);
                    startRestartGroup.updateRememberedValue(rememberedValue4);
                }
                ActionCallback actionCallback2 = (ActionCallback) rememberedValue4;
                startRestartGroup.endGroup(false);
                startRestartGroup.startReplaceableGroup(149714606);
                boolean changedInstance5 = startRestartGroup.changedInstance(coordinator);
                Object rememberedValue5 = startRestartGroup.rememberedValue();
                if (changedInstance5 || rememberedValue5 == empty) {
                    rememberedValue5 = new FaceCoordinatorCallback(coordinator, (byte) 2);
                    startRestartGroup.updateRememberedValue(rememberedValue5);
                }
                ActionCallback actionCallback3 = (ActionCallback) rememberedValue5;
                startRestartGroup.endGroup(false);
                startRestartGroup.startReplaceableGroup(149721214);
                boolean changedInstance6 = startRestartGroup.changedInstance(coordinator);
                Object rememberedValue6 = startRestartGroup.rememberedValue();
                if (changedInstance6 || rememberedValue6 == empty) {
                    rememberedValue6 = new FaceCoordinatorReference(coordinator, (byte) 3);
                    startRestartGroup.updateRememberedValue(rememberedValue6);
                }
                BinaryFunction binaryFunction = (BinaryFunction) rememberedValue6;
                startRestartGroup.endGroup(false);
                // Changed flags of 0 leave the web view to compare its own arguments.
                ActiveLivenessWebViewKt.ActiveLivenessWebView(FaceStepView$lambda$2, z2, actionCallback2, actionCallback3, binaryFunction, startRestartGroup, 0);
            }
            startRestartGroup.endGroup(false);
            startRestartGroup.startReplaceableGroup(149725501);
            // Drawn last, so the captured sheet covers both the current screen and any liveness
            // web view.
            if (showCaptured) {
                BackendProcessingOverlayKt.FaceCapturedSheet(startRestartGroup, 0);
            }
            startRestartGroup.endGroup(false);
            // Closes the group of the Box node emitted above.
            startRestartGroup.endGroup(true);
        }
        // When the composer returns a scope record, it is given a recomposer that calls this
        // function again with the same arguments. Those are the values after defaults were
        // applied, unless this pass was skipped.
        ScopeUpdateRecord endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.onRecompose = new FaceStepViewRecomposer(coordinator, currentStep, totalSteps, onCloseValue, showCaptured, changedFlags, defaultFlags);
        }
    }

    private static final FaceScreen FaceStepView$lambda$0(ValueSource state) {
        return (FaceScreen) state.getValue();
    }

    /**
     * The collected value is unboxed, so a null state value throws NullPointerException here.
     */
    private static final boolean FaceStepView$lambda$1(ValueSource state) {
        return (Boolean) state.getValue();
    }

    private static final String FaceStepView$lambda$2(ValueSource state) {
        return (String) state.getValue();
    }

    /**
     * Wrapped in a Unit-returning method so it fits the function types used for callbacks.
     */
    private static final Unit FaceStepView$lambda$13$lambda$10$lambda$9(FaceCoordinator faceCoordinator) {
        faceCoordinator.handleActiveLivenessComplete();
        return Unit.INSTANCE;
    }

    /**
     * A null error type throws before the coordinator is called; message is passed on without a
     * check.
     */
    private static final Unit FaceStepView$lambda$13$lambda$12$lambda$11(FaceCoordinator faceCoordinator, String type, String message) {
        type.getClass();
        faceCoordinator.handleActiveLivenessError(type, message);
        return Unit.INSTANCE;
    }

    private static final Unit FaceStepView$lambda$13$lambda$6$lambda$5(FaceCoordinator faceCoordinator) {
        faceCoordinator.proceedFromIntro();
        return Unit.INSTANCE;
    }

    private static final Unit FaceStepView$lambda$13$lambda$8$lambda$7(FaceCoordinator faceCoordinator) {
        faceCoordinator.onWebViewReady();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: ORs bit 0 into the caller's changed flags before passing them through
     * updateChangedFlags, and keeps the default flags as they were; the last int is not used.
     */
    private static final Unit FaceStepView$lambda$14(FaceCoordinator faceCoordinator, int currentStep, int totalSteps, ActionCallback actionCallback, boolean z2, int changedFlags, int defaultFlags, Composer composer, int unused) {
        FaceStepView(faceCoordinator, currentStep, totalSteps, actionCallback, z2, composer, UpdateFlags.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * These public methods let callback objects outside this class reach the private lambdas; each
     * one only forwards its arguments.
     */
    public static Unit proceedFromIntro(FaceCoordinator faceCoordinator) {
        return FaceStepView$lambda$13$lambda$6$lambda$5(faceCoordinator);
    }

    public static Unit webViewReady(FaceCoordinator faceCoordinator) {
        return FaceStepView$lambda$13$lambda$8$lambda$7(faceCoordinator);
    }

    public static Unit recompose(FaceCoordinator faceCoordinator, int currentStep, int totalSteps, ActionCallback actionCallback, boolean z2, int changedFlags, int defaultFlags, Composer composer, int unused) {
        return FaceStepView$lambda$14(faceCoordinator, currentStep, totalSteps, actionCallback, z2, changedFlags, defaultFlags, composer, unused);
    }

    public static Unit activeLivenessComplete(FaceCoordinator faceCoordinator) {
        return FaceStepView$lambda$13$lambda$10$lambda$9(faceCoordinator);
    }

    public static Unit activeLivenessError(FaceCoordinator faceCoordinator, String type, String message) {
        return FaceStepView$lambda$13$lambda$12$lambda$11(faceCoordinator, type, message);
    }

    /**
     * Maps each FaceScreen ordinal to a 1-based case number. A NoSuchFieldError for a constant is
     * swallowed, leaving that slot at 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[FaceScreen.values().length];
            try {
                mapping[FaceScreen.CONSENT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[FaceScreen.INTRO.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[FaceScreen.CAPTURE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
