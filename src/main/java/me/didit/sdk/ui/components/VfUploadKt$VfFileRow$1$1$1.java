/*
 * Builds the row body for a file row and passes it to VfRow_owtK_Bk. The leading lambda always
 * draws the file tile, and the trailing change link is built only around a non-null onChange, so
 * name, meta and both lambdas reach the row together.
 */
package me.didit.sdk.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.Composer;
import unnamed.c15;
import unnamed.hf2;
import unnamed.jn0;
import unnamed.jo0;
import unnamed.qo0;

final class VfUploadKt$VfFileRow$1$1$1 implements Function2 {
    final String $name;
    final String $meta;
    final Function0 $onChange;
    final VfFileKind $kind;

    public VfUploadKt$VfFileRow$1$1$1(String name, String meta, Function0 onChange, VfFileKind kind) {
        $name = name;
        $meta = meta;
        $onChange = onChange;
        $kind = kind;
    }

    public final void invoke(jo0 composer, int changed) {
        if ((changed & 3) == 2) {
            qo0 skipComposer = (qo0) composer;
            if (skipComposer.D()) {
                skipComposer.U();
                return;
            }
        }
        String name = $name;
        String meta = $meta;
        // The leading lambda is created on every pass that is not skipped, so the file tile
        // appears whether or not onChange is set.
        jn0 leading = hf2.c(1694982740, new VfUploadKt$VfFileRow$1$1$1$1($kind), composer);
        qo0 composerImpl = (qo0) composer;
        composerImpl.a0(-387480903);
        Function0 onChange = $onChange;
        // the change link is only shown when a change callback is given
        jn0 trailing = onChange != null
                ? hf2.c(-1074656872, new VfUploadKt$VfFileRow$1$1$1$2(onChange), composerImpl)
                : null;
        composerImpl.p(false);
        // defaultMask 4044 is 4+8+64+128+256+512+1024+2048, which flags the third, fourth and
        // seventh to twelfth arguments in this document's defaults scheme; name, meta, leading and
        // trailing are always passed as given.
        VfBlocksKt.VfRow_owtK_Bk(name, meta, null, null, leading, trailing, false, false, 0L, 0L, null, null,
                (Composer) composerImpl, 24576, 0, 4044);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((jo0) composer, ((Number) changed).intValue());
        return c15.a;
    }
}
