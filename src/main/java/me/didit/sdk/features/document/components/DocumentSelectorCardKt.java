/*
 * Renders a selectable card for one DocumentType plus its private radio-style indicator, using the
 * Compose runtime's restart-group protocol. DocumentSelectorCard builds the card's modifier chain,
 * opens one layout node, and adds an icon, a spacer, the localized type name and the
 * RadioIndicator as children in that order. Each function packs per-argument change bits into an
 * int and skips its body when every tracked argument is unchanged and the composer allows
 * skipping. After each group closes, the function stores its arguments in the returned scope so
 * the runtime can rerun just that function; the public restart* methods expose those rerun paths
 * to other classes.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.layout.LayoutWeightElement;

import me.didit.sdk.models.DocumentType;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.BitmapIdentityChecker;
import unnamed.BorderModifiers;
import unnamed.BoxLayouts;
import unnamed.BoxMeasurePolicy;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnPolicies;
import unnamed.ComposeUiNode;
import unnamed.ComposeUpdater;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositeKeyHashes;
import unnamed.Density;
import unnamed.DocumentSelectorCardUpdater;
import unnamed.EmptyModifier;
import unnamed.HorizontalAlignment;
import unnamed.IconBrushDefaults;
import unnamed.IconComposables;
import unnamed.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.PainterResources;
import unnamed.RadioIndicatorUpdater;
import unnamed.ScopeUpdate;
import unnamed.Shape;
import unnamed.ShapeClipping;
import unnamed.ShapeDefaults;
import unnamed.SpacerComposables;
import unnamed.StringResources;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.Updater;

public final class DocumentSelectorCardKt {
    /**
     * Parameter i holds three change bits per argument slot (documentType bits 0-2, z 3-5, str
     * 6-8, modifier 9-11, function0 12-14), and i2 holds one bit per argument the caller left at
     * its default (1, 2, 4, 8, 16 in the same order).
     */
    public static final void DocumentSelectorCard(final DocumentType documentType, final boolean z, final String str, Modifier modifier, final ActionCallback function0, Composer composer, final int i, final int i2) {
        ComposerImpl composerStartRestartGroup = (ComposerImpl) composer;
        composerStartRestartGroup.startRestartGroup(-710158821);
        // Collect which parameters changed so the group can be skipped when nothing did
        int i5;
        // A defaulted argument gets both bits (6) so it counts as settled without a comparison;
        // otherwise, when the caller left the slot blank, changed() sets 4 for a new value or 2
        // for the same one, as with z at 32 or 16 and modifier at 2048 or 1024.
        if ((i2 & 1) != 0) {
            i5 = i | 6;
        } else if ((i & 6) == 0) {
            i5 = (composerStartRestartGroup.changed(documentType) ? 4 : 2) | i;
        } else {
            i5 = i;
        }
        if ((i2 & 2) != 0) {
            i5 |= 48;
        } else if ((i & 48) == 0) {
            i5 |= composerStartRestartGroup.changed(z) ? 32 : 16;
        }
        int i6 = i2 & 8;
        Modifier modifier2;
        if (i6 != 0) {
            i5 |= 3072;
            modifier2 = modifier;
        } else if ((i & 3072) == 0) {
            modifier2 = modifier;
            i5 |= composerStartRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        if ((i2 & 16) != 0) {
            i5 |= 24576;
        } else if ((i & 24576) == 0) {
            i5 |= composerStartRestartGroup.changedInstance(function0) ? 16384 : 8192;
        }
        String str2;
        // 9235 keeps bit 0 plus the 'same' bit of documentType, z, modifier and function0, so the
        // body is skipped only when the masked value is 2|16|1024|8192 = 9234; str has no bits in
        // i5, so it never blocks a skip.
        if ((i5 & 9235) == 9234 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            str2 = str;
        } else {
            // str is resolved only when the body runs; a set default bit 4 makes it null, and the
            // skip branch keeps the caller's value so the stored restart arguments match.
            str2 = (i2 & 4) != 0 ? null : str;
            EmptyModifier modifierH = EmptyModifier.INSTANCE;
            // The default modifier is swapped for EmptyModifier only in the executing branch, so
            // modifier2 passed to the restart scope is the resolved one.
            if (i6 != 0) {
                modifier2 = modifierH;
            }
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // The same rounded shape, sized by the theme's button radius, is given both to the
            // clip and to the call that applies surface2, so the corners of both agree.
            Shape shapeRoundedCornerShape = ShapeDefaults.roundedCornerShape(themeManager.getRadiusButton_D9Ej5fM());
            // function0 is handed into the modifier chain here; nothing in this file calls it
            // directly.
            Modifier modifierFModifier = androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(ShapeClipping.clip(androidx.compose.foundation.layout.d.e(modifier2, 1.0f), shapeRoundedCornerShape), themeManager.getSurface2_0d7_KjU(), shapeRoundedCornerShape), false, null, null, function0, 7);
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            // The two theme spacings (LG then MD) are applied on top of the click-and-shape chain,
            // so they sit inside the clipped, colored area.
            Modifier modifierJ = androidx.compose.foundation.layout.a.j(modifierFModifier, diditDimensions.getSpacingLG_D9Ej5fM(), diditDimensions.getSpacingMD_D9Ej5fM());
            HorizontalAlignment horizontal = Alignments.CenterHorizontally;
            ColumnMeasurePolicy measurePolicyColumnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, horizontal, composerStartRestartGroup, 54);
            int compositeKeyHash = CompositeKeyHashes.getCompositeKeyHash(composerStartRestartGroup);
            Density currentDensity = composerStartRestartGroup.currentDensity();
            Modifier modifierMaterialize = ModifierMaterializer.materialize(composerStartRestartGroup, modifierJ);
            NodeFactory constructor = ComposeUiNode.Constructor;
            // On first composition (inserting) a new layout node is created from the constructor;
            // on later passes the existing node is reused and only the setters below update it.
            composerStartRestartGroup.startNode();
            if (composerStartRestartGroup.inserting) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Updater.set(composerStartRestartGroup, ComposeUiNode.SetMeasurePolicy, measurePolicyColumnMeasurePolicy);
            Updater.set(composerStartRestartGroup, ComposeUiNode.SetDensity, currentDensity);
            NodeSetter setLayoutDirection = ComposeUiNode.SetLayoutDirection;
            // The composite key hash is written to the node only when inserting or when the
            // remembered value differs from the current hash, avoiding a redundant update each
            // pass.
            if (composerStartRestartGroup.inserting || !BitmapIdentityChecker.areEqual(composerStartRestartGroup.rememberedValue(), compositeKeyHash)) {
                ComposeUpdater.updateNode(compositeKeyHash, composerStartRestartGroup, compositeKeyHash, setLayoutDirection);
            }
            Updater.set(composerStartRestartGroup, ComposeUiNode.SetModifier, modifierMaterialize);
            // The icon comes from documentType's drawable resource, has no content description and
            // is tinted with the theme's pillText color; the 432 flag marks the null description
            // and its modifier argument as settled.
            IconComposables.Icon(PainterResources.painterResource(documentType.getIconResId(), composerStartRestartGroup, 0), null, androidx.compose.foundation.layout.d.o(modifierH, 18.0f), themeManager.getPillText_0d7_KjU(), composerStartRestartGroup, 432);
            SpacerComposables.Spacer(composerStartRestartGroup, androidx.compose.foundation.layout.d.s(modifierH, diditDimensions.getSpacingMD_D9Ej5fM()));
            String strStringResource = StringResources.stringResource(composerStartRestartGroup, documentType.getStringResId());
            DiditTypography diditTypography = DiditTypography.INSTANCE;
            TextStyle body = diditTypography.getBody();
            long pillText_0d7_KjU = themeManager.getPillText_0d7_KjU();
            // The weight element with 1.0f and fill true lets the name text take the space left
            // after the icon, spacer and indicator are measured.
            TextStyleRenderer.Text(strStringResource, new LayoutWeightElement(1.0f, true), pillText_0d7_KjU, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, body, composerStartRestartGroup, 0, 0, 65528);
            // Shifting i5 right by 3 moves z's change bits (8, 16, 32) to slot 0 (1, 2, 4);
            // masking with 14 keeps bits 1-3, so RadioIndicator can skip its own comparison of z,
            // and the 2 in i2 marks its modifier as defaulted.
            int i8 = i5 >> 3;
            RadioIndicator(z, null, composerStartRestartGroup, i8 & 14, 2);
            // Closes the layout node opened by startNode, so it must follow every child call.
            composerStartRestartGroup.endGroup(true);
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The stored block reruns this card with the same arguments when only this scope is
            // invalidated; str2 and modifier2 carry the values resolved in whichever branch ran.
            scopeUpdateEndRestartGroup.block = new DocumentSelectorCardUpdater(documentType, z, str2, modifier2, function0, i, i2);
        }
    }

    /**
     * OR-ing 1 into i sets bit 0, which the skip mask includes but 9234 does not, so a restart
     * always re-executes the body instead of skipping.
     */
    private static final Unit DocumentSelectorCard$lambda$1(DocumentType documentType, boolean z, String str, Modifier modifier, ActionCallback function0, int i, int i2, Composer composer, int i3) {
        DocumentSelectorCard(documentType, z, str, modifier, function0, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Uses the same scheme with two slots: z in bits 0-2 (default bit 1 in i2) and modifier in
     * bits 3-5 (default bit 2).
     */
    private static final void RadioIndicator(final boolean z, Modifier modifier, Composer composer, final int i, final int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-965427639);
        int changed;
        if ((i2 & 1) != 0) {
            changed = i | 6;
        } else if ((i & 6) == 0) {
            changed = (composerImpl.changed(z) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        int i3 = i2 & 2;
        if (i3 != 0) {
            changed |= 48;
        } else if ((i & 48) == 0) {
            changed |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // 19 = 16+2+1, so the body is skipped only when z and modifier are both marked 'same' (18)
        // and bit 0, the forced-restart bit, is clear.
        if ((changed & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            EmptyModifier modifier2 = EmptyModifier.INSTANCE;
            if (i3 != 0) {
                modifier = modifier2;
            }
            ThemeManager themeManager = ThemeManager.INSTANCE;
            long panel_0d7_KjU = themeManager.getPanel_0d7_KjU();
            // Selected state uses the theme panel color at full strength; unselected uses the same
            // color at 0.4 alpha, so the border fades but keeps its hue.
            long jWithAlpha = z ? panel_0d7_KjU : IconBrushDefaults.withAlpha(0.4f, panel_0d7_KjU);
            Modifier modifierSize = androidx.compose.foundation.layout.d.o(modifier, 18.0f);
            Shape rectangle = ShapeDefaults.Rectangle;
            // A 2.0f border with a plain rectangle shape is drawn around the box created below,
            // whose content is centered.
            Modifier modifierBorder = BorderModifiers.border(modifierSize, 2.0f, jWithAlpha, rectangle);
            BoxMeasurePolicy measurePolicyBoxMeasurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.Center, false);
            int compositeKeyHash = CompositeKeyHashes.getCompositeKeyHash(composerImpl);
            Density currentDensity = composerImpl.currentDensity();
            Modifier modifierMaterialize = ModifierMaterializer.materialize(composerImpl, modifierBorder);
            NodeFactory constructor = ComposeUiNode.Constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeUiNode.SetMeasurePolicy, measurePolicyBoxMeasurePolicy);
            Updater.set(composerImpl, ComposeUiNode.SetDensity, currentDensity);
            NodeSetter setLayoutDirection = ComposeUiNode.SetLayoutDirection;
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                ComposeUpdater.updateNode(compositeKeyHash, composerImpl, compositeKeyHash, setLayoutDirection);
            }
            Updater.set(composerImpl, ComposeUiNode.SetModifier, modifierMaterialize);
            // The optional inner box sits in its own replaceable group so the runtime can add or
            // drop it as z flips without disturbing the slots of the outer node.
            composerImpl.startReplaceableGroup(-1728921893);
            if (z) {
                // When selected, a smaller box (10.0f, against 18.0f for the outer one) filled
                // with the panel color is drawn centered inside the border.
                BoxLayouts.Box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.o(modifier2, 10.0f), themeManager.getPanel_0d7_KjU(), rectangle), composerImpl, 0);
            }
            // endGroup(false) closes the replaceable group and endGroup(true) then closes the
            // layout node, in the reverse of their opening order.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new RadioIndicatorUpdater(z, modifier, i, i2, (byte) 1);
        }
    }

    private static final Unit RadioIndicator$lambda$3(boolean z, Modifier modifier, int i, int i2, Composer composer, int i3) {
        RadioIndicator(z, modifier, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Public bridge so that callers outside this class can trigger the private restart path for
     * RadioIndicator.
     */
    public static Unit restartRadioIndicator(boolean z, Modifier modifier, int i, int i2, Composer composer, int i3) {
        return RadioIndicator$lambda$3(z, modifier, i, i2, composer, i3);
    }

    /**
     * Public bridge to the card's restart path; it forwards every argument unchanged.
     */
    public static Unit restartDocumentSelectorCard(DocumentType documentType, boolean z, String str, Modifier modifier, ActionCallback function0, int i, int i2, Composer composer, int i3) {
        return DocumentSelectorCard$lambda$1(documentType, z, str, modifier, function0, i, i2, composer, i3);
    }
}
