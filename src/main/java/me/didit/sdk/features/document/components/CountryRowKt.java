/*
 * Draws one selectable country entry inside a rounded, clickable row node whose colour depends on
 * selected. The row holds a flag, a gap, the country name filling the leftover width, and a radio
 * indicator driven by selected. CountryRow first folds per-parameter change bits into $dirty and
 * skips its body when nothing changed; otherwise it emits the row node and its children in order.
 * After the restart group closes, it registers a block that re-invokes CountryRow with the same
 * arguments through CountryRow$lambda$1.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.layout.LayoutWeightElement;

import me.didit.sdk.models.Country;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.components.ThemedRadioIndicatorKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.Arrangements;
import unnamed.ClipModifiers;
import unnamed.ColorValue;
import unnamed.CommonFunctions;
import unnamed.ComposeHolder;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositeKeyHasher;
import unnamed.CountryRowLambda;
import unnamed.Defaults;
import unnamed.EmptyModifier;
import unnamed.LocalsMap;
import unnamed.ModifierMaterializer;
import unnamed.NodeConstructor;
import unnamed.NodeFactories;
import unnamed.NodeSetter;
import unnamed.ObjectEquality;
import unnamed.RowMeasurePolicy;
import unnamed.RowPolicies;
import unnamed.ScopeUpdate;
import unnamed.SetterKey;
import unnamed.Shape;
import unnamed.ShapeDefaults;
import unnamed.TextStyleRenderer;
import unnamed.UiModifier;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.Updater;
import unnamed.VerticalAlignment;

public final class CountryRowKt {
    public static final void CountryRow(final Country country, final boolean selected, UiModifier modifier, final ActionCallback onClick, Composer composer, final int $changed, final int $default) {
        UiModifier modifier2;
        // Calling getClass on country and onClick throws NullPointerException at once if either is
        // null, before the restart group opens.
        country.getClass();
        onClick.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1039910495);
        // Bits of $default mark parameters that were left at their default value.
        int $dirty;
        // Each parameter owns a slot in $dirty: country uses mask 6, selected 48, modifier 384 and
        // onClick 3072. The higher bit of a slot (4, 32, 256, 2048) marks a change, the lower bit
        // (2, 16, 128, 1024) marks no change, and a defaulted parameter gets the whole slot.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer.changed(country) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer.changedBoolean(selected) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        if (modifierDefault != 0) {
            $dirty |= 384;
            modifier2 = modifier;
        } else if (($changed & 384) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.changed(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // Mask 1171 keeps bit 0 plus each no-change bit. With all four unchanged the value is
        // 2+16+128+1024 = 1170, and the body may be skipped. If country changed, its slot gives 4,
        // the value drops to 1168, and the row is rebuilt.
        if (($dirty & 1171) != 1170 || !$composer.isSkipping()) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                // A defaulted modifier is resolved to the empty modifier only here, and the
                // restart block captures this resolved value.
                modifier2 = empty;
            }
            Shape shape = ShapeDefaults.rounded(8.0f);
            UiModifier chosenModifier = ClipModifiers.clip(androidx.compose.foundation.layout.d.e(modifier2, 1.0f), shape);
            // Selected rows get BASE_TINT at 0.03 alpha and others get IDLE_BACKGROUND, passed
            // with the same 8-radius shape used for the clip.
            UiModifier backgroundModifier = androidx.compose.foundation.a.b(chosenModifier, selected ? ColorValue.withAlpha(0.03f, ColorValue.BASE_TINT) : ColorValue.IDLE_BACKGROUND, shape);
            UiModifier clickableModifier = androidx.compose.foundation.a.f(backgroundModifier, false, null, null, onClick, 7);
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            UiModifier rowModifier = androidx.compose.foundation.layout.a.j(clickableModifier, dimensions.getSpacingMD_D9Ej5fM(), dimensions.getSpacingSM_D9Ej5fM());
            VerticalAlignment alignment = Defaults.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, alignment, $composer, 48);
            int keyHash = CompositeKeyHasher.currentHash($composer);
            LocalsMap locals = $composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize($composer, rowModifier);
            ComposeHolder.COMPANION.getClass();
            NodeConstructor constructor = NodeFactories.CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, NodeFactories.SET_MEASURE_POLICY, rowPolicy);
            Updater.set($composer, NodeFactories.SET_LOCALS, locals);
            SetterKey state = NodeFactories.SET_KEY_HASH;
            // The key hash is rewritten only on insert or when it differs from the remembered one.
            if ($composer.inserting || !ObjectEquality.areEqual($composer.rememberedValue(), keyHash)) {
                NodeSetter.updateKeyHash(keyHash, $composer, keyHash, state);
            }
            Updater.set($composer, NodeFactories.SET_MODIFIER, materialized);
            RemoteFlagViewKt.RemoteFlagView_DzVHIIc(country.getCode(), 32.0f, false, null, $composer, 48, 12);
            CommonFunctions.spacer($composer, androidx.compose.foundation.layout.d.s(empty, dimensions.getSpacingMD_D9Ej5fM()));
            // Weight 1 with fill gives the name whatever width the flag, spacer and indicator
            // leave, which keeps the indicator at the row's end.
            TextStyleRenderer.render(country.getName(), new LayoutWeightElement(1.0f, true), ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, DiditTypography.INSTANCE.getBody(), $composer, 0, 0, 65528);
            // Shifting right by 3 moves selected's slot into the first slot, so 32 (changed)
            // becomes 4 and 16 (unchanged) becomes 2.
            ThemedRadioIndicatorKt.ThemedRadioIndicator(selected, null, $composer, ($dirty >> 3) & 14, 2);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new CountryRowLambda(country, selected, modifier2, onClick, $changed, $default, (byte) 0);
        }
    }

    private static final Unit CountryRow$lambda$1(Country country, boolean z, UiModifier modifier2, ActionCallback actionCallback, int i, int i2, Composer composer, int i3) {
        // Re-enters CountryRow with bit 0 ORed into the saved flags after passing them through
        // updateChangedFlags, keeping the original $default.
        CountryRow(country, z, modifier2, actionCallback, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static Unit invokeCountryRow(Country p0, boolean p1, UiModifier p2, ActionCallback p3, int p4, int p5, Composer p6, int p7) {
        return CountryRow$lambda$1(p0, p1, p2, p3, p4, p5, p6, p7);
    }
}
