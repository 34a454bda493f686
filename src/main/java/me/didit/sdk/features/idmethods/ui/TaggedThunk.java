/*
 * A no-argument callback over two stored objects whose types depend on the tag; invoke casts them
 * as that tag requires and returns the helper's or callback's result.
 */
package me.didit.sdk.features.idmethods.ui;

import android.content.Context;

import me.didit.sdk.features.idmethods.ConnectIdBank;
import me.didit.sdk.features.idmethods.SelfieEncoder;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;

// Runs one of several callbacks, chosen by id.
public final class TaggedThunk implements ActionCallback {
    public final byte $id;
    public final Object first;
    public final Object second;

    public TaggedThunk(Object obj, Object obj2, byte b) {
        this.$id = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        byte b = this.$id;
        Object obj = this.second;
        Object obj2 = this.first;
        // Tag 0 expects a Context in first and a String in second. Tag 1 expects a state holder in
        // first and a one-argument callback in second. Any other tag expects a callback in first
        // and a ConnectIdBank in second. Any other pairing fails with ClassCastException when
        // invoked.
        switch (b) {
            case 0:
                return IdLookupFormScreenKt$IdLookupFormScreen$3.openPrivacyLink((Context) obj2, (String) obj);
            case 1:
                // The selfie screen's confirm: the captured photo, if still there, goes on encoded.
                Object captured = ((MutableStateHolder) obj2).getValue();
                return captured == null ? null : ((ActionsHolder) obj).invoke(SelfieEncoder.INSTANCE.encode((android.graphics.Bitmap) captured));
            default:
                return ((ActionsHolder) obj2).invoke((ConnectIdBank) obj);
        }
    }
}
