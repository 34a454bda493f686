/*
 * Supplies a content lambda that draws a clear (cross) icon tinted with the theme's secondary
 * colour and labelled with the contact_clear string. The vector is built by the first call that
 * finds ClearIconCache.icon null and is stored there, so later calls reuse that same object. The
 * generic two-argument invoke unboxes the int and forwards to the typed overload.
 */
package me.didit.sdk.features.email.ui;

import java.util.ArrayList;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.BinaryFunction;
import unnamed.BrushHolder;
import unnamed.ClearIconCache;
import unnamed.ColorConstants;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.IconBrushDefaults;
import unnamed.IconRenderer;
import unnamed.ImageVectorHolder;
import unnamed.PathBuilder;
import unnamed.StringResources;
import unnamed.Unit;
import unnamed.VectorBuilder;

final class ComposableSingletons$EmailVerificationViewKt$2 implements BinaryFunction {
    public static final ComposableSingletons$EmailVerificationViewKt$2 INSTANCE = new ComposableSingletons$EmailVerificationViewKt$2();

    public ComposableSingletons$EmailVerificationViewKt$2() {
    }

    public final void invoke(Composer composer, int i) {
        // Draws unless i masked with 3 equals 2 while the composer is skipping; i = 2 with
        // skipping on jumps to the group end instead.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ImageVectorHolder clear = ClearIconCache.icon;
            // Build the "clear" cross icon once and cache it
            if (clear == null) {
                // Default size and viewport are both 24 by 24 units, and the path below is filled
                // with black.
                VectorBuilder builder = new VectorBuilder("Filled.Clear", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = IconBrushDefaults.defaultFillType;
                BrushHolder fill = new BrushHolder(ColorConstants.black);
                PathBuilder path = new PathBuilder((byte) 3);
                // The twelve points trace an X whose arms run between 5 and 19 on each axis, each
                // corner offset by 1.41 so the two strokes keep their width where they meet the
                // edges.
                path.moveTo(19.0F, 6.41F);
                path.lineTo(17.59F, 5.0F);
                path.lineTo(12.0F, 10.59F);
                path.lineTo(6.41F, 5.0F);
                path.lineTo(5.0F, 6.41F);
                path.lineTo(10.59F, 12.0F);
                path.lineTo(5.0F, 17.59F);
                path.lineTo(6.41F, 19.0F);
                path.lineTo(12.0F, 13.41F);
                path.lineTo(17.59F, 19.0F);
                path.lineTo(19.0F, 17.59F);
                path.lineTo(13.41F, 12.0F);
                path.close();
                VectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                clear = builder.build();
                ClearIconCache.icon = clear;
            }
            IconRenderer.icon(clear, StringResources.stringResource(composer, R.string.contact_clear), null, ThemeManager.INSTANCE.getSecondary_0d7_KjU(), composer, 0, 4);
            return;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
