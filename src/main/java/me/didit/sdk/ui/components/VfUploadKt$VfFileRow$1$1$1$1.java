/*
 * Draws the leading tile of a file row by passing the captured kind to VfFileTile. The Object
 * overload unboxes the changed count and returns c15.a.
 */
package me.didit.sdk.ui.components;

import kotlin.jvm.functions.Function2;
import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class VfUploadKt$VfFileRow$1$1$1$1 implements Function2 {
    final VfFileKind $kind;

    public VfUploadKt$VfFileRow$1$1$1$1(VfFileKind kind) {
        $kind = kind;
    }

    public final void invoke(jo0 composer, int changed) {
        // Only when the low two bits equal 2 can the D check make this lambda return without
        // drawing.
        if ((changed & 3) == 2) {
            qo0 composerImpl = (qo0) composer;
            if (composerImpl.D()) {
                composerImpl.U();
                return;
            }
        }
        VfUploadKt.VfFileTile($kind, composer, 0);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((jo0) composer, ((Number) changed).intValue());
        return c15.a;
    }
}
