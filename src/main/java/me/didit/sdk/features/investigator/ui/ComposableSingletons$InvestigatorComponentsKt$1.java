/*
 * Draws a medium tile showing the file-text drawable and takes no data of its own. The
 * Object-typed invoke unboxes the flags integer and delegates to the typed invoke. The typed
 * invoke can skip drawing when the composer reports it is skipping.
 */
package me.didit.sdk.features.investigator.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.VfBlocksKt;
import me.didit.sdk.ui.components.VfTileSize;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class ComposableSingletons$InvestigatorComponentsKt$1 implements BinaryFunction {
    public static final ComposableSingletons$InvestigatorComponentsKt$1 INSTANCE = new ComposableSingletons$InvestigatorComponentsKt$1();

    @Override // unnamed.BinaryFunction
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The tile may be skipped only when the low two bits equal 2 (for example i = 2 or 6) and
        // the composer is skipping. Any other value, such as 0 or 3, always draws the tile.
        if ((i & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        VfBlocksKt.VfTile_eaDK9VM(R.drawable.ic_flow_file_text, VfTileSize.Medium, 0L, 0L, composer, 48, 12);
    }
}
