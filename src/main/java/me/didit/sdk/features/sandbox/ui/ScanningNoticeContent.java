/*
 * Draws the scanning notice content: the vector from jm6.a(), drawn by j82.a in the pill text
 * color, a spacer of spacingSM, then the localized scanning notice in the small caption style.
 * SandboxScanningNotice hands this to the panel as content, and the generic invoke unboxes its
 * arguments before forwarding.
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
import unnamed.j82;
import unnamed.jm6;
import unnamed.jo0;
import unnamed.lv4;
import unnamed.oj0;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.r04;
import unnamed.sw1;
import unnamed.w13;

final class ScanningNoticeContent implements Function3 {
    public static final ScanningNoticeContent INSTANCE = new ScanningNoticeContent();

    public ScanningNoticeContent() {}

    public final void invoke(r04 scope, jo0 composer, int changed) {
        // Throws NullPointerException on a null scope before anything is drawn.
        scope.getClass();
        // Skip only when nothing changed and the composer allows skipping
        if ((changed & 0x11) != 16 || !((qo0) composer).D()) {
            // The panel passes 54, and 54 & 0x11 = 16, so this body is skipped whenever D() is
            // true; unlike BannerTagContent, no scope comparison is made here.
            w13 modifier = w13.a;
            // The vector is given 1.0F of top padding and a size of 14.
            j82.a(jm6.a(), null, androidx.compose.foundation.layout.d.o(androidx.compose.foundation.layout.a.m(modifier, 0.0F, 1.0F, 0.0F, 0.0F, 13), 14.0F), ThemeManager.INSTANCE.getPillText_0d7_KjU(), composer, 432, 0);
            oj0.a(composer, androidx.compose.foundation.layout.d.s(modifier, DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM()));
            String txtNotice = ff6.c(composer, R.string.sandbox_scanning_notice);
            ThemeManager theme = ThemeManager.INSTANCE;
            qu4.b(txtNotice, null, theme.getPillText_0d7_KjU(), 0L, null, 0L, null, null, 0L, 2, false, 2, 0, lv4.a(DiditTypography.INSTANCE.getSmallCaption(), 0L, hg6.c(12), sw1.f, null, null, 0L, 0L, null, 0, 16777209), composer, 0, 3120, 55290);
            return;
        }
        ((qo0) composer).U();
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        invoke((r04) o, (jo0) o2, ((Number) o3).intValue());
        return c15.a;
    }
}
