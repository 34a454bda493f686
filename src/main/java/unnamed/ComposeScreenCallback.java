/*
 * Packs several unrelated callbacks into one class: the kind byte picks the branch in invoke, and
 * each branch reads the three object slots and the boolean in its own way. The two typed
 * constructors fix kind 3 for sandbox result rows and kind 0 for capture permissions, so kinds 1
 * and 2 come only from the general constructor. Each branch casts the slots and the invoke
 * argument to the types it expects, so a kind that does not match the stored values fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CaptureResult;
import android.util.Log;

import java.util.List;
import java.util.Locale;

import me.didit.sdk.features.document.ui.DocumentCaptureScreenKt;
import me.didit.sdk.features.investigator.ui.InvestigatorComponentsKt;
import me.didit.sdk.features.sandbox.ui.SandboxResult;
import me.didit.sdk.features.sandbox.ui.SandboxScenarioPickerKt;
import me.didit.sdk.ui.components.VfListScope;
import me.didit.sdk.ui.theme.FlowColors;

public final class ComposeScreenCallback implements ActionsHolder {

    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and any other value,
     * including 3, goes to the sandbox rows branch.
     */
    public final byte kind;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    /**
     * Each branch gives this flag its own meaning: the multi-select flag for kind 0, a gate on the
     * metering-area check for kind 1, the disabled flag for kind 2 and the compact flag for the
     * default branch.
     */
    public final boolean enabled;

    public ComposeScreenCallback(byte kind, Object first, Object second, Object third, boolean enabled) {
        this.kind = kind;
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
        this.enabled = enabled;
    }

    /**
     * Stores onAction in the third slot and compact in the boolean, the order in which the default
     * branch reads them back.
     */
    public ComposeScreenCallback(SandboxResult result, FlowColors colors, boolean compact, ActionsHolder onAction) {
        this((byte) 3, result, colors, onAction, compact);
    }

    /**
     * Stores context second and onComplete third, so kind 0 reads the capture state, the context
     * and then the completion holder, an order that differs from this constructor's parameters.
     */
    public ComposeScreenCallback(CaptureState captureState, boolean multiSelect, Context context, MutableStateHolder onComplete) {
        this((byte) 0, captureState, context, onComplete, multiSelect);
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        Object third = this.thirdValue;
        boolean enabled = this.enabled;
        Object second = this.secondValue;
        Object first = this.firstValue;
        switch (kind) {
            case 0: {
                CaptureState captureState = (CaptureState) first;
                Context context = (Context) second;
                MutableStateHolder captureResult = (MutableStateHolder) third;
                return DocumentCaptureScreenKt.requestCapturePermissions(captureState, enabled, context, captureResult, (Boolean) input);
            }
            case 1: {
                CallbackCompleter deferral = (CallbackCompleter) first;
                CaptureSource result3A = (CaptureSource) second;
                FocusMeteringController feedback = (FocusMeteringController) third;
                // A non-null throwable means the upstream work failed, so the deferral is
                // completed exceptionally with that same error.
                Throwable error = (Throwable) input;
                if (error != null) {
                    if (LogSupport.isLoggable())
                        Log.w("", "propagateToFocusMeteringResultDeferred: completed exceptionally!", error);
                    deferral.completeExceptionally(error);
                } else {
                    Camera3AResult result3a = (Camera3AResult) result3A.get();
                    if (LogSupport.isLoggable(""))
                        Log.d("", "propagateToFocusMeteringResultDeferred: result3A = " + result3a);
                    // Status 4 hands the deferral to MessageFormatter.fail with a
                    // camera-not-active message; every other status, 0 and 2 included, completes
                    // it with a FocusResult built from byte 2.
                    if (result3a.status == 4) {
                        MessageFormatter.fail(deferral, "Camera is not active.");
                    } else {
                        if (result3a.status == 2) {
                            deferral.complete(new FocusResult((byte) 2));
                        } else {
                            FocusResult focusResult;
                            if (result3a.status != 0) {
                                focusResult = new FocusResult((byte) 2);
                            } else {
                                // The values read here are not used further
                                CaptureMetadata metadata = result3a.metadata;
                                if (metadata != null) {
                                    CaptureResult.Key<Integer> key = CaptureResult.CONTROL_AF_STATE;
                                    Integer afState = metadata.captureResult.get(key);
                                }
                                if (enabled) {
                                    List defaultPoints = FocusPoint.defaultPoints;
                                    List meteringAreas = feedback.meteringAreas;
                                    if (meteringAreas != null) {
                                        meteringAreas.contains(new FocusPoint(1));
                                    }
                                }
                                focusResult = new FocusResult((byte) 2);
                            }
                            deferral.complete(focusResult);
                        }
                    }
                }
                // The outcome travels through the deferral, so the callback itself returns Unit.
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) first;
                Locale locale = (Locale) second;
                ActionsHolder action = (ActionsHolder) third;
                boolean disabled = enabled;
                VfListScope scope = (VfListScope) input;
                return InvestigatorComponentsKt.photoRows(list, locale, action, disabled, scope);
            }
            default: {
                SandboxResult sandboxResult = (SandboxResult) first;
                FlowColors colors = (FlowColors) second;
                boolean compact = enabled;
                ActionsHolder onAction = (ActionsHolder) third;
                VfListScope scope = (VfListScope) input;
                return SandboxScenarioPickerKt.addResultRows(sandboxResult, colors, compact, onAction, scope);
            }
        }
    }
}
