/*
 * Renders a camera zoom selector as a pill of level buttons with a sliding thumb, and a blurred,
 * fading snapshot overlay, by calling the Compose composer directly. CameraZoomControl first asks
 * selectableActiveZoomIndex whether there is anything to pick. It then emits an outer box, an
 * alpha-faded inner box holding the track and the thumb, and a row with one ZoomLevelButton per
 * level. The thumb's x position comes from thumbOffsetX and moves with a spring. A tap goes from
 * the button's click block, which plays haptic feedback and ignores the active level, to
 * onZoomSelected with that level. Remembered values live in composer slots, so every start/end
 * group call must stay paired and in order.
 */
package me.didit.sdk.features.document.camera;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.d;
import androidx.compose.ui.graphics.a;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.DiditDimensions;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.AlignmentValue;
import unnamed.AndroidBitmapImage;
import unnamed.AnimationSpecs;
import unnamed.BezierEasing;
import unnamed.BitmapIdentityChecker;
import unnamed.BlurModifiers;
import unnamed.BoxLayout;
import unnamed.CameraZoomRestart;
import unnamed.ColorAnimations;
import unnamed.ColorFactory;
import unnamed.ColorValue;
import unnamed.ComposeDefaults;
import unnamed.ComposeNodeFactories;
import unnamed.ComposerCompanion;
import unnamed.ComposerEmpty;
import unnamed.ComposerHost;
import unnamed.ComposerHostImpl;
import unnamed.ComposerSetters;
import unnamed.ComposerUpdater;
import unnamed.CompositionKeys;
import unnamed.ConfigurationLocales;
import unnamed.ContentScales;
import unnamed.Defaults;
import unnamed.DerivedValueFactory;
import unnamed.DpValue;
import unnamed.DrawingScope;
import unnamed.Easings;
import unnamed.EventHandler;
import unnamed.ExtensionMarker;
import unnamed.FontWeights;
import unnamed.GradientShader;
import unnamed.GraphicsScope;
import unnamed.ImageBitmapHolder;
import unnamed.ImageComposable;
import unnamed.LayoutPolicy;
import unnamed.LocalValueMap;
import unnamed.Materializer;
import unnamed.MeasurePolicyHolder;
import unnamed.Modifier2;
import unnamed.NodeConstructor;
import unnamed.NodeProperty;
import unnamed.OffsetFactory;
import unnamed.OffsetParts;
import unnamed.PillAlphaLambda;
import unnamed.RoundShape;
import unnamed.RowLayout;
import unnamed.ScopeUpdate;
import unnamed.SemanticsReceiver;
import unnamed.Shapes;
import unnamed.SizeValues;
import unnamed.SnapshotAlphaLambda;
import unnamed.SpacedBy;
import unnamed.SpringAnimation;
import unnamed.StringResources;
import unnamed.TextLabel;
import unnamed.TextSetter;
import unnamed.TextStyleRendererKt;
import unnamed.TextStyleSpec;
import unnamed.TextUnits;
import unnamed.ThumbLambda;
import unnamed.UnitResult;
import unnamed.UpdateFlags;
import unnamed.ValueAnimations;
import unnamed.ValuePair;
import unnamed.ValueState;
import unnamed.ZoomClickLambda;
import unnamed.ZoomLabelLambda;
import unnamed.ZoomLevelRestart;
import unnamed.ZoomPillLambda;
import unnamed.ZoomSnapshotRestart;

public final class CameraZoomControlKt {
    /**
     * Scale applied on both axes to the blurred snapshot, making it 5% larger than its layout
     * bounds.
     */
    private static final float SNAPSHOT_OVERSCAN_SCALE = 1.05f;
    /**
     * Track height. It is smaller than thumbDiameter, so a thumb centred on the same line sticks
     * out (40 - 32) / 2 = 4 above and below the track.
     */
    private static final float pillHeight = 32.0f;
    /**
     * Gap between the pill's edge and the first or last button. It is counted twice in the pill
     * width and once in thumbOffsetX, so the two stay in line.
     */
    private static final float pillHorizontalPadding = 4.0f;
    private static final float pillVerticalPadding = 2.0f;
    /**
     * Thumb size. thumbOffsetX subtracts half of it so the thumb's centre lands on a button
     * centre.
     */
    private static final float thumbDiameter = 40.0f;
    /**
     * Button size. Together with zoomButtonSpacing it sets the step between button centres: 28 + 4
     * = 32.
     */
    private static final float zoomButtonDiameter = 28.0f;
    /**
     * Used for the row's gap, the pill width and the thumb step. The thumb stays centred on the
     * buttons only because all three share this value.
     */
    private static final float zoomButtonSpacing = 4.0f;
    /**
     * Fill of the thumb. Unselected labels use the same colour at 70% alpha.
     */
    private static final long thumbColor = ColorFactory.color(4294901502L);
    /**
     * Label colour of the selected level.
     */
    private static final long activeLabelColor = ColorFactory.color(4279900698L);
    /**
     * Spring that slides the thumb when the active index changes.
     */
    private static final SpringAnimation thumbSpring = AnimationSpecs.spring(0.85f, 500.0f, null, 4);
    /**
     * Easing curve for the 200 ms snapshot fade.
     */
    private static final BezierEasing snapshotFadeEasing = new BezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
    /**
     * Shadow colour under the thumb: black at 10% alpha. Each ring fades it to fully transparent
     * at its outer edge.
     */
    private static final long thumbShadowColor = ColorValue.withAlpha(0.1f, ColorValue.black);

    /**
     * Defaults bits 4, 8 and 32 replace enabled, visible and modifier with true, true and the
     * empty modifier. Draws nothing when selectableActiveZoomIndex reports no usable selection.
     * Otherwise it emits the pill, and each button reports its level through onZoomSelected.
     */
    public static final void CameraZoomControl(List<Double> zoomLevels, Double activeZoom, boolean enabled, boolean visible, ActionsHolder onZoomSelected, Modifier2 modifier, ComposerHost composer, int changed, int defaults) {
        // getClass() on a null reference throws NullPointerException, so a null list or callback
        // fails here before any group is opened.
        zoomLevels.getClass();
        onZoomSelected.getClass();
        ComposerHostImpl composerImpl = (ComposerHostImpl) composer;
        // Every path after this point must reach endRestartGroup, including the early return, or
        // the composer's group stack is left unbalanced.
        composerImpl.startRestartGroup(-810694090);
        // Each parameter owns a 3-bit slot in dirty: 6, 48, 384, 3072, 24576, 196608 for
        // zoomLevels through modifier. Within a slot the low bit (2, 16, 128…) means unchanged and
        // the next bit (4, 32, 256…) means changed. A parameter that is already settled in
        // changed, or that is defaulted, keeps or gets bits and is not compared again.
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(zoomLevels) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(activeZoom) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 256 : 128;
        }
        int visibleDefault = defaults & 8;
        if (visibleDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedBoolean(visible) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composerImpl.changedInstance(onZoomSelected) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 32;
        if (modifierDefault != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= composerImpl.changed(modifier) ? 131072 : 65536;
        }
        // Skips only when bit 1 is clear and every slot has its unchanged bit: 2 + 16 + 128 + 1024
        // + 8192 + 65536 = 74898. The restart blocks add bit 1 to changed, which makes this test
        // fail.
        if ((dirty & 74899) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (visibleDefault != 0) {
                visible = true;
            }
            Modifier2 emptyModifier = ComposeDefaults.modifier;
            if (modifierDefault != 0) {
                modifier = emptyModifier;
            }
            // A result of -1 means there is nothing to choose. Any other value is the position
            // used for the thumb.
            int selectableActiveZoomIndex = selectableActiveZoomIndex(zoomLevels, activeZoom);
            // Nothing to pick from: leave without drawing the pill
            if (selectableActiveZoomIndex < 0) {
                // The restart group opened above still has to be closed on this early path. The
                // registered block lets the control run again when the caller recomposes it with
                // new inputs.
                ScopeUpdate scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new CameraZoomRestart(zoomLevels, activeZoom, enabled, visible, onZoomSelected, modifier, changed, defaults, (byte) 0);
                    return;
                }
                return;
            }
            // Localised label that becomes the content description of the whole pill.
            String zoomLabel = StringResources.stringResource(composerImpl, R.string.general_camera_zoom);
            float targetVisibility = visible ? 1.0f : 0.0f;
            // Hiding does not remove the pill. Its visibility animates toward 0 or 1 over 300 ms,
            // and the layer alpha reads the value.
            ValueState pillVisibility = ValueAnimations.animateFloat(targetVisibility, AnimationSpecs.tween(300, 0, Easings.standard, 2), "zoomPillVisibility", composerImpl, 3072, 20);
            // Disabled pills draw at half opacity. The layer multiplies this by the current
            // visibility.
            float enabledAlpha = !enabled ? 0.5f : 1.0f;
            // The target thumb position in dp comes from the active index and animates with
            // thumbSpring. For example, moving from index 0 to index 1 slides the target from -2
            // to 30.
            ValueState thumbOffset = ValueAnimations.animateDp(thumbOffsetX(selectableActiveZoomIndex), thumbSpring, "zoomThumbOffset", composerImpl, 432, 8);
            // Buttons accept taps only while the pill is both enabled and visible, so a pill
            // fading toward alpha 0 drops taps.
            boolean buttonsEnabled = enabled && visible;
            // Takes the first locale of the current Configuration, falling back to the JVM default
            // locale when that entry is null.
            Locale locale = ConfigurationLocales.getLocales((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).get(0);
            if (locale == null) {
                locale = Locale.getDefault();
            }
            // Remember pattern used throughout: compare the keys, read the slot, and build a new
            // value only when a key changed or the slot still holds the empty marker. Then store
            // the value and close the replace group.
            composerImpl.startReplaceGroup(1149878865);
            boolean localeChanged = composerImpl.changed(locale);
            Object rememberedFormat = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.value;
            if (localeChanged || rememberedFormat == empty) {
                // The formatter follows the locale's rules and keeps at most one fraction digit.
                // 2.0 prints "2", 0.5 prints "0.5" (or "0,5" where the comma is the decimal
                // separator), and 1.66 prints "1.7".
                NumberFormat instance = NumberFormat.getInstance(locale);
                rememberedFormat = instance;
                instance.setMaximumFractionDigits(1);
                composerImpl.updateRememberedValue(rememberedFormat);
            }
            NumberFormat numberFormat = (NumberFormat) rememberedFormat;
            composerImpl.endGroup(false);
            // Pill width = n buttons + (n - 1) gaps + padding on both sides. For 3 levels that is
            // 28*3 + 2*4 + 2*4 = 100. The centred row is 92 wide, which leaves exactly 4 on each
            // side, the padding thumbOffsetX assumes.
            float horizontalPaddings = pillHorizontalPadding * 2.0f;
            float buttonsWidth = zoomButtonDiameter * zoomLevels.size() + horizontalPaddings;
            float pillWidth = (zoomLevels.size() - 1) * zoomButtonSpacing + buttonsWidth;
            Modifier2 pillModifier = d.g(d.s(modifier, pillWidth), pillHeight);
            AlignmentValue topStart = Defaults.topStart;
            // Outer box: top-start alignment with no propagated minimum constraints, sized from
            // the caller's modifier together with pillWidth and pillHeight.
            LayoutPolicy outerPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
            int outerKeyHash = CompositionKeys.currentKeyHash(composerImpl);
            LocalValueMap outerLocals = composerImpl.currentLocalMap();
            Modifier2 outerModifier = Materializer.materialize(composerImpl, pillModifier);
            ComposerCompanion.instance.getClass();
            NodeConstructor nodeConstructor = ComposeNodeFactories.constructor;
            // Node emission: create a node on first insert, otherwise reuse the existing one. Then
            // set the measure policy, the composition locals, the key hash and the materialised
            // modifier, in that order.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeProperty setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposerSetters.set(composerImpl, setMeasurePolicy, outerPolicy);
            NodeProperty setLocalMap = ComposeNodeFactories.setLocalMap;
            ComposerSetters.set(composerImpl, setLocalMap, outerLocals);
            NodeProperty setKeyHash = ComposeNodeFactories.setKeyHash;
            // The key hash is written only on insert or when it differs from the stored one, so
            // steady recompositions skip this setter.
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), outerKeyHash)) {
                ComposerUpdater.updateKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash);
            }
            NodeProperty setModifier = ComposeNodeFactories.setModifier;
            ComposerSetters.set(composerImpl, setModifier, outerModifier);
            // The inner layer takes thumbDiameter (40) as its second size, while the track below
            // is only pillHeight (32) tall.
            Modifier2 layerModifier = d.l(emptyModifier, pillWidth, thumbDiameter);
            composerImpl.startReplaceGroup(-1769231883);
            // The alpha block reads pillVisibility each time the layer block runs. It is rebuilt
            // only when the state object or enabledAlpha changes, not on every animation value.
            boolean alphaChanged = composerImpl.changed(pillVisibility) | composerImpl.changedFloat(enabledAlpha);
            Object rememberedAlpha = composerImpl.rememberedValue();
            if (alphaChanged || rememberedAlpha == empty) {
                rememberedAlpha = new PillAlphaLambda(enabledAlpha, pillVisibility);
                composerImpl.updateRememberedValue(rememberedAlpha);
            }
            ActionsHolder alphaLayer = (ActionsHolder) rememberedAlpha;
            composerImpl.endGroup(false);
            // Fading is applied to this inner box, so the track, thumb and buttons always share
            // one alpha.
            Modifier2 fadedModifier = a.a(layerModifier, alphaLayer);
            composerImpl.startReplaceGroup(-1769229651);
            boolean labelChanged = composerImpl.changed(zoomLabel);
            Object rememberedLabel = composerImpl.rememberedValue();
            if (labelChanged || rememberedLabel == empty) {
                rememberedLabel = new ZoomPillLambda(zoomLabel, (byte) 1);
                composerImpl.updateRememberedValue(rememberedLabel);
            }
            ActionsHolder labelSemantics = (ActionsHolder) rememberedLabel;
            composerImpl.endGroup(false);
            // Semantics at this level give the whole pill the localised zoom label as its content
            // description.
            Modifier2 semanticsModifier = DerivedValueFactory.semantics(fadedModifier, false, labelSemantics);
            LayoutPolicy innerPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
            int innerKeyHash = CompositionKeys.currentKeyHash(composerImpl);
            LocalValueMap innerLocals = composerImpl.currentLocalMap();
            Modifier2 innerModifier = Materializer.materialize(composerImpl, semanticsModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, innerPolicy);
            ComposerSetters.set(composerImpl, setLocalMap, innerLocals);
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), innerKeyHash)) {
                ComposerUpdater.updateKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
            }
            ComposerSetters.set(composerImpl, setModifier, innerModifier);
            AlignmentValue center = Defaults.center;
            b boxScope = b.a;
            // Track: centred in the box, pillWidth by pillHeight, filled with black at 40% alpha
            // in Shapes.circle, which gives it rounded ends.
            Modifier2 trackModifier = d.p(boxScope.a(emptyModifier, center), pillWidth, pillHeight);
            // The track colour is computed each composition rather than stored as a field. The
            // thumb shadow colour, by contrast, is the field above.
            long trackColor = ColorValue.withAlpha(0.4f, ColorValue.black);
            RoundShape circle = Shapes.circle;
            BoxLayout.box(androidx.compose.foundation.a.b(trackModifier, trackColor, circle), composerImpl, 0);
            // Thumb: aligned centre-start, so it is vertically centred, moved along x by the
            // current animated offset, and given thumbDiameter.
            Modifier2 thumbModifier = d.o(androidx.compose.foundation.layout.a.g(boxScope.a(emptyModifier, Defaults.centerStart), CameraZoomControl$lambda$2(thumbOffset), 0.0f, 2), thumbDiameter);
            composerImpl.startReplaceGroup(352492603);
            // The shadow block captures nothing, so it is stored once with no key check and never
            // rebuilt.
            Object rememberedShadow = composerImpl.rememberedValue();
            if (rememberedShadow == empty) {
                rememberedShadow = new ThumbLambda((byte) 21);
                composerImpl.updateRememberedValue(rememberedShadow);
            }
            ActionsHolder thumbShadow = (ActionsHolder) rememberedShadow;
            composerImpl.endGroup(false);
            // The thumb gets the two shadow rings from drawThumbShadow plus a thumbColor circle
            // fill.
            BoxLayout.box(androidx.compose.foundation.a.b(androidx.compose.ui.draw.a.a(thumbModifier, thumbShadow), thumbColor, circle), composerImpl, 0);
            Modifier2 rowModifier = boxScope.a(emptyModifier, center);
            // Row of buttons with zoomButtonSpacing between them, vertically centred, placed at
            // the centre of the inner box above the track and thumb.
            MeasurePolicyHolder rowPolicy = RowLayout.rowMeasurePolicy(new SpacedBy(zoomButtonSpacing, true, NodeProperty.spacingAlignment), Defaults.centerVertically, composerImpl, 54);
            int rowKeyHash = CompositionKeys.currentKeyHash(composerImpl);
            LocalValueMap rowLocals = composerImpl.currentLocalMap();
            Modifier2 rowMaterialized = Materializer.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setMeasurePolicy, rowPolicy);
            ComposerSetters.set(composerImpl, setLocalMap, rowLocals);
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                ComposerUpdater.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            ComposerSetters.set(composerImpl, setModifier, rowMaterialized);
            // Replace group around the whole loop. It is the first group closed after the loop
            // ends.
            composerImpl.startReplaceGroup(1690585069);
            Iterator<Double> iterator = zoomLevels.iterator();
            while (iterator.hasNext()) {
                double zoomLevel = ((Number) iterator.next()).doubleValue();
                // The locale-aware text shown on the button. The "x" suffix is added later, and
                // only for the selected level.
                String label = numberFormat.format(zoomLevel);
                label.getClass();
                // Selected only when activeZoom is non-null and its double value equals this level
                // exactly.
                boolean selected = activeZoom != null && zoomLevel == activeZoom.doubleValue();
                composerImpl.startReplaceGroup(-670677336);
                // 57344 masks the onZoomSelected slot. A value of 16384 means the composer saw a
                // new callback instance, which forces a new click block for each button.
                int callbackChanged = (dirty & 57344) == 16384 ? 1 : 0;
                // Each iteration stores its level in its own slot and compares it by value. A
                // different entry at the same position therefore refreshes only that button's
                // click block.
                Object previousLevel = composerImpl.nextSlot();
                int levelChanged;
                if (previousLevel instanceof Double && zoomLevel == ((Number) previousLevel).doubleValue()) {
                    levelChanged = 0;
                } else {
                    composerImpl.updateValue(zoomLevel);
                    levelChanged = 1;
                }
                int clickChanged = callbackChanged | levelChanged;
                Object rememberedClick = composerImpl.rememberedValue();
                // The click block captures onZoomSelected and this level, and is rebuilt only when
                // either one changed.
                if (clickChanged != 0 || rememberedClick == empty) {
                    rememberedClick = (ActionCallback) () -> CameraZoomControl$lambda$16$lambda$15$lambda$14$lambda$13$lambda$12$lambda$11(onZoomSelected,
                            zoomLevel);
                    composerImpl.updateRememberedValue(rememberedClick);
                }
                ActionCallback onClick = (ActionCallback) rememberedClick;
                composerImpl.endGroup(false);
                // Passing 0 as changed makes the button compare all four arguments itself.
                ZoomLevelButton(label, selected, buttonsEnabled, onClick, composerImpl, 0);
            }
            // Groups close in reverse of opening: the loop group, then the row node, the inner box
            // node and the outer box node.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        }
        // Reached on both the skip path and the drawing path. The block lets the runtime rerun the
        // control with the same arguments.
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new CameraZoomRestart(zoomLevels, activeZoom, enabled, visible, onZoomSelected, modifier, changed, defaults, (byte) 1);
        }
    }

    /**
     * Restart body registered on the early-return path. It reruns the control with bit 1 added to
     * changed before UpdateFlags adjusts the value.
     */
    private static final UnitResult CameraZoomControl$lambda$0(List zoomLevels, Double activeZoom, boolean enabled, boolean visible, ActionsHolder onZoomSelected, Modifier2 modifier, int changed, int defaults, ComposerHost composer, int force) {
        CameraZoomControl(zoomLevels, activeZoom, enabled, visible, onZoomSelected, modifier, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return UnitResult.INSTANCE;
    }

    /**
     * Current pill visibility, from 0 to 1, as a float.
     */
    private static final float CameraZoomControl$lambda$1(ValueState state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Two rings in px: a softer one 4 down with 6 blur and spread -1, then a tighter one 2 down
     * with 4 blur and spread -2, drawn over the first.
     */
    private static final UnitResult CameraZoomControl$lambda$16$lambda$15$lambda$10$lambda$9(DrawingScope drawScope) {
        drawScope.getClass();
        thumbShadowLayer(drawScope, drawScope.toPx(4.0f), drawScope.toPx(6.0f), drawScope.toPx(-1.0f));
        thumbShadowLayer(drawScope, drawScope.toPx(2.0f), drawScope.toPx(4.0f), drawScope.toPx(-2.0f));
        return UnitResult.INSTANCE;
    }

    /**
     * Hands the tapped level to the caller. The button's click block has already dropped taps on
     * the active level.
     */
    private static final UnitResult CameraZoomControl$lambda$16$lambda$15$lambda$14$lambda$13$lambda$12$lambda$11(ActionsHolder onZoomSelected, double zoomLevel) {
        onZoomSelected.invoke(zoomLevel);
        return UnitResult.INSTANCE;
    }

    /**
     * Layer alpha = visibility * enabledAlpha. A disabled pill halfway through fading in draws at
     * 0.5 * 0.5 = 0.25.
     */
    private static final UnitResult CameraZoomControl$lambda$16$lambda$6$lambda$5(float enabledAlpha, ValueState pillVisibility, ExtensionMarker layer) {
        layer.getClass();
        float alpha = CameraZoomControl$lambda$1(pillVisibility) * enabledAlpha;
        ((GraphicsScope) layer).setAlpha(alpha);
        return UnitResult.INSTANCE;
    }

    /**
     * Sets the localised zoom label as the content description seen by accessibility services.
     */
    private static final UnitResult CameraZoomControl$lambda$16$lambda$8$lambda$7(String label, SemanticsReceiver semantics) {
        semantics.getClass();
        TextSetter.setContentDescription(label, semantics);
        return UnitResult.INSTANCE;
    }

    /**
     * Restart body registered on the normal path. It forwards the same way as the early-path body.
     */
    private static final UnitResult CameraZoomControl$lambda$17(List zoomLevels, Double activeZoom, boolean enabled, boolean visible, ActionsHolder onZoomSelected, Modifier2 modifier, int changed, int defaults, ComposerHost composer, int force) {
        CameraZoomControl(zoomLevels, activeZoom, enabled, visible, onZoomSelected, modifier, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return UnitResult.INSTANCE;
    }

    /**
     * Current animated thumb offset as a raw dp float.
     */
    private static final float CameraZoomControl$lambda$2(ValueState state) {
        return ((DpValue) state.getValue()).value;
    }

    /**
     * The changed slots are 6, 48, 384 and 3072 for label, selected, enabled and onClick. The
     * button skips when bit 1 is clear and all four report unchanged: 2 + 16 + 128 + 1024 = 1170,
     * with mask 1171.
     */
    private static final void ZoomLevelButton(String label, boolean selected, boolean enabled, ActionCallback onClick, ComposerHost composer, int changed) {
        ComposerHostImpl composerImpl = (ComposerHostImpl) composer;
        composerImpl.startRestartGroup(1326802142);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedBoolean(selected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Host view, used only to play haptic feedback when a level is tapped.
            View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // The label colour tweens over 200 ms between activeLabelColor and thumbColor at 70%
            // alpha whenever selection flips.
            ValueState labelColor = ColorAnimations.animateColor(selected ? activeLabelColor : ColorValue.withAlpha(0.7f, thumbColor), AnimationSpecs.tween(200, 0, null, 6), "zoomLabelColor", composerImpl,
                    432, 8);
            Modifier2 buttonModifier = d.o(ComposeDefaults.modifier, zoomButtonDiameter);
            composerImpl.startReplaceGroup(-1458663631);
            // The event handler is created once per button and kept across recompositions. It is
            // handed to the clickable modifier.
            Object rememberedSource = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.value;
            if (rememberedSource == empty) {
                rememberedSource = new EventHandler();
                composerImpl.updateRememberedValue(rememberedSource);
            }
            EventHandler eventHandler = (EventHandler) rememberedSource;
            composerImpl.endGroup(false);
            composerImpl.startReplaceGroup(-1458659325);
            // A value of 32 in the selected slot means the selected flag changed since the last
            // pass.
            int selectedBits = dirty & 112;
            // The click block is rebuilt when selected, the view or onClick changes, so it never
            // checks a stale selected flag.
            boolean clickChanged = selectedBits == 32 | composerImpl.changedInstance(view) | (dirty & 7168) == 2048;
            Object rememberedClick = composerImpl.rememberedValue();
            if (clickChanged || rememberedClick == empty) {
                rememberedClick = new ZoomClickLambda((byte) 0, view, onClick, selected);
                composerImpl.updateRememberedValue(rememberedClick);
            }
            ActionCallback clickAction = (ActionCallback) rememberedClick;
            composerImpl.endGroup(false);
            // The clickable honours enabled, which the pill passes as enabled && visible, so
            // hidden or disabled pills drop taps here.
            Modifier2 clickableModifier = androidx.compose.foundation.a.e(buttonModifier, eventHandler, null, enabled, null, null, clickAction, 24);
            composerImpl.startReplaceGroup(-1458652799);
            // The selected semantics block depends only on selected and is rebuilt when that flag
            // changes.
            int selectedChanged = selectedBits == 32 ? 1 : 0;
            Object rememberedSemantics = composerImpl.rememberedValue();
            if (selectedChanged != 0 || rememberedSemantics == empty) {
                rememberedSemantics = new ZoomLabelLambda((byte) 1, selected);
                composerImpl.updateRememberedValue(rememberedSemantics);
            }
            ActionsHolder selectedSemantics = (ActionsHolder) rememberedSemantics;
            composerImpl.endGroup(false);
            Modifier2 semanticsModifier = DerivedValueFactory.semantics(clickableModifier, false, selectedSemantics);
            // The label is centred inside the button box.
            LayoutPolicy boxPolicy = BoxLayout.boxMeasurePolicy(Defaults.center, false);
            int keyHash = CompositionKeys.currentKeyHash(composerImpl);
            LocalValueMap locals = composerImpl.currentLocalMap();
            Modifier2 materialized = Materializer.materialize(composerImpl, semanticsModifier);
            ComposerCompanion.instance.getClass();
            NodeConstructor nodeConstructor = ComposeNodeFactories.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeNodeFactories.setMeasurePolicy, boxPolicy);
            ComposerSetters.set(composerImpl, ComposeNodeFactories.setLocalMap, locals);
            NodeProperty setKeyHash = ComposeNodeFactories.setKeyHash;
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposerUpdater.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ComposerSetters.set(composerImpl, ComposeNodeFactories.setModifier, materialized);
            // The selected label gets an "x" suffix and 12 sp text, other labels 10 sp, all at
            // medium weight. For level 2.0 the active button reads "2x" and an inactive one "2".
            TextLabel.text(selected ? TextStyleRendererKt.concat(label, "x") : label, null, ZoomLevelButton$lambda$18(labelColor), 0L, null, 0L, null, null, 0L, 0, false,
                    0, 0, new TextStyleSpec(0L, TextUnits.sp(selected ? 12 : 10), FontWeights.medium, null, 0L, 0, 0L, null, 16777145), composerImpl, 0, 0, 65530);
            composerImpl.endGroup(true);
        }
        // Registers a restart block carrying the original changed value, not dirty.
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ZoomLevelRestart(label, selected, enabled, onClick, changed, (byte) 0);
        }
    }

    /**
     * Current animated label colour as a packed long.
     */
    private static final long ZoomLevelButton$lambda$18(ValueState state) {
        return ((ColorValue) state.getValue()).value;
    }

    private static final UnitResult ZoomLevelButton$lambda$21$lambda$20(boolean selected, View view, ActionCallback onClick) {
        // Tapping the level that is already active does nothing
        if (!selected) {
            // The haptic feedback plays before the selection callback runs.
            view.performHapticFeedback(4);
            onClick.invoke();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Exposes the selected flag to accessibility services so the active level is announced.
     */
    private static final UnitResult ZoomLevelButton$lambda$23$lambda$22(boolean selected, SemanticsReceiver semantics) {
        semantics.getClass();
        TextSetter.setSelected(selected, semantics);
        return UnitResult.INSTANCE;
    }

    private static final UnitResult ZoomLevelButton$lambda$25(String label, boolean selected, boolean enabled, ActionCallback onClick, int changed, ComposerHost composer, int force) {
        ZoomLevelButton(label, selected, enabled, onClick, composer, UpdateFlags.updateChangedFlags(changed | 1));
        return UnitResult.INSTANCE;
    }

    /**
     * Draws nothing when snapshot is null. Otherwise its alpha follows snapshot.isVisible()
     * through a 200 ms fade. Once snapshot becomes null the overlay is gone immediately, without a
     * fade.
     */
    public static final void ZoomSnapshotOverlay(ZoomSnapshot snapshot, Modifier2 modifier, ComposerHost composer, int changed, int defaults) {
        ComposerHostImpl composerImpl = (ComposerHostImpl) composer;
        composerImpl.startRestartGroup(691325239);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(snapshot) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // Skips only when bit 1 is clear and both slots report unchanged: 2 + 16 = 18, with mask
        // 19.
        if ((dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = ComposeDefaults.modifier;
            }
            // Early exit still has to close the restart group and register a block so a later
            // non-null snapshot is drawn.
            if (snapshot == null) {
                ScopeUpdate scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new ZoomSnapshotRestart(snapshot, modifier, changed, defaults, (byte) 1);
                    return;
                }
                return;
            }
            // Target alpha is 1 while the snapshot is visible and 0 otherwise, animated with
            // snapshotFadeEasing.
            ValueState snapshotVisibility = ValueAnimations.animateFloat(snapshot.isVisible() ? 1.0f : 0.0f, AnimationSpecs.tween(200, 0, snapshotFadeEasing, 2),
                    "zoomSnapshotVisibility", composerImpl, 3120, 20);
            Bitmap bitmap = snapshot.getBitmap();
            composerImpl.startReplaceGroup(-166146115);
            // The bitmap is rewrapped as an image only when a different Bitmap arrives, not on
            // every recomposition.
            boolean bitmapChanged = composerImpl.changed(bitmap);
            Object rememberedImage = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.value;
            if (bitmapChanged || rememberedImage == empty) {
                Bitmap currentBitmap = snapshot.getBitmap();
                rememberedImage = new AndroidBitmapImage(currentBitmap);
                composerImpl.updateRememberedValue(rememberedImage);
            }
            ImageBitmapHolder image = (ImageBitmapHolder) rememberedImage;
            composerImpl.endGroup(false);
            Modifier2 filledModifier = modifier.then(d.c);
            composerImpl.startReplaceGroup(-166138919);
            boolean visibilityChanged = composerImpl.changed(snapshotVisibility);
            Object rememberedLayer = composerImpl.rememberedValue();
            // The layer block is rebuilt only when the visibility state object changes. The alpha
            // itself is read inside the block.
            if (visibilityChanged || rememberedLayer == empty) {
                rememberedLayer = new SnapshotAlphaLambda(snapshotVisibility, (byte) 0);
                composerImpl.updateRememberedValue(rememberedLayer);
            }
            ActionsHolder snapshotLayer = (ActionsHolder) rememberedLayer;
            composerImpl.endGroup(false);
            // Order is layer (scale and alpha), then a blur of radius 16, with ContentScales.crop
            // so the bitmap fills the bounds while keeping its aspect ratio.
            ImageComposable.image(image, BlurModifiers.blur(a.a(filledModifier, snapshotLayer), 16.0f), null, ContentScales.crop, 0.0f, composerImpl, 24624, 232);
        }
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ZoomSnapshotRestart(snapshot, modifier, changed, defaults, (byte) 0);
        }
    }

    private static final UnitResult ZoomSnapshotOverlay$lambda$26(ZoomSnapshot snapshot, Modifier2 modifier, int changed, int defaults, ComposerHost composer, int force) {
        ZoomSnapshotOverlay(snapshot, modifier, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return UnitResult.INSTANCE;
    }

    private static final float ZoomSnapshotOverlay$lambda$27(ValueState state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Enlarges the image by 5% on both axes and sets its alpha from the current fade value.
     */
    private static final UnitResult ZoomSnapshotOverlay$lambda$30$lambda$29(ValueState snapshotVisibility, ExtensionMarker layer) {
        layer.getClass();
        GraphicsScope graphicsScope = (GraphicsScope) layer;
        graphicsScope.setScaleX(1.05f);
        graphicsScope.setScaleY(1.05f);
        graphicsScope.setAlpha(ZoomSnapshotOverlay$lambda$27(snapshotVisibility));
        return UnitResult.INSTANCE;
    }

    private static final UnitResult ZoomSnapshotOverlay$lambda$31(ZoomSnapshot snapshot, Modifier2 modifier, int changed, int defaults, ComposerHost composer, int force) {
        ZoomSnapshotOverlay(snapshot, modifier, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return UnitResult.INSTANCE;
    }

    /**
     * Public forwarder to the pill's content description block, for callers outside this class.
     */
    public static UnitResult applyZoomLabelSemantics(String label, SemanticsReceiver semantics) {
        return CameraZoomControl$lambda$16$lambda$8$lambda$7(label, semantics);
    }

    /**
     * Public forwarder to the overlay's early-return restart body.
     */
    public static UnitResult restartZoomSnapshotOverlayEarly(ZoomSnapshot snapshot, Modifier2 modifier, int changed, int defaults, ComposerHost composer, int force) {
        return ZoomSnapshotOverlay$lambda$26(snapshot, modifier, changed, defaults, composer, force);
    }

    /**
     * Public forwarder to the button's restart body.
     */
    public static UnitResult restartZoomLevelButton(String label, boolean selected, boolean enabled, ActionCallback onClick, int changed, ComposerHost composer, int force) {
        return ZoomLevelButton$lambda$25(label, selected, enabled, onClick, changed, composer, force);
    }

    /**
     * Passes the extra-small and small spacing tokens from the theme dimensions object, with 0 for
     * the other two values, to the layout helper applied to the given modifier.
     */
    public static final Modifier2 cameraZoomPillSpacing(Modifier2 modifier) {
        modifier.getClass();
        DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
        return androidx.compose.foundation.layout.a.m(modifier, 0.0f, diditDimensions.getSpacingXS_D9Ej5fM(), 0.0f, diditDimensions.getSpacingSM_D9Ej5fM(), 5);
    }

    /**
     * Public forwarder to the overlay's normal restart body.
     */
    public static UnitResult restartZoomSnapshotOverlay(ZoomSnapshot snapshot, Modifier2 modifier, int changed, int defaults, ComposerHost composer, int force) {
        return ZoomSnapshotOverlay$lambda$31(snapshot, modifier, changed, defaults, composer, force);
    }

    /**
     * Public forwarder to the control's normal restart body.
     */
    public static UnitResult restartCameraZoomControl(List zoomLevels, Double activeZoom, boolean enabled, boolean visible, ActionsHolder onZoomSelected, Modifier2 modifier, int changed, int defaults, ComposerHost composer, int force) {
        return CameraZoomControl$lambda$17(zoomLevels, activeZoom, enabled, visible, onZoomSelected, modifier, changed, defaults, composer, force);
    }

    /**
     * Public forwarder that draws both thumb shadow rings.
     */
    public static UnitResult drawThumbShadow(DrawingScope drawScope) {
        return CameraZoomControl$lambda$16$lambda$15$lambda$10$lambda$9(drawScope);
    }

    /**
     * Public forwarder to the button tap handler, which ignores the already selected level.
     */
    public static UnitResult onZoomLevelClicked(boolean selected, View view, ActionCallback onClick) {
        return ZoomLevelButton$lambda$21$lambda$20(selected, view, onClick);
    }

    /**
     * Public forwarder to the pill alpha block.
     */
    public static UnitResult applyPillAlpha(float enabledAlpha, ValueState pillVisibility, ExtensionMarker layer) {
        return CameraZoomControl$lambda$16$lambda$6$lambda$5(enabledAlpha, pillVisibility, layer);
    }

    /**
     * Public forwarder to the control's early-return restart body.
     */
    public static UnitResult restartCameraZoomControlEarly(List zoomLevels, Double activeZoom, boolean enabled, boolean visible, ActionsHolder onZoomSelected, Modifier2 modifier, int changed, int defaults, ComposerHost composer, int force) {
        return CameraZoomControl$lambda$0(zoomLevels, activeZoom, enabled, visible, onZoomSelected, modifier, changed, defaults, composer, force);
    }

    /**
     * Public forwarder to the snapshot scale and alpha block.
     */
    public static UnitResult applySnapshotLayer(ValueState snapshotVisibility, ExtensionMarker layer) {
        return ZoomSnapshotOverlay$lambda$30$lambda$29(snapshotVisibility, layer);
    }

    /**
     * Public forwarder to the selected-state semantics block.
     */
    public static UnitResult applySelectedSemantics(boolean selected, SemanticsReceiver semantics) {
        return ZoomLevelButton$lambda$23$lambda$22(selected, semantics);
    }

    /**
     * Returns the index of activeZoom, or -1 when there are fewer than two levels, activeZoom is
     * null, or indexOf finds no equal Double. With [0.5, 1.0, 2.0] and 2.0 the result is 2. With
     * [1.0] it is -1, so a single level shows no pill.
     */
    public static final int selectableActiveZoomIndex(List<Double> zoomLevels, Double activeZoom) {
        zoomLevels.getClass();
        if (zoomLevels.size() >= 2 && activeZoom != null) {
            return zoomLevels.indexOf(activeZoom);
        }
        return -1;
    }

    // Left edge of the thumb so that it is centred on the button at the given index
    private static final float thumbOffsetX(int index) {
        // Index 0 gives 14 + 4 - 20 = -2, so the 40 thumb overhangs the 28 button by 6 on each
        // side and starts 2 left of the pill edge. Index 2 gives 14 + (32*2 + 4) - 20 = 62.
        return zoomButtonDiameter / 2.0f + ((zoomButtonSpacing + zoomButtonDiameter) * index + pillHorizontalPadding)
                - thumbDiameter / 2.0f;
    }

    // Draws one soft shadow ring under the thumb as a radial gradient
    private static final void thumbShadowLayer(DrawingScope drawScope, float offsetY, float blurRadius, float spread) {
        // The centre is the draw area's centre moved down by offsetY, so the ring sits below the
        // thumb.
        long center = OffsetFactory.offset(OffsetParts.getX(drawScope.getCenter()), OffsetParts.getY(drawScope.getCenter()) + offsetY);
        // Inner radius = half the shorter side plus spread, clamped at 0. For a 40 px side with
        // spread -1 that is 19.
        float innerRadius = SizeValues.minDimension(drawScope.getSize()) / 2.0f + spread;
        if (innerRadius < 0.0f) {
            innerRadius = 0.0f;
        }
        ValuePair[] stops = new ValuePair[3];
        // For that example the outer radius is 19 + 6 = 25, so the full shadow colour reaches stop
        // 19/25 = 0.76 and fades to transparent by 1.
        float outerRadius = innerRadius + blurRadius;
        Float startPosition = 0.0f;
        long shadowColor = thumbShadowColor;
        ColorValue startColor = new ColorValue(shadowColor);
        stops[0] = new ValuePair(startPosition, startColor);
        Float innerPosition = innerRadius / outerRadius;
        ColorValue innerColor = new ColorValue(shadowColor);
        stops[1] = new ValuePair(innerPosition, innerColor);
        Float endPosition = 1.0f;
        long transparentShadow = ColorValue.withAlpha(0.0f, shadowColor);
        ColorValue endColor = new ColorValue(transparentShadow);
        stops[2] = new ValuePair(endPosition, endColor);
        // The stop pairs are split into parallel colour and position lists, kept in the same order
        // for the gradient.
        ArrayList colors = new ArrayList<>(3);
        for (int index = 0; index < 3; index++) {
            ColorValue stopColor = (ColorValue) stops[index].second;
            long colorValue = stopColor.value;
            colors.add(stopColor);
        }
        ArrayList positions = new ArrayList<>(3);
        for (int index = 0; index < 3; index++) {
            positions.add(Float.valueOf(((Number) stops[index].first).floatValue()));
        }
        // Fills a circle of outerRadius around the shifted centre with the radial gradient, so
        // beyond outerRadius nothing is drawn.
        drawScope.drawCircle(new GradientShader(colors, positions, center, outerRadius), outerRadius, center);
    }
}
