/*
 * Renders sandbox-only notices: SandboxBanner and SandboxScanningNotice read the SDK's session
 * step data and, only for a sandbox session, call SandboxPanel_DzVHIIc with a content lambda from
 * ComposableSingletons$SandboxBannerKt. SandboxBannerOverlay places the banner inside a jz scope.
 * The panel emits an outer padded column and an inner rounded card, then invokes the content
 * inside. Each composable derives a dirty mask from its changed flags to choose between drawing
 * and U(), then stores a lambda in the update scope that re-enters it through a static invoke
 * wrapper.
 */
package me.didit.sdk.features.sandbox.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import me.didit.sdk.DiditSdk;
import me.didit.sdk.models.session.SessionStepData;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.bg2;
import unnamed.bm4;
import unnamed.br1;
import unnamed.c15;
import unnamed.cl;
import unnamed.df6;
import unnamed.do0;
import unnamed.e62;
import unnamed.ii6;
import unnamed.jo0;
import unnamed.jz;
import unnamed.jz0;
import unnamed.l04;
import unnamed.oj6;
import unnamed.ol;
import unnamed.p04;
import unnamed.ph3;
import unnamed.q04;
import unnamed.qo0;
import unnamed.s04;
import unnamed.st0;
import unnamed.su3;
import unnamed.u6;
import unnamed.ue;
import unnamed.w13;
import unnamed.w96;
import unnamed.z13;

public final class SandboxBannerKt {

    /**
     * These wrappers let stored lambdas reach the private rerun bodies; each pair with the same
     * target runs identical code, re-entering the composable with changed | 1 passed through
     * w96.c.
     */
    public static c15 invokeBannerOverlayLambda0(jz scope, int changed, jo0 composer, int force) {
        return SandboxBannerOverlay$lambda$0(scope, changed, composer, force);
    }

    public static c15 invokeSandboxBannerLambda1(z13 modifier, int changed, int defaults, jo0 composer, int force) {
        return SandboxBanner$lambda$1(modifier, changed, defaults, composer, force);
    }

    public static c15 invokeSandboxBannerLambda2(z13 modifier, int changed, int defaults, jo0 composer, int force) {
        return SandboxBanner$lambda$2(modifier, changed, defaults, composer, force);
    }

    public static c15 invokeSandboxPanelLambda0(z13 modifier, float topPadding, ol verticalArrangement, u6 horizontalAlignment, Function3 content, int changed, jo0 composer, int force) {
        return SandboxPanel_DzVHIIc$lambda$6(modifier, topPadding, verticalArrangement, horizontalAlignment, content, changed, composer, force);
    }

    public static c15 invokeScanningNoticeLambda3(z13 modifier, int changed, int defaults, jo0 composer, int force) {
        return SandboxScanningNotice$lambda$3(modifier, changed, defaults, composer, force);
    }

    public static c15 invokeScanningNoticeLambda4(z13 modifier, int changed, int defaults, jo0 composer, int force) {
        return SandboxScanningNotice$lambda$4(modifier, changed, defaults, composer, force);
    }

    public static final void SandboxBannerOverlay(jz scope, jo0 composer, int changed) {
        scope.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(798120283);
        // If changed does not settle the scope's bits 6, f(scope) adds 4 or 2; (dirty & 3) == 2
        // then means the scope is reported unchanged, and D() decides whether to skip.
        int dirty = (changed & 6) == 0 ? (composerImpl.f(scope) ? 4 : 2) | changed : changed;
        if ((dirty & 3) == 2 && composerImpl.D()) {
            composerImpl.U();
        } else {
            // Passes literal 0 for changed and defaults, so SandboxBanner compares this modifier
            // itself rather than relying on the overlay's flags.
            SandboxBanner(oj6.d(scope.a(w13.a, e62.c)), composerImpl, 0, 0);
        }
        // The rerun lambda keeps the caller's original changed value, not dirty.
        su3 updateScope = composerImpl.t();
        if (updateScope != null) {
            updateScope.d = new br1(scope, changed, (byte) 1);
        }
    }

    private static final c15 SandboxBannerOverlay$lambda$0(jz scope, int changed, jo0 composer, int force) {
        SandboxBannerOverlay(scope, composer, w96.c(changed | 1));
        return c15.a;
    }

    public static final void SandboxScanningNotice(z13 modifier, jo0 composer, int changed, int defaults) {
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(9615908);
        // Bit 0 of defaults means no modifier was supplied; the modifier bits are then forced to 6
        // so that no comparison is made, and w13.a is substituted below.
        int useDefaultModifier = defaults & 1;
        int dirty;
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composerImpl.D()) {
            composerImpl.U();
        } else {
            if (useDefaultModifier != 0) {
                modifier = w13.a;
            }
            // The session data is read only on runs that are not skipped, so the notice appears or
            // disappears only when this composable actually recomposes.
            SessionStepData sessionStepData = DiditSdk.INSTANCE.getSessionStepData$sdk_core_release();
            // Only shown for sandbox sessions
            if (sessionStepData == null || !sessionStepData.isSandbox()) {
                // The return bypasses the registration at the end, so this branch stores its own
                // lambda (byte 7). As a result, every call stores exactly one lambda.
                su3 updateScope = composerImpl.t();
                if (updateScope != null) {
                    updateScope.d = new cl(modifier, changed, defaults, (byte) 7);
                }
                return;
            }
            // 28080 is 48|384|3072|24576, which sets both flag bits for topPadding, arrangement,
            // alignment and content so the panel never compares them; only the modifier bits
            // (dirty & 14) are forwarded.
            SandboxPanel_DzVHIIc(modifier, DiditDimensions.INSTANCE.getSpacingXS_D9Ej5fM(), jz0.a, e62.l, ComposableSingletons$SandboxBannerKt.INSTANCE.getLambda_2$sdk_core_release(), composerImpl, (dirty & 14) | 28080);
        }
        su3 updateScope = composerImpl.t();
        if (updateScope != null) {
            updateScope.d = new cl(modifier, changed, defaults, (byte) 8);
        }
    }

    private static final c15 SandboxScanningNotice$lambda$3(z13 modifier, int changed, int defaults, jo0 composer, int force) {
        SandboxScanningNotice(modifier, composer, w96.c(changed | 1), defaults);
        return c15.a;
    }

    private static final c15 SandboxScanningNotice$lambda$4(z13 modifier, int changed, int defaults, jo0 composer, int force) {
        SandboxScanningNotice(modifier, composer, w96.c(changed | 1), defaults);
        return c15.a;
    }

    /**
     * Each parameter owns a slot in changed (6, 48, 384, 3072, 24576); when a slot is zero, the
     * comparison adds its upper bit or its lower bit.
     */
    private static final void SandboxPanel_DzVHIIc(final z13 modifier, final float topPadding, final ol verticalArrangement, final u6 horizontalAlignment, final Function3 content, jo0 composer, final int changed) {
        int dirty = changed;
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(73485245);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // The float is compared with c(float), and the content lambda is compared with h
            // instead of f.
            dirty |= composerImpl.c(topPadding) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.f(verticalArrangement) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.f(horizontalAlignment) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(content) ? 16384 : 8192;
        }
        // 9363 selects the low bit of all five slots. From the banner, 28080 & 9363 = 9360; an
        // unchanged modifier adds 2 for 9362, which allows a skip, while a changed modifier adds 4
        // and forces the layout.
        if ((dirty & 9363) != 9362 || !composerImpl.D()) {
            // Outer column: full width, horizontal padding and the given top padding
            z13 outerModifier = androidx.compose.foundation.layout.d.e(modifier, 1.0f);
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            z13 outerPadded = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.a.k(outerModifier,
                    dimensions.getSpacingSM_D9Ej5fM(), 0.0f, 2), 0.0f, topPadding, 0.0f, 0.0f, 13);
            q04 outerPolicy = p04.a(jz0.a, e62.l, composerImpl, 0);
            int outerHash = df6.c(composerImpl);
            ph3 outerLocals = composerImpl.l();
            z13 outerMaterialized = bm4.d(composerImpl, outerPadded);
            Function0 nodeFactory = do0.b;
            // A node starts here: with S set it is created through k(nodeFactory), otherwise n0()
            // is called. The inner column repeats the same sequence.
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            ue setMeasurePolicy = do0.f;
            ii6.b(composerImpl, setMeasurePolicy, outerPolicy);
            ue setLocals = do0.e;
            ii6.b(composerImpl, setLocals, outerLocals);
            ue setCompositeHash = do0.g;
            // The composite hash is rewritten only when S is set or the stored O() value differs,
            // so an unchanged hash is not written on every pass.
            if (composerImpl.S || !bg2.a(composerImpl.O(), Integer.valueOf(outerHash))) {
                st0.x(outerHash, composerImpl, outerHash, setCompositeHash);
            }
            ue setModifier = do0.d;
            ii6.b(composerImpl, setModifier, outerMaterialized);

            // Inner column: rounded surface card holding the content
            z13 innerModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.e(w13.a,
                    1.0f), ThemeManager.INSTANCE.getSurface2_0d7_KjU(), l04.b(10.0f)),
                    dimensions.getSpacingMD_D9Ej5fM(), dimensions.getSpacingMD_D9Ej5fM());
            // Shifts the arrangement, alignment and content slots down by one slot: with dirty =
            // 28080 | 2, dirty >> 3 = 3510, and masking with 0x1ff0 gives 3504.
            int innerDirty = (dirty >> 3) & 0x1ff0;
            // (3504 >> 3) & 0x7e = 54 hands the arrangement and alignment flags to p04.a in its
            // first two slots.
            q04 innerPolicy = p04.a(verticalArrangement, horizontalAlignment, composerImpl, (innerDirty >> 3) & 0x7e);
            int innerHash = df6.c(composerImpl);
            ph3 innerLocals = composerImpl.l();
            z13 innerMaterialized = bm4.d(composerImpl, innerModifier);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            ii6.b(composerImpl, setMeasurePolicy, innerPolicy);
            ii6.b(composerImpl, setLocals, innerLocals);
            if (composerImpl.S || !bg2.a(composerImpl.O(), Integer.valueOf(innerHash))) {
                st0.x(innerHash, composerImpl, innerHash, setCompositeHash);
            }
            ii6.b(composerImpl, setModifier, innerMaterialized);
            // ((3504 >> 6) & 0x70) | 6 = 54 moves the content flag to bits 48 and adds 6 for
            // s04.a; this 54 is the value both content classes test.
            content.invoke(s04.a, composerImpl, Integer.valueOf(((innerDirty >> 6) & 0x70) | 6));
            // The two p(true) calls close the inner node and then the outer one, matching the two
            // node starts; dropping either would leave a node unclosed.
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        // Captures all five arguments and the original changed value, so the panel can be
        // re-entered on its own.
        su3 updateScope = composerImpl.t();
        if (updateScope != null) {
            updateScope.d = (given0, given1) -> invokeSandboxPanelLambda0(modifier, topPadding, verticalArrangement, horizontalAlignment, content, changed, (jo0) given0, (Integer) given1);
        }
    }

    private static final c15 SandboxPanel_DzVHIIc$lambda$6(z13 modifier, float topPadding, ol verticalArrangement, u6 horizontalAlignment, Function3 content, int changed, jo0 composer, int force) {
        SandboxPanel_DzVHIIc(modifier, topPadding, verticalArrangement, horizontalAlignment, content, composer, w96.c(changed | 1));
        return c15.a;
    }

    public static final void SandboxBanner(z13 modifier, jo0 composer, int changed, int defaults) {
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-1251829695);
        int useDefaultModifier = defaults & 1;
        int dirty;
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composerImpl.D()) {
            composerImpl.U();
        } else {
            if (useDefaultModifier != 0) {
                modifier = w13.a;
            }
            SessionStepData sessionStepData = DiditSdk.INSTANCE.getSessionStepData$sdk_core_release();
            // Only shown for sandbox sessions
            if (sessionStepData == null || !sessionStepData.isSandbox()) {
                // As in SandboxScanningNotice, the early return skips the final registration, so
                // this branch stores its own lambda with byte 9.
                su3 updateScope = composerImpl.t();
                if (updateScope != null) {
                    updateScope.d = new cl(modifier, changed, defaults, (byte) 9);
                }
                return;
            }
            // The path matches SandboxScanningNotice except for the spacingSM top padding, the
            // jz0.e and e62.m layout pair, and lambda_1 as content.
            SandboxPanel_DzVHIIc(modifier, DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM(), jz0.e, e62.m, ComposableSingletons$SandboxBannerKt.INSTANCE.getLambda_1$sdk_core_release(), composerImpl, (dirty & 14) | 28080);
        }
        su3 updateScope = composerImpl.t();
        if (updateScope != null) {
            updateScope.d = new cl(modifier, changed, defaults, (byte) 10);
        }
    }

    private static final c15 SandboxBanner$lambda$1(z13 modifier, int changed, int defaults, jo0 composer, int force) {
        SandboxBanner(modifier, composer, w96.c(changed | 1), defaults);
        return c15.a;
    }

    private static final c15 SandboxBanner$lambda$2(z13 modifier, int changed, int defaults, jo0 composer, int force) {
        SandboxBanner(modifier, composer, w96.c(changed | 1), defaults);
        return c15.a;
    }
}
