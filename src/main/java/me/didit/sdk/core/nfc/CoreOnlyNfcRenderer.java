/*
 * Draws the fallback NFC step used when the NFC module's renderer cannot be loaded. It lays out
 * one centered column on the theme background with a localized title and a fixed explanatory
 * paragraph. Only when an info callback is supplied does it add a button labelled with the close
 * text. It is a stateless singleton reached through NfcStepRegistry, which passes it the caller's
 * arguments and the computed changed flags.
 */
package me.didit.sdk.core.nfc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.d;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ModifierWrapper;
import unnamed.ActionButtons;
import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.Arrangements;
import unnamed.BackgroundShapes;
import unnamed.ChipDefaults;
import unnamed.ColumnLayout;
import unnamed.CompositeKeys;
import unnamed.CompositionHelpers;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Defaults;
import unnamed.HorizontalAlignment;
import unnamed.IconBrushDefaults;
import unnamed.KeyHashSetter;
import unnamed.LayoutPolicy;
import unnamed.LocalsMap;
import unnamed.MessageFormatter;
import unnamed.Modifier2;
import unnamed.ModifierRoot;
import unnamed.Modifiers;
import unnamed.NodeFactory;
import unnamed.NodeSetters;
import unnamed.NodeUpdater;
import unnamed.ObjectEquality;
import unnamed.ResourceStrings;
import unnamed.TextAlignment;
import unnamed.TextStyleRenderer;
import unnamed.TextStyleSpec;
import unnamed.TypographyLocals;
import unnamed.TypographySet;

/**
 * Shown when the full SDK artifact is not present.
 */
final class CoreOnlyNfcRenderer implements NfcStepRenderer {

    public static final CoreOnlyNfcRenderer INSTANCE = new CoreOnlyNfcRenderer();

    private CoreOnlyNfcRenderer() {}

    @Override
    public void Render(
            int stepNumber,
            int totalSteps,
            @Nullable ActionCallback onInfoClick,
            @NonNull ActionCallback onCancel,
            @NonNull ActionsHolder onRetry,
            @Nullable Composer $composer,
            int $changed) {
        // The composer is cast to ComposerImpl because the node and group calls below are made on
        // that type; any other Composer implementation fails this cast.
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startReplaceGroup(-974071848);

        ModifierWrapper fill = d.c;
        // The column's modifier is built from d.c, the theme background colour with
        // BackgroundShapes.DEFAULT, and the value 32.0f, then passed through Modifiers.materialize
        // before it is set on the node.
        Modifier2 layoutMod = androidx.compose.foundation.layout.a.i(a.b(fill, ThemeManager.INSTANCE.getBackground_0d7_KjU(), BackgroundShapes.DEFAULT), 32.0f);
        HorizontalAlignment spacedBy = Defaults.horizontalCenter;
        // Children are placed with Arrangements.verticalCenter and Defaults.horizontalCenter, so
        // the title, the body and the optional button stack in one centered column.
        LayoutPolicy box = ColumnLayout.measurePolicy(Arrangements.verticalCenter, spacedBy, composer, 54);
        // The composite hash and the current locals are read before the node is started, and the
        // setters that follow write them onto it.
        int hash = CompositeKeys.currentHash(composer);
        LocalsMap map = composer.getCurrentLocals();
        Modifier2 layoutMod2 = Modifiers.materialize(composer, layoutMod);

        NodeFactory factory = NodeSetters.nodeFactory;
        composer.startReusableNode();
        // A fresh node is created only while the composer is inserting; on recomposition the
        // existing node is reused, so the setters below update it in place.
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }

        NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, box);
        NodeUpdater.set(composer, NodeSetters.setLocalMap, map);

        KeyHashSetter hashDedup = NodeSetters.setKeyHash;
        // The key hash is rewritten only when inserting or when the remembered value no longer
        // equals the current hash, which avoids a redundant update when the hash is unchanged.
        if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), hash)) {
            CompositionHelpers.updateKeyHash(hash, composer, hash, hashDedup);
        }
        NodeUpdater.set(composer, NodeSetters.setModifier, layoutMod2);

        // The title uses the theme's titleLarge style from TypographyLocals and the on-background
        // colour, with the same TextAlignment(3) as the body text.
        String title = ResourceStrings.stringResource(composer, R.string.nfc_not_supported_title);
        TypographySet theme = (TypographySet) composer.consume(TypographyLocals.current);
        TextStyleSpec titleLarge = theme.titleLarge;
        TextStyleRenderer.renderText(
                title,
                null,
                ThemeManager.INSTANCE.getOnBackground_0d7_KjU(),
                0L, null, 0L, null,
                new TextAlignment(3),
                0L, 0, false, 0, 0,
                titleLarge,
                composer,
                0, 0, 65018
        );

        ModifierRoot root = ModifierRoot.INSTANCE;
        Modifier2 bodyMod = androidx.compose.foundation.layout.a.m(root, 0.0f, 16.0f, 0.0f, 0.0f, 13);
        TypographySet bodyTheme = (TypographySet) composer.consume(TypographyLocals.current);
        TextStyleSpec bodyLarge = bodyTheme.bodyLarge;
        // The body paragraph is a fixed English string rather than a string resource, drawn in
        // bodyLarge with the on-background colour scaled by 0.7f through
        // IconBrushDefaults.withAlpha.
        TextStyleRenderer.renderText(
                "This SDK build does not include NFC passport reading. Use the full Examplo SDK artifact for workflows that require NFC.",
                bodyMod,
                IconBrushDefaults.withAlpha(0.7f, ThemeManager.INSTANCE.getOnBackground_0d7_KjU()),
                0L, null, 0L, null,
                new TextAlignment(3),
                0L, 0, false, 0, 0,
                bodyLarge,
                composer,
                54, 0, 65016
        );

        composer.startReplaceGroup(-1446123039);
        // The button exists only when onInfoClick is non-null; it calls onInfoClick when pressed
        // and takes its label from CloseButtonComposables, so it shows the close text.
        if (onInfoClick != null) {
            Modifier2 layoutMod4 = androidx.compose.foundation.layout.a.m(root, 0.0f, 24.0f, 0.0f, 0.0f, 13);
            long chip1 = ThemeManager.INSTANCE.getButton1_0d7_KjU();
            long buttonText1 = ThemeManager.INSTANCE.getButtonText1_0d7_KjU();
            ActionButtons.button(onInfoClick, layoutMod4, false, null,
                    ChipDefaults.defaultChipColors(chip1, buttonText1, 0L, 0L, composer, 12),
                    null, null,
                    CloseButtonComposables.INSTANCE.getCloseButtonLambda(),
                    composer,
                    ($changed >> 6 & 14) | 805306416, 492);
        }

        // Called unconditionally after the optional button, so it runs whether or not the button
        // was added.
        MessageFormatter.closeGroups(composer, false, true, false);
    }
}
