/*
 * Hosts a camera preview inside Compose. CameraPreview remembers one PreviewView, set to
 * compatible mode and fill-center scaling, and shows it through AndroidView. It ties the camera
 * session to the lifecycle owner through a keyed effect built from the preview, camera, lifecycle
 * owner and handler. The effect body waits until the preview has a size or a finished layout
 * before calling setupAndStartSession. On dispose it sets a shared flag and calls stopSession, so
 * a late layout callback cannot start the camera. The trailing public static methods expose the
 * private lambda bodies.
 */
package me.didit.sdk.features.document.camera;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import unnamed.ActionDispatcher;
import unnamed.ActionsHolder;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.DisposableEffectScope;
import unnamed.DisposeEffectResult;
import unnamed.DisposedFlag;
import unnamed.IgnoreArgAction;
import unnamed.ImplementationMode;
import unnamed.LifecycleEffects;
import androidx.lifecycle.LifecycleOwner;
import unnamed.Modifier;
import unnamed.PreviewView;
import unnamed.RecomposeBlock;
import unnamed.RecomposeScope;
import unnamed.ScaleType;
import unnamed.TaggedLambda;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class CameraPreviewKt {
    /**
     * i carries the caller's change bits for each parameter, and i2 is the default mask. Mask bits
     * 2, 4 and 8 make the modifier, key and callback fall back to defaults. Bit 1 only marks the
     * camera as static.
     */
    public static final void CameraPreview(CameraManager camera, Modifier modifier, Object obj, ActionsHolder actionsHolder, Composer composer, int i, int i2) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1588570349);
        int i3;
        // Each parameter owns a 3-bit slot starting at bit 1, 4, 7 or 10. A defaulted or
        // caller-certified value sets both low bits of its slot. Otherwise changed() records the
        // slot's "changed" bit (4, 32, 256, 2048) or its "same" bit (2, 16, 128, 1024).
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (startRestartGroup.changed(camera) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        Modifier modifier2;
        if (i4 != 0) {
            i3 |= 48;
            modifier2 = modifier;
        } else if ((i & 48) == 0) {
            modifier2 = modifier;
            i3 |= startRestartGroup.changedValue(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int i6 = i2 & 4;
        Object obj2;
        if (i6 != 0) {
            i3 |= 384;
            obj2 = obj;
        } else if ((i & 384) == 0) {
            obj2 = obj;
            i3 |= startRestartGroup.changed(obj) ? 256 : 128;
        } else {
            obj2 = obj;
        }
        int i7 = i2 & 8;
        ActionsHolder actionsHolder2;
        if (i7 != 0) {
            i3 |= 3072;
            actionsHolder2 = actionsHolder;
        } else if ((i & 3072) == 0) {
            actionsHolder2 = actionsHolder;
            i3 |= startRestartGroup.changed(actionsHolder) ? 2048 : 1024;
        } else {
            actionsHolder2 = actionsHolder;
        }
        // 1171 selects the "same" bit of each slot plus bit 0. A result of 1170 means all four
        // arguments are unchanged or static and no forced run was requested, so the body may be
        // skipped.
        if ((i3 & 1171) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are resolved here, after the skip check. The modifier becomes
            // ComposeDefaults.MODIFIER and the key becomes null.
            modifier2 = i4 != 0 ? ComposeDefaults.MODIFIER : modifier2;
            if (i6 != 0) {
                obj2 = null;
            }
            Object empty = ComposerEmpty.EMPTY;
            if (i7 != 0) {
                // The default callback is remembered so that the same instance is reused across
                // recompositions. A new instance would count as a changed callback and rebuild the
                // effect callback below.
                startRestartGroup.startReplaceableGroup(1887723116);
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (rememberedValue == empty) {
                    rememberedValue = new IgnoreArgAction((byte) 20);
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                actionsHolder2 = (ActionsHolder) rememberedValue;
                startRestartGroup.endReplaceableGroup(false);
            }
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            LifecycleOwner lifecycleOwner = (LifecycleOwner) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            startRestartGroup.startReplaceableGroup(1887728526);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (rememberedValue2 == empty) {
                // Created only when nothing is remembered yet, so recompositions reuse the same
                // view and its camera binding.
                PreviewView previewView = new PreviewView(context);
                rememberedValue2 = previewView;
                previewView.setImplementationMode(ImplementationMode.COMPATIBLE);
                previewView.setScaleType(ScaleType.FILL_CENTER);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            PreviewView previewView2 = (PreviewView) rememberedValue2;
            startRestartGroup.endReplaceableGroup(false);
            startRestartGroup.startReplaceableGroup(1887747910);
            // (i3 & 7168) == 2048 holds when the callback's slot reports a changed value. A new
            // callback, camera, lifecycle owner or preview view therefore replaces the remembered
            // effect callback.
            boolean changed = startRestartGroup.changed(camera) | startRestartGroup.changed(lifecycleOwner) | startRestartGroup.changed(previewView2) | (i3 & 7168) == 2048;
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (changed || rememberedValue3 == empty) {
                rememberedValue3 = new ActionDispatcher(previewView2, camera, lifecycleOwner, actionsHolder2, (byte) 0);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            ActionsHolder actionsHolder4 = (ActionsHolder) rememberedValue3;
            startRestartGroup.endReplaceableGroup(false);
            // Restarts the camera session whenever the lifecycle owner, camera or key changes.
            LifecycleEffects.keyedLifecycleEffect(lifecycleOwner, camera, obj2, actionsHolder4, startRestartGroup);
            startRestartGroup.startReplaceableGroup(1887767961);
            boolean changed2 = startRestartGroup.changed(previewView2);
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue4 == empty) {
                // The factory lambda is rebuilt only when the remembered preview view instance
                // changes.
                rememberedValue4 = new TaggedLambda(previewView2, (byte) 8);
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            ActionsHolder factory = (ActionsHolder) rememberedValue4;
            startRestartGroup.endReplaceableGroup(false);
            // i3 & 112 passes only the modifier's slot, which is also AndroidView's second
            // parameter. The default mask 4 marks AndroidView's update argument, given as null, as
            // defaulted.
            AndroidView_androidKt.AndroidView(factory, modifier2, null, startRestartGroup, i3 & 112, 4);
        }
        // A non-null scope gets a restart block that captures the resolved arguments and the
        // original flags, so the composer can run this function again.
        RecomposeScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RecomposeBlock(camera, modifier2, obj2, actionsHolder2, i, i2, (byte) 1);
        }
    }

    /**
     * Error handler that discards the exception and returns Unit.
     */
    private static final Unit CameraPreview$lambda$1$lambda$0(Exception it) {
        return Unit.INSTANCE;
    }

    private static final Unit CameraPreview$lambda$10(CameraManager camera, Modifier modifier, Object obj, ActionsHolder actionsHolder, int i, int i2, Composer composer, int i3) {
        // i | 1 sets the force bit, so a restarted run always fails the unchanged-arguments check
        // and executes the body.
        CameraPreview(camera, modifier, obj, actionsHolder, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    // Starts the camera once the preview has been laid out and stops it on dispose.
    private static final DisposeEffectResult CameraPreview$lambda$7$lambda$6(final PreviewView previewView, final CameraManager cameraManager, final LifecycleOwner lifecycleOwner, final ActionsHolder actionsHolder, DisposableEffectScope DisposableEffect) {
        // Shared by the layout listener and the dispose result; once the flag is set, any pending
        // start is dropped.
        final DisposedFlag disposedFlag = new DisposedFlag();
        // A zero-sized preview that has already finished layout starts at once, since no further
        // layout change may arrive. Otherwise the start waits for the next layout callback.
        if (previewView.getWidth() <= 0 || previewView.getHeight() <= 0) {
            if (previewView.isLaidOut() && !previewView.isLayoutRequested()) {
                CameraPreview$lambda$7$lambda$6$startCamera(disposedFlag, cameraManager, lifecycleOwner, previewView, actionsHolder);
            } else {
                previewView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Removed before starting, so the camera starts at most once even if the
                        // layout changes again.
                        view.removeOnLayoutChangeListener(this);
                        CameraPreviewKt.CameraPreview$lambda$7$lambda$6$startCamera(disposedFlag, cameraManager, lifecycleOwner, previewView, actionsHolder);
                    }
                });
            }
        } else {
            CameraPreview$lambda$7$lambda$6$startCamera(disposedFlag, cameraManager, lifecycleOwner, previewView, actionsHolder);
        }
        return new DisposeEffectResult() {
            @Override
            public void dispose() {
                // Set before stopping, so a listener that fires after dispose returns without
                // starting. stopSession runs even if the session never started.
                disposedFlag.value = true;
                cameraManager.stopSession();
            }
        };
    }

    static final void CameraPreview$lambda$7$lambda$6$startCamera(DisposedFlag disposed, CameraManager camera, LifecycleOwner lifecycleOwner, PreviewView previewView, ActionsHolder actionsHolder) {
        // Checked at call time, because this can run from a deferred layout callback.
        if (disposed.value) {
            return;
        }
        camera.setupAndStartSession(lifecycleOwner, previewView, actionsHolder);
    }

    private static final PreviewView CameraPreview$lambda$9$lambda$8(PreviewView previewView, Context context) {
        return previewView;
    }

    /**
     * Public entry to the factory body; the context is ignored and the given preview view is
     * returned.
     */
    public static PreviewView providePreviewView(PreviewView previewView, Context context) {
        return CameraPreview$lambda$9$lambda$8(previewView, context);
    }

    /**
     * Public entry to the restart body, which reruns CameraPreview with the force bit set.
     */
    public static Unit restartCameraPreview(CameraManager camera, Modifier modifier, Object obj, ActionsHolder actionsHolder, int i, int i2, Composer composer, int i3) {
        return CameraPreview$lambda$10(camera, modifier, obj, actionsHolder, i, i2, composer, i3);
    }

    /**
     * Public entry to the error handler that ignores its exception.
     */
    public static Unit ignoreCameraError(Exception it) {
        return CameraPreview$lambda$1$lambda$0(it);
    }

    /**
     * Public entry to the effect body, which starts the camera after layout and returns the
     * dispose action.
     */
    public static DisposeEffectResult startCameraEffect(PreviewView previewView, CameraManager cameraManager, LifecycleOwner lifecycleOwner, ActionsHolder actionsHolder, DisposableEffectScope scope) {
        return CameraPreview$lambda$7$lambda$6(previewView, cameraManager, lifecycleOwner, actionsHolder, scope);
    }
}
