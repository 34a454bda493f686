/*
 * Shows a country flag image, sized by size, fetched from a URL built from the country code.
 * RemoteFlagView_DzVHIIc resolves its defaults (size 24.0F, useWebFlag false) and builds the URL
 * from ApiConfig's web URL or through CountryUtils. It then passes je6.a two content lambdas that
 * both draw FlagPlaceholder__orJrPs, a box of the same size filled with ThemeManager's line
 * colour. Each composable registers a restart lambda that calls back into it through a public
 * recompose method. The anonymous lambdas reach the private placeholder through
 * _access$FlagPlaceholder__orJrPs.
 */
package me.didit.sdk.ui.components;

import java.util.Locale;

import kotlin.jvm.functions.Function4;
import me.didit.sdk.core.network.ApiConfig;
import me.didit.sdk.core.utils.CountryUtils;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.c15;
import unnamed.fz;
import unnamed.hf2;
import unnamed.je6;
import unnamed.jo0;
import unnamed.l04;
import unnamed.mr0;
import unnamed.nn5;
import unnamed.qo0;
import unnamed.su3;
import unnamed.tm;
import unnamed.tm4;
import unnamed.ue6;
import unnamed.um;
import unnamed.w13;
import unnamed.w96;
import unnamed.z13;

/**
 * Displays a country flag image loaded from a remote URL, with a circular placeholder while
 * loading and on failure.
 */
public final class RemoteFlagViewKt {
    /**
     * size is a float slot checked through composerImpl.c, and modifier uses the 0x30 slot,
     * replaced by w13.a when defaults bit 2 is set. Masked with 0x13 (19), the body is skipped
     * only on 18, meaning bit 0 is clear and both slots hold their lower flag, and only if
     * composerImpl.D() is true.
     */
    private static final void FlagPlaceholder__orJrPs(float size, z13 modifier, jo0 composer, int changed,
            int defaults) {
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-1144298831);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.c(size) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composerImpl.D()) {
            composerImpl.U();
        } else {
            if (modifierDefault != 0) {
                modifier = w13.a;
            }
            // Uses the same chain of calls as the flag image (d.o with size, then ue6.a with
            // l04.a), so the placeholder covers the same area, and fills it with ThemeManager's
            // line colour.
            fz.a(androidx.compose.foundation.a.b(ue6.a(androidx.compose.foundation.layout.d.o(modifier, size), l04.a),
                    ThemeManager.INSTANCE.getLine_0d7_KjU(), nn5.a), composerImpl, 0);
        }
        su3 scope = composerImpl.t();
        if (scope != null) {
            z13 finalModifier = modifier;
            scope.d = (restartComposer, force) -> flagPlaceholderRecompose(size, finalModifier, changed, defaults,
                    (jo0) restartComposer, (Integer) force);
        }
    }

    private static final c15 FlagPlaceholder__orJrPs$lambda$1(float size, z13 modifier, int changed, int defaults,
            jo0 composer, int force) {
        FlagPlaceholder__orJrPs(size, modifier, composer, w96.c(changed | 1), defaults);
        return c15.a;
    }

    /**
     * countryCode is required and is null-checked by getClass(). size, useWebFlag and modifier use
     * slots 0x30, 0x180 and 0xc00 and are defaulted by defaults bits 2, 4 and 8.
     */
    public static final void RemoteFlagView_DzVHIIc(String countryCode, float size, boolean useWebFlag,
            z13 modifier, jo0 composer, int changed, int defaults) {
        countryCode.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(1221517238);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.f(countryCode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.c(size) ? 32 : 16;
        }
        int useWebFlagDefault = defaults & 4;
        if (useWebFlagDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(useWebFlag) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        z13 modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            modifierValue = modifier;
        } else if ((changed & 0xc00) == 0) {
            modifierValue = modifier;
            dirty |= composerImpl.f(modifier) ? 2048 : 1024;
        } else {
            modifierValue = modifier;
        }
        // Same skip test as the placeholder: 1170 is 2 + 16 + 128 + 1024, so bit 0 must be clear
        // and every slot must hold its lower flag.
        if ((dirty & 0x493) == 1170 && composerImpl.D()) {
            composerImpl.U();
        } else {
            if (sizeDefault != 0) {
                size = 24.0F;
            }
            if (useWebFlagDefault != 0) {
                useWebFlag = false;
            }
            if (modifierDefault != 0) {
                modifierValue = w13.a;
            }
            String flagUrl;
            // With useWebFlag the path sits under ApiConfig's web URL, e.g. code "DE" gives webUrl
            // + "/images/flags/de.png". Locale.ROOT keeps the lowercasing independent of the
            // device locale. Otherwise CountryUtils receives the code unchanged.
            if (useWebFlag) {
                String webUrl = ApiConfig.INSTANCE.getWebUrl();
                String lowerCode = countryCode.toLowerCase(Locale.ROOT);
                lowerCode.getClass();
                flagUrl = webUrl + "/images/flags/" + lowerCode + ".png";
            } else {
                flagUrl = CountryUtils.INSTANCE.getFlagUrl(countryCode);
            }
            // size is reassigned when defaulted, so it is not effectively final; the anonymous
            // classes capture this copy instead.
            float $size = size;
            // The content description is "Flag of " plus the raw country code. The two lambdas
            // receive different state types (um and tm) but draw the same placeholder.
            je6.a(flagUrl, "Flag of ".concat(countryCode),
                    ue6.a(androidx.compose.foundation.layout.d.o(modifierValue, size), l04.a),
                    hf2.c(-578693456, new Function4() {
                public final void invoke(tm4 scope, um state, jo0 innerComposer, int innerChanged) {
                    scope.getClass();
                    state.getClass();
                    // 0x81 keeps bit 0 and bit 7. A result of 128 with composerImpl.D() true skips
                    // drawing the placeholder.
                    if ((innerChanged & 0x81) == 128) {
                        qo0 innerComposerImpl = (qo0) innerComposer;
                        if (innerComposerImpl.D()) {
                            innerComposerImpl.U();
                            return;
                        }
                    }
                    // Passing defaults 2 makes the placeholder's modifier fall back to w13.a, and
                    // changed 0 makes both of its flag slots be worked out afresh.
                    RemoteFlagViewKt._access$FlagPlaceholder__orJrPs($size, null, innerComposer, 0, 2);
                }

                @Override
                public Object invoke(Object scope, Object state, Object innerComposer, Object innerChanged) {
                    invoke((tm4) scope, (um) state, (jo0) innerComposer, ((Number) innerChanged).intValue());
                    return c15.a;
                }
            }, composerImpl), hf2.c(1957851578, new Function4() {
                public final void invoke(tm4 scope, tm state, jo0 innerComposer, int innerChanged) {
                    scope.getClass();
                    state.getClass();
                    if ((innerChanged & 0x81) == 128) {
                        qo0 innerComposerImpl = (qo0) innerComposer;
                        if (innerComposerImpl.D()) {
                            innerComposerImpl.U();
                            return;
                        }
                    }
                    RemoteFlagViewKt._access$FlagPlaceholder__orJrPs($size, null, innerComposer, 0, 2);
                }

                @Override
                public Object invoke(Object scope, Object state, Object innerComposer, Object innerChanged) {
                    invoke((tm4) scope, (tm) state, (jo0) innerComposer, ((Number) innerChanged).intValue());
                    return c15.a;
                }
            }, composerImpl), mr0.a, composerImpl, 199680);
        }
        // Captures the resolved size, useWebFlag and modifier; countryCode is captured as passed.
        su3 scope = composerImpl.t();
        if (scope != null) {
            float finalSize = size;
            boolean finalUseWebFlag = useWebFlag;
            z13 finalModifier = modifierValue;
            scope.d = (restartComposer, force) -> remoteFlagViewRecompose(countryCode, finalSize, finalUseWebFlag,
                    finalModifier, changed, defaults, (jo0) restartComposer, (Integer) force);
        }
    }

    private static final c15 RemoteFlagView_DzVHIIc$lambda$0(String countryCode, float size, boolean useWebFlag,
            z13 modifier, int changed, int defaults, jo0 composer, int force) {
        RemoteFlagView_DzVHIIc(countryCode, size, useWebFlag, modifier, composer, w96.c(changed | 1), defaults);
        return c15.a;
    }

    /**
     * Public entry for the placeholder's restart lambda.
     */
    public static c15 flagPlaceholderRecompose(float size, z13 modifier, int changed, int defaults, jo0 composer,
            int force) {
        return FlagPlaceholder__orJrPs$lambda$1(size, modifier, changed, defaults, composer, force);
    }

    /**
     * Forwards unchanged to the private placeholder so the anonymous Function4 classes can call
     * it.
     */
    public static final void _access$FlagPlaceholder__orJrPs(float size, z13 modifier, jo0 composer, int changed,
            int defaults) {
        FlagPlaceholder__orJrPs(size, modifier, composer, changed, defaults);
    }

    /**
     * Public entry for the flag view's restart lambda, forwarding to the private helper.
     */
    public static c15 remoteFlagViewRecompose(String countryCode, float size, boolean useWebFlag, z13 modifier,
            int changed, int defaults, jo0 composer, int force) {
        return RemoteFlagView_DzVHIIc$lambda$0(countryCode, size, useWebFlag, modifier, changed, defaults, composer,
                force);
    }
}
