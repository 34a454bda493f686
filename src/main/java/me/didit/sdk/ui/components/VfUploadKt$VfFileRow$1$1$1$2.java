/*
 * Trailing content of a file row, run inside a row scope. It draws a VfLink labelled with the
 * vf_change string that runs the captured onChange callback.
 */
package me.didit.sdk.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import me.didit.sdk.R;

import unnamed.c15;
import unnamed.ff6;
import unnamed.jo0;
import unnamed.qo0;
import unnamed.r04;

final class VfUploadKt$VfFileRow$1$1$1$2 implements Function3 {
    final Function0 $onChange;

    public VfUploadKt$VfFileRow$1$1$1$2(Function0 onChange) {
        $onChange = onChange;
    }

    public final void invoke(r04 rowScope, jo0 composer, int changed) {
        rowScope.getClass();
        if ((changed & 0x11) == 16) {
            qo0 composerImpl = (qo0) composer;
            if (composerImpl.D()) {
                composerImpl.U();
                return;
            }
        }
        // defaultMask 28 is 4 + 8 + 16, so VfLink replaces the null, null and false given here
        // with w13.a, a null icon and enabled = true.
        VfUploadKt.VfLink(ff6.c(composer, R.string.vf_change), $onChange, null, null, false, composer, 0, 28);
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        invoke((r04) rowScope, (jo0) composer, ((Number) changed).intValue());
        return c15.a;
    }
}
