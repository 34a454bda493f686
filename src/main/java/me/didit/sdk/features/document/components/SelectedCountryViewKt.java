/*
 * Draws a country picker field: a column holding a section label and a row that shows the chosen
 * country's flag and name, or a prompt to select a country when none is set. The row ends with a
 * dropdown arrow while the field is enabled. SelectedCountryView folds each parameter's change
 * flags into dirty and skips the body when nothing changed and the composer allows it. Otherwise
 * it emits the column and row nodes, then gives its arguments to the restart scope.
 * recomposeSelectedCountryView reruns the composable with the same arguments and bit 0 set in
 * changed.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.layout.LayoutWeightElement;

import me.didit.sdk.R;
import me.didit.sdk.models.Country;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.components.SectionLabelKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.Arrangements;
import unnamed.BitmapIdentityChecker;
import unnamed.ClipModifiers;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnPolicies;
import unnamed.ComposeDefaults;
import unnamed.ComposeNode;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeOps;
import unnamed.ComposeSetter;
import unnamed.Composer;
import unnamed.ComposerGroups;
import unnamed.ComposerHelpers;
import unnamed.ComposerImpl;
import unnamed.CompositeKeys;
import unnamed.CompositionContextHolder;
import unnamed.Defaults;
import unnamed.IconComposables;
import unnamed.IconVectors;
import unnamed.MeasurePolicies;
import unnamed.Modifier;
import unnamed.ModifierResolver;
import unnamed.RowMeasurePolicy;
import unnamed.ScopeUpdateScope;
import unnamed.SelectedCountryViewUpdate;
import unnamed.Shape;
import unnamed.ShapeFactory;
import unnamed.SpacedBy;
import unnamed.SpacerComposables;
import unnamed.StringResources;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.Updater;
import unnamed.VerticalAlignment;

public final class SelectedCountryViewKt {
    /**
     * country may be null, which shows the prompt; onClick may not. Bits 1, 2, 4 and 8 of defaults
     * mark country, enabled, modifier and onClick as defaulted. changed carries the caller's flags
     * for them in three-bit slots 0x6, 0x30, 0x180 and 0xc00, with bit 0 outside all slots.
     */
    public static final void SelectedCountryView(Country country, boolean enabled, Modifier modifier, ActionCallback onClick,
            Composer composer, int changed, int defaults) {
        // getClass throws NullPointerException for a null onClick before any group is opened.
        onClick.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-789006231);
        // Collect which parameters changed since the last composition
        int dirty;
        // A defaulted country gets 6 in its slot and is never compared. If the caller left the
        // slot at 0, the composer compares the value, giving 4 when it differs from the last run
        // and 2 when it is the same. A slot the caller already filled is kept.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(country) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int enabledDefault = defaults & 2;
        if (enabledDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            // All three branches keep the caller's modifier for now. The default replaces it only
            // when the body runs, and the restart block captures whatever actualModifier holds at
            // the end.
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
        }
        // The mask 0x493 keeps bit 0 and the low bit of each slot, and 1170 requires every low bit
        // set with bit 0 clear. Example: country same (2), enabled defaulted (0x30), modifier same
        // (128) and onClick same (1024) give 1202, which masks to 1170, so the body is skipped
        // when isSkipping is true. A changed country adds 4 instead, the mask yields 1168, and the
        // body runs.
        if ((dirty & 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // A defaulted enabled means true, so the row is clickable and shows the arrow.
            enabled = enabledDefault != 0 ? true : enabled;
            ComposeDefaults empty = ComposeDefaults.DEFAULT;
            if (modifierDefault != 0) {
                actualModifier = empty;
            }
            ThemeManager manager = ThemeManager.INSTANCE;
            // The button radius shape is used twice: to clip the row and as the shape of its
            // surface2 background.
            Shape shape = ShapeFactory.rounded(manager.getRadiusButton_D9Ej5fM());
            Modifier columnModifier = androidx.compose.foundation.layout.d.e(actualModifier, 1.0F);
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            float spacingSM_D9Ej5fM = dimensions.getSpacingSM_D9Ej5fM();
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(
                    new SpacedBy(spacingSM_D9Ej5fM, true, ComposeSetter.horizontalAlignment), Defaults.start, composerImpl, 6);
            // Both nodes are emitted the same way. The code captures the position hash and current
            // locals and materializes the modifier. It then creates a node from the factory on
            // first insertion, or reuses the existing node on later runs, and writes the measure
            // policy, locals, key hash and modifier into it.
            int columnHash = CompositeKeys.currentHash(composerImpl);
            CompositionContextHolder columnLocals = composerImpl.currentLocals();
            Modifier columnResolved = ModifierResolver.materialize(composerImpl, columnModifier);
            ComposeNode.Companion.getClass();
            ComposeNodeFactory factory = ComposeNodeOps.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeNodeOps.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeSetter setLocals = ComposeNodeOps.setLocals;
            Updater.set(composerImpl, setLocals, columnLocals);
            ComposeSetter setKeyHash = ComposeNodeOps.setKeyHash;
            // The key hash is written only while inserting or when the remembered value no longer
            // equals the current hash, so an unchanged node skips that write.
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), columnHash)) {
                ComposerHelpers.applyKeyHash(columnHash, composerImpl, columnHash, setKeyHash);
            }
            ComposeSetter setModifier = ComposeNodeOps.setModifier;
            Updater.set(composerImpl, setModifier, columnResolved);
            SectionLabelKt.SectionLabel(StringResources.stringResource(composerImpl, R.string.document_country_label), null,
                    composerImpl, 0, 2);
            // enabled and onClick go into the row's own modifier chain, along with the clip, the
            // background and the MD and SM spacing. The click handling therefore belongs to the
            // row node that holds the flag, name and arrow.
            Modifier rowModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.f(
                    androidx.compose.foundation.a.b(ClipModifiers.clip(androidx.compose.foundation.layout.d.e(empty,
                    1.0F), shape), manager.getSurface2_0d7_KjU(), shape), enabled, null, null, onClick, 6),
                    dimensions.getSpacingMD_D9Ej5fM(), dimensions.getSpacingSM_D9Ej5fM());
            VerticalAlignment centerVertically = Defaults.centerVertically;
            RowMeasurePolicy rowPolicy = MeasurePolicies.rowPolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int rowHash = CompositeKeys.currentHash(composerImpl);
            CompositionContextHolder rowLocals = composerImpl.currentLocals();
            Modifier rowResolved = ModifierResolver.materialize(composerImpl, rowModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Updater.set(composerImpl, setLocals, rowLocals);
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), rowHash)) {
                ComposerHelpers.applyKeyHash(rowHash, composerImpl, rowHash, setKeyHash);
            }
            Updater.set(composerImpl, setModifier, rowResolved);
            // Each branch has its own replace group key, so the flag-and-name content and the
            // prompt content sit in separate slots when country switches to or from null.
            if (country != null) {
                composerImpl.startReplaceGroup(1575033898);
                RemoteFlagViewKt.RemoteFlagView_DzVHIIc(country.getCode(), 24.0F, false, null, composerImpl, 48, 12);
                SpacerComposables.spacer(composerImpl,
                        androidx.compose.foundation.layout.d.s(empty, dimensions.getSpacingMD_D9Ej5fM()));
                String name = country.getName();
                TextStyle body = DiditTypography.INSTANCE.getBody();
                long pillText_0d7_KjU = manager.getPillText_0d7_KjU();
                // The name gets a LayoutWeightElement of 1 with fill set, so it takes the row's
                // remaining width ahead of the arrow. The prompt branch uses the same weight and
                // style.
                TextStyleRenderer.text(name, new LayoutWeightElement(1.0F, true), pillText_0d7_KjU, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, body, composerImpl, 0, 0, 65528);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1575576181);
                String placeholder = StringResources.stringResource(composerImpl, R.string.document_select_country);
                TextStyle body = DiditTypography.INSTANCE.getBody();
                long pillText_0d7_KjU = manager.getPillText_0d7_KjU();
                TextStyleRenderer.text(placeholder, new LayoutWeightElement(1.0F, true), pillText_0d7_KjU, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, body, composerImpl, 0, 0, 65528);
                composerImpl.end(false);
            }
            composerImpl.startReplaceGroup(-1057539828);
            // When enabled is false, the arrow is left out but its replace group is still opened,
            // so the group structure stays the same in both cases.
            if (enabled) {
                IconComposables.vectorIcon(IconVectors.dropdownArrow(), "Select country",
                        androidx.compose.foundation.layout.d.o(empty, 24.0F), manager.getSurface1_0d7_KjU(), composerImpl,
                        432, 0);
            }
            ComposerGroups.endGroups(composerImpl, false, true, true);
        }
        // When a scope is returned, its update block keeps country and onClick as passed, enabled
        // and actualModifier as resolved in this call, and the caller's original changed and
        // defaults.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SelectedCountryViewUpdate(country, enabled, actualModifier, onClick, changed, defaults,
                    (byte) 1);
        }
    }

    private static final Unit SelectedCountryView$lambda$2(Country country, boolean enabled, Modifier modifier,
            ActionCallback onClick, int changed, int defaults, Composer composer, int force) {
        // ORs 1 into changed before UpdateFlags.updateChanged. The skip test needs bit 0 clear, so
        // if that bit reaches dirty the body runs again even when no argument changed.
        SelectedCountryView(country, enabled, modifier, onClick, composer, UpdateFlags.updateChanged(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit recomposeSelectedCountryView(Country country, boolean enabled, Modifier modifier,
            ActionCallback onClick, int changed, int defaults, Composer composer, int force) {
        return SelectedCountryView$lambda$2(country, enabled, modifier, onClick, changed, defaults, composer, force);
    }
}
