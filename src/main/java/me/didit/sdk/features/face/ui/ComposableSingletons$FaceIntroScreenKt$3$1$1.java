/*
 * A composable body that draws one square colour swatch for a chip. It captures the swatch colour
 * at construction, fills the shape with it and outlines it, picking the outline colour from
 * whether the captured colour is unspecified.
 */
package me.didit.sdk.features.face.ui;

import androidx.compose.foundation.layout.d;

import me.didit.sdk.ui.theme.FlowColors;

import unnamed.BinaryFunction;
import unnamed.BorderModifiers;
import unnamed.ColorUtils;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposeDefaults;
import unnamed.IconBrushDefaults;
import unnamed.Modifier2;
import unnamed.Shape;
import unnamed.ShapesDefaults;
import unnamed.SpacerKt;
import unnamed.Unit;

final class ComposableSingletons$FaceIntroScreenKt$3$1$1 implements BinaryFunction {
    /**
     * Packed colour value that fills the swatch and also chooses its border colour.
     */
    final long $colour;

    public ComposableSingletons$FaceIntroScreenKt$3$1$1(long colour) {
        this.$colour = colour;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        Modifier2 modifier = d.o(ComposeDefaults.INSTANCE, 10.0f);
        long colour = this.$colour;
        // The same rectangle shape is used for both the fill and the border, so their edges line
        // up.
        Shape shape = ShapesDefaults.rectangle;
        // The border is 1.0f wide. Its colour is the current FlowColors strong line colour when
        // $colour equals IconBrushDefaults.unspecified, and IconBrushDefaults.fallback for any
        // other colour.
        SpacerKt.spacer(BorderModifiers.border(androidx.compose.foundation.a.b(modifier, colour, shape), 1.0f,
                ColorUtils.colorEquals(this.$colour, IconBrushDefaults.unspecified) ? FlowColors.Companion.getCurrent().getLineStrong_0d7_KjU() : IconBrushDefaults.fallback, shape), composer, 0);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
