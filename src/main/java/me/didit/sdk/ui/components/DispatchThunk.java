/*
 * A no-argument callback that picks between two actions by its kind byte, passing the stored
 * target and key to the chosen helper.
 */
package me.didit.sdk.ui.components;

import android.content.Context;

import unnamed.ActionCallback;
import unnamed.ClipboardHandle;

public final class DispatchThunk implements ActionCallback {
    public final byte kind;
    public final Object target;

    public DispatchThunk(Object target, String key, byte kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    public final String key;

    @Override
    public final Object invoke() {
        // kind 0 treats target as a Context and opens the key as a URL. Every other kind value
        // treats target as a ClipboardHandle and copies the key.
        switch (this.kind) {
            case 0:
                return FlowSheetsKt$DataUseSheet$1.openUrl((Context) this.target, this.key);
            default:
                return FlowShellKt$ReferenceChip$content$1.copyReference((ClipboardHandle) this.target, this.key);
        }
    }
}
