/*
 * Wraps composable content in the SDK theme. Each time its body runs, it builds a color palette
 * mostly from ThemeManager, a typography scale from DiditTypography and a layout direction from
 * the configured or device language, then hands all three to MaterialTheming.apply around the
 * content. The body sits in a restart group: when the change flags show nothing new and the
 * composer is skipping, it jumps to the group end instead. The restart scope gets a block that
 * calls DiditTheme again with the same content, so recomposition re-enters along the same path.
 */
package me.didit.sdk.ui.theme;

import me.didit.sdk.Configuration;
import me.didit.sdk.DiditSdk;
import me.didit.sdk.core.localization.SupportedLanguage;

import unnamed.BinaryFunction;
import unnamed.Unit;
import unnamed.ThemeLocals;
import unnamed.CompositionLocals;
import unnamed.ComposableLambdas;
import unnamed.ComposeRenderer;
import unnamed.Composer;
import unnamed.TypographyScale;
import unnamed.CompositionLocalKey;
import unnamed.LayoutDirection;
import unnamed.ComposerImpl;
import unnamed.RecomposeScope;
import unnamed.IconBrushDefaults;
import unnamed.UpdateFlags;
import unnamed.MaterialTheming;
import unnamed.ColorPalette;

public final class DiditThemeKt {

    public static final void DiditTheme(final BinaryFunction content, Composer composer, final int changed) {
        int i;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1148891092);
        // Only when the caller's flags leave the bits of mask 6 clear does it compare content
        // itself, OR-ing 4 into changed for a different content and 2 for an equal one. With
        // changed 0 and the same content, i is 2, (i & 3) is 2 and a skipping composer skips; a
        // new content gives i 4, (4 & 3) is 0, and the body runs.
        if ((changed & 6) == 0) {
            i = (composerImpl.changed(content) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // Skip when nothing changed and the composer allows skipping
        if ((i & 3) != 2 || !composerImpl.getSkipping()) {
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // The palette is rebuilt on every run from ThemeManager's current getters, so a color
            // change there takes effect on the next run of this body. Only DiditColors' error, its
            // buttonText1 and an error tint come from fixed values. Three slots are derived tints:
            // button1 at 0.15 alpha, error at 0.1 and onBackground at 0.32.
            ColorPalette colorPalette = new ColorPalette(
                    themeManager.getButton1_0d7_KjU(),
                    themeManager.getButtonText1_0d7_KjU(),
                    IconBrushDefaults.withAlpha(0.15f, themeManager.getButton1_0d7_KjU()),
                    themeManager.getButton1_0d7_KjU(),
                    themeManager.getButtonText1_0d7_KjU(),
                    themeManager.getButton2_0d7_KjU(),
                    themeManager.getButtonText2_0d7_KjU(),
                    themeManager.getButton2_0d7_KjU(),
                    themeManager.getButtonText2_0d7_KjU(),
                    themeManager.getButton1_0d7_KjU(),
                    themeManager.getButtonText1_0d7_KjU(),
                    themeManager.getSurface2_0d7_KjU(),
                    themeManager.getOnBackground_0d7_KjU(),
                    themeManager.getBackground_0d7_KjU(),
                    themeManager.getOnBackground_0d7_KjU(),
                    themeManager.getBackground_0d7_KjU(),
                    themeManager.getOnBackground_0d7_KjU(),
                    themeManager.getSurface2_0d7_KjU(),
                    themeManager.getOnBackground_0d7_KjU(),
                    themeManager.getBackground_0d7_KjU(),
                    themeManager.getOnBackground_0d7_KjU(),
                    themeManager.getBackground_0d7_KjU(),
                    DiditColors.INSTANCE.getError_0d7_KjU(),
                    DiditColors.INSTANCE.getButtonText1_0d7_KjU(),
                    IconBrushDefaults.withAlpha(0.1f, DiditColors.INSTANCE.getError_0d7_KjU()),
                    DiditColors.INSTANCE.getError_0d7_KjU(),
                    themeManager.getSecondary_0d7_KjU(),
                    themeManager.getSurface2_0d7_KjU(),
                    IconBrushDefaults.withAlpha(0.32f, themeManager.getOnBackground_0d7_KjU()),
                    themeManager.getBackground_0d7_KjU(),
                    themeManager.getSurface2_0d7_KjU(),
                    themeManager.getBackground_0d7_KjU(),
                    themeManager.getBackground_0d7_KjU(),
                    themeManager.getSurface2_0d7_KjU(),
                    themeManager.getBackground_0d7_KjU(),
                    themeManager.getBackground_0d7_KjU());
            CompositionLocalKey colorSchemeLocal = ThemeLocals.COLOR_SCHEME;

            DiditTypography diditTypography = DiditTypography.INSTANCE;
            // Several slots reuse one style: title and headline each fill three slots and
            // smallCaption two, so changing one of those DiditTypography styles changes every slot
            // it fills. The styles are read when this body runs, so a font set through
            // DiditTypography.setFontFamily reaches this scale only on a later run.
            TypographyScale diditTypographyTokens = new TypographyScale(
                    diditTypography.getLargeTitle(),
                    diditTypography.getTitle(),
                    diditTypography.getHeadline(),
                    diditTypography.getTitle(),
                    diditTypography.getHeadline(),
                    diditTypography.getBodyMedium(),
                    diditTypography.getTitle(),
                    diditTypography.getHeadline(),
                    diditTypography.getStepTitle(),
                    diditTypography.getBody(),
                    diditTypography.getCaption(),
                    diditTypography.getSmallCaption(),
                    diditTypography.getButton(),
                    diditTypography.getStepLabel(),
                    diditTypography.getSmallCaption());

            Configuration it = DiditSdk.INSTANCE.getConfiguration();
            // A missing configuration and a configuration with no language both fall back to the
            // device locale before isRtl picks the direction.
            SupportedLanguage language = it != null ? it.getLanguageLocale() : null;
            if (language == null) {
                language = SupportedLanguage.Companion.fromDeviceLocale();
            }
            LayoutDirection layoutDirection = language.isRtl() ? LayoutDirection.Rtl : LayoutDirection.Ltr;

            MaterialTheming.apply(colorPalette, null, diditTypographyTokens, ComposableLambdas.composableLambda(311637720, new BinaryFunction() {

                public final void invoke(Composer composer2, int i2) {
                    if ((i2 & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                        // Nests the layout-direction provider inside the themed content, so
                        // content is composed with the direction chosen above.
                        ComposeRenderer.provide(CompositionLocals.LOCAL_LAYOUT_DIRECTION.provides(layoutDirection), ComposableLambdas.composableLambda(430521240, new BinaryFunction() {
                            public final void invoke(Composer composer3, int i3) {
                                if ((i3 & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                                    // content is called with 0 as its change flags, so it gets no
                                    // change information from this wrapper.
                                    content.invoke(composer3, 0);
                                } else {
                                    ((ComposerImpl) composer3).skipToGroupEnd();
                                }
                            }

                            // Generic two-argument entry point: it unboxes the composer and the
                            // int flags, runs the typed invoke and returns Unit.
                            @Override
                            public Object invoke(Object obj, Object obj2) {
                                invoke((Composer) obj, ((Number) obj2).intValue());
                                return Unit.INSTANCE;
                            }
                        }, composer2), composer2, 56);
                    } else {
                        ((ComposerImpl) composer2).skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerImpl), composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup can return null, and then nothing is registered for a restart; otherwise
        // updateBlock replays DiditTheme with the same content and the original flags.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BinaryFunction() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return DiditTheme$lambda$0(content, changed, (Composer) obj, ((Number) obj2).intValue());
                }
            };
        }
    }

    /**
     * Re-entry used by the restart scope: it sets bit 1 on the original flags and passes them
     * through UpdateFlags.updateChangedFlags before calling DiditTheme.
     */
    private static final Unit DiditTheme$lambda$0(BinaryFunction binaryFunction, int i, Composer composer, int i2) {
        DiditTheme(binaryFunction, composer, UpdateFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
