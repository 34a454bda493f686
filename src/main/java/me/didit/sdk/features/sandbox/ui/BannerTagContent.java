/*
 * Draws the sandbox banner's content: a pill-shaped tag label, a small spacer, and a body text
 * whose modifier comes from the row scope. Colors come from ThemeManager's pill text color and
 * sizes from DiditDimensions. The generic three-argument invoke unboxes its arguments and forwards
 * them to the typed one.
 */
package me.didit.sdk.features.sandbox.ui;

import kotlin.jvm.functions.Function3;
import me.didit.sdk.R;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.c15;
import unnamed.ff6;
import unnamed.hg6;
import unnamed.jo0;
import unnamed.k04;
import unnamed.l04;
import unnamed.lv4;
import unnamed.oj0;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.r04;
import unnamed.s04;
import unnamed.sw1;
import unnamed.uj0;
import unnamed.w13;

final class BannerTagContent implements Function3 {
    public static final BannerTagContent INSTANCE = new BannerTagContent();

    public BannerTagContent() {}

    public final void invoke(r04 scope, jo0 composer, int changed) {
        scope.getClass();
        // Bits 6 of changed say whether the caller already knows if scope changed; when they are
        // clear, f(scope) adds 4 or 2. SandboxPanel_DzVHIIc passes 54, which has bits 6 set, and
        // 54 & 0x13 = 18, so the body below is skippable whenever D() is true.
        int dirty = (changed & 6) == 0 ? changed | (((qo0) composer).f(scope) ? 4 : 2) : changed;
        // Skip only when nothing changed and the composer allows skipping
        if ((dirty & 0x13) != 18 || !((qo0) composer).D()) {
            String labelTag = ff6.c(composer, R.string.sandbox_banner_tag);
            lv4 tagStyle = lv4.a(
                    DiditTypography.INSTANCE.getSmallCaption(),
                    0L, hg6.c(10), sw1.h,
                    null, null, 0L, 0L, null, 0,
                    16777209
            );
            ThemeManager theme = ThemeManager.INSTANCE;
            long pillText = theme.getPillText_0d7_KjU();
            float pillBgAlpha = 0.15F;
            // The pill background is computed by uj0.b from the same pill text color with alpha
            // 0.15, so changing that one theme color changes both the tag text and its tint.
            long pillBackground = uj0.b(pillBgAlpha, theme.getPillText_0d7_KjU());
            w13 modifier = w13.a;
            DiditDimensions dims = DiditDimensions.INSTANCE;
            k04 shape = l04.b(dims.getRadiusFull_D9Ej5fM());
            // The tag is clipped to the full-radius shape and padded with spacingSM and 3.0F
            // around the label.
            qu4.b(labelTag, androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(modifier, pillBackground, shape), dims.getSpacingSM_D9Ej5fM(), 3.0F), pillText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, tagStyle, composer, 0, 0, 65528);
            oj0.a(composer, androidx.compose.foundation.layout.d.s(modifier, dims.getSpacingXS_D9Ej5fM()));
            String txtBody = ff6.c(composer, R.string.sandbox_banner_body);
            ThemeManager theme2 = ThemeManager.INSTANCE;
            // The body uses the small caption style with hg6.c(12) and sw1.f, unlike the tag's
            // hg6.c(10) and sw1.h, and takes its modifier from the scope cast to s04.
            qu4.b(txtBody, ((s04) scope).b(modifier, false), theme2.getPillText_0d7_KjU(), 0L, null, 0L, null, null, 0L, 2, false, 1, 0, lv4.a(DiditTypography.INSTANCE.getSmallCaption(), 0L, hg6.c(12), sw1.f, null, null, 0L, 0L, null, 0, 16777209), composer, 0, 3120, 55288);
            return;
        }
        ((qo0) composer).U();
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // Unboxes the flags from a Number and returns c15.a as the Object result.
        invoke((r04) o, (jo0) o2, ((Number) o3).intValue());
        return c15.a;
    }
}
