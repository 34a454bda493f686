/*
 * Builds the content of the channel picker sheet. ChannelSelector wraps a new instance of this
 * class in a remembered composable lambda and passes it to SdkBottomSheet, which calls invoke with
 * a column scope, the composer and a changed mask. invoke emits an outer column holding a header
 * box (a title and hint column plus a close button) and a rounded box with a list column
 * containing one ChannelRow per channel. The close button reaches onDismiss through a
 * SelectorActionDispatcher of kind 0 and dismiss, while a row click runs onSelect with its channel
 * and then onDismiss. Each startNode is closed by an endGroup(true) in reverse order, so the
 * nesting of those calls is the layout tree.
 */
package me.didit.sdk.features.phone.components;

import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.d;

import java.util.List;

import me.didit.sdk.R;
import me.didit.sdk.models.session.PhoneChannel;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.BankStepState;
import unnamed.BitmapIdentityChecker;
import unnamed.BoxAlignment;
import unnamed.BoxComposables;
import unnamed.Clip;
import unnamed.ColumnMeasurePolicy;
import unnamed.Columns;
import unnamed.ComposeDefaults;
import unnamed.ComposeNode;
import unnamed.ComposeNodeHelpers;
import unnamed.ComposeNodeKey;
import unnamed.ComposedModifier;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionKeys;
import unnamed.CompositionLocalMap;
import unnamed.CompositionUtils;
import unnamed.Defaults;
import unnamed.HorizontalAlignment;
import unnamed.IconFactory;
import unnamed.Icons;
import unnamed.ImageVectorHolder;
import unnamed.LayoutNode;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.Modifiers;
import unnamed.NodeFactory;
import unnamed.RectShape;
import unnamed.Shape;
import unnamed.Shapes;
import unnamed.SpacedBy;
import unnamed.StringResources;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.Unit;
import unnamed.Updater;
import unnamed.ValueCallback;
import unnamed.VerticalArrangement;

/**
 * The four fields hold the arguments of the ChannelSelector call that created this instance and
 * are read at the start of every invoke.
 */
final class ChannelSelectorKt$ChannelSelector$1 implements ThreeArgFunction {
    final ActionCallback onDismiss;
    final List<PhoneChannel> channels;
    final PhoneChannel selectedChannel;
    final ValueCallback onSelect;

    /**
     * channels is kept by reference; the cast only changes its static element type and does not
     * copy the list.
     */
    public ChannelSelectorKt$ChannelSelector$1(ActionCallback onDismiss, List<? extends PhoneChannel> channels,
            PhoneChannel selectedChannel, ValueCallback onSelect) {
        this.onDismiss = onDismiss;
        this.channels = (List<PhoneChannel>) channels;
        this.selectedChannel = selectedChannel;
        this.onSelect = onSelect;
    }

    /**
     * Called by SelectorActionDispatcher for kind 0, the close button action; forwards to
     * closeClicked.
     */
    public static Unit dismiss(ActionCallback onDismiss) {
        return closeClicked(onDismiss);
    }

    /**
     * Invokes onDismiss and returns Unit so the action fits a callback that must return a value.
     */
    private static final Unit closeClicked(ActionCallback onDismiss) {
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    /**
     * onSelect receives the channel before onDismiss runs, so the choice is delivered while the
     * sheet is still open; swapping the two calls would deliver it only after dismissal.
     */
    private static final Unit selectAndDismiss(ValueCallback onSelect, PhoneChannel phoneChannel,
            ActionCallback onDismiss) {
        onSelect.invoke(phoneChannel);
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    public final void invoke(BankStepState columnScope, Composer composer, int changed) {
        // With 0x10 set and 0x01 clear the masked value is 16; only then, and only if the composer
        // reports skipping, is the body skipped and the previous output kept. Any other mask, such
        // as 0x11, emits everything again.
        if ((changed & 0x11) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The fields are copied into locals that the row loop and the remembered lambdas capture.
        ComposeDefaults base = ComposeDefaults.INSTANCE;
        Modifier fillWidth = d.e(base, 1.0F);
        ActionCallback dismissCallback = onDismiss;
        Iterable iterable = channels;
        PhoneChannel selected = selectedChannel;
        ValueCallback selectCallback = onSelect;
        HorizontalAlignment start = Defaults.START;
        VerticalArrangement top = CompositionKeys.TOP;
        // Outer column with top arrangement and start alignment; its node is set up below in the
        // same pattern used for every node in this method.
        ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(top, start, composer, 0);
        // The key hash and locals are read before startNode so that they describe this node's
        // position in the composition.
        int compositeKeyHash = CompositionUtils.currentCompositeKeyHash(composer);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
        Modifier columnModifier = ComposedModifier.materialize(composer, fillWidth);
        LayoutNode.CONSTRUCTOR.getClass();
        NodeFactory factory = ComposeNode.FACTORY;
        // On first composition createNode builds a layout node from the factory; on later passes
        // useNode reuses the existing one.
        composerImpl.startNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeKey setMeasurePolicy = ComposeNode.SET_MEASURE_POLICY;
        // Measure policy and locals are written on every pass, in this order, before the key hash
        // and modifier.
        Updater.set(composer, setMeasurePolicy, columnPolicy);
        ComposeNodeKey setLocals = ComposeNode.SET_LOCALS;
        Updater.set(composer, setLocals, currentCompositionLocalMap);
        ComposeNodeKey setKeyHash = ComposeNode.SET_KEY_HASH;
        // The key hash is written only when inserting or when the stored value no longer matches
        // compositeKeyHash, so an unchanged hash costs a single comparison.
        if (composerImpl.inserting || !BitmapIdentityChecker.matches(composerImpl.rememberedValue(),
                compositeKeyHash)) {
            ComposeNodeHelpers.updateNodeIfChanged(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
        }
        ComposeNodeKey setModifier = ComposeNode.SET_MODIFIER;
        // The materialized modifier goes in last; every node below repeats this four-step order.
        Updater.set(composer, setModifier, columnModifier);

        // Header: centred title and hint, close button at the end.
        Modifier headerWidth = d.e(base, 1.0F);
        DiditDimensions dimensions = DiditDimensions.INSTANCE;
        // The header is a box, so the title column and the close button can be aligned
        // independently, at CENTER and CENTER_END; spacingMD comes from DiditDimensions.
        Modifier headerModifier = androidx.compose.foundation.layout.a.k(headerWidth, 0.0F,
                dimensions.getSpacingMD_D9Ej5fM(), 1);
        BoxAlignment topStart = Defaults.TOP_START;
        MeasurePolicy headerPolicy = BoxComposables.measurePolicy(topStart, false);
        int compositeKeyHash2 = CompositionUtils.currentCompositeKeyHash(composer);
        CompositionLocalMap currentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap();
        Modifier headerMaterialized = ComposedModifier.materialize(composer, headerModifier);
        composerImpl.startNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, setMeasurePolicy, headerPolicy);
        Updater.set(composer, setLocals, currentCompositionLocalMap2);
        if (composerImpl.inserting || !BitmapIdentityChecker.matches(composerImpl.rememberedValue(),
                compositeKeyHash2)) {
            ComposeNodeHelpers.updateNodeIfChanged(compositeKeyHash2, composerImpl, compositeKeyHash2, setKeyHash);
        }
        Updater.set(composer, setModifier, headerMaterialized);
        BoxAlignment center = Defaults.CENTER;
        b boxScope = b.a;
        // The title column sits at the header centre and centres its children horizontally.
        Modifier titleModifier = boxScope.a(base, center);
        ColumnMeasurePolicy titlePolicy = Columns.columnMeasurePolicy(top, Defaults.CENTER_HORIZONTALLY, composer,
                48);
        int compositeKeyHash3 = CompositionUtils.currentCompositeKeyHash(composer);
        CompositionLocalMap currentCompositionLocalMap3 = composerImpl.currentCompositionLocalMap();
        Modifier titleMaterialized = ComposedModifier.materialize(composer, titleModifier);
        composerImpl.startNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, setMeasurePolicy, titlePolicy);
        Updater.set(composer, setLocals, currentCompositionLocalMap3);
        if (composerImpl.inserting || !BitmapIdentityChecker.matches(composerImpl.rememberedValue(),
                compositeKeyHash3)) {
            ComposeNodeHelpers.updateNodeIfChanged(compositeKeyHash3, composerImpl, compositeKeyHash3, setKeyHash);
        }
        Updater.set(composer, setModifier, titleMaterialized);
        // The title uses the headline style in the primary colour; the hint below it uses the
        // caption style in the secondary colour.
        String title = StringResources.stringResource(composer, R.string.contact_send_by);
        DiditTypography typography = DiditTypography.INSTANCE;
        TextStyle headline = typography.getHeadline();
        ThemeManager manager = ThemeManager.INSTANCE;
        TextStyleRenderer.text(title, null, manager.getPrimary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0,
                0, headline, composer, 0, 0, 65530);
        String hint = StringResources.stringResource(composer, R.string.contact_channel_sheet_hint);
        TextStyle caption = typography.getCaption();
        TextStyleRenderer.text(hint, null, manager.getSecondary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0,
                0, caption, composer, 0, 0, 65530);
        // Closes the title column node.
        composerImpl.endGroup(true);
        // Close button: aligned to CENTER_END of the header with spacingLG, clipped to the button
        // radius and filled with surface2.
        Modifier closeBackground = androidx.compose.foundation.a.b(Clip.clip(d.o(
                androidx.compose.foundation.layout.a.m(boxScope.a(base, Defaults.CENTER_END), 0.0F, 0.0F,
                        dimensions.getSpacingLG_D9Ej5fM(), 0.0F, 11), 30.0F),
                Shapes.rounded(manager.getRadiusButton_D9Ej5fM())), manager.getSurface2_0d7_KjU(),
                RectShape.INSTANCE);
        // The close callback is remembered inside a replaceable group. It is rebuilt only when
        // onDismiss changes or no value is stored yet, so later passes hand the same instance to
        // the modifier.
        composerImpl.startReplaceableGroup(-1834145447);
        boolean dismissChanged = composerImpl.changed(dismissCallback);
        Object objRememberedValue = composerImpl.rememberedValue();
        Object empty = ComposerEmpty.EMPTY;
        if (dismissChanged || objRememberedValue == empty) {
            // Kind 0 makes the dispatcher call dismiss, which invokes onDismiss.
            objRememberedValue = new SelectorActionDispatcher(dismissCallback, (byte) 0);
            composerImpl.updateRememberedValue(objRememberedValue);
        }
        ActionCallback closeClick = (ActionCallback) objRememberedValue;
        composerImpl.endGroup(false);
        // closeClick is attached to the close box modifier; the box's CENTER policy centres the
        // icon inside it.
        Modifier closeModifier = androidx.compose.foundation.a.f(closeBackground, false, null, null, closeClick, 7);
        MeasurePolicy closePolicy = BoxComposables.measurePolicy(center, false);
        int compositeKeyHash4 = CompositionUtils.currentCompositeKeyHash(composer);
        CompositionLocalMap currentCompositionLocalMap4 = composerImpl.currentCompositionLocalMap();
        Modifier closeMaterialized = ComposedModifier.materialize(composer, closeModifier);
        composerImpl.startNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, setMeasurePolicy, closePolicy);
        Updater.set(composer, setLocals, currentCompositionLocalMap4);
        if (composerImpl.inserting || !BitmapIdentityChecker.matches(composerImpl.rememberedValue(),
                compositeKeyHash4)) {
            ComposeNodeHelpers.updateNodeIfChanged(compositeKeyHash4, composerImpl, compositeKeyHash4, setKeyHash);
        }
        Updater.set(composer, setModifier, closeMaterialized);
        ImageVectorHolder closeIcon = Icons.closeIcon();
        long surface1_0d7_KjU = manager.getSurface1_0d7_KjU();
        // The icon is drawn in surface1 with the content description Close.
        IconFactory.iconVector(closeIcon, "Close", d.o(base, 14.0F), surface1_0d7_KjU, composer, 432, 0);
        // The first endGroup closes the close box and the second closes the header box.
        composerImpl.endGroup(true);
        composerImpl.endGroup(true);

        // Rounded container holding one row per channel.
        Shape shapeB = Shapes.rounded(manager.getRadiusButton_D9Ej5fM());
        // List container: full width with spacingLG and spacingXXL, clipped and filled with
        // surface2. Both use shapeB, so the clip and fill corners match the button radius.
        Modifier listContainer = androidx.compose.foundation.a.b(Clip.clip(androidx.compose.foundation.layout.a.m(
                androidx.compose.foundation.layout.a.k(d.e(base, 1.0F), dimensions.getSpacingLG_D9Ej5fM(), 0.0F, 2),
                0.0F, 0.0F, 0.0F, dimensions.getSpacingXXL_D9Ej5fM(), 7), shapeB), manager.getSurface2_0d7_KjU(),
                shapeB);
        MeasurePolicy containerPolicy = BoxComposables.measurePolicy(topStart, false);
        int compositeKeyHash5 = CompositionUtils.currentCompositeKeyHash(composer);
        CompositionLocalMap currentCompositionLocalMap5 = composerImpl.currentCompositionLocalMap();
        Modifier containerMaterialized = ComposedModifier.materialize(composer, listContainer);
        composerImpl.startNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, setMeasurePolicy, containerPolicy);
        Updater.set(composer, setLocals, currentCompositionLocalMap5);
        if (composerImpl.inserting || !BitmapIdentityChecker.matches(composerImpl.rememberedValue(),
                compositeKeyHash5)) {
            ComposeNodeHelpers.updateNodeIfChanged(compositeKeyHash5, composerImpl, compositeKeyHash5, setKeyHash);
        }
        Updater.set(composer, setModifier, containerMaterialized);
        // Inner list column: spacingMD around it, passed through Modifiers.selectableGroup, with
        // rows separated by spacingXS through SpacedBy.
        Modifier listModifier = Modifiers.selectableGroup(androidx.compose.foundation.layout.a.i(base,
                dimensions.getSpacingMD_D9Ej5fM()));
        float spacingXS_D9Ej5fM = dimensions.getSpacingXS_D9Ej5fM();
        ColumnMeasurePolicy listPolicy = Columns.columnMeasurePolicy(
                new SpacedBy(spacingXS_D9Ej5fM, true, ComposeNodeKey.TOP), start, composer, 6);
        int compositeKeyHash6 = CompositionUtils.currentCompositeKeyHash(composer);
        CompositionLocalMap currentCompositionLocalMap6 = composerImpl.currentCompositionLocalMap();
        Modifier listMaterialized = ComposedModifier.materialize(composer, listModifier);
        composerImpl.startNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, setMeasurePolicy, listPolicy);
        Updater.set(composer, setLocals, currentCompositionLocalMap6);
        if (composerImpl.inserting || !BitmapIdentityChecker.matches(composerImpl.rememberedValue(),
                compositeKeyHash6)) {
            ComposeNodeHelpers.updateNodeIfChanged(compositeKeyHash6, composerImpl, compositeKeyHash6, setKeyHash);
        }
        Updater.set(composer, setModifier, listMaterialized);
        // The loop sits in its own replaceable group so that the number of rows can change between
        // passes.
        composerImpl.startReplaceableGroup(-1308353303);
        // Rows follow list order. An empty list leaves the container with no rows, and a channel
        // listed twice gives two rows, both selected if it matches.
        for (PhoneChannel phoneChannel : (Iterable<PhoneChannel>) iterable) {
            // PhoneChannel is an enum, so == compares constants; a null selectedChannel leaves
            // every row unselected.
            boolean isSelected = phoneChannel == selected;
            composerImpl.startReplaceableGroup(1029378757);
            ValueCallback rowSelect = selectCallback;
            // Each row's click lambda is keyed on onSelect, its channel and onDismiss. For
            // example, a new onSelect instance sets selectChanged, so every row builds a fresh
            // lambda; otherwise the stored lambda is reused.
            boolean selectChanged = composerImpl.changed(rowSelect) | composerImpl.changed(phoneChannel);
            ActionCallback rowDismiss = dismissCallback;
            boolean rowChanged = selectChanged | composerImpl.changed(rowDismiss);
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (rowChanged || objRememberedValue2 == empty) {
                objRememberedValue2 = (ActionCallback) () -> selectAndDismiss(rowSelect, phoneChannel, rowDismiss);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            ActionCallback rowClick = (ActionCallback) objRememberedValue2;
            composerImpl.endGroup(false);
            // Passing changed 0 makes ChannelRow compare each of its arguments itself.
            ChannelSelectorKt.ChannelRow(phoneChannel, isSelected, rowClick, composer, 0);
            selectCallback = rowSelect;
            dismissCallback = rowDismiss;
        }
        // Closes the loop group, then the list column, the container box and the outer column,
        // mirroring the startNode order above.
        composerImpl.endGroup(false);
        composerImpl.endGroup(true);
        composerImpl.endGroup(true);
        composerImpl.endGroup(true);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((BankStepState) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
