/*
 * Packs many small two-argument actions into one callback object. The id field selects the action,
 * and first and second are its captured values, cast to whatever types that action expects. invoke
 * switches on id and either calls a matching helper or does the work inline, returning the
 * helper's result or Unit. The inline branches set a callback field, unregister camera
 * availability listeners, or search a composition slot table for a value and collect its trace.
 * Any id outside 0 to 28 falls through to the retry-scanning action.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.autodetection.tinydetect.document.JsonReader;
import me.didit.sdk.features.bank.BankAccountOption;
import me.didit.sdk.features.bank.ui.BankActions;
import me.didit.sdk.features.bank.ui.BankStepViewKt;
import me.didit.sdk.features.document.ui.DocumentQualityCheckScreenKt;
import me.didit.sdk.features.document.upload.DocumentUploadManager;
import me.didit.sdk.features.documentai.DocumentAiUploadManager;
import me.didit.sdk.features.documentai.ui.DocumentAiUiJoinKt;
import me.didit.sdk.features.face.capture.PhotoBlob;
import me.didit.sdk.features.idmethods.IdMethodScreen;
import me.didit.sdk.features.idmethods.IdMethodsCoordinator;
import me.didit.sdk.features.idmethods.WalletActionResult;
import me.didit.sdk.features.idmethods.WalletStatusResult;
import me.didit.sdk.features.idmethods.ui.IdMethodsUiJoinKt;
import me.didit.sdk.features.investigator.ui.InvestigatorActions;
import me.didit.sdk.features.kyb.KybCompanyTypeOption;
import me.didit.sdk.features.kyb.UsState;
import me.didit.sdk.features.kyb.components.KybComponentsJoinKt;
import me.didit.sdk.features.kyb.components.CompanyFormState;
import me.didit.sdk.features.kyb.ui.KybUiJoinKt;
import me.didit.sdk.features.location.LocationScreen;
import me.didit.sdk.features.location.ui.LocationUiJoinKt;
import me.didit.sdk.features.nfc.NfcJoinKt;
import me.didit.sdk.features.nfc.NfcCoordinator;
import me.didit.sdk.features.nfc.ui.NfcUiJoinKt;
import me.didit.sdk.features.nfc.ui.NfcProblemViewKt;
import me.didit.sdk.features.nfc.ui.NfcStepViewKt;
import me.didit.sdk.models.kyb.KeyPeoplePending;
import me.didit.sdk.models.kyb.KybKeyPersonInput;
import me.didit.sdk.ui.components.ProblemAction;

public final class LambdaDispatcher implements ActionCallback {
    /**
     * Chooses the branch in invoke. It is fixed by the constructor, whose parameter order puts it
     * last.
     */
    public final byte id;
    /**
     * Its required type depends on id. A mismatch only shows up as a ClassCastException when
     * invoke runs.
     */
    public final Object first;
    public final Object second;

    public LambdaDispatcher(Object first, Object second, byte id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The byte widens to int, so ids 0 to 28 hit explicit cases and every other value,
        // negative bytes included, goes to default.
        int slotIndex = this.id;
        Object second = this.second;
        Object first = this.first;
        switch (slotIndex) {
            // Forwards the outcome to the listener and returns Unit in place of whatever the
            // listener returns.
            case 0:
                ((OutcomeListener) first).invoke((ActivityOutcome) second);
                return unit;
            case 1:
                return KybUiJoinKt.copyVerificationLink((KeyPeoplePending) first, (Context) second);
            // Only stores second as the slot's callback. Nothing is invoked here.
            case 2:
                ((CallbackSlot) first).callback = (ActionCallback) second;
                return unit;
            case 3:
                return BankStepViewKt.openFallbackFromOutcome((BankActions) first, (String) second);
            case 4:
                return BankStepViewKt.selectAccount((BankActions) first, (BankAccountOption) second);
            // Cases 5 to 7 each unregister a camera availability callback. Case 6 reaches the
            // CameraManager through the monitor instead of receiving it directly.
            case 5:
                ((CameraManager) first).unregisterAvailabilityCallback((CameraStateWatcher) second);
                return unit;
            case 6: {
                CameraMonitor monitor = (CameraMonitor) first;
                CameraAvailabilityListener listener = (CameraAvailabilityListener) second;
                monitor.cameraManager.unregisterAvailabilityCallback(listener);
                return unit;
            }
            case 7:
                ((CameraManager) first).unregisterAvailabilityCallback((CameraAvailabilityListener) second);
                return unit;
            case 8:
                // Returns whatever the holder's own invoke returns for the photo.
                return ((ActionsHolder) first).invoke((PhotoBlob) second);
            case 9:
                return KybComponentsJoinKt.withCompanyType((CompanyFormState) first, (KybCompanyTypeOption) second);
            case 10:
                return KybComponentsJoinKt.selectUsState((CompanyFormState) first, (UsState) second);
            case 11: {
                // Locates the group or slot holding the value and collects its trace
                ComposerCore core = ((ComposeHost) first).composer;
                // Nothing is read from the table unless the composer is collecting traces when
                // this runs.
                SlotTable table = core.slotTable;
                boolean tracing = core.collectingTraces;
                // Starts as the empty collection, which is returned unchanged when tracing is off.
                Collection trace = EmptyItems.INSTANCE;
                if (tracing) {
                    // The finally block closes this reader even if the search throws.
                    SlotReader reader = table.openReader();
                    int group = 0;
                    SlotLocation location;
                    try {
                        search:
                        while (true) {
                            // groupsSize is re-read on each pass. The loop ends with location null
                            // once every group has been checked.
                            int groupCount = table.groupsSize;
                            location = null;
                            if (group >= groupCount) {
                                break;
                            }
                            checkNode:
                            {
                                // A node group matches when its node is second itself, or a
                                // RememberedValue whose value is second. Both tests compare by
                                // identity.
                                if (reader.isNode(group)) {
                                    Object node = reader.node(group);
                                    if (node != second) {
                                        RememberedValue remembered;
                                        if (node instanceof RememberedValue) {
                                            remembered = (RememberedValue) node;
                                        } else {
                                            remembered = null;
                                        }
                                        if ((remembered != null ? remembered.value : null) != second) {
                                            // When the node does not match, control leaves
                                            // checkNode and the group's data slots are scanned
                                            // next.
                                            break checkNode;
                                        }
                                    }
                                    location = new SlotLocation(group, null);
                                    // This unlabeled break exits the whole search loop, keeping a
                                    // node location with a null slot.
                                    break;
                                }
                            }
                            int[] groups = reader.groups;
                            int slotStart = SlotIndexes.dataAnchor(group, groups);
                            int next = group + 1;
                            // The slot count is the entry at index next*5+4 minus slotStart, or
                            // slotsSize minus slotStart for the last group. For example, slotStart
                            // 10 and an entry of 14 give 4 slots.
                            int slotCount = (next < reader.groupsSize ? groups[next * 5 + 4] : reader.slotsSize) - slotStart;
                            int slot = 0;
                            while (slot < slotCount) {
                                Object value = reader.groupSlot(group, slot);
                                // Applies the same identity test to each slot value in order.
                                if (value != second) {
                                    RememberedValue remembered;
                                    if (value instanceof RememberedValue) {
                                        remembered = (RememberedValue) value;
                                    } else {
                                        remembered = null;
                                    }
                                    if ((remembered != null ? remembered.value : null) != second) {
                                        slot++;
                                        continue;
                                    }
                                }
                                // The first matching slot wins, and break search ends the outer
                                // loop as well.
                                location = new SlotLocation(group, slot);
                                break search;
                            }
                            // Groups are visited in index order, so the lowest-indexed match is
                            // reported.
                            group = next;
                        }
                    } finally {
                        reader.close();
                    }
                    if (location != null) {
                        int locationGroup = location.group;
                        Integer locationSlot = location.slot;
                        // collectingTraces is checked again before a second reader is opened. The
                        // composer's current trace is added whether or not it was.
                        if (core.collectingTraces) {
                            SlotReader traceReader = table.openReader();
                            try {
                                trace = TraceCollector.collect(traceReader, locationGroup, locationSlot);
                            } finally {
                                traceReader.close();
                            }
                        }
                        // The location's trace, or the empty collection, is combined with
                        // core.currentTrace() through CollectionOps.plus.
                        trace = CollectionOps.plus(trace, core.currentTrace());
                    }
                }
                return trace;
            }
            case 12:
                return NfcJoinKt.startScanningIfActivity((Activity) first, (NfcCoordinator) second);
            case 13:
                // Both captured strings are passed to the session start call in their stored
                // order.
                return DiditSdk.startSession((String) first, (String) second);
            case 14:
                return DocumentAiUiJoinKt.resendDocument((kotlinx.coroutines.CoroutineScope) first, (DocumentAiUploadManager) second);
            case 15:
                return DocumentAiUiJoinKt.continueWithoutTries((DocumentAiUploadManager) first, (MutableStepState) second);
            case 16:
                // The helper's result is dropped and Unit is returned.
                DocumentQualityCheckScreenKt.resetAndDismiss((DocumentUploadManager) first, (ActionCallback) second);
                return unit;
            case 17:
                return IdMethodsCoordinator.notifyWalletActionAdvanced((IdMethodsCoordinator) first, (WalletActionResult.StepAdvanced) second);
            case 18:
                return IdMethodsCoordinator.notifyWalletStatusAdvanced((IdMethodsCoordinator) first, (WalletStatusResult.StepAdvanced) second);
            case 19:
                return IdMethodsUiJoinKt.selectMethod((ActionsHolder) first, (me.didit.sdk.features.idmethods.MethodOption) second);
            case 20:
                return IdMethodsUiJoinKt.retryFailedWallet((IdMethodsCoordinator) first, (IdMethodScreen.WalletFailed) second);
            case 21:
                // Looks up the redo-steps action on the holder and invokes it with the string.
                return ((InvestigatorActions) first).getRedoSteps().invoke((String) second);
            case 22:
                return NfcUiJoinKt.clearFocusAndRunAction((FocusController) first, (ProblemAction) second);
            case 23:
                // The reader comes first and the map second.
                return JsonReader.invokeReadObjectEntry((JsonReader) first, (LinkedHashMap) second);
            case 24:
                // The order is reversed compared with case 23: the list comes first and the reader
                // second.
                return JsonReader.invokeReadArrayItem((ArrayList) first, (JsonReader) second);
            case 25:
                return KybUiJoinKt.notifyInput((ActionsHolder) first, (KybKeyPersonInput) second);
            case 26:
                return LocationUiJoinKt.notifyServicesOff((ActionsHolder) first, (LocationScreen) second);
            case 27:
                return LocationUiJoinKt.dispatchText((ActionsHolder) first, (String) second);
            case 28:
                return NfcProblemViewKt.NfcProblemView$lambda$5$lambda$4$lambda$3((Context) first, (NfcCoordinator) second);
            default:
                // Reached for id 29 and for every id that has no case.
                return NfcStepViewKt.callRetryScanningAction((NfcCoordinator) first, (ActionCallback) second);
        }
    }
}
