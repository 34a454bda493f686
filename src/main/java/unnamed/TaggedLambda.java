/*
 * Packs many unrelated single-argument callbacks into one class. The constructor's tag picks a
 * switch branch in invoke, and target is cast to whatever that branch expects. The branches format
 * collection elements, map entries and edit commands as text. Other branches complete futures,
 * post work to executors, and update a camera use case's target rotation, while the rest delegate
 * to UI and SDK helpers. Branches that act only for their side effect return the shared unit
 * value.
 */
package unnamed;

import android.content.Context;
import android.util.Size;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import me.didit.sdk.autodetection.tinydetect.pose.TinyFacePoseEngine;
import me.didit.sdk.features.bank.BankLauncher;
import me.didit.sdk.features.bank.BankRedirectLauncher;
import me.didit.sdk.features.bank.BankRedirectLauncherKt;
import me.didit.sdk.features.bank.BankScopes;
import me.didit.sdk.features.bank.ui.BankStepViewKt;
import me.didit.sdk.features.document.DocumentExample;
import me.didit.sdk.features.document.camera.CameraPreviewKt;
import me.didit.sdk.features.document.components.DocumentProblemViewKt;
import me.didit.sdk.features.face.camera.FaceStreamSession;
import me.didit.sdk.features.face.camera.PixelSize;
import me.didit.sdk.features.face.detection.FaceCapturePose;
import me.didit.sdk.features.kyb.components.DocumentGroupCardKt;
import me.didit.sdk.features.location.ui.LocationUiJoinKt;
import me.didit.sdk.features.nfc.jpki.JpkiReader;
import me.didit.sdk.features.nfc.jpki.JpkiReaderJoinKt;
import me.didit.sdk.ui.components.AppLogoKt;
import me.didit.sdk.ui.components.CachedDrawingKt;
import me.didit.sdk.ui.components.FlowShellKt;
import me.didit.sdk.ui.components.VfListScope;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowContrastJoinKt;

/**
 * Function object whose behaviour is selected by {@link #tag}; {@link #target} holds the captured value.
 */
public final class TaggedLambda implements ActionsHolder {
    /**
     * This value must match one of the cases 0–28. Any other value goes to the default branch,
     * which expects an Integer argument and a BarcodeCamera target.
     */
    public final byte tag;

    public TaggedLambda(Object obj, byte b) {
        this.tag = b;
        this.target = obj;
    }

    /**
     * The captured value. Its runtime type must match what the branch chosen by the tag casts it
     * to.
     */
    public final Object target;

    @Override // unnamed.ActionsHolder
    public final Object invoke(Object obj) {
        byte b = this.tag;
        boolean z = false;
        // The value returned by the branches that only produce side effects.
        c15 unit = c15.a;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                // Identity comparison stops a collection that contains itself from recursing into
                // its own string form.
                return obj == ((BaseCollection) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 1:
                BaseMap map = (BaseMap) obj2;
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object key = entry.getKey();
                // Gives 'key=value' for one entry. A key or value that is the map itself prints as
                // a placeholder instead of recursing.
                StringBuilder append = new StringBuilder((key == map ? "(this Map)" : String.valueOf(key))).append('=');
                Object value = entry.getValue();
                return append.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            case 2:
                return AppLogoKt.coloredLogoRingDraw((PathData) obj2, (DrawScope) obj);
            case 3:
                return BankLauncher.Stripe.formatParam((BankLauncher.Stripe) obj2, (ErrorCode) obj);
            case 4:
                return BankRedirectLauncherKt.createLauncherDisposable((BankRedirectLauncher) obj2, (EffectScope) obj);
            case 5:
                return BankStepViewKt.addBankScopeRows((BankScopes) obj2, (VfListScope) obj);
            case 6:
                return CachedDrawingKt.drawCachedBitmap((BitmapImage) obj2, (DrawContentScope) obj);
            case 7:
                EntryKey entryKey = (EntryKey) obj2;
                // Uses reference identity, not equals, so only the exact same key instance
                // matches.
                if (((KeyedEntry) obj).key == entryKey) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 8:
                return CameraPreviewKt.providePreviewView((PreviewView) obj2, (Context) obj);
            case 9:
                FutureCompleter completer = (FutureCompleter) obj2;
                Throwable throwable = (Throwable) obj;
                // A null throwable means normal completion, which completes with null. A
                // CancellationException cancels the completer, and any other throwable fails it.
                if (throwable != null) {
                    if (throwable instanceof CancellationException) {
                        completer.cancel();
                    } else {
                        completer.fail(throwable);
                    }
                } else {
                    completer.complete(null);
                }
                return unit;
            case 10:
                WorkRequest workRequest = (WorkRequest) obj;
                workRequest.getClass();
                Executor executor = ((RequestProcessor) obj2).executor;
                // The request is processed on the processor's executor. If that field was never
                // set, the helper reports 'executor' as uninitialized instead of running the task.
                if (executor != null) {
                    executor.execute(new RequestTask((RequestProcessor) obj2, workRequest, (byte) 1));
                } else {
                    BitmapIdentityChecker.throwUninitialized("executor");
                    throw null;
                }
                return unit;
            case 11:
                ((TaskOwner) obj2).getExecutor().execute(new DispatchTask((TaskOwner) obj2, (TaskPayload) obj, (byte) 1));
                return unit;
            case 12:
                WorkRequest queuedRequest = (WorkRequest) obj;
                queuedRequest.getClass();
                Executor executor2 = ((QueuedRequestProcessor) obj2).executor;
                if (executor2 != null) {
                    executor2.execute(new QueuedRequestTask((QueuedRequestProcessor) obj2, queuedRequest, (byte) 1));
                } else {
                    BitmapIdentityChecker.throwUninitialized("executor");
                    throw null;
                }
                return unit;
            case 13:
                ((PayloadProcessor) obj2).getExecutor().execute(new PayloadTask((PayloadProcessor) obj2, (TaskPayload) obj, (byte) 2));
                return unit;
            case 14:
                return DocumentGroupCardKt.documentInSentence((String) obj, (Locale) obj2);
            case 15:
                return DocumentProblemViewKt.ExampleCard$lambda$28$lambda$27((DocumentExample) obj2, (DrawContentScope) obj);
            case 16:
                EditOperation selected = (EditOperation) obj2;
                EditOperation command = (EditOperation) obj;
                // Both markers are three characters wide, so the selected command is marked while
                // the list stays aligned.
                String str = selected == command ? " > " : "   ";
                if (command instanceof CommitTextEdit) {
                    StringBuilder sb = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextEdit commitText = (CommitTextEdit) command;
                    sb.append(commitText.annotatedText.text.length());
                    sb.append(", newCursorPosition=");
                    int i = commitText.newCursorPosition;
                    // Appends the cursor position and the closing parenthesis. For example, 'hi'
                    // at position 1 gives 'CommitTextCommand(text.length=2, newCursorPosition=1)'.
                    String described = ToStringFormatter.appendClosing(sb, i, ')');
                    return str.concat(described);
                }
                if (command instanceof ComposingTextEdit) {
                    StringBuilder sb2 = new StringBuilder("SetComposingTextCommand(text.length=");
                    ComposingTextEdit composingText = (ComposingTextEdit) command;
                    sb2.append(composingText.annotatedText.text.length());
                    sb2.append(", newCursorPosition=");
                    int i2 = composingText.newCursorPosition;
                    String described2 = ToStringFormatter.appendClosing(sb2, i2, ')');
                    return str.concat(described2);
                }
                if (command instanceof ComposingRegionEdit) {
                    String text3 = command.toString();
                    return str.concat(text3);
                }
                if (command instanceof SurroundingDeletionEdit) {
                    String text4 = command.toString();
                    return str.concat(text4);
                }
                if (command instanceof CodePointDeletionEdit) {
                    String text5 = command.toString();
                    return str.concat(text5);
                }
                if (command instanceof SelectionEdit) {
                    String text6 = command.toString();
                    return str.concat(text6);
                }
                if (command instanceof FinishComposingEdit) {
                    return str + "FinishComposingTextCommand()";
                }
                if (command instanceof DeleteAllEdit) {
                    return str + "DeleteAllCommand()";
                }
                // Any edit type not handled above is named by its simple class name, or by a fixed
                // label when it has none.
                String name = ClassReferences.of(command.getClass()).simpleName();
                if (name == null) {
                    name = "{anonymous EditCommand}";
                }
                return str.concat("Unknown EditCommand: ".concat(name));
            case 17:
                return FaceCapturePose.initializeEngine((TinyFacePoseEngine) obj2, (List) obj);
            case 18:
                return FaceStreamSession.preferImageCaptureSizes((PixelSize) obj2, (List) obj);
            case 19:
                return FlowContrastJoinKt.ratioOf((List) obj2, (String) obj);
            case 20:
                return FlowShellKt.drawFlowDot((FlowColors) obj2, (androidx.compose.ui.graphics.drawscope.DrawScope) obj);
            case 21:
                LookupCache cache = (LookupCache) obj2;
                LookupRequest lookupRequest = (LookupRequest) obj;
                LookupScope scope = lookupRequest.scope;
                int offset = lookupRequest.offset;
                int count = lookupRequest.count;
                Object extra = lookupRequest.extra;
                // Rebuilds the request with its first field cleared and all other fields kept. It
                // resolves that copy through the cache and returns the resolved value.
                return cache.resolve(new LookupRequest(null, scope, offset, count, extra)).getValue();
            case 22:
                ((ResultCallback) obj2).invoke(new NullChecks(unit));
                return unit;
            case 23:
                ((ResultCallback) obj2).invoke(new NullChecks(unit));
                return unit;
            case 24:
                return JpkiReaderJoinKt.reportReadingProgress((JpkiReader) obj2, (Float) obj);
            case 25:
                return ((TargetClass) obj2).pendingValue;
            case 26:
                return LocationUiJoinKt.onPermissionResult((kotlinx.coroutines.CompletableDeferred[]) obj2, (Map) obj);
            case 27:
                return LocationUiJoinKt.copyToClipboard((ClipboardHandle) obj2, (String) obj);
            case 28:
                return ((IndexSelector) obj2).select((Integer) obj);
            default:
                // The argument is the requested target rotation. Nothing happens when the camera
                // has no use case.
                int intValue = ((Integer) obj).intValue();
                BarcodeCamera barcodeCamera = (BarcodeCamera) obj2;
                CameraUseCase useCase = barcodeCamera.useCase;
                if (useCase != null) {
                    int rotation = ((UseCaseConfig) useCase.currentConfig).getTargetRotation(-1);
                    // An update is needed when no rotation is set yet (-1) or when the set
                    // rotation differs from the requested one.
                    if (rotation == -1 || rotation != intValue) {
                        z = true;
                    }
                    if (z) {
                        UseCaseBuilder builder = useCase.configBuilder(useCase.useCaseConfig);
                        UseCaseConfig config = (UseCaseConfig) builder.getConfig();
                        int configRotation = config.getTargetRotation(-1);
                        if (configRotation == -1 || configRotation != intValue) {
                            ((ImageAnalysisOptions) builder).setTargetRotation(intValue);
                        }
                        // The resolution swap applies only when both rotations are known and they
                        // differ. For example, going from 0° to 90° gives |90−0| % 180 = 90, so a
                        // 640×480 target becomes 480×640. Going from 90° to 270° gives 180 % 180 =
                        // 0, so the size stays as it is.
                        if (configRotation != -1 && intValue != -1 && configRotation != intValue) {
                            // A quarter turn swaps width and height of the requested resolution.
                            if (Math.abs(RotationUtils.toDegrees(intValue) - RotationUtils.toDegrees(configRotation)) % 180 == 90) {
                                Size size = (Size) config.retrieveOption(UseCaseConfig.targetResolution, null);
                                if (size != null) {
                                    ((ImageAnalysisOptions) builder).setTargetResolution(new Size(size.getHeight(), size.getWidth()));
                                }
                            }
                        }
                        // Without an attached camera, the builder's config becomes the current
                        // config. With a camera, the current config is merged again from the
                        // camera info and the other config layers.
                        useCase.useCaseConfig = builder.getConfig();
                        CameraHandle camera = useCase.getCamera();
                        if (camera == null) {
                            useCase.currentConfig = useCase.useCaseConfig;
                        } else {
                            useCase.currentConfig = useCase.mergeConfigs(camera.getCameraInfo(), useCase.extendedConfig, useCase.cameraConfig);
                        }
                    }
                    // Listeners are notified only when the rotation actually changed.
                    if (z) {
                        useCase.notifyStateChanged();
                    }
                }
                return unit;
        }
    }

    public TaggedLambda(EditOperation editOperation, ConstructorMarker marker) {
        this.tag = (byte) 16;
        this.target = editOperation;
    }
}
