/*
 * Draws the selfie how-to video card. SelfieIntroVideo picks light or dark assets from a
 * SelfieLoop, frames them in a rounded, bordered box and hands the video resource to
 * LoopingVideoWithPoster. That composable shows a still image until the looping video reports it
 * is showing, and it composes LoopingVideo, which builds the player, only when motion is allowed.
 * LoopingVideo remembers a LoopingPlayer per video resource and ties resume and pause to the host
 * lifecycle's start and stop events. It releases the player when its effect handle is disposed.
 * The private helpers are reached through the public bridges at the end, which the restart blocks
 * and callback objects call.
 */
package me.didit.sdk.features.face.ui;

import android.content.Context;
import android.view.SurfaceView;

import androidx.compose.foundation.layout.d;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import me.didit.sdk.ui.components.ArtPalette;
import me.didit.sdk.ui.components.StateIllustrationKt;

import unnamed.ActionsHolder;
import unnamed.BinaryFunction;
import unnamed.BorderHelper;
import unnamed.BoxPolicies;
import unnamed.ClipHelper;
import unnamed.ColorUtils;
import unnamed.ComposableLambdas;
import unnamed.ComposeDefaults;
import unnamed.ComposeKeyUpdater;
import unnamed.ComposeNode;
import unnamed.NodeConstructor;
import unnamed.ComposeNodeHelper;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeUiNodeUtils;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionHashes;
import unnamed.CompositionLocalMap;
import unnamed.ContentScales;
import unnamed.CornerSize;
import unnamed.CornerSizes;
import unnamed.Defaults;
import unnamed.DisposableEffectScope;
import unnamed.DisposableEffects;
import unnamed.DisposableHandle;
import unnamed.Equality;
import unnamed.IconComposable;
import unnamed.LifecycleEvent;
import unnamed.LifecycleObserver;
import unnamed.LoopingVideoWithPosterUpdater;
import unnamed.MeasurePolicy;
import unnamed.ModalContext;
import unnamed.Modifier2;
import unnamed.MutableStateHolder;
import unnamed.PainterResources;
import unnamed.ParamsLambda;
import unnamed.RecomposeScope;
import unnamed.RectangleShapes;
import unnamed.ReduceMotionLocals;
import unnamed.SelfieIntroVideoUpdater;
import unnamed.SemanticsModifiers;
import unnamed.StateDispatchLambda;
import unnamed.RememberUtils;
import unnamed.StringLambda;
import unnamed.TextSetter;
import unnamed.UnitValue;
import unnamed.UpdateFlags;

public final class SelfieIntroVideoKt {

    /**
     * SELFIE_INTRO_VIDEO_TAG is applied to the outer card's modifier chain, and
     * SELFIE_INTRO_PLAYER_TAG to the modifier passed to LoopingVideoWithPoster.
     */
    public static final String SELFIE_INTRO_VIDEO_TAG = "SELFIE_INTRO_VIDEO";
    public static final String SELFIE_INTRO_PLAYER_TAG = "SELFIE_INTRO_PLAYER";

    /**
     * These are the card's fill and border colours. The LIGHT or DARK pair is chosen from
     * ArtPalette's current dark flag each time SelfieIntroVideo composes.
     */
    private static final long LOOP_GROUND_LIGHT = ColorUtils.normalize(4294244351L);
    private static final long LOOP_GROUND_DARK  = ColorUtils.normalize(4279178272L);
    private static final long LOOP_LINE_LIGHT   = ColorUtils.normalize(4293060856L);
    private static final long LOOP_LINE_DARK    = ColorUtils.normalize(4280494650L);

    /**
     * Lays out the card for one SelfieLoop. In defaultsBits, bit 4 means modifier was left out and
     * becomes Modifier2.INSTANCE, and bit 8 means height was left out and becomes
     * loop.getBoxHeightDp(). changed carries what the caller already knows about each argument,
     * and the composer is asked only about slots the caller left at zero.
     */
    public static final void SelfieIntroVideo(SelfieLoop loop, String testTag, Modifier2 modifier, float height, Composer composer, int changed, int defaultsBits) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(611181602);
        int i = defaultsBits & 1;
        // Each parameter has a two-bit slot in dirty: loop uses mask 6, testTag 48, modifier 384
        // and height 3072. Within a slot the higher bit is set when composer.changed reports a
        // change and the lower bit when it doesn't, for example 4 or 2 for loop.
        int dirty = i != 0 ? changed | 6 : (changed & 6) == 0 ? changed | (composer2.changed(loop) ? 4 : 2) : changed;
        if ((defaultsBits & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer2.changed(testTag) ? 32 : 16;
        }
        int i2 = defaultsBits & 4;
        Modifier2 modifier2;
        if (i2 != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            dirty |= composer2.changed(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if ((changed & 3072) == 0) {
            // A defaulted height is always marked 1024 here, because its real value is only
            // computed in the defaults step below.
            dirty |= (defaultsBits & 8) == 0 && composer2.changed(height) ? 2048 : 1024;
        }
        // 1171 is 1+2+16+128+1024 and 1170 is the same without the 1. The body is skipped only
        // when loop, testTag, modifier and height each carry their unchanged bit (2, 16, 128 and
        // 1024), bit 1 is clear, and the composer allows skipping.
        if ((dirty & 1171) == 1170 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startDefaults();
            Modifier2 modifier3 = Modifier2.INSTANCE;
            // Defaults are computed on first composition or when the composer marks them invalid.
            // Otherwise the earlier defaults group is skipped over. In both cases a defaulted
            // height has its bits cleared.
            if ((changed & 1) == 0 || composer2.getDefaultsInvalid()) {
                if (i2 != 0) {
                    modifier2 = modifier3;
                }
                if ((defaultsBits & 8) != 0) {
                    height = loop.getBoxHeightDp();
                    // -7169 is ~7168, which clears the 1024, 2048 and 4096 bits of the height
                    // slot. For example, SelfieLoop.AGE with no height given resolves height to
                    // 220.
                    dirty &= -7169;
                }
            } else {
                composer2.skipToGroupEnd();
                if ((defaultsBits & 8) != 0) {
                    dirty &= -7169;
                }
            }
            composer2.endDefaults();
            Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // One isDark flag drives the colours, the video resource and the still images below,
            // so all of them stay in the same theme.
            boolean isDark = ArtPalette.Companion.current().getDark();
            composer2.startReplaceGroup(1093539980);
            // A reduce-motion value of true forces the still image. Otherwise animationsDisabled
            // is read once and remembered without keys, so later recompositions of this group
            // reuse that first answer.
            boolean reduceMotion = (Boolean) composer2.consume(ReduceMotionLocals.LocalReduceMotion);
            Object empty = ComposerEmpty.Empty;
            boolean playing;
            if (!reduceMotion) {
                composer2.startReplaceGroup(1093541003);
                Object rememberedValue = composer2.rememberedValue();
                if (rememberedValue == empty) {
                    rememberedValue = Boolean.valueOf(StateIllustrationKt.animationsDisabled(context));
                    composer2.updateRememberedValue(rememberedValue);
                }
                playing = !((Boolean) rememberedValue).booleanValue();
                composer2.endGroup(false);
            } else {
                playing = false;
            }
            composer2.endGroup(false);
            // The same 20-unit rounded corner goes to both ClipHelper.clip and
            // BorderHelper.border, so the line follows the clipped edge.
            CornerSize corner = CornerSizes.rounded(20.0F);
            // The chain starts from the caller's modifier and then takes 1.0f and height, the
            // corner clip, the ground colour on a rectangle shape, and finally a 1.0f border in
            // the line colour with the same corner.
            Modifier2 border = BorderHelper.border(androidx.compose.foundation.a.b(ClipHelper.clip(d.g(d.e(modifier2, 1.0f), height), corner), isDark ? LOOP_GROUND_DARK : LOOP_GROUND_LIGHT, RectangleShapes.Rectangle), 1.0f, isDark ? LOOP_LINE_DARK : LOOP_LINE_LIGHT, corner);
            composer2.startReplaceGroup(1093553631);
            // (dirty & 112) == 32 means testTag's slot reported a change, so the semantics block
            // is rebuilt with the new tag. Otherwise the remembered block is reused.
            boolean invalid = (dirty & 112) == 32;
            Object rememberedValue2 = composer2.rememberedValue();
            if (invalid || rememberedValue2 == empty) {
                rememberedValue2 = new StringLambda(testTag, (byte) 16);
                composer2.updateRememberedValue(rememberedValue2);
            }
            ActionsHolder semanticsBlock = (ActionsHolder) rememberedValue2;
            composer2.endGroup(false);
            Modifier2 semanticsTag = androidx.compose.ui.platform.a.a(SemanticsModifiers.semantics(border, true, semanticsBlock), SELFIE_INTRO_VIDEO_TAG);

            MeasurePolicy boxMeasure = BoxPolicies.rememberBox(Defaults.TopStart, false);
            // The outer layout node is emitted step by step: startNode, then a new node on first
            // insertion or the existing node afterwards, then the measure policy, composition
            // locals, key hash and modifier are set on it.
            int cachedHash = CompositionHashes.currentKeyHash(composer2);
            CompositionLocalMap capturedLocals = composer2.currentCompositionLocalMap();
            Modifier2 composed = ComposeNodeHelper.materialize(composer2, semanticsTag);
            NodeConstructor applier = ComposeNode.Constructor;
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(applier);
            } else {
                composer2.useNode();
            }
            ComposeNodeSetter setMeasurePolicy = ComposeNode.SetMeasurePolicy;
            ComposeUiNodeUtils.set(composer2, setMeasurePolicy, boxMeasure);
            ComposeNodeSetter setLocalMap = ComposeNode.SetLocalMap;
            ComposeUiNodeUtils.set(composer2, setLocalMap, capturedLocals);
            ComposeNodeSetter setCompositeKeyHash = ComposeNode.SetCompositeKeyHash;
            // The composite key hash is written only when inserting or when the stored value
            // differs, which avoids a write on every recomposition.
            if (composer2.inserting || !Equality.areEqual(composer2.rememberedValue(), cachedHash)) {
                ComposeKeyUpdater.applyKeyHash(cachedHash, composer2, cachedHash, setCompositeKeyHash);
            }
            ComposeNodeSetter setModifier = ComposeNode.SetModifier;
            ComposeUiNodeUtils.set(composer2, setModifier, composed);

            // The inner Center-aligned box starts from a fresh Modifier2.INSTANCE plus the loop's
            // aspect ratio, not from the caller's modifier.
            Modifier2 videoModifier = androidx.compose.foundation.layout.a.b(modifier3, loop.getAspectRatio());
            MeasurePolicy posterMeasure = BoxPolicies.rememberBox(Defaults.Center, false);
            int posterHash = CompositionHashes.currentKeyHash(composer2);
            CompositionLocalMap posterLocals = composer2.currentCompositionLocalMap();
            Modifier2 posterModifier = ComposeNodeHelper.materialize(composer2, videoModifier);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(applier);
            } else {
                composer2.useNode();
            }
            ComposeUiNodeUtils.set(composer2, setMeasurePolicy, posterMeasure);
            ComposeUiNodeUtils.set(composer2, setLocalMap, posterLocals);
            if (composer2.inserting || !Equality.areEqual(composer2.rememberedValue(), posterHash)) {
                ComposeKeyUpdater.applyKeyHash(posterHash, composer2, posterHash, setCompositeKeyHash);
            }
            ComposeUiNodeUtils.set(composer2, setModifier, posterModifier);

            // LoopingVideoWithPoster keys its group on this id, so switching theme starts a new
            // image-then-video cycle.
            int videoResId = isDark ? loop.getDark() : loop.getLight();
            androidx.compose.foundation.layout.b boxInstance = androidx.compose.foundation.layout.b.a;
            androidx.compose.foundation.layout.b boxScope = boxInstance;
            boolean playsMotion = playing;
            // Passing 3072 fills the poster slot, so the callee's (changed & 3072) == 0 check
            // fails and the lambda isn't compared. rememberLambda keeps the lambda under its own
            // key instead.
            LoopingVideoWithPoster(videoResId, playing, androidx.compose.ui.platform.a.a(boxInstance.b(), SELFIE_INTRO_PLAYER_TAG), ComposableLambdas.rememberLambda(-2064684010, new BinaryFunction() {
                public final void invoke(Composer composer3, int changed3) {
                    // (changed3 & 3) == 2 reports no change for this lambda, and together with
                    // getSkipping it lets the image call be skipped.
                    if ((changed3 & 3) == 2) {
                        ComposerImpl composer4 = (ComposerImpl) composer3;
                        if (composer4.getSkipping()) {
                            composer4.skipToGroupEnd();
                            return;
                        }
                    }
                    // The first video frame stands in while playing, the poster when motion is off
                    IconComposable.image(PainterResources.painterResource(playsMotion ? isDark ? loop.getFirstDark() : loop.getFirstLight()
                            : isDark ? loop.getPosterDark() : loop.getPosterLight(), composer3, 0), null, boxScope.b(), null,
                            ContentScales.Crop, 0.0f, null, composer3, 24624, 104);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    // This overload unboxes the change flags and returns UnitValue, which lets the
                    // lambda serve as a two-argument function.
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return UnitValue.INSTANCE;
                }
            }, composer2), composer2, 3072);
            // Closes the inner box node and then the outer card node, the reverse of the two
            // startNode calls.
            composer2.endGroup(true);
            composer2.endGroup(true);
        }
        // When a restart scope exists, the updater re-runs SelfieIntroVideo with the resolved
        // modifier and height and the original changed and defaultsBits.
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SelfieIntroVideoUpdater(loop, testTag, modifier2, height, changed, defaultsBits);
        }
    }

    /**
     * Plays one raw video resource in a view built by the remembered surface factory. onFirstEnded
     * is read through rememberUpdatedState, so the player, built once per videoResId, always
     * reaches the latest callback without being rebuilt.
     */
    private static final void LoopingVideo(final int videoResId, Modifier2 modifier, final ActionsHolder onFirstEnded, Composer composer, final int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-144408067);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer2.changed(videoResId) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer2.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer2.changedInstance(onFirstEnded) ? 256 : 128;
        }
        // 147 is 1+2+16+128, so the body is skipped only when videoResId, modifier and
        // onFirstEnded each carry their unchanged bit, bit 1 is clear, and the composer allows
        // skipping.
        if ((dirty & 147) == 146 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Lifecycle lifecycle = ((LifecycleOwner) composer2.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())).getLifecycle();
            MutableStateHolder rememberUpdatedState = RememberUtils.rememberUpdatedState(onFirstEnded, composer2);
            composer2.startReplaceGroup(-111028067);
            // (dirty & 14) == 4 means videoResId changed, which forces a new LoopingPlayer for the
            // new resource.
            boolean changedInstance = (dirty & 14) == 4;
            Object rememberedValue = composer2.rememberedValue();
            Object empty = ComposerEmpty.Empty;
            if (changedInstance || rememberedValue == empty) {
                rememberedValue = new LoopingPlayer(context.getApplicationContext(), videoResId, new StateDispatchLambda(rememberUpdatedState, (byte) 14));
                composer2.updateRememberedValue(rememberedValue);
            }
            LoopingPlayer player = (LoopingPlayer) rememberedValue;
            composer2.endGroup(false);
            composer2.startReplaceGroup(-111023740);
            // A new player or a new lifecycle rebuilds the effect block. The non-short-circuit |
            // makes both changedInstance calls always run.
            boolean invalid = composer2.changedInstance(player) | composer2.changedInstance(lifecycle);
            Object rememberedValue2 = composer2.rememberedValue();
            if (invalid || rememberedValue2 == empty) {
                // With id 1 the dispatcher calls startLifecycleEffect(lifecycle, player, scope),
                // which adds the start/stop observer and returns a handle that removes that
                // observer and releases the player.
                rememberedValue2 = new FittedLoopDispatcher(lifecycle, player, (byte) 1);
                composer2.updateRememberedValue(rememberedValue2);
            }
            ActionsHolder onDispose = (ActionsHolder) rememberedValue2;
            composer2.endGroup(false);
            DisposableEffects.disposableEffect(player, lifecycle, onDispose, composer2);
            composer2.startReplaceGroup(-111009629);
            boolean iChange = composer2.changedInstance(player);
            Object rememberedValue3 = composer2.rememberedValue();
            if (iChange || rememberedValue3 == empty) {
                // The factory captures the current player and is rebuilt only when the player
                // instance changes. The Context comes from whoever runs the factory.
                rememberedValue3 = (ActionsHolder) given -> makePlayerSurface(player, (Context) given);
                composer2.updateRememberedValue(rememberedValue3);
            }
            ActionsHolder surfaceFactory = (ActionsHolder) rememberedValue3;
            composer2.endGroup(false);
            // dirty & 112 passes on only the modifier's slot bits.
            androidx.compose.ui.viewinterop.a.b(surfaceFactory, modifier, null, composer2, dirty & 112, 4);
        }
        RecomposeScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // A restart re-enters LoopingVideo with changed | 1 passed through UpdateFlags.update.
            scope.block = (given0, given1) -> updateLoopingVideo(videoResId, modifier, onFirstEnded, changed, (Composer) given0, (Integer) given1);
        }
    }

    /**
     * Shows the poster until the video reports it is showing. The changed slots are videoResId 6,
     * playVideo 48, modifier 384 and poster 3072.
     */
    public static final void LoopingVideoWithPoster(final int videoResId, final boolean playVideo, Modifier2 modifier, final BinaryFunction poster, Composer composer, final int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(943162272);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer2.changed(videoResId) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer2.changed(playVideo) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer2.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer2.changedInstance(poster) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Keying this group on videoResId gives each resource its own remembered state, so a
            // new id starts again with videoShowing false and the poster visible.
            composer2.startMovableGroup(-2016195304, videoResId);
            composer2.startReplaceGroup(-2016194306);
            Object rememberedValue4 = composer2.rememberedValue();
            Object container = ComposerEmpty.Empty;
            if (rememberedValue4 == container) {
                rememberedValue4 = RememberUtils.mutableStateOf(Boolean.FALSE);
                composer2.updateRememberedValue(rememberedValue4);
            }
            // videoShowing starts false. The remembered callback below is built around it and goes
            // to LoopingVideo as onFirstEnded.
            MutableStateHolder videoShowing = (MutableStateHolder) rememberedValue4;
            composer2.endGroup(false);
            // With playVideo false, LoopingVideo isn't composed, so no player, observer or surface
            // exists and only the poster is drawn.
            if (playVideo) {
                composer2.startReplaceGroup(-2016191476);
                Object rememberedValue5 = composer2.rememberedValue();
                if (rememberedValue5 == container) {
                    rememberedValue5 = new StateDispatchLambda(videoShowing, (byte) 15);
                    composer2.updateRememberedValue(rememberedValue5);
                }
                ActionsHolder onVideoState = (ActionsHolder) rememberedValue5;
                composer2.endGroup(false);
                // dirty & 14 keeps videoResId's bits, and 384 fills the onFirstEnded slot so
                // LoopingVideo skips comparing it. (dirty >> 3) & 112 moves modifier's bits from
                // 256/128 down to 32/16, so an unchanged modifier marked 128 becomes 16.
                LoopingVideo(videoResId, modifier, onVideoState, composer2, (dirty & 14) | 384 | ((dirty >> 3) & 112));
            }
            // The poster stays until the video reports that it is showing
            if (!playVideo || !isVideoShowing(videoShowing)) {
                // (dirty >> 9) & 14 moves poster's 2048/1024 bits into the lambda's own 4/2 slot.
                poster.invoke(composer2, Integer.valueOf((dirty >> 9) & 14));
            }
            composer2.endGroup(false);
        }
        RecomposeScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.block = new LoopingVideoWithPosterUpdater(videoResId, playVideo, modifier, poster, changed);
        }
    }

    /**
     * Each run of the factory makes a new SurfaceView and attaches the player to it.
     */
    private static final SurfaceView createPlayerSurface(LoopingPlayer player, Context context) {
        SurfaceView view = new SurfaceView(context);
        // Hide the video surface and its descendants from accessibility services
        view.setImportantForAccessibility(4);
        player.attach(view);
        return view;
    }

    /**
     * The observer forwards every lifecycle event to handleLifecycleEvent. The returned
     * LoopingVideoDisposableEffect holds the same lifecycle, observer and player so that dispose
     * can undo this.
     */
    private static final DisposableHandle createLifecycleDisposable(Lifecycle lifecycle, LoopingPlayer player, DisposableEffectScope effectScope) {
        LifecycleObserver observer = (owner, event) -> handleLifecycleEvent(player, owner, event);
        lifecycle.addObserver(observer);
        return new LoopingVideoDisposableEffect(lifecycle, observer, player);
    }

    /**
     * ON_START resumes and ON_STOP pauses. Every other event is ignored, so the player is released
     * only through dispose.
     */
    private static final void handleLifecycleEvent(LoopingPlayer player, LifecycleOwner owner, LifecycleEvent event) {
        switch (event) {
            case ON_START:
                player.resume();
                return;
            case ON_STOP:
                player.pause();
                return;
            default:
                return;
        }
    }

    private static final boolean isVideoShowing(MutableStateHolder stateHolder) {
        return (Boolean) stateHolder.getValue();
    }

    private static final void setVideoShowing(MutableStateHolder stateHolder, boolean showing) {
        stateHolder.setValue(showing);
    }

    /**
     * The callback is read from the updated state on each call, so a video event reaches whichever
     * onFirstEnded the latest composition passed.
     */
    private static final ActionsHolder currentVideoCallback(MutableStateHolder onFirstEnded) {
        return (ActionsHolder) onFirstEnded.getValue();
    }

    private static final UnitValue invokeVideoCallbackState(MutableStateHolder onFirstEnded, boolean point) {
        currentVideoCallback(onFirstEnded).invoke(point);
        return UnitValue.INSTANCE;
    }

    /**
     * Sets the card's label to the caller's testTag and its role to 5.
     */
    private static final UnitValue applyTestTag(String testTag, SemanticsPropertyReceiver $this$semantics) {
        TextSetter.setLabel(testTag, $this$semantics);
        TextSetter.setRole($this$semantics, 5);
        return UnitValue.INSTANCE;
    }

    /**
     * This is the restart path for LoopingVideo: the original changed is re-flagged with | 1
     * through UpdateFlags.update.
     */
    private static final UnitValue updateLoopingVideoScope(int videoResId, Modifier2 modifier, ActionsHolder onFirstEnded, int changed, Composer composer, int changed1) {
        LoopingVideo(videoResId, modifier, onFirstEnded, composer, UpdateFlags.update(changed | 1));
        return UnitValue.INSTANCE;
    }

    private static final UnitValue posterStateChanged(MutableStateHolder stateHolder, boolean it) {
        setVideoShowing(stateHolder, it);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue updateLoopingVideoWithPosterScope(int videoResId, boolean playVideo, Modifier2 modifier, BinaryFunction poster, int changed, Composer composer, int changed1) {
        LoopingVideoWithPoster(videoResId, playVideo, modifier, poster, composer, UpdateFlags.update(changed | 1));
        return UnitValue.INSTANCE;
    }

    private static final UnitValue updateSelfieIntroScope(SelfieLoop loop, String testTag, Modifier2 modifier, float height, int changed, int defaultsBits, Composer composer, int changed1) {
        SelfieIntroVideo(loop, testTag, modifier, height, composer, UpdateFlags.update(changed | 1), defaultsBits);
        return UnitValue.INSTANCE;
    }

    // Entry points for the shared lambda classes

    public static UnitValue onPosterStateChanged(MutableStateHolder stateHolder, boolean it) {
        return posterStateChanged(stateHolder, it);
    }

    /**
     * Called from the restart block that LoopingVideo stores on its scope.
     */
    public static UnitValue updateLoopingVideo(int videoResId, Modifier2 modifier, ActionsHolder onFirstEnded, int changed, Composer composer, int changed1) {
        return updateLoopingVideoScope(videoResId, modifier, onFirstEnded, changed, composer, changed1);
    }

    /**
     * Called by FittedLoopDispatcher with id 1, the effect block remembered in LoopingVideo.
     */
    public static DisposableHandle startLifecycleEffect(Lifecycle lifecycle, LoopingPlayer player, DisposableEffectScope effectScope) {
        return createLifecycleDisposable(lifecycle, player, effectScope);
    }

    public static UnitValue restartSelfieIntroVideo(SelfieLoop loop, String testTag, Modifier2 modifier, float height, int changed, int defaultsBits, Composer composer, int changed1) {
        return updateSelfieIntroScope(loop, testTag, modifier, height, changed, defaultsBits, composer, changed1);
    }

    public static UnitValue restartLoopingVideoWithPoster(int videoResId, boolean playVideo, Modifier2 modifier, BinaryFunction poster, int changed, Composer composer, int changed1) {
        return updateLoopingVideoWithPosterScope(videoResId, playVideo, modifier, poster, changed, composer, changed1);
    }

    /**
     * Called by the surface factory remembered in LoopingVideo.
     */
    public static SurfaceView makePlayerSurface(LoopingPlayer player, Context context) {
        return createPlayerSurface(player, context);
    }

    public static UnitValue onVideoStateChanged(MutableStateHolder stateHolder, boolean point) {
        return invokeVideoCallbackState(stateHolder, point);
    }

    public static UnitValue applyIntroSemantics(String testTag, SemanticsPropertyReceiver $this$semantics) {
        return applyTestTag(testTag, $this$semantics);
    }
}
