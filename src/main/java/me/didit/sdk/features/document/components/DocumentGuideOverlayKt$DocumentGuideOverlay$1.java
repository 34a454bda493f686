/*
 * Composes the document guide overlay inside a box scope. It sizes a frame from the available
 * width and an aspect ratio, then draws a dimmed backdrop with a rounded cut-out, a border,
 * optional corner guides and an optional scan line. A ghost card hint and a side tag are placed
 * over the frame. Values resolved by DocumentGuideOverlay arrive through the constructor and are
 * read in invoke on each composition. The draw block is remembered and rebuilt only when one of
 * its inputs changes, and on every draw it reports the frame rectangle in pixels to
 * onGuideFrameChange.
 */
package me.didit.sdk.features.document.components;

import android.graphics.RectF;


import java.util.List;

import me.didit.sdk.core.ml.DetectionState;
import me.didit.sdk.ui.theme.DiditColors;

import unnamed.ActionsHolder;
import unnamed.AlignmentSpec;
import unnamed.BoxLayout;
import unnamed.BoxScopeLike;
import unnamed.ClickableBox;
import unnamed.ComposeDefaults;
import unnamed.ComposeFloatPair;
import unnamed.ComposeNodeDefaults;
import unnamed.ComposeNodeFactory;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionKeys;
import unnamed.Defaults;
import unnamed.Dp;
import unnamed.DpRange;
import unnamed.DrawScope;
import unnamed.ExtensionMarker;
import unnamed.FloatState;
import unnamed.IconBrushDefaults;
import unnamed.LinearGradient;
import unnamed.Lists;
import unnamed.LocalMap;
import unnamed.MeasurePolicy;
import unnamed.ModifierMaterializer;
import unnamed.Modifier2;
import unnamed.NodeUpdater;
import unnamed.Offset;
import unnamed.PackedFloats;
import unnamed.Rect;
import unnamed.Rects;
import unnamed.SemanticsOwner;
import unnamed.Setter;
import unnamed.SizeHelpers;
import unnamed.Sizes;
import unnamed.Stroke;
import unnamed.ThreeArgFunction;
import unnamed.Unit;
import unnamed.Updater;

final class DocumentGuideOverlayKt$DocumentGuideOverlay$1 implements ThreeArgFunction {
    /**
     * Read-only values fixed at construction. The values named with Px were already converted to
     * pixels with the composition's density. The frame width and height are computed in dp in
     * invoke and converted to pixels only inside the draw scope.
     */
    final float $aspectRatio;
    final ActionsHolder $onGuideFrameChange;
    final float $frameCornerRadiusPx;
    final long $borderColor;
    final float $borderWidthPx;
    final boolean $autoDetectionEnabled;
    final float $cornerInsetPx;
    final float $cornerLengthPx;
    final float $cornerWidthPx;
    final boolean $isScanning;
    /**
     * Animated scan line position. It is read only while isScanning is true, inside the draw
     * block, through DocumentGuideOverlay$lambda$5, which unboxes it to a float.
     */
    final FloatState $scanLineProgress$delegate;
    /**
     * Used only to decide whether the ghost card shows. The draw block never reads it, so it is
     * left out of the draw block's change check.
     */
    final DetectionState $detectionState;
    final boolean $isBackSide;

    public DocumentGuideOverlayKt$DocumentGuideOverlay$1(final float $aspectRatio, final ActionsHolder $onGuideFrameChange, final float $frameCornerRadiusPx, final long $borderColor, final float $borderWidthPx, final boolean $autoDetectionEnabled, final float $cornerInsetPx, final float $cornerLengthPx, final float $cornerWidthPx, final boolean $isScanning, final FloatState $scanLineProgress$delegate, final DetectionState $detectionState, final boolean $isBackSide) {
        this.$aspectRatio = $aspectRatio;
        this.$onGuideFrameChange = $onGuideFrameChange;
        this.$frameCornerRadiusPx = $frameCornerRadiusPx;
        this.$borderColor = $borderColor;
        this.$borderWidthPx = $borderWidthPx;
        this.$autoDetectionEnabled = $autoDetectionEnabled;
        this.$cornerInsetPx = $cornerInsetPx;
        this.$cornerLengthPx = $cornerLengthPx;
        this.$cornerWidthPx = $cornerWidthPx;
        this.$isScanning = $isScanning;
        this.$scanLineProgress$delegate = $scanLineProgress$delegate;
        this.$detectionState = $detectionState;
        this.$isBackSide = $isBackSide;
    }

    /**
     * Public forwarder to the private body that sets the compositing strategy. Arguments and
     * result pass through unchanged.
     */
    public static Unit setDefaultSemantics(ExtensionMarker scope) {
        return invoke$lambda$1$lambda$0(scope);
    }

    /**
     * Forwarder called by the remembered draw lambda built in invoke. It passes every argument
     * unchanged to the private drawing body.
     */
    public static Unit drawGuideFrame(float frameWidth, float frameHeight, ActionsHolder onGuideFrameChange,
            float cornerRadius, long borderColor, float borderWidth, boolean autoDetectionEnabled, float cornerInset,
            float cornerLength, float cornerWidth, boolean isScanning, FloatState scanLineProgress,
            DrawScope drawScope) {
        return invoke$lambda$3$lambda$2(frameWidth, frameHeight, onGuideFrameChange, cornerRadius, borderColor,
                borderWidth, autoDetectionEnabled, cornerInset, cornerLength, cornerWidth, isScanning, scanLineProgress,
                drawScope);
    }

    /**
     * Casts the scope to SemanticsOwner and sets its compositing strategy to 1. A scope of any
     * other type fails the cast with ClassCastException.
     */
    private static final Unit invoke$lambda$1$lambda$0(ExtensionMarker scope) {
        ((SemanticsOwner) scope).setCompositingStrategy(1);
        return Unit.INSTANCE;
    }

    /**
     * Paints in a fixed order: backdrop with cut-out, border, corner guides, scan line. Later
     * steps cover earlier ones, so the border and guides sit above the 50% black backdrop.
     * frameWidth and frameHeight are in dp and are converted here with the draw scope's density.
     */
    private static final Unit invoke$lambda$3$lambda$2(float frameWidth, float frameHeight,
            ActionsHolder onGuideFrameChange, float cornerRadius, long borderColor, float borderWidth,
            boolean autoDetectionEnabled, float cornerInset, float cornerLength, float cornerWidth, boolean isScanning,
            FloatState scanLineProgress, DrawScope drawScope) {
        long frameSize = Sizes.of(drawScope.toPx(frameWidth), drawScope.toPx(frameHeight));
        // Frame centered in the available drawing area
        Rect frame = Rects.of(Offset.of((SizeHelpers.width(drawScope.getSize()) - SizeHelpers.width(frameSize)) / 2.0F,
                (SizeHelpers.height(drawScope.getSize()) - SizeHelpers.height(frameSize)) / 2.0F), frameSize);
        // Example: a 1080 × 1920 px canvas with a 1020 × 643 px frame gives left = 30 and top =
        // 638.5. A frame larger than the canvas gets a negative origin.
        float bottom = frame.bottom;
        float right = frame.right;
        float top = frame.top;
        float left = frame.left;
        // Runs on every draw, not only when the frame moves, and each call gets a new RectF in
        // canvas pixels. A null callback is skipped.
        if (onGuideFrameChange != null) {
            onGuideFrameChange.invoke(new RectF(left, top, right, bottom));
        }
        // Dims everything outside the rounded frame with black at 50% alpha. It uses the same
        // corner radius as the border drawn next, so the hole and the outline line up.
        DocumentGuideOverlayKt._access$drawOverlayWithCutout_g2O1Hgs(drawScope, frame, cornerRadius,
                IconBrushDefaults.withAlpha(0.5F, IconBrushDefaults.BLACK));
        // Outlines the frame with a stroke borderWidth pixels wide, in the border color chosen
        // from the detection state.
        DrawScope.drawRoundRect(drawScope, borderColor, Offset.of(left, top), Sizes.of(frame.getWidth(),
                frame.getHeight()), PackedFloats.cornerRadius(cornerRadius),
                new Stroke(borderWidth, 0.0F, 0, 0, null, 30), 224);
        // outset is the negative of cornerInset. Subtracting it from left and top and adding it to
        // right and bottom therefore shrinks the rectangle by cornerInset on every side. With a 12
        // px inset, a frame spanning x 30 to 1050 gives guides from 42 to 1038.
        if (autoDetectionEnabled) {
            float outset = -cornerInset;
            DocumentGuideOverlayKt._access$drawCornerGuides_kKL39v8(drawScope, new Rect(left - outset, top - outset,
                    right + outset, bottom + outset), cornerLength, cornerWidth, cornerRadius, borderColor);
        }
        // The line moves from the frame top to 10 px above the bottom edge; the 10 is raw pixels,
        // not dp. For a 643 px frame at progress 0.5, lineY = 0.5 × 633 + top, which is 316.5 px
        // below the top.
        if (isScanning) {
            float travel = frame.getHeight() - 10.0F;
            float lineY = DocumentGuideOverlayKt.DocumentGuideOverlay$lambda$5(scanLineProgress) * travel + top;
            float lineHeight = drawScope.toPx(6.0F);
            // Five color stops: the line fades in from transparent, passes a 60% alpha stop, peaks
            // in the full success color at the middle, then fades back out the same way.
            IconBrushDefaults[] gradientColors = new IconBrushDefaults[5];
            long transparent = IconBrushDefaults.TRANSPARENT;
            gradientColors[0] = new IconBrushDefaults(transparent);
            DiditColors colors = DiditColors.INSTANCE;
            long fadedSuccess = IconBrushDefaults.withAlpha(0.6F, colors.getSuccess_0d7_KjU());
            gradientColors[1] = new IconBrushDefaults(fadedSuccess);
            long success = colors.getSuccess_0d7_KjU();
            gradientColors[2] = new IconBrushDefaults(success);
            long fadedSuccessEnd = IconBrushDefaults.withAlpha(0.6F, colors.getSuccess_0d7_KjU());
            gradientColors[3] = new IconBrushDefaults(fadedSuccessEnd);
            gradientColors[4] = new IconBrushDefaults(transparent);
            List list = Lists.listOf(gradientColors);
            // Horizontal gradient from the frame's left edge to its right edge
            long gradientStart = (long) Float.floatToRawIntBits(left) << 32
                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            // Each endpoint packs x into the high 32 bits and y into the low 32 bits of a long.
            // Both y values are 0, so the gradient changes only along x and stays constant over
            // the line's height.
            long gradientEnd = (long) Float.floatToRawIntBits(right) << 32
                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            // Fills a rectangle the full frame width and lineHeight tall, with its top edge at
            // lineY.
            DrawScope.drawRectBrush(drawScope, new LinearGradient(list, gradientStart, gradientEnd),
                    Offset.of(left, lineY), Sizes.of(frame.getWidth(), lineHeight), 0.0F, null, 120);
        }
        return Unit.INSTANCE;
    }

    /**
     * Box content run on each composition. It derives the frame size in dp and captures it,
     * together with the fields, in the remembered draw block.
     */
    public final void invoke(BoxScopeLike scope, Composer composer, int changedFlags) {
        // If the scope is reported or found unchanged and the composer allows skipping, the whole
        // body is skipped and the content emitted before is kept.
        if ((((changedFlags & 6) == 0 ? changedFlags | (((ComposerImpl) composer).changed(scope) ? 4 : 2)
                : changedFlags) & 0x13) == 18) {
            ComposerImpl skippingComposer = (ComposerImpl) composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return;
            }
        }
        androidx.compose.foundation.layout.c constraints = (androidx.compose.foundation.layout.c) scope;
        // Example: if the scope's d() yields 400, the available width is 352 dp, which the cap
        // lowers to 340. A 1.586 ratio then gives a height of about 214.4 dp, and 1.42 gives about
        // 239.4 dp. The 48 dp margin is subtracted before the cap.
        float availableWidth = constraints.d() - 48.0F;
        float frameWidth = ((Dp) DpRange.atMost(new Dp(availableWidth), new Dp(340.0F))).value;
        float frameHeight = frameWidth / this.$aspectRatio;
        Modifier2 fillMaxSize = androidx.compose.foundation.layout.d.c;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The layer setup lambda is created only when the slot still holds the EMPTY sentinel,
        // which happens on first composition. It is reused after that.
        composerImpl.startReplaceGroup(139412013);
        Object layerBlock = composerImpl.rememberedValue();
        Object empty = ComposerEmpty.EMPTY;
        if (layerBlock == empty) {
            layerBlock = new OverlayLambdas((byte) 1);
            composerImpl.updateRememberedValue(layerBlock);
        }
        ActionsHolder layerSetup = (ActionsHolder) layerBlock;
        composerImpl.end(false);
        Modifier2 canvasModifier = androidx.compose.ui.graphics.a.a(fillMaxSize, layerSetup);
        composerImpl.startReplaceGroup(139416493);
        // Every captured draw input is compared with its value from the previous composition, and
        // any change forces a new draw block so it never draws with stale geometry or colors.
        // detectionState and isBackSide are not compared because the block does not read them.
        boolean invalid = composerImpl.changedFloat(frameWidth) | composerImpl.changedFloat(frameHeight)
                | composerImpl.changed(this.$onGuideFrameChange) | composerImpl.changedFloat(this.$frameCornerRadiusPx)
                | composerImpl.changedLong(this.$borderColor) | composerImpl.changedFloat(this.$borderWidthPx)
                | composerImpl.changedBoolean(this.$autoDetectionEnabled) | composerImpl.changedFloat(this.$cornerInsetPx)
                | composerImpl.changedFloat(this.$cornerLengthPx) | composerImpl.changedFloat(this.$cornerWidthPx)
                | composerImpl.changedBoolean(this.$isScanning) | composerImpl.changed(this.$scanLineProgress$delegate);
        ActionsHolder onGuideFrameChange = this.$onGuideFrameChange;
        float cornerRadius = this.$frameCornerRadiusPx;
        long borderColor = this.$borderColor;
        float borderWidth = this.$borderWidthPx;
        boolean autoDetectionEnabled = this.$autoDetectionEnabled;
        float cornerInset = this.$cornerInsetPx;
        float cornerLength = this.$cornerLengthPx;
        float cornerWidth = this.$cornerWidthPx;
        boolean isScanning = this.$isScanning;
        FloatState scanLineProgress = this.$scanLineProgress$delegate;
        Object drawBlock = composerImpl.rememberedValue();
        if (invalid || drawBlock == empty) {
            drawBlock = (ActionsHolder) target -> drawGuideFrame(frameWidth, frameHeight, onGuideFrameChange,
                    cornerRadius, borderColor, borderWidth, autoDetectionEnabled, cornerInset, cornerLength,
                    cornerWidth, isScanning, scanLineProgress, (DrawScope) target);
            composerImpl.updateRememberedValue(drawBlock);
        }
        ActionsHolder drawOverlay = (ActionsHolder) drawBlock;
        composerImpl.end(false);
        // Hands the remembered draw block to ClickableBox.draw with the canvas modifier. The
        // frame's pixel position is worked out inside the block from the draw scope's size, not
        // here.
        ClickableBox.draw(canvasModifier, drawOverlay, composerImpl, 6);
        AlignmentSpec center = Defaults.CENTER;
        ComposeDefaults emptyModifier = ComposeDefaults.INSTANCE;
        // The box holding the ghost card and side tag receives the same frameWidth and frameHeight
        // dp values as the drawn frame, plus the CENTER alignment.
        Modifier2 frameModifier = androidx.compose.foundation.layout.d.p(constraints.a(emptyModifier, center),
                frameWidth, frameHeight);
        DetectionState state = this.$detectionState;
        boolean isBackSide = this.$isBackSide;
        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Defaults.TOP_START, false);
        int keyHash = CompositionKeys.keyHash(composerImpl);
        LocalMap locals = composerImpl.currentLocals();
        Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, frameModifier);
        ComposeNodeFactory constructor = ComposeNodeDefaults.CONSTRUCTOR;
        // Emits the box node: it is created while inserting and reused otherwise. Measure policy,
        // locals, key hash and modifier are then applied, with the key hash written only when
        // inserting or changed. end(true) at the end of invoke closes this node.
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, ComposeNodeDefaults.SET_MEASURE_POLICY, boxPolicy);
        Updater.set(composerImpl, ComposeNodeDefaults.SET_LOCALS, locals);
        Setter setKeyHash = ComposeNodeDefaults.SET_KEY_HASH;
        if (composerImpl.inserting || !ComposeFloatPair.areEqual(composerImpl.rememberedValue(), keyHash)) {
            NodeUpdater.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        Updater.set(composerImpl, ComposeNodeDefaults.SET_MODIFIER, materialized);
        // documentFound is 1 for Detected, Aligned, Scanning and Captured, and 0 for every other
        // state, including Ready and NoDocument.
        int documentFound = !(state instanceof DetectionState.Detected) && !(state instanceof DetectionState.Aligned)
                && !(state instanceof DetectionState.Scanning) && !(state instanceof DetectionState.Captured) ? 0 : 1;
        composerImpl.startReplaceGroup(-939692383);
        // The ghost card hint is shown only for the front side until a document is found
        if (!isBackSide && documentFound == 0) {
            DocumentGuideOverlayKt.GhostCard(androidx.compose.foundation.layout.a.j(fillMaxSize, 24.0F, 22.0F),
                    composerImpl, 6, 0);
        }
        composerImpl.end(false);
        AlignmentSpec topCenter = Defaults.TOP_CENTER;
        // The side tag is emitted for both sides; isBackSide picks its icon, label and background.
        DocumentGuideOverlayKt.SideTag(isBackSide,
                androidx.compose.foundation.layout.a.g(androidx.compose.foundation.layout.b.a.a(emptyModifier,
                topCenter), 0.0F, -38.0F, 1), composerImpl, 0, 0);
        composerImpl.end(true);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changedFlags) {
        invoke((BoxScopeLike) scope, (Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }
}
