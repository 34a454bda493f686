/*
 * Renders the brand logo in Compose: AppLogo_uFdPcIQ loads the theme's display logo URL through an
 * image request, or draws LogoFallback_lPaDLhM when no URL is set. The same fallback also fills
 * the image's third content slot. When the theme is on its default logo, the loaded drawable is
 * scanned by logoReadsOn_4WTKRHQ. If it is a single-colour, partly transparent mark with too
 * little contrast on the background, it is drawn tinted with surface1. LogoFallback_lPaDLhM picks
 * between DiditColoredLogo_rAjV9yQ, a gradient ring drawn from path data plus a primary-tinted
 * wordmark, and DiditLogoFallback_8s8adOk, one drawable tinted with surface1. Each composable uses
 * per-parameter change bits, a restart group and a restart block that calls it again with the
 * force bit set.
 */
package me.didit.sdk.ui.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Arrays;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.BitmapIdentityChecker;
import unnamed.ModifierMaterializer;
import unnamed.Unit;
import unnamed.DrawableBitmaps;
import unnamed.ComposeLambda1;
import unnamed.CompositionKeys;
import unnamed.ComposeLambda2;
import unnamed.ComposeNodes;
import unnamed.OffsetFactory;
import unnamed.Defaults;
import unnamed.ComposeLambda3;
import unnamed.NodeFactory;
import unnamed.BoxLayouts;
import unnamed.ProgressionLast;
import unnamed.PainterResources;
import unnamed.ThrowableWrapper;
import unnamed.ComposableLambdas;
import unnamed.ComposeRenderer;
import unnamed.CallbackWrapper;
import unnamed.PathData;
import unnamed.ComposeUpdater;
import unnamed.ColorUtils;
import unnamed.ComposerEmpty;
import unnamed.MeasurePolicy;
import unnamed.ComposableSink;
import unnamed.Composer;
import unnamed.TintFilter;
import unnamed.ContentScales;
import unnamed.DrawScope;
import unnamed.ImageLayout;
import unnamed.ImageLoader;
import unnamed.VectorPathBuilder;
import unnamed.CompositionLocalMap;
import unnamed.Func4;
import unnamed.Painter;
import unnamed.ComposerImpl;
import unnamed.ImageRequestBuilder;
import unnamed.ErrorCode;
import unnamed.ComposeUtils;
import unnamed.ScopeUpdate;
import unnamed.ImageRequest;
import unnamed.ImageContent;
import unnamed.ImageScope;
import unnamed.PathParser;
import unnamed.ComposeNodeSetter;
import unnamed.SizeUtils;
import unnamed.IconBrushDefaults;
import unnamed.PainterImage;
import unnamed.ImageState;
import unnamed.ComposeDefaults;
import unnamed.UpdateFlags;
import unnamed.ColorValues;
import unnamed.TaggedLambda;
import unnamed.GradientBrush;
import unnamed.Modifier2;
import unnamed.DrawContext;
import unnamed.ActionsHolder;

/**
 * Brand logo composables: the configured remote logo, with the Didit logo as fallback.
 */
public final class AppLogoKt {
    /**
     * Path data for the ring in the 71 by 24 viewport defined below. DiditColoredLogo_rAjV9yQ
     * parses it into a remembered path, and the draw lambda fills it with diditRingGradient.
     */
    private static final String DIDIT_RING_PATH = "M9.97 24a9.14 9.14 0 0 1-9.13-9.14V9.14C.84 4.1 4.94 0 9.97 0s9.13 4.1 9.13 9.14v5.72A9.1 9.1 0 0 1 9.97 24m0-21.84A7 7 0 0 0 3 9.14v5.72a6.98 6.98 0 0 0 13.94.01V9.14a7 7 0 0 0-6.97-6.98";

    /**
     * Viewport height of the logo artwork. The draw lambda divides the canvas height by it to get
     * the vertical scale.
     */
    private static final float LOGO_VIEWPORT_HEIGHT = 24.0f;

    /**
     * Viewport width of the artwork. Divided by the height it gives the aspect ratio 71/24 ≈ 2.96,
     * so a 24-unit-tall logo is laid out about 71 units wide.
     */
    private static final float LOGO_VIEWPORT_WIDTH = 71.0f;

    /**
     * Lowest accepted contrast ratio between the logo colour and the background. The ratio is
     * computed as (lighter + 0.05) / (darker + 0.05) from the two luminances.
     */
    private static final double MIN_LOGO_CONTRAST = 3.0d;

    /**
     * Stop pairs for the ring brush: first is the position and second is the colour. The draw
     * lambda reads these fields to build two parallel lists.
     */
    private static final ErrorCode[] diditRingGradient;

    static {
        // Gradient stops (position, colour) of the Didit ring.
        ErrorCode[] stops = new ErrorCode[9];
        // Positions rise from 0 to 1 in order. The first and last stops share one colour literal,
        // so the gradient ends on the colour it starts with. Stops 6 and 7 also share a colour, so
        // the span from 0.786 to 0.964 is a flat band.
        stops[0] = new ErrorCode(0.0F, new IconBrushDefaults(ColorValues.color(4281620688L)));
        stops[1] = new ErrorCode(0.214F, new IconBrushDefaults(ColorValues.color(4283649997L)));
        stops[2] = new ErrorCode(0.25F, new IconBrushDefaults(ColorValues.color(4284115927L)));
        stops[3] = new ErrorCode(0.385F, new IconBrushDefaults(ColorValues.color(4285846783L)));
        stops[4] = new ErrorCode(0.547F, new IconBrushDefaults(ColorValues.color(4289327615L)));
        stops[5] = new ErrorCode(0.715F, new IconBrushDefaults(ColorValues.color(4278221544L)));
        stops[6] = new ErrorCode(0.786F, new IconBrushDefaults(ColorValues.color(4281293521L)));
        stops[7] = new ErrorCode(0.964F, new IconBrushDefaults(ColorValues.color(4281293521L)));
        stops[8] = new ErrorCode(1.0F, new IconBrushDefaults(ColorValues.color(4281620688L)));
        // Assigned once here. The draw lambda reads only an Arrays.copyOf copy of this array.
        diditRingGradient = stops;
    }

    /**
     * Shows the configured logo at the given height. The defaults bits 1, 2 and 4 mark modifier,
     * height and coloredFallback as omitted; these then resolve to the default modifier, the large
     * logo height and false. The changed argument carries the caller's per-parameter flags, so a
     * parameter already known as same or different skips its composerImpl.changed call.
     */
    public static final void AppLogo_uFdPcIQ(Modifier2 modifier, float height, boolean coloredFallback, Composer composer, int changed, int defaults) {
        int dirty = changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the restart group. It must be closed by endRestartGroup below on every path,
        // including the skip path, or the composer's groups stop matching.
        composerImpl.startRestartGroup(1609396389);
        int modifierDefault = defaults & 1;
        Modifier2 materialized;
        if (modifierDefault != 0) {
            // An omitted modifier gets both of its flag bits set, so no changed() comparison is
            // made for it.
            dirty = changed | 6;
            materialized = modifier;
        } else if ((changed & 6) == 0) {
            materialized = modifier;
            // In each parameter slot, 4 means changed and 2 means same. The skip test below reads
            // the "same" bits.
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            materialized = modifier;
        }
        int heightDefault = defaults & 2;
        if (heightDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(height) ? 32 : 16;
        }
        int coloredDefault = defaults & 4;
        if (coloredDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(coloredFallback) ? 256 : 128;
        }
        // Mask 147 is bits 1, 2, 16 and 128: the force bit plus the "same" bit of each parameter.
        // For example, dirty = 2|16|128 = 146 with the composer skipping emits nothing. If
        // coloredFallback changed, dirty holds 256 instead of 128, (dirty & 147) is 18, and the
        // body runs.
        if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are resolved only after the skip decision, so a skipped call keeps the
            // slots written by its last full run.
            if (modifierDefault != 0) {
                materialized = ComposeDefaults.DEFAULT;
            }
            if (heightDefault != 0) {
                height = DiditDimensions.INSTANCE.getLogoHeightLarge_D9Ej5fM();
            }
            if (coloredDefault != 0) {
                coloredFallback = false;
            }
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // A null URL takes the fallback branch; any non-null URL takes the remote-image
            // branch.
            String displayLogoUrl = themeManager.getDisplayLogoUrl();
            // surface1 serves as the tint colour for both the contrast fix and the fallback
            // drawables.
            long surface1 = themeManager.getSurface1_0d7_KjU();
            if (displayLogoUrl != null) {
                // Each branch has its own replaceable group key. When the URL switches between
                // null and set, each branch's remembered slots stay separate instead of being read
                // as the other branch's.
                composerImpl.startReplaceableGroup(-210920916);
                Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                // Only the default logo is checked for contrast; custom logos are shown as given.
                boolean usesDefaultLogo = themeManager.isDark() ? themeManager.getLogoDarkUrl() == null : themeManager.getLogoUrl() == null;
                long background = themeManager.getBackground_0d7_KjU();
                composerImpl.startReplaceableGroup(-1530812581);
                // The request is rebuilt only when the context or the URL changes. Other
                // recompositions reuse the same ImageRequest object.
                boolean zChanged = composerImpl.changed(context) | composerImpl.changed(displayLogoUrl);
                Object objRememberedValue = composerImpl.rememberedValue();
                if (zChanged || objRememberedValue == ComposerEmpty.EMPTY) {
                    ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(context);
                    imageRequestBuilder.data = displayLogoUrl;
                    // Hardware bitmaps cannot be read with getPixel. Turning them off keeps the
                    // loaded image readable by the per-pixel scan in logoReadsOn_4WTKRHQ.
                    imageRequestBuilder.allowHardware = Boolean.FALSE;
                    objRememberedValue = imageRequestBuilder.build();
                    composerImpl.updateRememberedValue(objRememberedValue);
                }
                ImageRequest imageRequest = (ImageRequest) objRememberedValue;
                composerImpl.endGroup(false);
                // The loader comes from LogoImageLoader for this context.
                ImageLoader imageLoader = LogoImageLoader.INSTANCE.get(context);
                // The outer modifier carries the height, so the loaded image, the loading slot and
                // the success slot all share that size.
                Modifier2 modifierG = androidx.compose.foundation.layout.d.g(materialized, height);
                Func4 lambda1 = ComposableSingletons$AppLogoKt.INSTANCE.getLambda_1$sdk_core_release();
                // This copy and the captured background and surface1 let the success lambda read
                // values fixed at this composition.
                boolean checkContrast = usesDefaultLogo;
                // Draws the loaded image. It first works out, once per drawable, background and
                // check flag, whether the image needs a surface1 tint to stay readable.
                ComposableSink composableSink = ComposableLambdas.composableLambda(-318045471, new Func4() {
                    public final void invoke(ImageScope imageScope, ImageState imageState, Composer composer2, int i3) {
                        Drawable drawable = imageState.state.drawable;
                        int iChanged2;
                        // The lambda computes its own change flags with the same 4-changed and
                        // 2-same scheme, for the scope in the low slot and the state in the 48
                        // slot.
                        if ((i3 & 6) == 0) {
                            iChanged2 = i3 | (((ComposerImpl) composer2).changed(imageScope) ? 4 : 2);
                        } else {
                            iChanged2 = i3;
                        }
                        if ((i3 & 48) == 0) {
                            // Bit 64 in the incoming flags chooses changedInstance over changed
                            // when comparing the image state.
                            iChanged2 |= ((i3 & 64) == 0 ? ((ComposerImpl) composer2).changed(imageState) : ((ComposerImpl) composer2).changedInstance(imageState)) ? 32 : 16;
                        }
                        if ((iChanged2 & 147) == 146) {
                            ComposerImpl skippingComposer = (ComposerImpl) composer2;
                            if (skippingComposer.getSkipping()) {
                                skippingComposer.skipToGroupEnd();
                                return;
                            }
                        }
                        ComposerImpl innerComposer = (ComposerImpl) composer2;
                        innerComposer.startReplaceableGroup(79518146);
                        // The scan walks every pixel, up to twice: a 100 by 100 logo costs 10,000
                        // getPixel calls per pass. It is therefore remembered and rerun only when
                        // the drawable, the background or the check flag changes.
                        boolean zChanged3 = innerComposer.changed(drawable) | innerComposer.changed(background) | innerComposer.changed(checkContrast);
                        Object objRememberedValue3 = innerComposer.rememberedValue();
                        if (zChanged3 || objRememberedValue3 == ComposerEmpty.EMPTY) {
                            // True means a tint is needed. That happens only for the default logo
                            // when logoReadsOn_4WTKRHQ reports too little contrast; custom logos
                            // always get false here.
                            objRememberedValue3 = checkContrast && !AppLogoKt.logoReadsOn_4WTKRHQ(drawable, background);
                            innerComposer.updateRememberedValue(objRememberedValue3);
                        }
                        boolean zBooleanValue2 = (Boolean) objRememberedValue3;
                        innerComposer.endGroup(false);
                        TintFilter tintFilter;
                        // When a tint is needed, the image is drawn with a filter built from
                        // surface1. A null filter leaves the loaded colours as they are.
                        if (zBooleanValue2) {
                            tintFilter = new TintFilter(5, surface1);
                        } else {
                            tintFilter = null;
                        }
                        // Only the scope's change bits (mask 14) are passed on; the filter and
                        // defaults mask 63 cover the other image arguments.
                        ComposeRenderer.asyncImageBody(imageScope, null, null, null, null, null, 0.0f, tintFilter, innerComposer, iChanged2 & 14, 63);
                    }

                    @Override
                    public Object invoke(Object o, Object o1, Object o2, Object o3) {
                        invoke((ImageScope) o, (ImageState) o1, (Composer) o2, ((Number) o3).intValue());
                        return Unit.INSTANCE;
                    }
                }, composerImpl);
                // Final copies for capture, because height and coloredFallback may have been
                // reassigned by the default resolution above.
                float f3 = height;
                boolean z4 = coloredFallback;
                // Arguments are the request, the content description "Logo", the loader, the sized
                // modifier, then three composable lambdas with FIT scaling. The third lambda calls
                // LogoFallback_lPaDLhM with a null modifier and defaults mask 8, so it takes the
                // default modifier, not the outer one.
                ComposeRenderer.asyncImage(imageRequest, "Logo", imageLoader, modifierG, lambda1, composableSink, ComposableLambdas.composableLambda(1342611773, new Func4() {
                    public final void invoke(ImageScope imageScope, ImageContent imageContent, Composer composer2, int i3) {
                        if ((i3 & 129) == 128) {
                            ComposerImpl skippingComposer = (ComposerImpl) composer2;
                            if (skippingComposer.getSkipping()) {
                                skippingComposer.skipToGroupEnd();
                                return;
                            }
                        }
                        AppLogoKt._access$LogoFallback_lPaDLhM(f3, z4, surface1, null, composer2, 0, 8);
                    }

                    @Override
                    public Object invoke(Object o, Object o1, Object o2, Object o3) {
                        invoke((ImageScope) o, (ImageContent) o1, (Composer) o2, ((Number) o3).intValue());
                        return Unit.INSTANCE;
                    }
                }, composerImpl), null, null, null, null, ContentScales.FIT, 0.0f, null, 0, composerImpl, 1794096, 48, 30592);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-209350828);
                // Remaps AppLogo's flag slots to LogoFallback's. Modifier bits (slot 6) shift left
                // by 9 into LogoFallback's 3072 slot; height (48) and coloredFallback (384) shift
                // right by 3 into 6 and 48. For example, dirty = 4|16|256 becomes 2048|2|32.
                LogoFallback_lPaDLhM(height, coloredFallback, surface1, materialized, composerImpl, ((dirty << 9) & 7168) | ((dirty >> 3) & 126), 0);
                composerImpl.endGroup(false);
            }
        }
        // The restart lambda captures final copies of the resolved height, modifier and flag.
        float f4 = height;
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            Modifier2 modifier2 = materialized;
            boolean z6 = coloredFallback;
            // The restart block passes the original changed and defaults values. Omitted
            // parameters are therefore re-resolved from defaults on restart, while appLogoRestart
            // adds the force bit.
            scopeUpdateEndRestartGroup.block = (restartComposer, force) -> appLogoRestart(modifier2, f4, z6, changed, defaults, (Composer) restartComposer, (Integer) force);
        }
    }

    /**
     * Shows the logo at the small logo height with the plain, non-gradient fallback; only the
     * modifier is configurable.
     */
    public static final void AppLogoSmall(Modifier2 modifier2, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(13328904);
        int modifierDefault = i2 & 1;
        int iChanged;
        if (modifierDefault != 0) {
            iChanged = i | 6;
        } else if ((i & 6) == 0) {
            iChanged = (composerImpl.changed(modifier2) ? 4 : 2) | i;
        } else {
            iChanged = i;
        }
        // With one parameter, mask 3 checks only the force bit and the modifier's "same" bit.
        if ((iChanged & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = ComposeDefaults.DEFAULT;
            }
            // The modifier flags pass through (mask 14), and 48 marks height as already known so
            // the callee never compares it. Defaults bit 4 makes coloredFallback resolve to false,
            // which matches the false passed here.
            AppLogo_uFdPcIQ(modifier2, DiditDimensions.INSTANCE.getLogoHeightSmall_D9Ej5fM(), false, composerImpl, (iChanged & 14) | 48, 4);
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ComposeLambda1(modifier2, i, i2, (byte) 0);
        }
    }

    private static final Unit AppLogoSmall$lambda$12(Modifier2 modifier, int i, int i2, Composer composer, int i3) {
        // OR-ing 1 sets the force bit, so the skip test in the restarted call cannot match and the
        // body runs in full.
        AppLogoSmall(modifier, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    private static final Unit AppLogo_uFdPcIQ$lambda$1(Modifier2 modifier, float f, boolean z, int i, int i2, Composer composer, int i3) {
        // Sets the force bit in the original flags so the restarted AppLogo_uFdPcIQ runs its body,
        // using the same defaults mask.
        AppLogo_uFdPcIQ(modifier, f, z, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Draws the Didit mark as a box: the gradient ring is drawn from path data, and the wordmark
     * drawable is placed over it, tinted with the theme primary. The box is sized to the given
     * height and the 71:24 ratio.
     */
    public static final void DiditColoredLogo_rAjV9yQ(Modifier2 modifier2, float logoHeightLarge, Composer composer, int i, int i2) {
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(1610960060);
        int modifierDefault = i2 & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = i | 6;
        } else if ((i & 6) == 0) {
            dirty = (composerImpl2.changed(modifier2) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        int heightDefault = i2 & 2;
        if (heightDefault != 0) {
            dirty |= 0x30;
        } else if ((i & 48) == 0) {
            dirty |= composerImpl2.changed(logoHeightLarge) ? 32 : 16;
        }
        // Mask 19 is the force bit plus the "same" bits of modifier (2) and height (16).
        if ((dirty & 19) == 18 && composerImpl2.getSkipping()) {
            composerImpl2.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = ComposeDefaults.DEFAULT;
            }
            if (heightDefault != 0) {
                logoHeightLarge = DiditDimensions.INSTANCE.getLogoHeightLarge_D9Ej5fM();
            }
            // The height is applied first, then the ratio 71 / 24 ≈ 2.96, so a height of 24 gives
            // a width of about 71.
            Modifier2 viewboxRatio = androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.d.g(modifier2, logoHeightLarge), LOGO_VIEWPORT_WIDTH / LOGO_VIEWPORT_HEIGHT);
            MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Defaults.ALIGNMENT, false);
            int compositeKeyHash = CompositionKeys.currentCompositeKeyHash(composerImpl2);
            CompositionLocalMap localMap = composerImpl2.currentCompositionLocalMap();
            Modifier2 materializedModifier = ModifierMaterializer.materialize(composerImpl2, viewboxRatio);
            NodeFactory nodeFactory = ComposeNodes.CONSTRUCTOR;
            // Emits the box layout node directly. A new node is created while inserting; otherwise
            // the existing node is reused and only changed properties are written.
            composerImpl2.startReusableNode();
            if (composerImpl2.inserting) {
                composerImpl2.createNode(nodeFactory);
            } else {
                composerImpl2.useNode();
            }
            ComposeUpdater.set(composerImpl2, ComposeNodes.SET_MEASURE_POLICY, measurePolicy);
            ComposeUpdater.set(composerImpl2, ComposeNodes.SET_LOCAL_MAP, localMap);
            ComposeNodeSetter block = ComposeNodes.SET_COMPOSITE_KEY_HASH;
            // The composite key hash is written when the node is new or when the stored value no
            // longer matches the current hash.
            if (composerImpl2.inserting || !BitmapIdentityChecker.matches(composerImpl2.rememberedValue(), compositeKeyHash)) {
                ComposeUtils.setCompositeKeyHash(compositeKeyHash, composerImpl2, compositeKeyHash, block);
            }
            ComposeUpdater.set(composerImpl2, ComposeNodes.SET_MODIFIER, materializedModifier);
            composerImpl2.startReplaceableGroup(279629551);
            Object objRememberedValue = composerImpl2.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // Uses no key, so the path string is parsed only on the first composition and the same
            // path object is reused afterwards.
            if (objRememberedValue == empty) {
                PathParser pathParser = new PathParser((byte) 10);
                pathParser.parsePathString(DIDIT_RING_PATH);
                VectorPathBuilder ringPath = PathParser.toPath(pathParser);
                objRememberedValue = ringPath;
                ringPath.setFillType(1);
                composerImpl2.updateRememberedValue(objRememberedValue);
            }
            PathData pathData = (PathData) objRememberedValue;
            composerImpl2.endGroup(false);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            Modifier2 ringModifier = boxScope.b();
            composerImpl2.startReplaceableGroup(279644406);
            // The draw block is rebuilt only when the path instance changes. Because the path is
            // remembered once, the draw block is normally built once as well.
            boolean zChanged = composerImpl2.changedInstance(pathData);
            Object drawBlock = composerImpl2.rememberedValue();
            if (zChanged || drawBlock == empty) {
                drawBlock = new TaggedLambda(pathData, (byte) 2);
                composerImpl2.updateRememberedValue(drawBlock);
            }
            ActionsHolder onDraw = (ActionsHolder) drawBlock;
            composerImpl2.endGroup(false);
            // The ring is laid out first and the wordmark second, so the wordmark paints over the
            // ring where they overlap.
            ImageLayout.layoutImage(composerImpl2, CachedDrawingKt.drawCachedImage(ringModifier, onDraw));
            // The wordmark drawable is tinted with the current theme primary and fit into the box;
            // "Didit" is its content description.
            Painter painterResource = PainterResources.painterResource(R.drawable.didit_wordmark, composerImpl2, 0);
            Modifier2 modifierB = boxScope.b();
            long primary = ThemeManager.INSTANCE.getPrimary_0d7_KjU();
            TintFilter tintFilter = new TintFilter(5, primary);
            PainterImage.image(painterResource, "Didit", modifierB, null, ContentScales.FIT, 0.0f, tintFilter, composerImpl2, 24624, 40);
            // Passing true closes the node opened by startReusableNode.
            composerImpl2.endGroup(true);
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl2.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Re-invokes this composable with the same modifier, height and flags when its scope
            // is invalidated.
            scopeUpdateEndRestartGroup.block = new ComposeLambda3(modifier2, logoHeightLarge, i, i2);
        }
    }

    private static final Unit DiditColoredLogo_rAjV9yQ$lambda$10(Modifier2 modifier2, float f, int i, int i2, Composer composer, int i3) {
        // Restarts with the force bit set so the box and drawing are re-emitted.
        DiditColoredLogo_rAjV9yQ(modifier2, f, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    // Draws the ring path scaled from its 71x24 viewport and filled with the ring gradient.
    private static final Unit DiditColoredLogo_rAjV9yQ$lambda$9$lambda$8$lambda$7(PathData pathData, DrawScope drawScope) {
        // Scales the viewport to the canvas. A 142 by 48 canvas gives scale 2 on both axes; a 100
        // by 24 canvas gives about 1.41 by 1, stretching the ring if the aspect ratio was not
        // kept.
        float fWidth = SizeUtils.width(drawScope.getSize()) / LOGO_VIEWPORT_WIDTH;
        float fHeight = SizeUtils.height(drawScope.getSize()) / LOGO_VIEWPORT_HEIGHT;
        DrawContext drawContext = drawScope.getDrawContext();
        long saveState = drawContext.getSaveState();
        // The canvas state is saved before scaling and restored in the finally block. This keeps
        // the scale from carrying into later drawing, even if drawPath throws.
        drawContext.getCanvas().save();
        try {
            drawContext.transform.scale(fWidth, fHeight, 0L);
            ErrorCode[] errorCodeArr = AppLogoKt.diditRingGradient;
            ErrorCode[] errorCodeArrCopyOf = Arrays.copyOf(errorCodeArr, errorCodeArr.length);
            // The gradient centre is given in viewport units, so the scale set above moves it with
            // the path.
            long jOffset = OffsetFactory.offset(9.97F, 12.0F);
            int length = errorCodeArrCopyOf.length;
            ArrayList<IconBrushDefaults> arrayList = new ArrayList<>(length);
            int index = 0;
            // Splits the stop pairs into a colour list and a position list in the same order. Both
            // loops go up to the same length, so entries stay paired by index.
            for (int i = 0; i < length; i++) {
                IconBrushDefaults color = (IconBrushDefaults) errorCodeArrCopyOf[i].second;
                arrayList.add(color);
            }
            int stopCount = errorCodeArrCopyOf.length;
            ArrayList<Float> arrayList2 = new ArrayList<>(stopCount);
            for (; index < stopCount; index++) {
                arrayList2.add(Float.valueOf(((Number) errorCodeArrCopyOf[index].first).floatValue()));
            }
            // Fills the path with a brush built from the centre, the colours and the positions.
            // Mask 60 leaves the remaining drawPath parameters at their defaults.
            DrawScope.drawPath$default(drawScope, pathData, new GradientBrush(jOffset, arrayList, arrayList2), 0.0f, null, 60);
        } finally {
            ComposeUtils.restore(drawContext, saveState);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the single Didit logo drawable at the given height, cropped to fit and tinted with
     * surface1. This is the plain fallback used when coloredFallback is false.
     */
    private static final void DiditLogoFallback_8s8adOk(float height, long surface1, Modifier2 modifier, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(945840275);
        int i3;
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composerImpl.changed(height) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImpl.changed(surface1) ? 32 : 16;
        }
        int modifierDefault = i2 & 4;
        Modifier2 modifier2;
        if (modifierDefault != 0) {
            i3 |= 384;
            modifier2 = modifier;
        } else if ((i & 384) == 0) {
            modifier2 = modifier;
            i3 |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // Mask 147 checks the force bit and the "same" bits of height (2), surface1 (16) and
        // modifier (128).
        if ((i3 & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = ComposeDefaults.DEFAULT;
            }
            Painter painter = PainterResources.painterResource(R.drawable.didit_logo, composerImpl, 0);
            Modifier2 sizedModifier = androidx.compose.foundation.layout.d.g(modifier2, height);
            TintFilter tintFilter = new TintFilter(5, surface1);
            // The constant 24624 tells the image call that its description and scale arguments are
            // fixed, and mask 40 leaves the alignment and alpha parameters at their defaults.
            PainterImage.image(painter, "Didit", sizedModifier, null, ContentScales.CROP, 0.0f, tintFilter, composerImpl, 24624, 40);
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Restart block capturing the same height, surface1 and resolved modifier.
            scopeUpdateEndRestartGroup.block = new ComposeLambda2(height, i, i2, surface1, modifier2);
        }
    }

    private static final Unit DiditLogoFallback_8s8adOk$lambda$11(float f, long j, Modifier2 modifier, int i, int i2, Composer composer, int i3) {
        // Restarts with the force bit so the drawable is drawn again.
        DiditLogoFallback_8s8adOk(f, j, modifier, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Chooses the fallback mark: DiditColoredLogo_rAjV9yQ when coloredFallback is true, otherwise
     * DiditLogoFallback_8s8adOk tinted with surface1. Each branch sits in its own replaceable
     * group.
     */
    private static final void LogoFallback_lPaDLhM(float height, boolean coloredFallback, long surface1, Modifier2 modifier, Composer composer, int i, int i2) {
        int i3 = i;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1292734519);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composerImpl.changed(height) ? 4 : 2) | i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImpl.changed(coloredFallback) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImpl.changed(surface1) ? 256 : 128;
        }
        int modifierDefault = i2 & 8;
        Modifier2 modifier2;
        if (modifierDefault != 0) {
            i3 |= 3072;
            modifier2 = modifier;
        } else if ((i & 3072) == 0) {
            modifier2 = modifier;
            i3 |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // Mask 1171 is the force bit plus the "same" bits of all four parameters (2, 16, 128,
        // 1024); 1170 means all four are the same and recomposition is not forced.
        if ((i3 & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = ComposeDefaults.DEFAULT;
            }
            if (coloredFallback) {
                composerImpl.startReplaceableGroup(-805046429);
                // Moves height from slot 6 to 48 and modifier from 3072 to 6. For example, height
                // changed (4) and modifier same (1024) give 32 | 2 = 34.
                DiditColoredLogo_rAjV9yQ(modifier2, height, composerImpl, ((i3 << 3) & 112) | ((i3 >> 9) & 14), 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-804970293);
                int shifted = i3 >> 3;
                // Shifting right by 3 moves surface1 (384) to 48 and modifier (3072) to 384, while
                // height keeps its low slot. The coloredFallback bits fall outside both masks
                // because the callee has no such parameter.
                DiditLogoFallback_8s8adOk(height, surface1, modifier2, composerImpl, (shifted & 896) | ((i3 & 14) | (shifted & 112)), 0);
                composerImpl.endGroup(false);
            }
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            Modifier2 modifier3 = modifier2;
            // The restart block keeps the original i and i2 flags, so a defaulted modifier
            // resolves again on restart.
            scopeUpdateEndRestartGroup.block = (restartComposer, force) -> logoFallbackRestart(height, coloredFallback, surface1, modifier3, i, i2, (Composer) restartComposer, (Integer) force);
        }
    }

    private static final Unit LogoFallback_lPaDLhM$lambda$3(float f, boolean z, long j, Modifier2 modifier, int i, int i2, Composer composer,
            int i3) {
        // Restarts LogoFallback_lPaDLhM with the force bit added to its original flags.
        LogoFallback_lPaDLhM(f, z, j, modifier, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static Unit logoFallbackRestart(float f, boolean z, long j, Modifier2 modifier, int i, int i2, Composer composer, int i3) {
        // Forwards restart calls for LogoFallback_lPaDLhM.
        return LogoFallback_lPaDLhM$lambda$3(f, z, j, modifier, i, i2, composer, i3);
    }

    public static final void _access$LogoFallback_lPaDLhM(float f, boolean z, long j, Modifier2 modifier, Composer composer, int i, int i2) {
        // Lets the image fallback lambda inside AppLogo_uFdPcIQ call the private
        // LogoFallback_lPaDLhM.
        LogoFallback_lPaDLhM(f, z, j, modifier, composer, i, i2);
    }

    public static Unit appLogoRestart(Modifier2 modifier, float f, boolean z, int i, int i2, Composer composer, int i3) {
        // Forwards restart calls for AppLogo_uFdPcIQ.
        return AppLogo_uFdPcIQ$lambda$1(modifier, f, z, i, i2, composer, i3);
    }

    public static Unit coloredLogoRingDraw(PathData pathData, DrawScope drawScope) {
        // Forwards draw calls to the ring draw body with the remembered path.
        return DiditColoredLogo_rAjV9yQ$lambda$9$lambda$8$lambda$7(pathData, drawScope);
    }

    public static Unit appLogoSmallRestart(Modifier2 modifier, int i, int i2, Composer composer, int i3) {
        // Forwards restart calls for AppLogoSmall.
        return AppLogoSmall$lambda$12(modifier, i, i2, composer, i3);
    }

    public static Unit diditLogoFallbackRestart(float f, long j, Modifier2 modifier, int i, int i2, Composer composer, int i3) {
        // Forwards restart calls for DiditLogoFallback_8s8adOk.
        return DiditLogoFallback_8s8adOk$lambda$11(f, j, modifier, i, i2, composer, i3);
    }

    public static Unit diditColoredLogoRestart(float f, Modifier2 modifier, int i, int i2, Composer composer, int i3) {
        // Forwards restart calls for DiditColoredLogo_rAjV9yQ; its parameter order (height before
        // modifier) differs from the target's.
        return DiditColoredLogo_rAjV9yQ$lambda$10(modifier, f, i, i2, composer, i3);
    }

    /**
     * Returns whether a single-coloured, partly transparent logo keeps enough contrast on the given
     * background. Multi-coloured or fully opaque logos, and bitmaps that cannot be read, count as readable.
     */
    public static final boolean logoReadsOn_4WTKRHQ(Drawable drawable, long background) {
        Object objFailure;
        try {
            // Any throw from this conversion or from pixel reads lands in the catch below and
            // yields true.
            Bitmap bitmap = DrawableBitmaps.toBitmap(drawable);
            int bitmapHeight = bitmap.getHeight();
            boolean z = false;
            Integer objValueOf = null;
            // An int flag that turns 1 once any pixel has alpha below 255.
            int hasTranslucency = 0;
            int maxAlpha = 0;
            for (int y = 0; y < bitmapHeight; y++) {
                int bitmapWidth = bitmap.getWidth();
                for (int x = 0; x < bitmapWidth; x++) {
                    int pixel = bitmap.getPixel(x, y);
                    int alpha = Color.alpha(pixel);
                    if (alpha < 255) {
                        hasTranslucency = 1;
                    }
                    // The strict comparison keeps the first pixel, in row order, that reaches the
                    // highest alpha; that pixel is the reference logo colour.
                    if (alpha > maxAlpha) {
                        objValueOf = pixel;
                        maxAlpha = alpha;
                    }
                }
            }
            lowContrast: {
                multicolor: {
                    // A null reference means no pixel had alpha above 0, as with a fully
                    // transparent or 0 by 0 bitmap, and the result is readable.
                    if (objValueOf != null) {
                        int i5 = objValueOf;
                        // Without any translucent pixel the bitmap is fully opaque; control leaves
                        // the block and the result is readable.
                        if (hasTranslucency != 0) {
                            int bitmapHeight2 = bitmap.getHeight();
                            for (int y = 0; y < bitmapHeight2; y++) {
                                int bitmapWidth2 = bitmap.getWidth();
                                for (int x = 0; x < bitmapWidth2; x++) {
                                    int pixel2 = bitmap.getPixel(x, y);
                                    int i8 = Color.alpha(pixel2);
                                    // Fully transparent pixels are skipped, since they show no
                                    // colour.
                                    if (i8 != 0) {
                                        // The tolerance is 0 for opaque pixels and 1 for partly
                                        // transparent ones, allowing one step of rounding after
                                        // alpha scaling.
                                        int i10 = i8 == 255 ? 0 : 1;
                                        // The shift walks up in steps of 8 from 0 to lastShift,
                                        // reading one colour byte per step.
                                        int lastShift = ProgressionLast.getProgressionLastElement(0, 16, 8);
                                        if (lastShift >= 0) {
                                            int shift = 0;
                                            while (true) {
                                                // A channel differing from the logo colour means a multi-coloured logo.
                                                if (Math.abs((((i5 >>> shift) & 255) * i8 + 127) / 255
                                                        - (((pixel2 >>> shift) & 255) * i8 + 127) / 255) > i10) {
                                                    // Both values are scaled by this pixel's alpha with
                                                    // rounding. Channels 200 and 202 at alpha 128 give
                                                    // 100 and 101, a difference within the tolerance of
                                                    // 1; at alpha 255 they differ by 2 and leave here,
                                                    // counting as multi-coloured and readable.
                                                    break multicolor;
                                                }
                                                if (shift == lastShift) {
                                                    break;
                                                }
                                                shift += 8;
                                            }
                                        }
                                    }
                                }
                            }
                            // Luminance of the logo colour blended over the background, compared
                            // with the background's own luminance. For example, 0.2 and 0.05 give
                            // 0.25 / 0.1 = 2.5.
                            int iArgb = ColorValues.toArgb(background);
                            double d = ColorUtils.luminance(ColorUtils.blendOver(i5, iArgb));
                            double d2 = ColorUtils.luminance(iArgb);
                            // Below 3.0 the labelled break skips the assignment, so the result
                            // stays false and the caller tints the logo.
                            if (!((Math.max(d, d2) + 0.05d) / (Math.min(d, d2) + 0.05d) >= MIN_LOGO_CONTRAST)) {
                                break lowContrast;
                            }
                        }
                    }
                }
                z = true;
            }
            // Holds either the boxed result or the wrapped Throwable.
            objFailure = z;
        } catch (Throwable th) {
            objFailure = new ThrowableWrapper(th);
        }
        // A failed scan returns true, so an unreadable bitmap is shown untinted.
        Boolean fallback = Boolean.TRUE;
        return (Boolean) (objFailure instanceof ThrowableWrapper ? fallback : objFailure);
    }
}
