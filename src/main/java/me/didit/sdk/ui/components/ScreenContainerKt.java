/*
 * Builds the SDK's root screen layout. ScreenContainer takes the incoming modifier, fills it,
 * paints it with the theme background and applies the window insets read from nj6.a(c).k. It then
 * opens one column node and composes SandboxBanner, followed by the caller's content, inside it.
 * When the change bits show nothing to recompute, it skips the whole body. In both cases it
 * registers a restart block, so the composer can call it again through restartScreenContainer,
 * which re-enters ScreenContainer with bit 0 of $changed set.
 */
package me.didit.sdk.ui.components;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import me.didit.sdk.features.sandbox.ui.SandboxBannerKt;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.b15;
import unnamed.bg2;
import unnamed.bm4;
import unnamed.c15;
import unnamed.df6;
import unnamed.do0;
import unnamed.e62;
import unnamed.eo0;
import unnamed.ii6;
import unnamed.jk0;
import unnamed.jo0;
import unnamed.jz0;
import unnamed.lk0;
import unnamed.nc5;
import unnamed.nj6;
import unnamed.nk0;
import unnamed.nn5;
import unnamed.nq3;
import unnamed.oc5;
import unnamed.pf;
import unnamed.ph3;
import unnamed.qo0;
import unnamed.st0;
import unnamed.su3;
import unnamed.ue;
import unnamed.w13;
import unnamed.w96;
import unnamed.z13;
import unnamed.z44;

/**
 * Root screen wrapper: full-size themed background with window insets applied, laying out the
 * sandbox banner above the caller's content in a column.
 */
public final class ScreenContainerKt {

    public static final void ScreenContainer(z13 modifier, Function3 content, jo0 composer, int $changed, int $default) {
        final z13 modifier2;
        content.getClass();
        qo0 c = (qo0) composer;
        c.c0(-802582591);
        int $dirty = $changed;
        int $dirty_1;
        // Each parameter owns a bit field in the flags: modifier uses the values 2, 4 and 6 (bits
        // 1–2), and content uses 16, 32 and 48 (bits 4–5). An omitted modifier gets the full value
        // 6 without asking the composer. Otherwise c.f(modifier) picks 4 when true and 2 when
        // false, unless $changed already fills the slot.
        if (($default & 1) != 0) {
            $dirty_1 = $dirty | 6;
        } else {
            if (($changed & 6) == 0) {
                $dirty_1 = ((c.f(modifier) ? 4 : 2) | $dirty);
            } else {
                $dirty_1 = $dirty;
            }
        }
        int flags;
        if (($default & 2) != 0) {
            flags = $dirty_1 | 48;
        } else {
            if (($changed & 48) == 0) {
                flags = ($dirty_1 | (c.h(content) ? 32 : 16));
            } else {
                flags = $dirty_1;
            }
        }
        // Mask 19 keeps bit 0 plus the low bit of each slot. Example: $changed = 0, c.f false
        // gives 2 and c.h false gives 16, so flags & 19 = 18. If c.D() is also true, the body is
        // skipped through c.U(). A slot value of 4 or 32 breaks the match and forces the full
        // body.
        if (((flags & 19) == 18) && c.D()) {
            c.U();
            modifier2 = modifier;
        } else {
            // Default resolution happens only here, so on a skipped pass modifier2 keeps whatever
            // the caller passed.
            z13 modifier3 = ($default & 1) != 0 ? w13.a : modifier;
            z13 filled = modifier3.e(androidx.compose.foundation.layout.d.c);
            long background = ThemeManager.INSTANCE.getBackground_0d7_KjU();
            z13 backgroundModifier = androidx.compose.foundation.a.b(filled, background, nn5.a);
            WeakHashMap viewInsets = nc5.v;
            b15 insets = nj6.a(c).k;
            nq3 insetsLocal = oc5.a;
            z13 insetModifier = bm4.b(backgroundModifier, new pf(insets, (byte) 7));
            // Column node holding the banner and the content
            lk0 columnPolicy = jk0.a(jz0.c, e62.p, c, 0);
            int currentHash = df6.c(c);
            ph3 currentLocals = c.l();
            z13 materialize = bm4.d(c, insetModifier);
            eo0.c0.getClass();
            Function0 factory = do0.b;
            // Node opening sequence: e0, then k(factory) when c.S is true or n0() otherwise,
            // followed by the policy, locals, compound-hash and modifier setters. The hash is
            // rewritten only when c.S is set or the stored value from c.O() differs.
            c.e0();
            if (c.S) {
                c.k(factory);
            } else {
                c.n0();
            }
            ii6.b(c, do0.f, columnPolicy);
            ii6.b(c, do0.e, currentLocals);
            ue setHash = do0.g;
            if (c.S || !bg2.a(c.O(), currentHash)) {
                st0.x(currentHash, c, currentHash, setHash);
            }
            ii6.b(c, do0.d, materialize);
            SandboxBannerKt.SandboxBanner(null, c, 0, 1);
            // Keeps only content's own slot (mask 112) and marks the scope argument's slot with 6.
            // Example: modifier value 2 plus content value 32 gives flags 34; 34 & 112 = 32, and
            // 32 | 6 = 38.
            Integer $dirty_2 = flags & 112 | 6;
            content.invoke(nk0.a, c, $dirty_2);
            c.p(true);
            modifier2 = modifier3;
        }
        // Runs after both branches, so skipped and full passes alike leave a restart block. It
        // captures modifier2, which holds the resolved default only when the body ran.
        su3 endRestartGroup = c.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new z44(modifier2, content, $changed, $default, (byte) 1);
        }
    }

    /**
     * Re-enters ScreenContainer with bit 0 of $changed set and passed through w96.c, keeping the
     * original $default so omitted arguments resolve the same way again.
     */
    private static final c15 ScreenContainer$lambda$1(z13 modifier, Function3 content, int $changed, int $default, jo0 composer, int $changed2) {
        ScreenContainer(modifier, content, composer, w96.c($changed | 1), $default);
        return c15.a;
    }

    public static c15 restartScreenContainer(z13 modifier, Function3 content, int $changed, int $default, jo0 composer, int $changed2) {
        return ScreenContainer$lambda$1(modifier, content, $changed, $default, composer, $changed2);
    }
}
