/*
 * A composable body, shared through INSTANCE, that emits one chip per entry of
 * FaceIntroScreenKt.FLASH_COLOURS. Each chip's label comes from the entry's string resource, and
 * its leading content is a swatch lambda that captures the entry's colour.
 */
package me.didit.sdk.features.face.ui;

import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.BinaryFunction;
import unnamed.ComposableLambdas;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.IconBrushDefaults;
import unnamed.LabelledColour;
import unnamed.StringResources;
import unnamed.Unit;

final class ComposableSingletons$FaceIntroScreenKt$3 implements BinaryFunction {
    public static final ComposableSingletons$FaceIntroScreenKt$3 INSTANCE = new ComposableSingletons$FaceIntroScreenKt$3();

    public ComposableSingletons$FaceIntroScreenKt$3() {
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // Iteration order of FLASH_COLOURS decides chip order. If the list is empty, nothing is
        // drawn.
        for (LabelledColour entry : FaceIntroScreenKt.FLASH_COLOURS) {
            // The entry stores the colour boxed, so it is unwrapped to the raw long before being
            // captured by the swatch lambda.
            long l = ((IconBrushDefaults) entry.colour).value;
            // labelRes is boxed as a Number and unboxed to an int resource id before resolving.
            // Every chip's swatch lambda is created with the same key 1352186734 and a new capture
            // of that entry's colour.
            VfBlocksKt.VfChip_jgcpOPg(StringResources.resolve(composer, ((Number) entry.labelRes).intValue()), null, null,
                    ComposableLambdas.composableLambda(1352186734, new ComposableSingletons$FaceIntroScreenKt$3$1$1(l), composer), 0L, 0.0f, composer, 3072, 54);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
