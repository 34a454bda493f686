/*
 * Composes one guide loop as a framed Box that holds a looping video with a poster image.
 * `rememberAnimationsDisabled` keeps a remembered boolean state in step with the system animator
 * scale through a disposable effect and a settings observer. `HowToLoop_FJfuzF0` combines that
 * state with its own flag and inspection mode into `playsMotion`, which decides both whether the
 * video plays and which poster `still` returns. The restart scope re-invokes the composable with
 * the same arguments and the force bit set, so defaults resolved earlier are kept.
 */
package me.didit.sdk.ui.components;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import unnamed.BackgroundKt;
import unnamed.AspectRatioKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import unnamed.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import me.didit.sdk.features.face.ui.SelfieIntroVideoKt;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionsHolder;
import unnamed.Alignment;
import unnamed.Alignments;
import unnamed.AnimationsDisabledAction;
import unnamed.BinaryFunction;
import unnamed.BorderKt;
import unnamed.BoxKt;
import unnamed.BoxScope;
import unnamed.ClipKt;
import unnamed.ComposableLambdaKt;
import unnamed.ComposeColor;
import unnamed.ComposeNodeSetters;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositeKeyHash;
import unnamed.CompositionHelper;
import unnamed.ContentScales;
import unnamed.DisposableEffectKt;
import unnamed.DisposableEffectResult;
import unnamed.DisposableEffectScope;
import unnamed.Equality;
import unnamed.ImageKt;
import unnamed.InspectionLocals;
import unnamed.LocalMap;
import unnamed.LoopSemanticsAction;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierResolver;
import unnamed.MutableStateHolder;
import unnamed.MutableStateKt;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.PainterResources;
import unnamed.RecomposeScope;
import unnamed.Rectangles;
import unnamed.RoundedShape;
import unnamed.RoundedShapes;
import unnamed.SemanticsKt;
import unnamed.TextDelegate;
import unnamed.TextSetter;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.Updater;

/**
 * Renders a guide's loop as a looping video in a rounded, theme-coloured frame.
 *
 * <p>With motion turned off by the caller, by the composition local or by an animator
 * scale of 0 (see {@link StateIllustrationKt#animationsDisabled}), the loop does not play
 * and its still image is shown instead.
 */
public final class HowToLoopKt {

    private static final float CHIP_RATIO = 1.4830508F;

    // Ground and border colours behind the looping video, light and dark theme.
    private static final long LOOP_GROUND_LIGHT = ComposeColor.fromArgb(4294244351L);
    private static final long LOOP_GROUND_DARK = ComposeColor.fromArgb(4279178272L);
    private static final long LOOP_BORDER_LIGHT = ComposeColor.fromArgb(4293060856L);
    private static final long LOOP_BORDER_DARK = ComposeColor.fromArgb(4280494650L);

    public static final void HowToLoop_FJfuzF0(HowTo howTo,
                                       String contentDescription,
                                       Modifier modifier,
                                       boolean motionAllowed,
                                       float height,
                                       Composer composer,
                                       int changedFlags,
                                       int defaultFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1459049153);
        // Each parameter has a 3-bit slot in `dirty`: 4 means changed and 2 means unchanged. A set
        // bit in `defaultFlags` fills the slot with 6 without comparing the value.
        int dirty = (defaultFlags & 1) != 0 ? changedFlags | 6 : (changedFlags & 6) == 0 ? changedFlags | (composerImpl.changed(howTo) ? 4 : 2) : changedFlags;
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 48) == 0) {
            dirty |= composerImpl.changed(contentDescription) ? 32 : 16;
        }
        int modifierDefault = defaultFlags & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changedFlags & 384) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int motionDefault = defaultFlags & 8;
        if (motionDefault != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            dirty |= composerImpl.changedBoolean(motionAllowed) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            // A defaulted height is marked unchanged (8192) and is never compared, because its
            // real value is only resolved below from `howTo`.
            dirty |= (defaultFlags & 16) == 0 && composerImpl.changedFloat(height) ? 16384 : 8192;
        }
        // 9363 masks the force bit and the low bit of each of the five slots. Equality with 9362
        // means the force bit is clear and every slot is unchanged or static, so the whole body
        // can be skipped.
        if ((dirty & 9363) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            Modifier emptyModifier = ModifierCompanion.INSTANCE;
            // On a forced restart with valid defaults, the defaults group is skipped and the
            // values captured by the restart lambda are kept. The height slot is still cleared.
            if ((changedFlags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaultFlags & 16) != 0) {
                    dirty &= ~57344;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = emptyModifier;
                }
                if (motionDefault != 0) {
                    motionAllowed = true;
                }
                // A defaulted height comes from the `howTo` entry. Clearing bits 57344 (the height
                // slot) marks it unknown, because the value was not compared.
                if ((defaultFlags & 16) != 0) {
                    height = howTo.getHeight_D9Ej5fM();
                    dirty &= ~57344;
                }
            }
            composerImpl.endDefaults();
            final boolean dark = ThemeManager.INSTANCE.isDark();
            boolean animationsDisabled = rememberAnimationsDisabled(composerImpl, 0);
            composerImpl.startReplaceGroup(-1331273208);
            // Inspection mode (tooling previews) also turns motion off, even when the caller
            // allows it.
            boolean motionShown = motionAllowed && !((Boolean) composerImpl.consume(InspectionLocals.INSPECTION_MODE)).booleanValue();
            composerImpl.end(false);
            // For example, with motion allowed, inspection off and an animator scale of 0,
            // `animationsDisabled` is true and the poster shows the still image.
            final boolean playsMotion = motionShown && !animationsDisabled;
            RoundedShape shape = RoundedShapes.of(20.0F);
            // Fill the width, fix the height, clip to the 20-unit rounded shape, paint the theme
            // ground, then draw a 1-unit border in the same shape.
            Modifier frame = BorderKt.border(
                    BackgroundKt.background(
                            ClipKt.clip(SizeKt.height(SizeKt.fillMaxWidth(modifier2, 1.0F), height), shape),
                            dark ? LOOP_GROUND_DARK : LOOP_GROUND_LIGHT,
                            Rectangles.SHAPE),
                    1.0F,
                    dark ? LOOP_BORDER_DARK : LOOP_BORDER_LIGHT,
                    shape);
            composerImpl.startReplaceGroup(-1331260001);
            // 112 masks the `contentDescription` slot and 32 means changed. The semantics action
            // is rebuilt only then or on first composition, otherwise the remembered one is
            // reused.
            boolean descriptionChanged = (dirty & 112) == 32;
            Object remembered = composerImpl.rememberedValue();
            if (descriptionChanged || remembered == ComposerCompanion.EMPTY) {
                remembered = new LoopSemanticsAction(contentDescription, (byte) 10);
                composerImpl.updateRememberedValue(remembered);
            }
            ActionsHolder semantics = (ActionsHolder) remembered;
            composerImpl.end(false);
            Modifier loopModifier = SemanticsKt.semantics(frame, true, semantics);
            // Box layout node holding the video.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.TOP_START, false);
            int keyHash = CompositeKeyHash.current(composerImpl);
            LocalMap locals = composerImpl.getCurrentLocals();
            Modifier resolvedModifier = ModifierResolver.resolve(composerImpl, loopModifier);
            NodeFactory factory = ComposeNodeSetters.CONSTRUCTOR;
            // Starts the Box's layout node: it is created when inserting and reused otherwise, and
            // then gets its measure policy, locals, key hash and modifier.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeNodeSetters.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(composerImpl, ComposeNodeSetters.SET_LOCALS, locals);
            NodeSetter setKeyHash = ComposeNodeSetters.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only on insert or when it differs from the remembered one,
            // which avoids a needless node update.
            if (composerImpl.inserting || !Equality.areEqual(composerImpl.rememberedValue(), keyHash)) {
                CompositionHelper.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            Updater.set(composerImpl, ComposeNodeSetters.SET_MODIFIER, resolvedModifier);
            // The video resource follows the theme, like the poster does in `still`.
            int loop = dark ? howTo.getDark() : howTo.getLight();
            androidx.compose.ui.Alignment center = Alignments.CENTER;
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // Wraps the Box scope so the poster lambda can size its image with `matchParentSize`.
            final BoxScope boxScope = new BoxScope(boxScopeInstance);
            // The video is centred in the frame at the entry's aspect ratio. The poster lambda is
            // remembered under a fixed key and receives the composer.
            SelfieIntroVideoKt.LoopingVideoWithPoster(loop, playsMotion,
                    AspectRatioKt.aspectRatio(boxScopeInstance.align(emptyModifier, center), howTo.getRatio()),
                    ComposableLambdaKt.rememberComposableLambda(911730683, new BinaryFunction() {
                        @Override
                        public Object invoke(Object composerArg, Object changedArg) {
                            Composer innerComposer = (Composer) composerArg;
                            int innerChanged = ((Number) changedArg).intValue();
                            // When the lambda's own changed bits report nothing new and the
                            // composer is skipping, it reuses the previous poster.
                            if ((innerChanged & 3) == 2) {
                                ComposerImpl innerImpl = (ComposerImpl) innerComposer;
                                if (innerImpl.getSkipping()) {
                                    innerImpl.skipToGroupEnd();
                                    return Unit.INSTANCE;
                                }
                            }
                            // The poster is recomputed from the captured `dark` and `playsMotion`,
                            // so it changes together with the playback decision.
                            ImageKt.image(PainterResources.painterResource(still(howTo, dark, playsMotion), innerComposer, 0),
                                    null, boxScope.matchParentSize(), null, ContentScales.STILL, 0.0F, null,
                                    innerComposer, 24624, 104);
                            return Unit.INSTANCE;
                        }
                    }, composerImpl), composerImpl, 3072);
            // Closes the Box node opened above.
            composerImpl.end(true);
        }
        // The scope is null when nothing read during composition can trigger a restart. Otherwise
        // the block captures the resolved modifier, motion flag and height.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = modifier2;
            boolean finalMotionAllowed = motionAllowed;
            float finalHeight = height;
            scope.block = (composerArg, changedArg) -> HowToLoop$lambda$0(howTo, contentDescription, finalModifier,
                    finalMotionAllowed, finalHeight, changedFlags, defaultFlags, (Composer) composerArg, (Integer) changedArg);
        }
    }

    private static final Unit HowToLoop$lambda$0(HowTo howTo, String contentDescription, Modifier modifier, boolean motionAllowed, float height, int changedFlags, int defaultFlags, Composer composer, int changed) {
        // Setting bit 1 tells the next call this is a forced recomposition, so the defaults block
        // keeps the passed values instead of resolving them again.
        HowToLoop_FJfuzF0(howTo, contentDescription, modifier, motionAllowed, height, composer, UpdateFlags.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    public static Unit applyLoopSemantics(String contentDescription, TextDelegate receiver) {
        return HowToLoop$lambda$1(contentDescription, receiver);
    }

    public static DisposableEffectResult animationsDisabledEffect(Context context, MutableStateHolder mutableState, DisposableEffectScope disposableEffectScope) {
        return observeAnimationsDisabled(context, mutableState, disposableEffectScope);
    }

    /**
     * Returns whether animations are off and recomposes the caller when that changes. The state is
     * seeded synchronously from `animationsDisabled`, so the first frame already reflects the
     * setting before the effect runs.
     */
    public static final boolean rememberAnimationsDisabled(Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-735501893);
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composerImpl.startReplaceGroup(-1181847035);
        boolean contextChanged = composerImpl.changed(context);
        Object remembered = composerImpl.rememberedValue();
        Object empty = ComposerCompanion.EMPTY;
        // A new context gets a fresh state seeded from that context's setting.
        if (contextChanged || remembered == empty) {
            remembered = MutableStateKt.mutableStateOf(StateIllustrationKt.animationsDisabled(context));
            composerImpl.updateRememberedValue(remembered);
        }
        MutableStateHolder mutableState = (MutableStateHolder) remembered;
        composerImpl.end(false);
        composerImpl.startReplaceGroup(-1181843515);
        // The effect action is rebuilt when either the context instance or the state object
        // changes, so the observer always writes into the live state.
        boolean effectChanged = composerImpl.changedInstance(context) | composerImpl.changed(mutableState);
        Object rememberedEffect = composerImpl.rememberedValue();
        if (effectChanged || rememberedEffect == empty) {
            rememberedEffect = new AnimationsDisabledAction(context, mutableState, (byte) 1);
            composerImpl.updateRememberedValue(rememberedEffect);
        }
        ActionsHolder effect = (ActionsHolder) rememberedEffect;
        composerImpl.end(false);
        // Keyed on the context: a new context disposes the old observer and registers a new one.
        DisposableEffectKt.disposableEffect(context, effect, composerImpl);
        // Reading the state value inside composition subscribes this scope to later writes from
        // the observer.
        boolean disabled = readAnimationsDisabled(mutableState);
        composerImpl.end(false);
        return disabled;
    }

    private static final boolean readAnimationsDisabled(MutableStateHolder mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    /**
     * Watches the animator duration scale setting, keeps the state in step with
     * [animationsDisabled] and unregisters the observer on dispose.
     */
    private static final DisposableEffectResult observeAnimationsDisabled(Context context, MutableStateHolder mutableState, DisposableEffectScope disposableEffectScope) {
        // The resolver is captured so the dispose block unregisters from the same resolver it
        // registered with.
        final ContentResolver contentResolver = context.getContentResolver();
        // Callbacks run on the main looper, so state writes happen on the UI thread.
        ContentObserver contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                HowToLoopKt.setAnimationsDisabled(mutableState, StateIllustrationKt.animationsDisabled(context));
            }
        };
        // Only this exact settings URI is watched: with `false`, descendant URIs do not notify.
        contentResolver.registerContentObserver(Settings.Global.getUriFor("animator_duration_scale"), false, contentObserver);
        // Re-reads the setting right after registering. A change between seeding the state and
        // registering the observer would otherwise be missed.
        setAnimationsDisabled(mutableState, StateIllustrationKt.animationsDisabled(context));
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                contentResolver.unregisterContentObserver(contentObserver);
            }
        };
    }

    static final void setAnimationsDisabled(MutableStateHolder mutableState, boolean disabled) {
        mutableState.setValue(Boolean.valueOf(disabled));
    }

    private static final Unit HowToLoop$lambda$1(String contentDescription, TextDelegate receiver) {
        TextSetter.setContentDescription(contentDescription, receiver);
        TextSetter.setRole(receiver, 5);
        return Unit.INSTANCE;
    }

    /** Poster image: the loop's first frame while it plays, otherwise the still image. */
    public static final int still(HowTo howTo, boolean dark, boolean playsMotion) {
        Integer firstFrame;
        if (playsMotion) {
            if (dark) {
                firstFrame = howTo.getFirstDark();
            } else {
                firstFrame = howTo.getFirstLight();
            }
        } else {
            firstFrame = null;
        }
        if (firstFrame != null) {
            return firstFrame;
        }
        if (dark) {
            return howTo.getStillDark();
        }
        return howTo.getStillLight();
    }
}
