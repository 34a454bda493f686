/*
 * Draws a vertical progress rail on a canvas. A rounded track comes first, then, when progress is
 * above zero, a rounded gradient fill whose extent is progress clamped to 0..1 times the value
 * Size.b gives for the draw area. railColors_qwTeutE picks the track and fill-end colors, either
 * from surface and button with factors 0.1 and 0.3, or for branded dark themes by blending
 * background and button per channel through mix and mixChannel. The draw lambda is remembered and
 * rebuilt only when progress or one of the three colors changes.
 */
package me.didit.sdk.ui.components;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionsHolder;
import unnamed.CanvasComposable;
import unnamed.Color;
import unnamed.ColorKt;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.Defaults;
import unnamed.DrawScope;
import unnamed.IntClamper;
import unnamed.ListFactory;
import unnamed.MathHelper;
import unnamed.Modifier2;
import unnamed.ScopeUpdate;
import unnamed.Size;
import unnamed.SizeFactory;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class VerticalProgressBarKt {
    public static final void VerticalProgressBar_UuyPYSY(final float progress, Modifier2 modifier2, float height, float width, Composer composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Modifier2 modifier22;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-764077765);
        // There are four slots: progress in bits 1–2, modifier in bits 4–5, height in bits 7–9 and
        // width in bits 10–12. A defaulted parameter marks its slot static (6, 48, 384 or 3072).
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = (composerImpl.changed(progress) ? 4 : 2) | $changed;
        }
        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            $dirty |= 48;
            modifier22 = modifier2;
        } else if (($changed & 48) == 0) {
            modifier22 = modifier2;
            $dirty |= composerImpl.changed(modifier22) ? 32 : 16;
        } else {
            modifier22 = modifier2;
        }
        int heightDefault = $default & 4;
        if (heightDefault != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= composerImpl.changed(height) ? 256 : 128;
        }
        int widthDefault = $default & 8;
        if (widthDefault != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= composerImpl.changed(width) ? 2048 : 1024;
        }
        // The mask 1171 keeps the force bit and the low bit of each slot, and 1170 = 2 + 16 + 128
        // + 1024 means all four arguments are unchanged.
        if (($dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier22 = ComposeDefaults.INSTANCE;
            }
            if (heightDefault != 0) {
                // Default height and width come from DiditDimensions only when the body runs, so a
                // skipped call keeps the arguments as passed.
                height = DiditDimensions.INSTANCE.getProgressBarHeight_D9Ej5fM();
            }
            if (widthDefault != 0) {
                width = DiditDimensions.INSTANCE.getProgressBarWidth_D9Ej5fM();
            }
            final ThemeManager themeManager = ThemeManager.INSTANCE;
            // Branded blending is used only when the theme is branded and the device is dark;
            // otherwise the plain surface and button variants apply.
            final RailColors railColors = railColors_qwTeutE(themeManager.getSurface1_0d7_KjU(), themeManager.getButton1_0d7_KjU(), themeManager.getBackground_0d7_KjU(), themeManager.isBranded() && themeManager.getDeviceDark());
            final long track_0d7_KjU = railColors.getTrack_0d7_KjU();
            // The fill starts at button1 directly; only the track and the fill end come from
            // RailColors.
            final long button1_0d7_KjU = themeManager.getButton1_0d7_KjU();
            final long fillEnd_0d7_KjU = railColors.getFillEnd_0d7_KjU();
            Modifier2 sized = androidx.compose.foundation.layout.d.g(androidx.compose.foundation.layout.d.s(modifier22, width), height);
            composerImpl.a0(1466349055);
            // ($dirty & 14) == 4 is true when progress changed, and together with the color checks
            // it decides whether the remembered draw lambda is stale. The non-short-circuit |
            // evaluates every changed call, so all three colors are recorded each time.
            boolean invalid = ($dirty & 14) == 4 | composerImpl.changed(track_0d7_KjU) | composerImpl.changed(button1_0d7_KjU) | composerImpl.changed(fillEnd_0d7_KjU);
            Object remembered = composerImpl.rememberedValue();
            // EMPTY means nothing was remembered yet, as on the first composition, so a new lambda
            // is built even when nothing is marked changed.
            if (invalid || remembered == ComposerEmpty.EMPTY) {
                ActionsHolder onDraw = drawScope -> VerticalProgressBar_UuyPYSY$lambda$1$lambda$0(track_0d7_KjU, progress, button1_0d7_KjU, fillEnd_0d7_KjU, (DrawScope) drawScope);
                composerImpl.updateRememberedValue(onDraw);
                remembered = onDraw;
            }
            ActionsHolder onDraw = (ActionsHolder) remembered;
            composerImpl.p(false);
            CanvasComposable.canvas(sized, onDraw, composerImpl, 0);
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // These are copied into final locals because height and width may have been reassigned
            // above, and a Java lambda can capture only effectively final variables.
            final Modifier2 modifier3 = modifier22;
            final float height2 = height;
            final float width2 = width;
            endRestartGroup.block = (composer2, force) -> VerticalProgressBar_UuyPYSY$lambda$2(progress, modifier3, height2, width2, $changed, $default, (Composer) composer2, (Integer) force);
        }
    }

    private static final Unit VerticalProgressBar_UuyPYSY$lambda$1$lambda$0(long track, float progress, long fillStart, long fillEnd, DrawScope drawScope) {
        drawScope.getClass();
        // The radius is half of the value Size.d gives for the draw area, and the same radius
        // serves both corner axes.
        float radius = Size.d(drawScope.h()) / 2.0f;
        // corner radius (radius, radius) packed into one long
        long corner = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
        // The track is painted first, so the fill drawn next sits on top of it.
        DrawScope.v0(drawScope, track, 0L, drawScope.h(), corner, null, 242);
        // Zero or negative progress draws the track only.
        if (progress > 0.0f) {
            float fullHeight = Size.b(drawScope.h());
            // Clamping caps the fill: progress 0.5 on an extent of 120 gives 60, while 1.7 gives
            // the full 120.
            float fillHeight = IntClamper.coerceIn(progress, 0.0f, 1.0f) * fullHeight;
            // The gradient spans 0 to fillHeight, so both end colors show even for a short fill.
            // The fill's other extent comes from Size.d, as for the track.
            DrawScope.F0(drawScope, Defaults.verticalGradient(ListFactory.of(new Color[]{new Color(fillStart), new Color(fillEnd)}), 0.0f, fillHeight, 8), 0L, SizeFactory.of(Size.d(drawScope.h()), fillHeight), corner, null, 240);
        }
        return Unit.INSTANCE;
    }

    private static final Unit VerticalProgressBar_UuyPYSY$lambda$2(float progress, Modifier2 modifier2, float height, float width, int $changed, int $default, Composer composer, int force) {
        VerticalProgressBar_UuyPYSY(progress, modifier2, height, width, composer, UpdateFlags.updateChanged($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Blends two colors channel by channel, using Color.g, Color.f and Color.d as the three
     * channel readers and ColorKt.d to rebuild the result. A t of 0 yields from and a t of 1
     * yields to, up to rounding.
     */
    private static final long mix(long from, long to, double t) {
        return ColorKt.d(mixChannel(t, Color.g(from), Color.g(to)), mixChannel(t, Color.f(from), Color.f(to)), mixChannel(t, Color.d(from), Color.d(to)));
    }

    /**
     * Works on 0–255 integers. For example, from 0.2 and to 1.0 at t 0.5 give i = 51, then (255 -
     * 51) * 0.5 + 51 = 153, so 153 is returned.
     */
    private static final int mixChannel(double t, float from, float to) {
        int i = MathHelper.roundToInt(from * 255.0f);
        return MathHelper.roundToInt(((double) (MathHelper.roundToInt(to * 255.0f) - i)) * t + ((double) i));
    }

    public static final RailColors railColors_qwTeutE(long surface, long button, long background, boolean brandedDark) {
        if (!brandedDark) {
            return new RailColors(Color.b(0.1f, surface), Color.b(0.3f, button), null);
        }
        // The blend weight is Color.c(button), so how far this base moves from background toward
        // button depends on that value of the button color.
        long mix = mix(background, button, Color.c(button));
        // The track sits 20% of the way from background to the base, and the fill end sits 30% of
        // the way from the track back toward the base.
        long mix2 = mix(background, mix, 0.2d);
        return new RailColors(mix2, mix(mix2, mix, 0.3d), null);
    }
}
