/*
 * Renders a radio indicator: an outer box bordered in the theme panel color, passed through
 * Color.b with 0.4 when unselected, and a smaller filled inner box added only when selected. It
 * compares selected and modifier against the last composition and skips when both are unchanged.
 * Otherwise it builds the outer layout node inline, setting measure policy, composition locals,
 * key hash and modifier in turn before emitting the inner box. A restart block re-runs the call
 * with the original arguments.
 */
package me.didit.sdk.ui.components;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.BitmapIdentityChecker;
import unnamed.BorderKt;
import unnamed.BoxKt;
import unnamed.Color;
import unnamed.ComposablesKt;
import unnamed.ComposeDefaults;
import unnamed.ComposeNodeConstructor;
import unnamed.ComposeNodeHelper;
import unnamed.ComposeNodeSetters;
import unnamed.ComposeNodeUpdate;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositeKeyHashSetter;
import unnamed.CompositionLocalMap;
import unnamed.Defaults;
import unnamed.MeasurePolicy;
import unnamed.ModifierMaterializer;
import unnamed.Modifier2;
import unnamed.RoundedCornerShape;
import unnamed.RoundedCornerShapeKt;
import unnamed.ScopeUpdate;
import unnamed.ThemedRadioUpdate;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class ThemedRadioIndicatorKt {
    public static final void ThemedRadioIndicator(final boolean selected, Modifier2 modifier2, Composer composer, final int $changed, final int $default) {
        int $dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1119514203);
        int selectedDefault = $default & 1;
        if (selectedDefault != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            // 4 marks selected as changed since the last composition and 2 as unchanged. Callers
            // that already know the state pass it in bits 1–2 of $changed, and those bits are then
            // used as given.
            $dirty = (composerImpl.changed(selected) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= composerImpl.changed(modifier2) ? 32 : 16;
        }
        // Skips only when both slots read unchanged (for example $dirty = 18 = 0b10010) and the
        // force bit is clear.
        if (($dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposeDefaults defaultModifier = ComposeDefaults.INSTANCE;
            if (modifierDefault != 0) {
                modifier2 = defaultModifier;
            }
            final ThemeManager themeManager = ThemeManager.INSTANCE;
            long panel_0d7_KjU = themeManager.getPanel_0d7_KjU();
            // the ring is dimmed while unselected
            long borderColor = !selected ? Color.b(0.4f, panel_0d7_KjU) : panel_0d7_KjU;
            // The outer size 22, the inner size 11 and the border width 2.0 are fixed constants,
            // and both boxes use the same shape.
            Modifier2 sized = androidx.compose.foundation.layout.d.o(modifier2, 22.0f);
            RoundedCornerShape shape = RoundedCornerShapeKt.a;
            Modifier2 bordered = BorderKt.a(sized, 2.0f, borderColor, shape);
            // inlined layout node for the outer box
            MeasurePolicy measurePolicy = BoxKt.d(Defaults.alignment, false);
            // The composite key hash, the local map and the materialized modifier are captured
            // before startReusableNode and applied to the node below.
            int keyHash = ComposablesKt.c(composerImpl);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, bordered);
            ComposeNodeConstructor constructor = ComposeNodeSetters.constructor;
            composerImpl.startReusableNode();
            // When S is set, a new node is built from the constructor; otherwise the existing node
            // is taken with useNode.
            if (composerImpl.S) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdate.set(composerImpl, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
            ComposeNodeUpdate.set(composerImpl, ComposeNodeSetters.setCompositionLocalMap, localMap);
            CompositeKeyHashSetter keyHashSetter = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is written only for a new node or when it differs from the remembered
            // value, so an equal hash causes no update.
            if (composerImpl.S || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposeNodeHelper.updateCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            ComposeNodeUpdate.set(composerImpl, ComposeNodeSetters.setModifier, materialized);
            composerImpl.a0(-275184614);
            // inner dot only when selected
            if (selected) {
                // The dot starts from the default modifier, not the caller's, and reuses the outer
                // shape and the panel color.
                BoxKt.Box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.o(defaultModifier, 11.0f), themeManager.getPanel_0d7_KjU(), shape), composerImpl, 0);
            }
            composerImpl.p(false);
            composerImpl.p(true);
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // modifier2 holds the default modifier if the body ran with the modifier defaulted, or
            // the caller's value otherwise.
            endRestartGroup.block = new ThemedRadioUpdate(selected, modifier2, $changed, $default, (byte) 2);
        }
    }

    private static final Unit ThemedRadioIndicator$lambda$1(boolean selected, Modifier2 modifier2, int $changed, int $default, Composer composer, int force) {
        // Sets bit 0 of $changed before passing it through UpdateFlags, then renders again with
        // the same selection, modifier and defaults.
        ThemedRadioIndicator(selected, modifier2, composer, UpdateFlags.updateChanged($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
