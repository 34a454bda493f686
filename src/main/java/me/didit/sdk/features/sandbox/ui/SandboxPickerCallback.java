/*
 * A one-argument callback over two captured state holders. The byte id decides whether the
 * incoming value is read as a scenario slug string or as a SandboxResult, and both branches hand
 * the holders and the value to static functions on SandboxScenarioPickerKt$SandboxPicker$5.
 */
package me.didit.sdk.features.sandbox.ui;

import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;

public final class SandboxPickerCallback implements ActionsHolder {
    public final byte $id;
    public final MutableStateHolder arg0;
    public final MutableStateHolder arg1;

    public SandboxPickerCallback(MutableStateHolder t0, MutableStateHolder t1, byte id) {
        this.$id = id;
        this.arg0 = t0;
        this.arg1 = t1;
    }

    @Override
    public final Object invoke(Object value) {
        byte id = this.$id;
        switch (id) {
            case 0:
                MutableStateHolder a0 = this.arg0;
                MutableStateHolder a1 = this.arg1;
                String slug = (String) value;
                return SandboxScenarioPickerKt$SandboxPicker$5.selectScenarioSlug(a0, a1, slug);
            // Any id other than 0 takes this branch, and a value that is not a SandboxResult fails
            // the cast.
            default:
                MutableStateHolder b0 = this.arg0;
                MutableStateHolder b1 = this.arg1;
                SandboxResult result = (SandboxResult) value;
                return SandboxScenarioPickerKt$SandboxPicker$5.setResultAndClearFailure(b0, b1, result);
        }
    }
}
