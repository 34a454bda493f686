/*
 * Packs four captured values and a kind byte into one ActionCallback, and invoke picks the work by
 * kind. Kind 1 creates a CameraPipe from settings, a context, an executor config and a listener.
 * Kind 0 builds a CameraFactoryAdapter around the pipe held by a component. Both run inside a
 * system trace section and, when debug logging is on, log the elapsed milliseconds under the CXCP
 * tag. Kinds 2 to 7, and any other value, cast the four values to one handler's parameter types
 * and forward them.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.Executor;

import me.didit.sdk.core.ml.DocumentDetectionManager;
import me.didit.sdk.features.document.ui.DocumentCaptureScreenKt;
import me.didit.sdk.features.document.ui.DocumentUploadScreenKt;
import me.didit.sdk.features.document.upload.DocumentUploadManager;
import me.didit.sdk.features.documentai.DocumentAiUploadManager;
import me.didit.sdk.features.documentai.ui.DocumentAiStepViewKt;
import me.didit.sdk.features.kyb.components.CompanyFormFieldsKt;
import me.didit.sdk.features.kyb.components.CompanyFormState;
import me.didit.sdk.features.phone.PhoneCoordinator;
import me.didit.sdk.features.phone.ui.PhoneVerificationViewKt;
import me.didit.sdk.models.session.DocumentAiDocument;
import me.didit.sdk.transactions.DiditTransactionOptions;
import me.didit.sdk.transactions.DiditTransactionResult;
import me.didit.sdk.transactions.TransactionActionLauncher;
import me.didit.sdk.ui.components.VfFile;
import me.didit.sdk.ui.components.VfFilePickerKt;

public final class DeferredCreatorLambda implements ActionCallback {
    /**
     * Selects the branch in invoke. The four Object slots mean different things for each kind, so
     * a caller must fill them in the order that kind's branch casts them.
     */
    public final byte kind;
    public final Object context;
    public final Object executorConfig;
    public final Object component;
    public final Object extra;

    /**
     * General constructor. Slot types are not checked here; a mismatch only shows up as a
     * ClassCastException when invoke runs.
     */
    public DeferredCreatorLambda(Object context, Object executorConfig, Object component, Object extra, byte kind) {
        this.kind = kind;
        this.context = context;
        this.executorConfig = executorConfig;
        this.component = component;
        this.extra = extra;
    }

    /**
     * Fixes kind 1, putting the settings in the component slot and the listener in the extra slot,
     * where the kind 1 branch reads them.
     */
    public DeferredCreatorLambda(CameraPipeSettings settings, Context context, ExecutorConfig executorConfig, CameraPipeListener listener) {
        this.kind = 1;
        this.component = settings;
        this.context = context;
        this.executorConfig = executorConfig;
        this.extra = listener;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        byte kind = this.kind;
        Object extra = this.extra;
        Object component = this.component;
        Object executorConfig = this.executorConfig;
        Object context = this.context;
        switch (kind) {
            case 0:
                {
                    Context appContext = (Context) context;
                    ExecutorConfig config = (ExecutorConfig) executorConfig;
                    CameraPipeComponent pipeComponent = (CameraPipeComponent) component;
                    ConfigNode configNode = (ConfigNode) extra;
                    // The section opens before the try, so the finally always closes it, even when
                    // building the adapter throws.
                    Trace.beginSection("CameraFactoryAdapter#appComponent");
                    try {
                    // Timing starts here, so the logged figure covers the lazy pipe lookup and the
                    // adapter build.
                    long startNanos = SystemClock.elapsedRealtimeNanos();
                    CameraPipe cameraPipe = (CameraPipe) ((LazyValue) pipeComponent.cameraPipe).getValue();
                    CameraConfig cameraConfig = (CameraConfig) pipeComponent.config;
                    CameraOptions cameraOptions = (CameraOptions) pipeComponent.options;
                    // These getClass calls make a null pipe or config throw NullPointerException
                    // here, before the builder takes them.
                    cameraPipe.getClass();
                    cameraConfig.getClass();
                    CameraFactoryBuilder builder = new CameraFactoryBuilder();
                    builder.context = appContext;
                    builder.executorConfig = config;
                    builder.cameraPipe = cameraPipe;
                    builder.configNode = configNode;
                    builder.config = cameraConfig;
                    builder.options = cameraOptions;
                    CameraFactoryAdapter adapter = new CameraFactoryAdapter(builder);
                    if (LogUtil.isDebugEnabled("CXCP")) {
                        // Elapsed nanoseconds divided by 1E06 give milliseconds. For example,
                        // 2,500,000 ns logs as "Created CameraFactoryAdapter in 2.500 ms". A null
                        // locale makes String.format apply no localization.
                        Log.d("CXCP",
                                "Created CameraFactoryAdapter in "
                                .concat(String.format(null, "%.3f ms",
                                Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos()
                                - startNanos) / 1E06)}, 1))));
                    }
                    // Returning from inside the try still runs the finally, so the trace section
                    // ends once the adapter has been built.
                    return adapter;
                    } finally {
                        Trace.endSection();
                    }
                }
            case 1:
                {
                    CameraPipeSettings settings = (CameraPipeSettings) component;
                    Context appContext = (Context) context;
                    ExecutorConfig config = (ExecutorConfig) executorConfig;
                    CameraPipeListener listener = (CameraPipeListener) extra;
                    CameraPipe cameraPipe;
                    try {
                        Trace.beginSection("Create CameraPipe");
                        long startNanos = SystemClock.elapsedRealtimeNanos();
                        // The pipe config gets the resolved context, not the one passed in. The
                        // getClass call makes a null result fail at this point.
                        Context resolvedContext = ContextUtil.resolve(appContext);
                        resolvedContext.getClass();
                        Executor executor = config.executor;
                        ExecutorWrapper executorWrapper = new ExecutorWrapper(executor);
                        ThreadConfig threadConfig = new ThreadConfig(executorWrapper, 119);
                        // The settings' config node supplies the backend in its value and that
                        // backend's own config in its child node. The listener is bundled with
                        // both.
                        ConfigNode configNode = settings.config;
                        CameraBackend backend = (CameraBackend) configNode.value;
                        ConfigNode childNode = (ConfigNode) configNode.child;
                        CameraBackendConfig backendConfig = new CameraBackendConfig(backend, childNode, listener);
                        cameraPipe = CameraPipes.create(new CameraPipeConfig(resolvedContext, threadConfig, backendConfig));
                        if (LogUtil.isDebugEnabled("CXCP")) {
                            // Same millisecond conversion as in kind 0. For example, 12,000,000 ns
                            // logs as "Created CameraPipe in 12.000 ms".
                            Log.d("CXCP",
                                    "Created CameraPipe in "
                                    .concat(String.format(null, "%.3f ms",
                                    Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos()
                                    - startNanos) / 1E06)}, 1))));
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // cameraPipe is returned only if creation completed. If it threw, the
                    // exception leaves after the finally has ended the trace section.
                    return cameraPipe;
                }
            case 2:
                // Kinds 2 to 7 each hand the four slots to one handler, cast in the order that
                // handler takes them. A slot of the wrong type throws ClassCastException here.
                return CompanyFormFieldsKt.addCompanyTypeFields$lambda$29((MutableStateHolder) context, (CompanyFormState) executorConfig, (ActionsHolder) component, (ActionsHolder) extra);
            case 3:
                return DocumentAiStepViewKt.startUpload$lambda$2((DocumentAiDocument) context, (VfFile) executorConfig, (ValueCallback) component, (DocumentAiUploadManager) extra);
            case 4:
                return DocumentCaptureScreenKt.resetCaptureState$lambda$19((DocumentUploadManager) context, (DocumentDetectionManager) executorConfig, (MutableStateHolder) component, (RestartKey) extra);
            case 5:
                return DocumentUploadScreenKt.resetPdfPasswordState$lambda$18((MutableStateHolder) context, (MutableStateHolder) executorConfig, (MutableStateHolder) component, (MutableStateHolder) extra);
            case 6:
                return PhoneVerificationViewKt.goBackIfIdle$lambda$7((PhoneCoordinator) context, (ActionTrigger) executorConfig, (ActionTrigger) component, (MutableStateHolder) extra);
            case 7:
                // Kind 7 carries two Strings, in the executorConfig and component slots.
                return TransactionActionLauncher.startPollingAfterOpen$lambda$2((DiditTransactionResult) context, (String) executorConfig, (String) component, (DiditTransactionOptions) extra);
            default:
                // Every kind outside 0 to 7 falls through to here. An unexpected kind therefore
                // fails only through the casts to the file picker's parameter types.
                return VfFilePickerKt.launchCameraCapture$lambda$5((Context) context, (MutableStateHolder) executorConfig, (CaptureState) component, (ActionCallback) extra);
        }
    }
}
