/*
 * Draws a phone outline filled and bordered with theme colours, containing a dashed rounded zone
 * offset by a fraction of the phone's height. PhoneReaderArt resolves defaults for the offset
 * fraction f (0.46) and the scale f2 (1.0) and scales every dimension by f2. It then starts a
 * centered box node and calls phoneZone as its only child with the theme's button colour.
 * phoneZone remembers a draw lambda that fills and dash-strokes the zone. Both composables
 * register restart blocks that re-enter them with the caller's flags.
 */
package me.didit.sdk.features.nfc.ui;

import android.graphics.DashPathEffect;

import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.d;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionsHolder;
import unnamed.BitmapIdentityChecker;
import unnamed.BorderModifiers;
import unnamed.BoxComposables;
import unnamed.CompositeHash;
import unnamed.ComposeDefaults;
import unnamed.ComposeFunctions;
import unnamed.ComposeNodeHolder;
import unnamed.Composer;
import unnamed.ComposerAux;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.LocalMapWrapper;
import unnamed.Defaults;
import unnamed.DrawScope;
import unnamed.IconBrushDefaults;
import unnamed.LayoutNodeSetters;
import unnamed.MeasurePolicy;
import unnamed.ModalContext;
import unnamed.ModifierResolver;
import unnamed.Modifier2;
import unnamed.NodeConstructor;
import unnamed.PathEffectWrapper;
import unnamed.PhoneReaderArtRecompose;
import unnamed.RoundedCorners;
import unnamed.RecomposeScope;
import unnamed.SquareSize;
import unnamed.Stroke;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class NfcHowToKt {
    public static final void PhoneReaderArt(float f, float f2, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1459947276);
        // Bit 0 of i2 marks f as defaulted, and its flag slot (6) is then filled so changed(f) is
        // not consulted; otherwise changed gives 4 for a new value or 2 for the same one.
        int i3 = i2 & 1;
        int i4;
        if (i3 != 0) {
            i4 = i | 6;
        } else if ((i & 6) == 0) {
            i4 = (composerImpl.changed(f) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        // Same scheme for f2, using bit 1 of i2 and the 48 slot, with 32 for changed and 16 for
        // unchanged.
        int i5 = i2 & 2;
        if (i5 != 0) {
            i4 |= 48;
        } else if ((i & 48) == 0) {
            i4 |= composerImpl.changed(f2) ? 32 : 16;
        }
        // Skips only with bit 0 clear and both floats unchanged: 2 | 16 = 18 and 18 & 19 = 18,
        // while a changed f gives 4 | 16 = 20, and 20 & 19 = 16 runs the body.
        if ((i4 & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are applied only after the skip test, inside the running branch, so a
            // defaulted f becomes 0.46 and f2 becomes 1.0.
            if (i3 != 0) {
                f = 0.46f;
            }
            if (i5 != 0) {
                f2 = 1.0f;
            }
            ThemeManager themeManager = ThemeManager.INSTANCE;
            long button1_0d7_KjU = themeManager.getButton1_0d7_KjU();
            // Width, height and corner radius scale linearly with f2: at f2 = 1 they are 96, 190
            // and 22, and at f2 = 0.5 they are 48, 95 and 11.
            float floatValue = PhoneReaderArt$s(96.0f, f2);
            float floatValue2 = PhoneReaderArt$s(190.0f, f2);
            ComposeDefaults companion = ComposeDefaults.Companion;
            Modifier2 modifierBackground = androidx.compose.foundation.a.b(d.p(companion, floatValue, floatValue2), themeManager.getBackground_0d7_KjU(), RoundedCorners.of(PhoneReaderArt$s(22.0f, f2)));
            Modifier2 modifierBorder = BorderModifiers.border(modifierBackground, 2.0f, themeManager.getPrimary_0d7_KjU(), RoundedCorners.of(PhoneReaderArt$s(22.0f, f2)));
            MeasurePolicy maybeCachedBoxMeasurePolicy = BoxComposables.maybeCachedBoxMeasurePolicy(Defaults.Center, false);
            int iCurrentCompositeKeyHash = CompositeHash.currentCompositeKeyHash(composerImpl);
            LocalMapWrapper currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materializedModifier = ModifierResolver.resolve(composerImpl, modifierBorder);
            ComposeNodeHolder.Node.getClass();
            NodeConstructor constructor = LayoutNodeSetters.Constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, LayoutNodeSetters.SetMeasurePolicy, maybeCachedBoxMeasurePolicy);
            ComposerUpdater.set(composerImpl, LayoutNodeSetters.SetLocalMap, currentCompositionLocalMap);
            ComposeFunctions setCompositeKeyHash = LayoutNodeSetters.SetCompositeKeyHash;
            if (composerImpl.inserting || !BitmapIdentityChecker.matches(composerImpl.rememberedValue(), iCurrentCompositeKeyHash)) {
                ComposerAux.updateCompositeKeyHash(iCurrentCompositeKeyHash, composerImpl, iCurrentCompositeKeyHash, setCompositeKeyHash);
            }
            ComposerUpdater.set(composerImpl, LayoutNodeSetters.SetModifier, materializedModifier);
            // Shift the change bits of both floats into the slots of the zone's third and fourth parameters.
            int i6 = i4 << 6;
            // The low bits 6 fill phoneZone's first slot so it never calls changed on its first
            // argument; the colour's slot stays zero, so phoneZone checks the colour itself.
            phoneZone(b.a, button1_0d7_KjU, f, f2, composerImpl, 6 | i6 & 896 | i6 & 7168);
            composerImpl.end(true);
        }
        RecomposeScope scopeUpdateEndRestartGroup = (RecomposeScope) composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Registers the block that re-enters this function with the original flags and default
            // mask when the scope restarts.
            scopeUpdateEndRestartGroup.updateBlock = new PhoneReaderArtRecompose(i, i2, f, f2);
        }
    }

    private static final Unit PhoneReaderArt$lambda$1(float f, float f2, int i, int i2, Composer composer, int i3) {
        // ORs bit 0 into the original flags before UpdateFlags.updateChangedFlags; in the skip
        // tests, bit 0 set makes the masked value odd, so it cannot equal 18.
        PhoneReaderArt(f, f2, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    // Scales a base dimension by the art's scale factor.
    private static final float PhoneReaderArt$s(float f, float f2) {
        return f * f2;
    }

    private static final void phoneZone(ModalContext modalContext, long j, float f, float f2, Composer composer, int i) {
        int i2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-5728390);
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.changed(modalContext) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(j) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changed(f) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImpl.changed(f2) ? 2048 : 1024;
        }
        // 1171 masks bit 0 plus the unchanged bit of each of the four slots (1 + 2 + 16 + 128 +
        // 1024); only 1170, with all four unchanged and no forcing, skips.
        if ((i2 & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The offset is fraction f of the scaled phone height: with f = 0.46 and f2 = 1 it is
            // 190 * 0.46 = 87.4, and the zone's sizes are 54 and 34 times f2.
            Modifier2 modifierAlign = d.p(androidx.compose.foundation.layout.a.g(modalContext.align(ComposeDefaults.Companion, Defaults.TopCenter), 0.0f, 190.0f * f2 * f, 1), 54.0f * f2, 34.0f * f2);
            composerImpl.startReplaceGroup(1798015601);
            // The draw lambda captures only f2 and j, so it is rebuilt when either changed flag is
            // set (2048 for f2, 32 for j) or nothing is stored yet; a change in f alone reuses it.
            int i3 = ((i2 & 7168) == 2048 ? 1 : 0) | ((i2 & 112) != 32 ? 0 : 1);
            Object objRememberedValue = composerImpl.rememberedValue();
            if (i3 != 0 || objRememberedValue == ComposerEmpty.Empty) {
                objRememberedValue = (ActionsHolder) scope -> drawPhoneZone(f2, j, (DrawScope) scope);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            ActionsHolder drawAction = (ActionsHolder) objRememberedValue;
            composerImpl.end(false);
            BoxComposables.Box(androidx.compose.ui.draw.a.a(modifierAlign, drawAction), composerImpl, 0);
        }
        RecomposeScope scopeUpdateEndRestartGroup = (RecomposeScope) composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateBlock = (restartComposer, changed) -> restartPhoneZone(modalContext, j, f, f2, i, (Composer) restartComposer, (Integer) changed);
        }
    }

    private static final Unit phoneZone$lambda$15$lambda$14(float f, long j, DrawScope drawScope) {
        drawScope.getClass();
        // The corner radius is 10 converted to pixels times the scale, used for both axes; the
        // zone is first filled with the colour at 12% alpha, then outlined over it.
        long radius = SquareSize.square(drawScope.toPx(10.0f) * f);
        DrawScope.drawRoundRect(drawScope, IconBrushDefaults.withAlpha(0.12f, j), 0L, 0L, radius, null, 246);
        float strokeWidth = drawScope.toPx(1.5f);
        // Dashes alternate 4 on and 3 off, converted to pixels and starting at phase 0, and the
        // 1.5 stroke width is converted the same way.
        float[] intervals = {drawScope.toPx(4.0f), drawScope.toPx(3.0f)};
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0.0f);
        PathEffectWrapper pathEffect = new PathEffectWrapper(dashPathEffect);
        DrawScope.drawRoundRect(drawScope, j, 0L, 0L, radius, new Stroke(strokeWidth, 0.0f, 0, 0, pathEffect, 14), 230);
        return Unit.INSTANCE;
    }

    private static final Unit phoneZone$lambda$18(ModalContext modalContext, long j, float f, float f2, int i, Composer composer, int i2) {
        phoneZone(modalContext, j, f, f2, composer, UpdateFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public static Unit restartPhoneReaderArt(float f, float f2, int i, int i2, Composer composer, int i3) {
        return PhoneReaderArt$lambda$1(f, f2, i, i2, composer, i3);
    }

    /**
     * Bridges the draw lambda remembered in phoneZone to its private body.
     */
    public static Unit drawPhoneZone(float f, long j, DrawScope drawScope) {
        return phoneZone$lambda$15$lambda$14(f, j, drawScope);
    }

    public static Unit restartPhoneZone(ModalContext modalContext, long j, float f, float f2, int i, Composer composer, int i2) {
        return phoneZone$lambda$18(modalContext, j, f, f2, i, composer, i2);
    }
}
