/*
 * A composable lambda that draws a medium tile showing the file-text icon, or skips its group when
 * the composer reports nothing changed.
 */
package me.didit.sdk.features.documentai.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.VfBlocksKt;
import me.didit.sdk.ui.components.VfTileSize;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class ComposableSingletons$DocumentAiScreensKt$1 implements BinaryFunction {
    public static final ComposableSingletons$DocumentAiScreensKt$1 INSTANCE = new ComposableSingletons$DocumentAiScreensKt$1();

    public ComposableSingletons$DocumentAiScreensKt$1() {
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // inputs are unchanged, so this group is skipped instead of redrawn.
        if ((i & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.skipToGroupEnd();
        } else {
            VfBlocksKt.VfTile_eaDK9VM(R.drawable.ic_flow_file_text, VfTileSize.Medium, 0L, 0L, composer, 48, 12);
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // This generic entry point unboxes the flags and returns Unit, because the lambda produces
        // no value.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
