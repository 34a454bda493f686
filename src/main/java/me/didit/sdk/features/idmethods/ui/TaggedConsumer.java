/*
 * Binds a shared state holder to a one-argument callback; the tag decides how the argument is cast
 * and which helper receives it with that holder.
 */
package me.didit.sdk.features.idmethods.ui;

import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;

// Runs one of several callbacks, chosen by id.
public final class TaggedConsumer implements ActionsHolder {
    public final byte $id;
    public final MutableStateHolder session;

    public TaggedConsumer(MutableStateHolder mutableStateHolder, byte b) {
        this.$id = b;
        this.session = mutableStateHolder;
    }

    @Override // unnamed.ActionsHolder
    public final Object invoke(Object obj) {
        byte b = this.$id;
        MutableStateHolder mutableStateHolder = this.session;
        // Tag 0 casts the argument to Exception for onCameraError, and any other tag casts it to
        // String for updatePhoneNumber. A mismatched argument type throws ClassCastException.
        switch (b) {
            case 0:
                return IdLookupSelfieScreensKt$IdLookupSelfieScreen$5.onCameraError(mutableStateHolder, (Exception) obj);
            default:
                return IdMethodsFlowScreensKt$WalletDirectView$2$8.updatePhoneNumber(mutableStateHolder, (String) obj);
        }
    }
}
