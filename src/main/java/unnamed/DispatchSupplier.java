/*
 * Zero-argument action whose result depends on the kind byte and two untyped fields, which are
 * cast back in each case. Most kinds pass both fields to a single UI or coordinator function and
 * return its result. Kinds 8, 9, 13 and 14 have their own logic: iterating a scatter set, running
 * a regex search, checking camera stream use-case support, and supplying a camera executor. Any
 * kind not matched falls through to the file-picker permission request.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

import me.didit.sdk.autodetection.ml.TinyDocumentDetectorEngine;
import me.didit.sdk.features.phone.PhoneCoordinator;
import me.didit.sdk.features.phone.ui.PhoneVerificationViewKt;
import me.didit.sdk.features.poa.PoaCoordinator;
import me.didit.sdk.features.poa.ui.PoaStepViewKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireSingleChoiceKt;
import me.didit.sdk.features.signature.SignatureActions;
import me.didit.sdk.features.signature.SignatureFont;
import me.didit.sdk.features.signature.ui.SignatureAdoptSheetKt;
import me.didit.sdk.features.signature.ui.SignatureStepViewKt;
import me.didit.sdk.models.session.PhoneChannel;
import me.didit.sdk.models.session.QuestionnaireChoice;
import me.didit.sdk.ui.VerificationFlowKt;
import me.didit.sdk.ui.components.OTPCodeInputKt;
import me.didit.sdk.ui.components.VfFilePickerKt;
import me.didit.sdk.ui.flow.VerificationCoordinator;

public final class DispatchSupplier implements ActionCallback {
    public final byte kind;
    public final Object first;
    public final Object second;

    public DispatchSupplier(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Result of kind 13; it stays false unless every requested use case is found.
        boolean supported = false;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return OTPCodeInputKt.focusInput((OtpFieldController) first, (ValueState) second);
            case 1:
                return OTPCodeInputKt.updateCodeValue((String) first, (TextInputState) second);
            case 2:
                return PhoneVerificationViewKt.invokeChannelCallback((ActionsHolder) first, (PhoneChannel) second);
            case 3:
                return PhoneVerificationViewKt.sendOnChannel((PhoneCoordinator) first, (PhoneChannel) second);
            case 4:
                return PhoneVerificationViewKt.dismissErrorAndReset((PhoneCoordinator) first, (ValueState) second);
            case 5:
                return PoaStepViewKt.onClearFile((PoaCoordinator) first, (ValueState) second);
            case 6:
                return PoaStepViewKt.onResendClicked((TaskScope) first, (PoaCoordinator) second);
            case 7:
                return QuestionnaireSingleChoiceKt.onChoiceSelected((ActionsHolder) first, (QuestionnaireChoice) second);
            case 8:
                {
                    ScatterSetData set = (ScatterSetData) first;
                    ElementSink sink = (ElementSink) second;
                    Object[] elements = set.elements;
                    long[] metadata = set.metadata;
                    // Scanning stops at index length - 2; with fewer than 2 metadata words, the
                    // loop is skipped and the sink receives nothing.
                    int lastIndex = metadata.length - 2;
                    // Walks the metadata groups and hands every occupied slot to the sink
                    if (lastIndex >= 0) {
                        int groupIndex = 0;
                        while (true) {
                            long group = metadata[groupIndex];
                            // The whole group is skipped when the masked test equals the constant;
                            // otherwise each of its bytes is inspected.
                            if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                // slotCount is 8 for every group before lastIndex and 7 for the
                                // last one. Before it, the difference is negative, so the shifted
                                // complement is 0; at it, the difference is 0, so the shifted
                                // complement is 1. For example, with 3 metadata words lastIndex is
                                // 1, and groups 0 and 1 give 8 + 7 = 15 slots.
                                int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A byte below 128, meaning its high bit is clear, marks an
                                    // occupied slot; its element sits at groupIndex * 8 + slot.
                                    if ((0xffL & group) < 128L) {
                                        sink.accept(elements[(groupIndex << 3) + slot]);
                                    }
                                    group >>= 8;
                                }
                                // A count below 8 happens only at the last group, so this ends the
                                // scan there.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break;
                            }
                            groupIndex++;
                        }
                    }
                    return UnitResult.INSTANCE;
                }
            case 9:
                {
                    RegexWrapper regex = (RegexWrapper) first;
                    CharSequence sequence = (CharSequence) second;
                    Matcher matcher = regex.pattern.matcher(sequence);
                    matcher.getClass();
                    // Searches the whole sequence, starting at index 0, with the wrapped pattern.
                    return MatcherResults.find(matcher, 0, sequence);
                }
            case 10:
                return SignatureAdoptSheetKt.selectFont((SignatureFont) first, (ValueState) second);
            case 11:
                return SignatureStepViewKt.onAdoptClicked((SignatureActions) first, (ValueState) second);
            case 12:
                return SignatureStepViewKt.updateTypedName((SignatureModel) first, (String) second);
            case 13:
                {
                    StreamUseCaseChecker checker = (StreamUseCaseChecker) first;
                    List list = (List) second;
                    UseCaseOption defaultOption = StreamUseCaseOptions.DEFAULT;
                    CameraCharacteristicsSource characteristics = checker.characteristics;
                    characteristics.getClass();
                    // Below API 33 the key is never queried and the result stays false.
                    if (Build.VERSION.SDK_INT >= 33) {
                        CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                        key.getClass();
                        long[] useCases = (long[]) ((CameraCharacteristicsWrapper) characteristics).get(key);
                        // A null or empty use-case array also gives false, whatever the list
                        // holds.
                        if (useCases != null && useCases.length != 0) {
                            HashSet set = new HashSet<>();
                            for (long useCase : useCases) {
                                set.add(useCase);
                            }
                            Iterator iterator = list.iterator();
                            // The loop runs until an entry's use case is missing, which leaves
                            // false, or until the iterator runs out, which sets true; an empty
                            // list therefore gives true. For example, supported values {1, 4} with
                            // entries 1 and 4 return true, while entries 1 and 3 stop at 3 and
                            // return false.
                            do {
                                if (!iterator.hasNext()) {
                                    supported = true;
                                    break;
                                }
                            } while (set.contains(((OutputConfigEntry) iterator.next()).streamUseCase.value()));
                        }
                    }
                    return supported;
                }
            case 14:
                {
                    CameraConfigHolder holder = (CameraConfigHolder) first;
                    CameraResources resources = (CameraResources) second;
                    // A configured executor is returned as it is; a new one is created only when
                    // the config has none, and so on every call while that stays true.
                    Executor executor = ((ThreadConfig) holder.config).executor;
                    if (executor == null) {
                        ThreadNameSpec nameSpec = ThreadNames.withPrefix(ThreadNames.DEFAULT, "CXCP-Camera-E");
                        // A pool with one thread, whose threads come from a priority factory given
                        // -3 and are named with the given prefix.
                        executor = Executors.newFixedThreadPool(1, new PriorityThreadFactory(-3, nameSpec));
                        executor.getClass();
                        // The new executor is wrapped in a task runnable and registered with the
                        // camera resources under the thread resource kind.
                        resources.register(ResourceKind.THREAD, new TaskRunnable(executor, (byte) 23));
                    }
                    return executor;
                }
            case 15:
                return TinyDocumentDetectorEngine.loadNativeLibrary((File) first, (File) second);
            case 16:
                return VerificationFlowKt.cancelFromExitDialog((VerificationCoordinator) first, (ValueState) second);
            // Any kind not matched above requests the file-picker permissions.
            default:
                return VfFilePickerKt.requestPickerPermissions((CaptureState) first, (ValueState) second);
        }
    }
}
