/*
 * Shows a bottom sheet for choosing a PhoneChannel. ChannelSelector opens SdkBottomSheet, whose
 * content from ChannelSelectorKt$ChannelSelector$1 calls ChannelRow for each channel; each row
 * uses channelIconRes, label and SelectionRadioIndicator. Every composable folds its arguments
 * into a dirty mask with two bits per argument, the lower bit for unchanged and the higher for
 * changed. It skips when all arguments are unchanged and the composer is skipping, and it
 * registers a restart block that replays it with the same arguments. The wrap methods expose the
 * private body methods with the same parameters.
 */
package me.didit.sdk.features.phone.components;

import android.graphics.Color;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.d;
import androidx.compose.foundation.selection.b;

import java.util.List;

import me.didit.sdk.R;
import me.didit.sdk.models.session.PhoneChannel;
import me.didit.sdk.ui.components.SdkBottomSheetKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.BitmapIdentityChecker;
import unnamed.BoxComposables;
import unnamed.ChannelRowBlock;
import unnamed.Clip;
import unnamed.ColorFactory;
import unnamed.ComposableLambdas;
import unnamed.ComposeDefaults;
import unnamed.ComposeNode;
import unnamed.ComposeNodeHelpers;
import unnamed.ComposeNodeKey;
import unnamed.ComposedModifier;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionKeys;
import unnamed.CompositionLocalMap;
import unnamed.CompositionUtils;
import unnamed.Defaults;
import unnamed.FlowScreenLambda;
import unnamed.IconBrushDefaults;
import unnamed.IconFactory;
import unnamed.LayoutNode;
import unnamed.Layouts;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.NoBranchError;
import unnamed.NodeFactory;
import unnamed.PainterResources;
import unnamed.RecomposeScope;
import unnamed.Role;
import unnamed.RowMeasurePolicy;
import unnamed.SelectionIndicatorBlock;
import unnamed.Shape;
import unnamed.Shapes;
import unnamed.Spacer;
import unnamed.StringResources;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.Updater;
import unnamed.ValueCallback;
import unnamed.VerticalAlignment;

public final class ChannelSelectorKt {
    /**
     * Dirty mask slots: phoneChannel at 2/4, selected at 16/32 and onClick at 128/256. A slot the
     * caller already filled in changed is kept as given.
     */
    static final void ChannelRow(PhoneChannel phoneChannel, boolean selected, ActionCallback onClick, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(909154835);
        int dirty;
        if ((changed & 6) == 0) {
            // phoneChannel and selected are compared with changed; onClick is compared with
            // changedInstance.
            dirty = (composerImpl.changed(phoneChannel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        // 0x93 covers the three unchanged bits plus bit 1, and 146 means all three arguments are
        // unchanged with bit 1 clear. For example, a new onClick sets 256 instead of 128, so dirty
        // & 0x93 becomes 18 and the row is emitted again.
        if ((dirty & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The icon resource is resolved first, so an unmapped channel fails before any node is
            // emitted.
            int channelIconRes = channelIconRes(phoneChannel);
            // Fixed WhatsApp green in the dark theme; otherwise the channel's own colour, falling back to secondary.
            long iconColor;
            if (phoneChannel == PhoneChannel.WHATSAPP && ThemeManager.INSTANCE.isDiditDark()) {
                iconColor = ColorFactory.fromLong(4280669030L);
            } else {
                // Any exception from parsing getIconColor, such as an unrecognised colour string,
                // falls back to the theme secondary colour.
                try {
                    iconColor = ColorFactory.fromArgb(Color.parseColor(phoneChannel.getIconColor()));
                } catch (Exception e) {
                    iconColor = ThemeManager.INSTANCE.getSecondary_0d7_KjU();
                }
            }
            ThemeManager manager = ThemeManager.INSTANCE;
            Shape shape = Shapes.rounded(manager.getRadiusButton_D9Ej5fM());
            ComposeDefaults base = ComposeDefaults.INSTANCE;
            // Row background: full width, clipped to the button radius, filled with pillText at
            // 0.06 alpha when selected and TRANSPARENT otherwise. selected, Role(3) and onClick
            // are passed to b.b together with that modifier.
            Modifier selectable = b.b(androidx.compose.foundation.a.b(Clip.clip(d.e(base, 1.0F), shape),
                    selected ? IconBrushDefaults.copyAlpha(0.06F, manager.getPillText_0d7_KjU())
                            : IconBrushDefaults.TRANSPARENT, shape), selected, true, new Role(3), onClick);
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            // spacingMD and spacingSM are applied around the row content.
            Modifier padded = androidx.compose.foundation.layout.a.j(selectable, dimensions.getSpacingMD_D9Ej5fM(),
                    dimensions.getSpacingSM_D9Ej5fM());
            VerticalAlignment centerVertically = Defaults.CENTER_VERTICALLY;
            // Row children start at START and are centred vertically: icon, spacer, label,
            // indicator.
            RowMeasurePolicy measurePolicy = Layouts.rowMeasurePolicy(CompositionKeys.START, centerVertically,
                    composerImpl, 48);
            int compositeKeyHash = CompositionUtils.currentCompositeKeyHash(composerImpl);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(composerImpl, padded);
            LayoutNode.CONSTRUCTOR.getClass();
            NodeFactory factory = ComposeNode.FACTORY;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeNode.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(composerImpl, ComposeNode.SET_LOCALS, currentCompositionLocalMap);
            ComposeNodeKey composeNodeKey = ComposeNode.SET_KEY_HASH;
            if (composerImpl.inserting || !BitmapIdentityChecker.matches(composerImpl.rememberedValue(),
                    compositeKeyHash)) {
                ComposeNodeHelpers.updateNodeIfChanged(compositeKeyHash, composerImpl, compositeKeyHash,
                        composeNodeKey);
            }
            Updater.set(composerImpl, ComposeNode.SET_MODIFIER, materialized);
            // The icon is painted from channelIconRes, tinted with iconColor and has no content
            // description.
            IconFactory.icon(PainterResources.painterResource(channelIconRes, composerImpl, 0), null,
                    d.o(base, 28.0F), iconColor, composerImpl, 432);
            // A spacer of spacingMD separates the icon from the label.
            Spacer.emit(composerImpl, d.s(base, dimensions.getSpacingMD_D9Ej5fM()));
            // dirty & 0xe passes on the phoneChannel slot as slot 0 of label.
            String text = label(phoneChannel, composerImpl, dirty & 0xe);
            TextStyle body = DiditTypography.INSTANCE.getBody();
            long pillText_0d7_KjU = manager.getPillText_0d7_KjU();
            // LayoutWeightElement(1.0F, true) gives the label the leftover width, which pushes the
            // indicator to the row end.
            TextStyleRenderer.text(text, new LayoutWeightElement(1.0F, true), pillText_0d7_KjU, 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, body, composerImpl, 0, 0, 65528);
            // dirty >> 3 & 0xe moves the selected slot from 16/32 to 2/4, slot 0 of
            // SelectionRadioIndicator; for example, a changed selected gives 32 >> 3 = 4.
            SelectionRadioIndicator(selected, composerImpl, dirty >> 3 & 0xe);
            composerImpl.endGroup(true);
        }
        // The restart block keeps the arguments and the original changed mask, so this row can be
        // recomposed on its own.
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new ChannelRowBlock(phoneChannel, selected, onClick, changed,
                    (byte) 1);
        }
    }

    /**
     * Replays ChannelRow with the captured arguments and the changed mask with its lowest bit set.
     */
    private static final Unit channelRowBody(PhoneChannel phoneChannel, boolean selected, ActionCallback onClick,
            int changed, Composer composer, int ignored) {
        ChannelRow(phoneChannel, selected, onClick, composer, UpdateFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Slots: channels at 2/4 (changedInstance), selectedChannel at 16/32 (changed), onSelect at
     * 128/256 and onDismiss at 1024/2048.
     */
    public static final void ChannelSelector(List<? extends PhoneChannel> channels, PhoneChannel selectedChannel,
            ValueCallback onSelect, ActionCallback onDismiss, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1304870437);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(channels) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(selectedChannel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onSelect) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 2048 : 1024;
        }
        // 1170 is the four unchanged bits with bit 1 clear.
        if ((dirty & 0x493) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // onDismiss also goes to the sheet itself, and a new content holder with all four
            // arguments is wrapped by rememberComposableLambda under key 1631235864. dirty >> 9 &
            // 0xe shifts the onDismiss bits 1024/2048 down to 2/4, the slot of the sheet's first
            // argument; for example, a changed onDismiss passes 4.
            SdkBottomSheetKt.SdkBottomSheet_TgFrcIs(onDismiss, null, ThemeManager.INSTANCE.getBackground_0d7_KjU(),
                    null, 0.5F, 0.0F, ComposableLambdas.rememberComposableLambda(1631235864,
                            new ChannelSelectorKt$ChannelSelector$1(onDismiss, channels, selectedChannel, onSelect),
                            composerImpl),
                    composerImpl, dirty >> 9 & 0xe | 0x186000, 42);
        }
        // The restart block captures all four arguments and changed so the selector can be
        // recomposed on its own.
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new FlowScreenLambda(channels, selectedChannel, onSelect, onDismiss,
                    changed, (byte) 0);
        }
    }

    /**
     * Replays ChannelSelector with the captured arguments and the changed mask with its lowest bit
     * set.
     */
    private static final Unit channelSelectorBody(List list, PhoneChannel phoneChannel, ValueCallback onSelect,
            ActionCallback onDismiss, int changed, Composer composer, int ignored) {
        ChannelSelector(list, phoneChannel, onSelect, onDismiss, composer,
                UpdateFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Single slot for selected at 2/4; (dirty & 3) == 2 means it is unchanged and bit 1 is clear.
     */
    public static final void SelectionRadioIndicator(boolean selected, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(802927749);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ThemeManager manager = ThemeManager.INSTANCE;
            long button1_0d7_KjU = manager.getButton1_0d7_KjU();
            ComposeDefaults base = ComposeDefaults.INSTANCE;
            Modifier outerSize = d.o(base, 22.0F);
            // A centred box holding up to three circles drawn by emptyBox, with later ones on top.
            MeasurePolicy measurePolicy = BoxComposables.measurePolicy(Defaults.CENTER, false);
            int compositeKeyHash = CompositionUtils.currentCompositeKeyHash(composerImpl);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(composerImpl, outerSize);
            LayoutNode.CONSTRUCTOR.getClass();
            NodeFactory factory = ComposeNode.FACTORY;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeNode.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(composerImpl, ComposeNode.SET_LOCALS, currentCompositionLocalMap);
            ComposeNodeKey composeNodeKey = ComposeNode.SET_KEY_HASH;
            if (composerImpl.inserting || !BitmapIdentityChecker.matches(composerImpl.rememberedValue(),
                    compositeKeyHash)) {
                ComposeNodeHelpers.updateNodeIfChanged(compositeKeyHash, composerImpl, compositeKeyHash,
                        composeNodeKey);
            }
            Updater.set(composerImpl, ComposeNode.SET_MODIFIER, materialized);
            // Outer ring, inner fill and, when selected, a centre dot.
            Modifier ringSize = d.o(base, 22.0F);
            // Unselected: the ring is button1 at 0.4 alpha around a surface2 fill, with no dot.
            // Selected: the ring and fill are both button1, with a buttonText1 dot added.
            long ringColor = selected ? button1_0d7_KjU : IconBrushDefaults.copyAlpha(0.4F, button1_0d7_KjU);
            Shape circle = Shapes.CIRCLE;
            BoxComposables.emptyBox(androidx.compose.foundation.a.b(ringSize, ringColor, circle), composerImpl, 0);
            BoxComposables.emptyBox(androidx.compose.foundation.a.b(d.o(base, 18.0F),
                    !selected ? manager.getSurface2_0d7_KjU() : button1_0d7_KjU, circle), composerImpl, 0);
            // The dot is emitted inside a replaceable group so that the slots stay aligned whether
            // or not it appears.
            composerImpl.startReplaceableGroup(1942348804);
            if (selected) {
                BoxComposables.emptyBox(androidx.compose.foundation.a.b(d.o(base, 12.0F),
                        manager.getButtonText1_0d7_KjU(), circle), composerImpl, 0);
            }
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        }
        // The restart block replays the indicator with the same selected value and changed mask.
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new SelectionIndicatorBlock(selected, changed, (byte) 0);
        }
    }

    /**
     * Replays SelectionRadioIndicator with the changed mask with its lowest bit set.
     */
    private static final Unit selectionRadioIndicatorBody(boolean selected, int changed, Composer composer,
            int ignored) {
        SelectionRadioIndicator(selected, composer, UpdateFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public forwarders to the private body methods, with identical arguments and results.
     */
    public static Unit wrapChannelSelector(List list, PhoneChannel phoneChannel, ValueCallback onSelect,
            ActionCallback onDismiss, int changed, Composer composer, int ignored) {
        return channelSelectorBody(list, phoneChannel, onSelect, onDismiss, changed, composer, ignored);
    }

    public static Unit wrapSelectionRadioIndicator(boolean selected, int changed, Composer composer, int ignored) {
        return selectionRadioIndicatorBody(selected, changed, composer, ignored);
    }

    public static Unit wrapChannelRow(PhoneChannel phoneChannel, boolean selected, ActionCallback onClick,
            int changed, Composer composer, int ignored) {
        return channelRowBody(phoneChannel, selected, onClick, changed, composer, ignored);
    }

    /**
     * SMS, WHATSAPP, TELEGRAM and VIBER each map to a drawable; any other value reaches
     * NoBranchError.raise.
     */
    public static final int channelIconRes(PhoneChannel phoneChannel) {
        switch (phoneChannel) {
            case SMS:
                return R.drawable.ic_messages;
            case WHATSAPP:
                return R.drawable.ic_whatsapp;
            case TELEGRAM:
                return R.drawable.ic_telegram;
            case VIBER:
                return R.drawable.ic_viber;
            default:
                NoBranchError.raise();
                return 0;
        }
    }

    /**
     * SMS reads a string resource, while the other channels use getDisplayName; the replaceable
     * group keeps that resource read in a group of its own.
     */
    public static final String label(PhoneChannel phoneChannel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1368066949);
        String text = phoneChannel == PhoneChannel.SMS
                ? StringResources.stringResource(composerImpl, R.string.phone_channel_sms)
                : phoneChannel.getDisplayName();
        composerImpl.endGroup(false);
        return text;
    }
}
