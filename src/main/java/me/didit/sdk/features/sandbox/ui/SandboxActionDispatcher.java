/*
 * Lets one class act as several no-argument callbacks by bundling two captured objects with a byte
 * selector. invoke casts the two objects to the types the selected branch expects and forwards
 * them to that branch's static function, returning its result.
 */
package me.didit.sdk.features.sandbox.ui;

import me.didit.sdk.features.sandbox.SandboxSampleDocument;
import me.didit.sdk.features.sandbox.SandboxScenario;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;
import unnamed.PickerState;

public final class SandboxActionDispatcher implements ActionCallback {
    public final byte $id;
    public final Object arg0;
    public final Object arg1;

    /**
     * The id must suit the argument types: a mismatched pair goes unnoticed until invoke casts
     * them and throws ClassCastException.
     */
    public SandboxActionDispatcher(Object t0, Object t1, byte id) {
        this.$id = id;
        this.arg0 = t0;
        this.arg1 = t1;
    }

    @Override
    public final Object invoke() {
        byte id = this.$id;
        Object a1 = this.arg1;
        Object a0 = this.arg0;
        switch (id) {
            case 0:
                return SandboxSampleStripKt$SandboxDocumentSampleStrip$3.onDocumentSelected((ActionsHolder) a0, (SandboxSampleDocument) a1);
            case 1:
                return SandboxScenarioPickerKt$ResultPage$1$1$1$1$1.selectResult((ActionsHolder) a0, (SandboxResult) a1);
            case 2:
                return SandboxScenarioPickerKt$SandboxPicker$4.clearFailureAndChoose((MutableStateHolder) a0, (MutableStateHolder) a1);
            case 3:
                return SandboxScenarioPickerKt$SandboxPicker$5.finishChoosingAndRetry((MutableStateHolder) a0, (PickerState) a1);
            // Every id other than 0 to 3, negative bytes included, lands here and selects a
            // scenario.
            default:
                return SandboxScenarioPickerKt$ScenarioPage$1$3$1$2$1$1$1.selectScenario((ActionsHolder) a0, (SandboxScenario) a1);
        }
    }
}
