/*
 * Builds the document capture guide in Compose. DocumentGuideOverlay resolves omitted arguments,
 * picks the frame aspect ratio and border color from the detection state and alignment progress,
 * and starts an infinite scan line animation. It hands all of this to a box whose content,
 * DocumentGuideOverlayKt$DocumentGuideOverlay$1, draws the frame with drawOverlayWithCutout and
 * drawCornerGuides and places GhostCard and SideTag. The three composables share one pattern: open
 * a restart group, build a dirty mask from the changed flags, skip when nothing changed, and
 * register a restart block when endRestartGroup returns a scope. The public Restart, _access$ and
 * draw methods forward to the private bodies.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;
import java.util.Locale;

import me.didit.sdk.R;
import me.didit.sdk.core.ml.DetectionState;
import me.didit.sdk.ui.theme.DiditColors;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionsHolder;
import unnamed.Alignment;
import unnamed.AnimatedFloat;
import unnamed.AnimationSpecs;
import unnamed.Border;
import unnamed.BoxLayout;
import unnamed.BoxMeasure;
import unnamed.CameraErrorReporter;
import unnamed.ClickableBox;
import unnamed.ClipModifier;
import unnamed.ComposableLambdas;
import unnamed.ComposeDefaults;
import unnamed.ComposeFloatPair;
import unnamed.ComposeLambdaHolder;
import unnamed.ComposeNodeDefaults;
import unnamed.ComposeNodeEnd;
import unnamed.ComposeNodeFactory;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionKeys;
import unnamed.CompositionPairs;
import unnamed.ConstraintsBox;
import unnamed.CornerSize;
import unnamed.CornerSizes;
import unnamed.Defaults;
import unnamed.Density;
import unnamed.DrawScope;
import unnamed.EasingCurve;
import unnamed.FloatState;
import unnamed.GhostCardLambda;
import unnamed.PathHolder;
import unnamed.Icon;
import unnamed.IconBrushDefaults;
import unnamed.Lists;
import unnamed.LocalMap;
import unnamed.MeasurePolicy;
import unnamed.ModifierMaterializer;
import unnamed.ModifierResolver;
import unnamed.Modifier2;
import unnamed.NodeUpdater;
import unnamed.Offset;
import unnamed.PackedFloats;
import unnamed.PaddingElement;
import unnamed.Painter;
import unnamed.PainterResources;
import unnamed.ParamPair;
import unnamed.PathOps;
import unnamed.Paths;
import unnamed.Rect;
import unnamed.RepeatDirection;
import unnamed.RoundRect;
import unnamed.RowPolicy;
import unnamed.ScopeUpdater;
import unnamed.Setter;
import unnamed.ShapeFactory;
import unnamed.SideTagLambda;
import unnamed.SizeHelpers;
import unnamed.Sizes;
import unnamed.StringResources;
import unnamed.TextDecorations;
import unnamed.TextDelegate;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.TextUnits;
import unnamed.Transitions;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.Updater;

public final class DocumentGuideOverlayKt {

    /**
     * Alignment progress at or above this value counts as almost aligned, which turns a Detected
     * border to the warning color. A value of exactly 0.6 qualifies.
     */
    private static final float ALMOST_THERE_THRESHOLD = 0.6f;

    /**
     * Bit i of defaultFlags marks parameter i as omitted. changedFlags gives each parameter a
     * 3-bit slot starting at bit 1, where 2 in the low pair means unchanged and 4 means changed.
     * Slots the caller leaves at 0 are filled here by comparing against the previous composition.
     */
    public static final void DocumentGuideOverlay(boolean isPassport, boolean isBackSide, DetectionState detectionState,
            float alignmentProgress, boolean isScanning, boolean isAlmostThere, boolean autoDetectionEnabled,
            ActionsHolder onGuideFrameChange, Modifier2 modifier, Composer composer, int changedFlags, int defaultFlags) {
        int dirty = changedFlags;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1842699754);
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.changedBoolean(isPassport) ? 4 : 2) | changedFlags;
        }
        int backSideDefault = defaultFlags & 2;
        if (backSideDefault != 0) {
            dirty |= 0x30;
        } else if ((changedFlags & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(isBackSide) ? 32 : 16;
        }
        int stateDefault = defaultFlags & 4;
        DetectionState currentState;
        if (stateDefault != 0) {
            dirty |= 0x180;
            currentState = detectionState;
        } else if ((changedFlags & 0x180) == 0) {
            currentState = detectionState;
            dirty |= composerImpl.changed(detectionState) ? 256 : 128;
        } else {
            currentState = detectionState;
        }
        int progressDefault = defaultFlags & 8;
        if (progressDefault != 0) {
            dirty |= 0xc00;
        } else if ((changedFlags & 0xc00) == 0) {
            dirty |= composerImpl.changedFloat(alignmentProgress) ? 2048 : 1024;
        }
        int scanningDefault = defaultFlags & 0x10;
        if (scanningDefault != 0) {
            dirty |= 0x6000;
        } else if ((changedFlags & 0x6000) == 0) {
            dirty |= composerImpl.changedBoolean(isScanning) ? 16384 : 8192;
        }
        int almostThereDefault = defaultFlags & 0x20;
        if (almostThereDefault != 0) {
            dirty |= 0x30000;
        } else if ((changedFlags & 0x30000) == 0) {
            dirty |= composerImpl.changedBoolean(isAlmostThere) ? 131072 : 65536;
        }
        int autoDetectionDefault = defaultFlags & 0x40;
        if (autoDetectionDefault != 0) {
            dirty |= 0x180000;
        } else if ((changedFlags & 0x180000) == 0) {
            dirty |= composerImpl.changedBoolean(autoDetectionEnabled) ? 1048576 : 524288;
        }
        int callbackDefault = defaultFlags & 0x80;
        if (callbackDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changedFlags & 0xc00000) == 0) {
            dirty |= composerImpl.changedInstance(onGuideFrameChange) ? 8388608 : 4194304;
        }
        int modifierDefault = defaultFlags & 0x100;
        if (modifierDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changedFlags & 0x6000000) == 0) {
            dirty |= composerImpl.changed(modifier) ? 67108864 : 33554432;
        }
        Modifier2 currentModifier;
        ActionsHolder currentOnGuideFrameChange;
        // Skips only when every one of the nine slots holds the unchanged pattern and the composer
        // allows skipping. In that case nothing is re-emitted and no defaults are applied.
        if ((dirty & 0x2492493) == 38347922 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            currentModifier = modifier;
            currentOnGuideFrameChange = onGuideFrameChange;
        } else {
            // Defaults for omitted arguments: front side, Ready state, progress 0, not scanning,
            // not almost there, auto-detection on, no callback and the empty modifier.
            if (backSideDefault != 0) {
                isBackSide = false;
            }
            if (stateDefault != 0) {
                currentState = DetectionState.Ready.INSTANCE;
            }
            if (progressDefault != 0) {
                alignmentProgress = 0.0F;
            }
            if (scanningDefault != 0) {
                isScanning = false;
            }
            if (almostThereDefault != 0) {
                isAlmostThere = false;
            }
            int almostThere = 1;
            if (autoDetectionDefault != 0) {
                autoDetectionEnabled = true;
            }
            if (callbackDefault != 0) {
                currentOnGuideFrameChange = null;
            } else {
                currentOnGuideFrameChange = onGuideFrameChange;
            }
            if (modifierDefault != 0) {
                currentModifier = ComposeDefaults.INSTANCE;
            } else {
                currentModifier = modifier;
            }
            // Width-to-height ratio of the guide frame: 1.42 for passports and 1.586 otherwise.
            // The content divides the dp width by it to get the height.
            float aspectRatio = isPassport ? 1.42F : 1.586F;
            // The fixed dp sizes are converted to pixels once, with the composition's density. At
            // density 3, corner guides are 105 px long and 15 px wide, the frame radius is 36 px,
            // and the border width and inset are 12 px each.
            Density density = composerImpl.currentDensity();
            float cornerLengthPx = density.toPx(35.0F);
            float cornerWidthPx = density.toPx(5.0F);
            float frameCornerRadiusPx = density.toPx(12.0F);
            float borderWidthPx = density.toPx(4.0F);
            float cornerInsetPx = density.toPx(4.0F);
            // almostThere stays 1 if alignmentProgress reaches the threshold or the caller sets
            // isAlmostThere. For example, progress 0.65 counts even with isAlmostThere false. A
            // NaN progress fails the comparison, so only the flag counts then.
            if (!(alignmentProgress >= ALMOST_THERE_THRESHOLD) && !isAlmostThere) {
                almostThere = 0;
            }
            long borderColor;
            // Border color by state: white for NoDocument, Loading, Ready and Error. Detected gets
            // the warning color when almost there and white otherwise. Aligned, Scanning and
            // Captured get the success color. Any other DetectionState is reported through
            // CameraErrorReporter and returns before the box is emitted.
            if (!(currentState instanceof DetectionState.NoDocument) && !(currentState instanceof DetectionState.Loading)
                    && !(currentState instanceof DetectionState.Ready) && !(currentState instanceof DetectionState.Error)) {
                if (currentState instanceof DetectionState.Detected) {
                    borderColor = almostThere != 0 ? DiditColors.INSTANCE.getWarning_0d7_KjU() : IconBrushDefaults.WHITE;
                } else {
                    if (!(currentState instanceof DetectionState.Aligned) && !(currentState instanceof DetectionState.Scanning)
                            && !(currentState instanceof DetectionState.Captured)) {
                        CameraErrorReporter.report();
                        return;
                    }
                    borderColor = DiditColors.INSTANCE.getSuccess_0d7_KjU();
                }
            } else {
                borderColor = IconBrushDefaults.WHITE;
            }
            // A 1500 ms tween with SCAN_EASING runs toward 1.0 and reverses on each repeat, so the
            // line sweeps down and back up. The animation is set up whether or not isScanning is
            // true; only the draw block decides whether the line appears.
            FloatState scanLineProgress = Transitions.animateFloat(Transitions.remember("scanning", composerImpl, 0), 1.0F,
                    AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(1500, 0, EasingCurve.SCAN_EASING, 2),
                    RepeatDirection.Reverse, 4), "scanLine", composerImpl, 29112, 0);
            // The box content lambda is remembered under a fixed key and receives every resolved
            // value. The ratio, color and pixel sizes are decided here; the frame's dp size is
            // decided inside the content.
            ConstraintsBox.render(currentModifier.then(androidx.compose.foundation.layout.d.c), null, false,
                    ComposableLambdas.rememberLambda(1104648192,
                    new DocumentGuideOverlayKt$DocumentGuideOverlay$1(aspectRatio, currentOnGuideFrameChange,
                    frameCornerRadiusPx, borderColor, borderWidthPx, autoDetectionEnabled, cornerInsetPx, cornerLengthPx,
                    cornerWidthPx, isScanning, scanLineProgress, currentState, isBackSide), composerImpl),
                    composerImpl, 3072, 6);
        }
        // The restart block captures the resolved values. It passes the original changedFlags and
        // defaultFlags back, so omitted arguments resolve the same way on the next run.
        float finalProgress = alignmentProgress;
        ScopeUpdater scopeUpdater = composerImpl.endRestartGroup();
        if (scopeUpdater != null) {
            boolean finalIsBackSide = isBackSide;
            DetectionState finalState = currentState;
            boolean finalIsScanning = isScanning;
            boolean finalIsAlmostThere = isAlmostThere;
            boolean finalAutoDetection = autoDetectionEnabled;
            ActionsHolder finalOnGuideFrameChange = currentOnGuideFrameChange;
            Modifier2 finalModifier = currentModifier;
            scopeUpdater.block = (restartComposer, restartFlags) -> DocumentGuideOverlayRestart(isPassport, finalIsBackSide,
                    finalState, finalProgress, finalIsScanning, finalIsAlmostThere, finalAutoDetection,
                    finalOnGuideFrameChange, finalModifier, changedFlags, defaultFlags, (Composer) restartComposer,
                    (Integer) restartFlags);
        }
    }

    /**
     * Reads the current animated value and unboxes it from Number to float. The draw block calls
     * it while scanning.
     */
    static final float DocumentGuideOverlay$lambda$5(FloatState progress) {
        return ((Number) progress.getValue()).floatValue();
    }

    /**
     * Re-runs DocumentGuideOverlay with changedFlags | 1 passed through UpdateFlags.update.
     * restartFlags is not used.
     */
    private static final Unit DocumentGuideOverlay$lambda$6(boolean isPassport, boolean isBackSide,
            DetectionState detectionState, float alignmentProgress, boolean isScanning, boolean isAlmostThere,
            boolean autoDetectionEnabled, ActionsHolder onGuideFrameChange, Modifier2 modifier, int changedFlags,
            int defaultFlags, Composer composer, int restartFlags) {
        DocumentGuideOverlay(isPassport, isBackSide, detectionState, alignmentProgress, isScanning, isAlmostThere,
                autoDetectionEnabled, onGuideFrameChange, modifier, composer, UpdateFlags.update(changedFlags | 1),
                defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Draws a faded placeholder ID card: a row with a portrait box on the left and a weighted
     * column of four placeholder bars. Bit 0 of defaultFlags marks the modifier as omitted, and
     * the empty modifier then replaces it.
     */
    static final void GhostCard(Modifier2 modifier, Composer composer, int changedFlags, int defaultFlags) {
        Setter align = Setter.ARRANGEMENT_ALIGN;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1719098609);
        int modifierDefault = defaultFlags & 1;
        int dirty;
        Modifier2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changedFlags | 6;
            currentModifier = modifier;
        } else if ((changedFlags & 6) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            currentModifier = modifier;
            dirty = changedFlags;
        }
        // Skips when the modifier slot reports unchanged and the composer allows skipping.
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposeDefaults emptyModifier = ComposeDefaults.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = emptyModifier;
            }
            // The semantics lambda is created on first composition only and cached in the slot.
            // The row modifier wraps the caller's modifier with it.
            composerImpl.startReplaceGroup(-847224454);
            Object semanticsBlock = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (semanticsBlock == empty) {
                semanticsBlock = new ComposeLambdaHolder((byte) 22);
                composerImpl.updateRememberedValue(semanticsBlock);
            }
            ActionsHolder clearSemantics = (ActionsHolder) semanticsBlock;
            composerImpl.end(false);
            Modifier2 rowModifier = ModifierResolver.withSemantics(currentModifier, clearSemantics);
            Alignment centerVertically = Defaults.CENTER_VERTICALLY;
            RowPolicy rowPolicy = BoxMeasure.rowPolicy(new PaddingElement(18.0F, true, align), centerVertically,
                    composerImpl, 54);
            int keyHash = CompositionKeys.keyHash(composerImpl);
            LocalMap locals = composerImpl.currentLocals();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            ComposeNodeFactory constructor = ComposeNodeDefaults.CONSTRUCTOR;
            // Emits the row node: it is created when inserting and reused otherwise. Measure
            // policy, locals, key hash and modifier are set before any child is emitted, so the
            // children attach to a configured node.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Setter setMeasurePolicy = ComposeNodeDefaults.SET_MEASURE_POLICY;
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Setter setLocals = ComposeNodeDefaults.SET_LOCALS;
            Updater.set(composerImpl, setLocals, locals);
            Setter setKeyHash = ComposeNodeDefaults.SET_KEY_HASH;
            if (composerImpl.inserting || !ComposeFloatPair.areEqual(composerImpl.rememberedValue(), keyHash)) {
                NodeUpdater.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            Setter setModifier = ComposeNodeDefaults.SET_MODIFIER;
            Updater.set(composerImpl, setModifier, materialized);
            // Photo placeholder of the ghost card
            Modifier2 photoModifier = Border.border(ClipModifier.clip(androidx.compose.foundation.layout.a.b(
                    androidx.compose.foundation.layout.d.e(emptyModifier, 0.31F), 0.75F), CornerSizes.rounded(10.0F)),
                    2.0F, IconBrushDefaults.withAlpha(0.42F, IconBrushDefaults.WHITE), CornerSizes.rounded(10.0F));
            // The portrait box is the row's first child. It uses the clipped, bordered photo
            // modifier, and its only content is a canvas drawn by a cached lambda.
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Defaults.TOP_START, false);
            int boxKeyHash = CompositionKeys.keyHash(composerImpl);
            LocalMap boxLocals = composerImpl.currentLocals();
            Modifier2 boxMaterialized = ModifierMaterializer.materialize(composerImpl, photoModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, boxPolicy);
            Updater.set(composerImpl, setLocals, boxLocals);
            if (composerImpl.inserting || !ComposeFloatPair.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                NodeUpdater.applyKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
            }
            Updater.set(composerImpl, setModifier, boxMaterialized);
            Modifier2 fillMaxSize = androidx.compose.foundation.layout.d.c;
            // The portrait draw lambda is created on first composition only and reused afterwards.
            composerImpl.startReplaceGroup(-366100483);
            Object drawBlock = composerImpl.rememberedValue();
            if (drawBlock == empty) {
                drawBlock = new ComposeLambdaHolder((byte) 23);
                composerImpl.updateRememberedValue(drawBlock);
            }
            ActionsHolder drawPortrait = (ActionsHolder) drawBlock;
            composerImpl.end(false);
            ClickableBox.draw(fillMaxSize, drawPortrait, composerImpl, 54);
            // Closes the portrait box node before the column starts, so the column becomes the
            // row's second child rather than a child of the portrait.
            composerImpl.end(true);
            // Placeholder text lines next to the photo
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            // With weight 1 and fill set, the column takes the row width left over after the
            // portrait.
            ParamPair columnPolicy = CompositionPairs.rememberPair(new PaddingElement(12.0F, true, align), Defaults.START,
                    composerImpl, 6);
            int columnKeyHash = CompositionKeys.keyHash(composerImpl);
            LocalMap columnLocals = composerImpl.currentLocals();
            Modifier2 columnMaterialized = ModifierMaterializer.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Updater.set(composerImpl, setLocals, columnLocals);
            if (composerImpl.inserting || !ComposeFloatPair.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                NodeUpdater.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            Updater.set(composerImpl, setModifier, columnMaterialized);
            composerImpl.startReplaceGroup(-366074534);
            // Emits one bar per value, in list order: 0.78, 0.56, 0.88, 0.44. Each bar gets its
            // value, the constant 9, 34%-alpha white and a 5-unit rounded shape.
            Iterator iterator = Lists.listOf(new Float[]{0.78F, 0.56F, 0.88F, 0.44F}).iterator();
            while (iterator.hasNext()) {
                BoxLayout.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.g(
                        androidx.compose.foundation.layout.d.e(emptyModifier, ((Number) iterator.next()).floatValue()),
                        9.0F), IconBrushDefaults.withAlpha(0.34F, IconBrushDefaults.WHITE), CornerSizes.rounded(5.0F)),
                        composerImpl, 0);
            }
            ComposeNodeEnd.finish(composerImpl, false, true, true);
        }
        // Registers a GhostCardLambda holding the resolved modifier and the original flags as the
        // restart block.
        ScopeUpdater scopeUpdater = composerImpl.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new GhostCardLambda(currentModifier, changedFlags, defaultFlags, (byte) 3);
        }
    }

    /**
     * Ignores its receiver and returns Unit without changing anything.
     */
    private static final Unit GhostCard$lambda$10$lambda$9(TextDelegate receiver) {
        return Unit.INSTANCE;
    }

    /**
     * Draws a portrait silhouette in a design space 60 units wide, scaled to the canvas width. The
     * head is a circle of radius 13 centered at (30, 32). The shoulders run from (6, 80) up to
     * (30, 50) and down to (54, 80), then close. A 120 px wide canvas gives scale 2, so the head
     * has radius 26 at (60, 64). Only the width sets the scale.
     */
    private static final Unit GhostCard$lambda$17$lambda$14$lambda$13$lambda$12(DrawScope drawScope) {
        float scale = SizeHelpers.width(drawScope.getSize()) / 60.0F;
        long color = IconBrushDefaults.withAlpha(0.4F, IconBrushDefaults.WHITE);
        float headCenterX = 30.0F * scale;
        DrawScope.drawCircle(drawScope, color, 13.0F * scale, Offset.of(headCenterX, 32.0F * scale), null, 120);
        PathHolder shoulders = Paths.create();
        float bottom = 80.0F * scale;
        shoulders.moveTo(6.0F * scale, bottom);
        float controlY = 58.0F * scale;
        float shoulderY = 50.0F * scale;
        shoulders.cubicTo(8.0F * scale, controlY, 20.0F * scale, shoulderY, headCenterX, shoulderY);
        shoulders.cubicTo(40.0F * scale, shoulderY, 52.0F * scale, controlY, 54.0F * scale, bottom);
        shoulders.path.close();
        DrawScope.drawPath(drawScope, shoulders, color, null, 60);
        return Unit.INSTANCE;
    }

    private static final Unit GhostCard$lambda$18(Modifier2 modifier, int changedFlags, int defaultFlags,
            Composer composer, int restartFlags) {
        GhostCard(modifier, composer, UpdateFlags.update(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Tag naming the side being captured, with an icon and an uppercase label. Bit 0 of
     * defaultFlags marks isBackSide as omitted and bit 1 the modifier; only the modifier gets a
     * replacement value.
     */
    static final void SideTag(boolean isBackSide, Modifier2 modifier, Composer composer, int changedFlags,
            int defaultFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1604092271);
        int dirty;
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (composerImpl.changedBoolean(isBackSide) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        int modifierDefault = defaultFlags & 2;
        Modifier2 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changedFlags & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // Skips when both the isBackSide and modifier slots report unchanged and the composer
        // allows skipping.
        if ((dirty & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposeDefaults emptyModifier = ComposeDefaults.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = emptyModifier;
            }
            // The 14-corner shape is shared by the shadow and the background. The background is
            // the theme's button1 color for the back side and 18% white for the front.
            CornerSize shape = CornerSizes.rounded(14.0F);
            Modifier2 sized = androidx.compose.foundation.layout.d.g(currentModifier, 28.0F);
            long black = IconBrushDefaults.BLACK;
            Modifier2 tagModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(
                    ShapeFactory.shadow(sized, 8.0F, shape, IconBrushDefaults.withAlpha(0.3F, black),
                    IconBrushDefaults.withAlpha(0.3F, black), 4),
                    isBackSide ? ThemeManager.INSTANCE.getButton1_0d7_KjU()
                            : IconBrushDefaults.withAlpha(0.18F, IconBrushDefaults.WHITE), shape), 12.0F, 0.0F, 2);
            Alignment centerVertically = Defaults.CENTER_VERTICALLY;
            RowPolicy rowPolicy = BoxMeasure.rowPolicy(new PaddingElement(6.0F, true, Setter.ARRANGEMENT_ALIGN),
                    centerVertically, composerImpl, 54);
            int keyHash = CompositionKeys.keyHash(composerImpl);
            LocalMap locals = composerImpl.currentLocals();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, tagModifier);
            ComposeNodeFactory constructor = ComposeNodeDefaults.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeNodeDefaults.SET_MEASURE_POLICY, rowPolicy);
            Updater.set(composerImpl, ComposeNodeDefaults.SET_LOCALS, locals);
            Setter setKeyHash = ComposeNodeDefaults.SET_KEY_HASH;
            if (composerImpl.inserting || !ComposeFloatPair.areEqual(composerImpl.rememberedValue(), keyHash)) {
                NodeUpdater.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            Updater.set(composerImpl, ComposeNodeDefaults.SET_MODIFIER, materialized);
            // The back side shows ic_vf_rotate_cw with doc_tag_back; the front shows
            // ic_vf_doc_id_card with doc_tag_front. The icon is tinted white.
            Painter painter = PainterResources.painterResource(
                    isBackSide ? R.drawable.ic_vf_rotate_cw : R.drawable.ic_vf_doc_id_card, composerImpl, 0);
            long white = IconBrushDefaults.WHITE;
            Icon.render(painter, null, androidx.compose.foundation.layout.d.o(emptyModifier, 14.0F), white, composerImpl,
                    3504);
            String label = StringResources.stringResource(composerImpl,
                    isBackSide ? R.string.doc_tag_back : R.string.doc_tag_front);
            // Uppercasing uses the device's default locale, so letters follow that locale's casing
            // rules, such as the Turkish dotted i.
            Locale locale = Locale.getDefault();
            String upperLabel = label.toUpperCase(locale);
            FlowType type = FlowType.INSTANCE;
            // The label style copies the flow's small style with a 12 sp font and line height, the
            // tag weight and 0.8 em tracking.
            TextStyle small = type.getSmall();
            long fontSize = TextUnits.sp(12);
            long lineHeight = TextUnits.sp(12);
            TextStyleRenderer.render(upperLabel, null, white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.copy(small, 0L, fontSize, TextDecorations.TAG_WEIGHT, null, null,
                    type.tracking_gPEwrlM(TextUnits.em(0.8)), lineHeight, null, 0, 16646009),
                    composerImpl, 384, 0, 65530);
            composerImpl.end(true);
        }
        ScopeUpdater scopeUpdater = composerImpl.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new SideTagLambda(isBackSide, currentModifier, changedFlags, defaultFlags, (byte) 0);
        }
    }

    private static final Unit SideTag$lambda$8(boolean isBackSide, Modifier2 modifier, int changedFlags,
            int defaultFlags, Composer composer, int restartFlags) {
        SideTag(isBackSide, modifier, composer, UpdateFlags.update(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Public forwarder to GhostCard's restart body; arguments pass through unchanged.
     */
    public static Unit GhostCardRestart(Modifier2 modifier, int changedFlags, int defaultFlags, Composer composer,
            int restartFlags) {
        return GhostCard$lambda$18(modifier, changedFlags, defaultFlags, composer, restartFlags);
    }

    /**
     * Public forwarder that lets the box content class call the private corner guide drawing.
     */
    public static final void _access$drawCornerGuides_kKL39v8(DrawScope drawScope, Rect rect, float length,
            float strokeWidth, float radius, long color) {
        drawCornerGuides_kKL39v8(drawScope, rect, length, strokeWidth, radius, color);
    }

    /**
     * Public forwarder that lets the box content class call the private backdrop drawing.
     */
    public static final void _access$drawOverlayWithCutout_g2O1Hgs(DrawScope drawScope, Rect rect, float radius,
            long color) {
        drawOverlayWithCutout_g2O1Hgs(drawScope, rect, radius, color);
    }

    /**
     * Public forwarder called by the restart lambda registered in DocumentGuideOverlay.
     */
    public static Unit DocumentGuideOverlayRestart(boolean isPassport, boolean isBackSide,
            DetectionState detectionState, float alignmentProgress, boolean isScanning, boolean isAlmostThere,
            boolean autoDetectionEnabled, ActionsHolder onGuideFrameChange, Modifier2 modifier, int changedFlags,
            int defaultFlags, Composer composer, int restartFlags) {
        return DocumentGuideOverlay$lambda$6(isPassport, isBackSide, detectionState, alignmentProgress, isScanning,
                isAlmostThere, autoDetectionEnabled, onGuideFrameChange, modifier, changedFlags, defaultFlags, composer,
                restartFlags);
    }

    /**
     * Public forwarder to the portrait silhouette drawing body.
     */
    public static Unit drawGhostCard(DrawScope drawScope) {
        return GhostCard$lambda$17$lambda$14$lambda$13$lambda$12(drawScope);
    }

    /**
     * Public forwarder to SideTag's restart body; arguments pass through unchanged.
     */
    public static Unit SideTagRestart(boolean isBackSide, Modifier2 modifier, int changedFlags, int defaultFlags,
            Composer composer, int restartFlags) {
        return SideTag$lambda$8(isBackSide, modifier, changedFlags, defaultFlags, composer, restartFlags);
    }

    /**
     * Draws eight segments, two at each corner of rect: one along the horizontal edge and one
     * along the vertical edge. Each segment runs from radius to length away from its corner, so it
     * starts past the frame's rounded corner. At density 3 (radius 36 px, length 105 px), the
     * top-left horizontal segment runs from left + 36 to left + 105. If length were below radius,
     * the segments would point back toward the corner.
     */
    private static final void drawCornerGuides_kKL39v8(DrawScope drawScope, Rect rect, float length,
            float strokeWidth, float radius, long color) {
        float leftStartX = rect.left + radius;
        float top = rect.top;
        long topLeftStart = Offset.of(leftStartX, top);
        float left = rect.left;
        float leftEndX = left + length;
        DrawScope.drawLine(drawScope, color, topLeftStart, Offset.of(leftEndX, top), strokeWidth, null, 480);
        float topStartY = top + radius;
        long leftTopStart = Offset.of(left, topStartY);
        float topEndY = top + length;
        DrawScope.drawLine(drawScope, color, leftTopStart, Offset.of(left, topEndY), strokeWidth, null, 480);
        float right = rect.right;
        float rightStartX = right - radius;
        long topRightStart = Offset.of(rightStartX, top);
        float rightEndX = right - length;
        DrawScope.drawLine(drawScope, color, topRightStart, Offset.of(rightEndX, top), strokeWidth, null, 480);
        DrawScope.drawLine(drawScope, color, Offset.of(right, topStartY), Offset.of(right, topEndY), strokeWidth, null,
                480);
        // The bottom corners mirror the top ones, measuring radius and length upward from bottom.
        // They reuse the x ranges computed for the top edge.
        float bottom = rect.bottom;
        DrawScope.drawLine(drawScope, color, Offset.of(left + radius, bottom), Offset.of(leftEndX, bottom),
                strokeWidth, null, 480);
        float bottomStartY = bottom - radius;
        long leftBottomStart = Offset.of(left, bottomStartY);
        float bottomEndY = bottom - length;
        DrawScope.drawLine(drawScope, color, leftBottomStart, Offset.of(left, bottomEndY), strokeWidth, null, 480);
        DrawScope.drawLine(drawScope, color, Offset.of(rightStartX, bottom), Offset.of(rightEndX, bottom),
                strokeWidth, null, 480);
        DrawScope.drawLine(drawScope, color, Offset.of(right, bottomStartY), Offset.of(right, bottomEndY),
                strokeWidth, null, 480);
    }

    /**
     * Fills the canvas with color outside a rounded rectangle matching the frame, using an
     * even-odd path. It then draws a transparent rounded rectangle over the frame area.
     */
    private static final void drawOverlayWithCutout_g2O1Hgs(DrawScope drawScope, Rect rect, float radius,
            long color) {
        PathHolder overlay = Paths.create();
        // With an even-odd fill, points inside both the full-canvas rectangle and the rounded
        // frame are covered twice and stay unfilled, which leaves the hole.
        androidx.compose.ui.graphics.AndroidPath_androidKt.asAndroidPath(overlay.path).setFillType(android.graphics.Path.FillType.EVEN_ODD);
        PathOps.addRect(overlay, new Rect(0.0F, 0.0F, SizeHelpers.width(drawScope.getSize()),
                SizeHelpers.height(drawScope.getSize())));
        // PackedFloats.cornerRadius holds the x radius in the high 32 bits and the y radius in the
        // low 32 bits. Unpacking and repacking the same halves gives all four corners the same
        // radii.
        long cornerRadius = PackedFloats.cornerRadius(radius);
        float radiusX = Float.intBitsToFloat((int) (cornerRadius >> 32));
        float radiusY = Float.intBitsToFloat((int) (cornerRadius & 0xffffffffL));
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;
        long packedRadius = (long) Float.floatToRawIntBits(radiusX) << 32
                | Float.floatToRawIntBits(radiusY) & 0xffffffffL;
        PathOps.addRoundRect(overlay, new RoundRect(left, top, right, bottom, packedRadius, packedRadius, packedRadius,
                packedRadius));
        // Fills the path in the given color; the frame drawer passes 50% black.
        DrawScope.drawPath(drawScope, overlay, color, null, 28);
        DrawScope.drawRoundRect(drawScope, IconBrushDefaults.TRANSPARENT, Offset.of(rect.left, rect.top),
                Sizes.of(rect.getWidth(), rect.getHeight()), PackedFloats.cornerRadius(radius), null, 112);
    }

    /**
     * Public forwarder to the text lambda body, which ignores its receiver.
     */
    public static Unit emptyContent(TextDelegate receiver) {
        return GhostCard$lambda$10$lambda$9(receiver);
    }
}
