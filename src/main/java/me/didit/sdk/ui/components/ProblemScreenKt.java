/*
 * Composable building blocks for problem and step screens, all driven through an explicit
 * Composer. The two screen functions wrap a FlowScaffold with a top bar from StepTopBar, body
 * content and a footer of buttons from ProblemActions. Smaller functions draw rows, marks, notes
 * and the spinner ring. Each composable follows the same pattern: open a restart group, build a
 * dirty mask from per-argument change bits and the defaults mask, and skip when nothing changed.
 * Otherwise it resolves the defaults, emits nodes, and registers a restart block that calls it
 * again with force bit 0 set. Tone colours come from problemToneColors, and step progress is
 * shared through the LocalStepProgress composition local.
 */
package me.didit.sdk.ui.components;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.R;
import me.didit.sdk.features.sandbox.ui.SandboxBannerKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.ActionsFactory;
import unnamed.ActionsHolder;
import unnamed.Alignment;
import unnamed.AnimatedFloat;
import unnamed.AnimationSpecs;
import unnamed.BankStepState;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.BorderBuilder;
import unnamed.BoxLayouts;
import unnamed.CanvasComposable;
import unnamed.CheckRowLambda;
import unnamed.ColorConverter;
import unnamed.ComposableSink;
import unnamed.ComposeDefaults;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUiNodeCompanion;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositeKeyHasher;
import unnamed.CompositionContext;
import unnamed.CompositionKeys;
import unnamed.CompositionLocalHolder;
import unnamed.CompositionLocalKey;
import unnamed.CompositionPairs;
import unnamed.Defaults;
import unnamed.DeferredComposable;
import unnamed.DerivedValueFactory;
import unnamed.DrawScopeRef;
import unnamed.EasingCurve;
import unnamed.ErrorCode;
import unnamed.ErrorThrower;
import unnamed.FillModifier;
import unnamed.IconBrushDefaults;
import unnamed.ImageIcon;
import unnamed.LambdaFactory;
import unnamed.LiveLineLambda;
import unnamed.MeasurePolicy;
import unnamed.MeasurePolicyHolder;
import unnamed.Modifier2;
import unnamed.ModifierBuilder;
import unnamed.NodeApplier;
import unnamed.NodeSetter;
import unnamed.NodeSlot;
import unnamed.OffsetBuilder;
import unnamed.ParamPair;
import unnamed.ProblemActionsLambda;
import unnamed.RecomposeScope;
import unnamed.ReduceMotionLocal;
import unnamed.RepeatMode;
import unnamed.ResourceImages;
import unnamed.RingTransition;
import unnamed.RowPolicy;
import unnamed.ScreenContentLambda;
import unnamed.ShapeDefaults;
import unnamed.ShapeSpec;
import unnamed.SizeHelper;
import unnamed.SizeReader;
import unnamed.SpacingArrangement;
import unnamed.StepHeadLambda;
import unnamed.StepNoteLambda;
import unnamed.StepProgressFactory;
import unnamed.StepProgressHeaderLambda;
import unnamed.StringResolver;
import unnamed.StringUtils;
import unnamed.StrokeStyle;
import unnamed.TextDelegate;
import unnamed.TextSetter;
import unnamed.TextStyleRenderer;
import unnamed.TextStyleSpec;
import unnamed.ThreeArgFunction;
import unnamed.ToStringFormatter;
import unnamed.TopBarLambda;
import unnamed.TriesLeftLambda;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class ProblemScreenKt {
    /**
     * StepProgressHeader reads this composition local and draws nothing when the provided value is
     * null.
     */
    private static final CompositionLocalHolder LocalStepProgress;

    static {
        StepProgressFactory factory = new StepProgressFactory((byte) 13);
        LocalStepProgress = new CompositionLocalKey(factory, (byte) 0);
    }

    /**
     * Draws a row with 12-unit spacing and a 22-unit leading marker. With both flags false the
     * marker is a spinning ring. When checked1 is true it is a review-toned alert icon, and the
     * text turns subtle. When only checked is true it is a success-toned check icon. Each argument
     * takes three flag bits: bits 1 to 3 for text, bits 4 to 6 for checked and bits 7 to 9 for
     * checked1.
     */
    public static final void CheckRow(String text, boolean checked, boolean checked1, Composer composerArg, int changed, int defaults) {
        text.getClass();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-605643324);
        int dirty;
        // When the defaults mask says text is defaulted, slot 0 is set to 6 (static) so no
        // comparison is made. The same rule is used for every slot in this file.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(checked) ? 32 : 16;
        }
        int checked1Default = defaults & 4;
        if (checked1Default != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(checked1) ? 256 : 128;
        }
        // Mask 0x93 keeps bits 0, 1, 4 and 7. The value 146 (bits 1, 4 and 7) means all three
        // arguments are unchanged and no forced recomposition is pending.
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are applied only on the path that runs. On the skip path checked1 keeps the
            // value that was passed in.
            if (checked1Default != 0) {
                checked1 = false;
            }
            Alignment verticalCenter = Defaults.verticalCenter;
            MeasurePolicyHolder rowPolicy = RowPolicy.rowMeasurePolicy(new SpacingArrangement(12.0F, true, NodeSlot.spacingAlignment), verticalCenter, composer, 54);
            int compositeKey = CompositeKeyHasher.currentKey(composer);
            CompositionContext localMap = composer.currentLocalMap();
            ComposeDefaults empty = ComposeDefaults.empty;
            Modifier2 rowModifier = ModifierBuilder.materialize(composer, empty);
            ComposeUiNodeCompanion.companion.getClass();
            NodeApplier constructor = ComposeNodeSlots.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSlot setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
            NodeSetter.set(composer, setMeasurePolicy, rowPolicy);
            NodeSlot setLocalMap = ComposeNodeSlots.setLocalMap;
            NodeSetter.set(composer, setLocalMap, localMap);
            NodeSlot setCompositeKey = ComposeNodeSlots.setCompositeKey;
            // On insertion, or when the stored key differs, the composite key is pushed into the
            // new or reused row node.
            if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposerUpdater.updateCompositeKey(compositeKey, composer, compositeKey, setCompositeKey);
            }
            NodeSlot setModifier = ComposeNodeSlots.setModifier;
            NodeSetter.set(composer, setModifier, rowModifier);
            // The flags 54 equal 6 + 48, which marks both float slots of RunningRing as static. It
            // never compares the constant 22.0F and 2.0F.
            if (!checked && !checked1) {
                composer.startReplaceGroup(-1303299227);
                RunningRing_i1RSzL4(22.0F, 2.0F, composer, 54);
                composer.endGroup(false);
            } else {
                // The two branches use different replace-group keys. Switching from ring to mark
                // therefore swaps whole groups instead of reusing slots that hold a different
                // shape.
                composer.startReplaceGroup(-1303718471);
                // checked1 is tested first, so when both flags are true the row shows the review
                // tone and alert icon.
                ErrorCode colors = problemToneColors(checked1 ? ProblemTone.REVIEW : ProblemTone.SUCCESS,
                        ThemeManager.INSTANCE.isDark());
                // problemToneColors returns a pair with the background in first and the foreground
                // in second. Here they fill the circle and tint the icon.
                long background = ((IconBrushDefaults) colors.first).value;
                long foreground = ((IconBrushDefaults) colors.second).value;
                Modifier2 markModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.o(empty, 22.0F), background, ShapeDefaults.circle);
                MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Defaults.center, false);
                int boxKey = CompositeKeyHasher.currentKey(composer);
                CompositionContext boxLocalMap = composer.currentLocalMap();
                Modifier2 boxModifier = ModifierBuilder.materialize(composer, markModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeSetter.set(composer, setMeasurePolicy, boxPolicy);
                NodeSetter.set(composer, setLocalMap, boxLocalMap);
                if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), boxKey)) {
                    ComposerUpdater.updateCompositeKey(boxKey, composer, boxKey, setCompositeKey);
                }
                NodeSetter.set(composer, setModifier, boxModifier);
                ImageIcon.icon(ResourceImages.painter(checked1 ? R.drawable.ic_vf_alert : R.drawable.ic_vf_check, composer, 0), null,
                        androidx.compose.foundation.layout.d.o(empty, 14.0F), foreground, composer, 432);
                // The first endGroup(true) closes the box node and the second closes the replace
                // group opened for this branch.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            TextStyleSpec check = FlowType.INSTANCE.getCheck();
            FlowColors current = FlowColors.Companion.getCurrent();
            // dirty & 0xe passes the text's own change bits on to the text renderer. The colour
            // depends only on checked1.
            TextStyleRenderer.text(text, null, checked1 ? current.getTextSubtle_0d7_KjU() : current.getHeading_0d7_KjU(), 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, check, composer, dirty & 0xe, 0, 65530);
            // Closes the row node opened above, before the restart group ends.
            composer.endGroup(true);
        }
        // The restart block is attached only when endRestartGroup returns a scope. It is built
        // from the original arguments, flags and defaults mask.
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new CheckRowLambda(text, checked, checked1, changed, defaults, (byte) 1);
        }
    }

    /**
     * Calls CheckRow again with the original arguments and defaults mask. The flags gain bit 0,
     * which the skip test requires to be clear.
     */
    private static final Unit CheckRow$lambda$17(String text, boolean checked, boolean checked1, int changed, int defaults, Composer composerArg, int ignored) {
        CheckRow(text, checked, checked1, composerArg, UpdateFlags.updateChanged(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * A thin wrapper that draws a FlowButton of kind QUIET. It defaults modifier to
     * ComposeDefaults.empty, enabled to true and loading to false.
     */
    public static final void GhostButton(String text, ActionCallback onClick, Modifier2 modifier, boolean enabled, boolean loading, Composer composerArg, int changed, int defaults) {
        text.getClass();
        onClick.getClass();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(1994669148);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // Each defaulted argument gets its slot marked static (all three bits set), so no
        // comparison is made for it.
        int modifierDefault = defaults & 4;
        Modifier2 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier1 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier1 = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 2048 : 1024;
        }
        int loadingDefault = defaults & 0x10;
        if (loadingDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(loading) ? 16384 : 8192;
        }
        // Mask 0x2493 keeps bit 0 and bit 1 of each of the five slots (bits 1, 4, 7, 10 and 13).
        // The value 9362 is that mask without bit 0, so the button is skipped only when all five
        // arguments are unchanged.
        if ((dirty & 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // On the skip path modifier1 stays as passed, so the restart block below captures
            // either the resolved or the original modifier.
            modifier1 = modifierDefault != 0 ? ComposeDefaults.empty : modifier1;
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (loadingDefault != 0) {
                loading = false;
            }
            FlowButtonKind kind = FlowButtonKind.QUIET;
            // FlowButton takes kind as its fourth argument, so enabled and loading move up one
            // slot. Shifting by 3 moves enabled from 0x1c00 to 0xe000 and loading from 0xe000 to
            // 0x70000. 0xc00 marks the constant kind as static, and text, onClick and modifier
            // keep their slots unchanged.
            int shifted = dirty << 3;
            FlowShellKt.FlowButton(text, onClick, modifier1, kind, enabled, loading, null, false, composer,
                    dirty & 0xe | 0xc00 | dirty & 0x70 | dirty & 0x380 | 0xe000 & shifted | shifted & 0x70000, 192);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DeferredComposable(text, onClick, modifier1, enabled, loading, changed, defaults);
        }
    }

    private static final Unit GhostButton$lambda$29(String text, ActionCallback onClick, Modifier2 modifier, boolean enabled, boolean loading, int changed, int defaults,
            Composer composerArg, int ignored) {
        GhostButton(text, onClick, modifier, enabled, loading, composerArg, UpdateFlags.updateChanged(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a row with 8-unit spacing holding a small accent dot with a translucent halo, followed
     * by the text in heading colour. The remembered semantics block is applied to the whole row.
     */
    public static final void LiveLine(String text, Composer composerArg, int changed) {
        text.getClass();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-2005899394);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // (dirty & 3) == 2 means the text slot reads unchanged and force bit 0 is clear.
        if ((dirty & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FlowColors.Companion companion = FlowColors.Companion;
            long accent = companion.getCurrent().getAccent_0d7_KjU();
            composer.startReplaceGroup(-1028992110);
            // The semantics block is created on first composition and kept in its slot for later
            // recompositions.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerEmpty.empty) {
                remembered = new ActionsFactory((byte) 11);
                composer.updateRememberedValue(remembered);
            }
            ActionsHolder liveSemantics = (ActionsHolder) remembered;
            composer.endGroup(false);
            ComposeDefaults empty = ComposeDefaults.empty;
            // The row's semantics modifier passes true as the second argument, while the title
            // semantics in StepHead and ProblemScreen pass false.
            Modifier2 lineModifier = DerivedValueFactory.semantics(empty, true, liveSemantics);
            Alignment verticalCenter = Defaults.verticalCenter;
            MeasurePolicyHolder rowPolicy = RowPolicy.rowMeasurePolicy(new SpacingArrangement(8.0F, true, NodeSlot.spacingAlignment), verticalCenter, composer, 54);
            int compositeKey = CompositeKeyHasher.currentKey(composer);
            CompositionContext localMap = composer.currentLocalMap();
            Modifier2 rowModifier = ModifierBuilder.materialize(composer, lineModifier);
            ComposeUiNodeCompanion.companion.getClass();
            NodeApplier constructor = ComposeNodeSlots.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSlot setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
            NodeSetter.set(composer, setMeasurePolicy, rowPolicy);
            NodeSlot setLocalMap = ComposeNodeSlots.setLocalMap;
            NodeSetter.set(composer, setLocalMap, localMap);
            NodeSlot setCompositeKey = ComposeNodeSlots.setCompositeKey;
            if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposerUpdater.updateCompositeKey(compositeKey, composer, compositeKey, setCompositeKey);
            }
            NodeSlot setModifier = ComposeNodeSlots.setModifier;
            NodeSetter.set(composer, setModifier, rowModifier);
            Modifier2 haloSize = androidx.compose.foundation.layout.d.o(empty, 16.0F);
            // The halo uses the accent colour at 0.18 alpha, and the inner dot below uses the full
            // accent.
            long halo = IconBrushDefaults.withAlpha(0.18F, accent);
            ShapeSpec circle = ShapeDefaults.circle;
            Modifier2 haloModifier = androidx.compose.foundation.a.b(haloSize, halo, circle);
            MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Defaults.center, false);
            int boxKey = CompositeKeyHasher.currentKey(composer);
            CompositionContext boxLocalMap = composer.currentLocalMap();
            Modifier2 boxModifier = ModifierBuilder.materialize(composer, haloModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, setMeasurePolicy, boxPolicy);
            NodeSetter.set(composer, setLocalMap, boxLocalMap);
            if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), boxKey)) {
                ComposerUpdater.updateCompositeKey(boxKey, composer, boxKey, setCompositeKey);
            }
            NodeSetter.set(composer, setModifier, boxModifier);
            // The inner dot is drawn inside the halo box, which centres it through
            // Defaults.center.
            BoxLayouts.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.o(empty, 8.0F), accent, circle),
                    composer, 0);
            // Closes the halo box. The text that follows then becomes the row's second child, and
            // the final endGroup(true) closes the row.
            composer.endGroup(true);
            TextStyleSpec sheetText = FlowType.INSTANCE.getSheetText();
            TextStyleRenderer.text(text, null, companion.getCurrent().getHeading_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    sheetText, composer, dirty & 0xe, 0, 65530);
            composer.endGroup(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new LiveLineLambda(text, changed, (byte) 10);
        }
    }

    /**
     * Calls getClass on the receiver, which throws on null, then calls TextSetter.liveRegion with
     * mode 0.
     */
    private static final Unit LiveLine$lambda$23$lambda$22(TextDelegate receiver) {
        receiver.getClass();
        TextSetter.liveRegion(receiver, 0);
        return Unit.INSTANCE;
    }

    private static final Unit LiveLine$lambda$26(String text, int changed, Composer composerArg, int ignored) {
        LiveLine(text, composerArg, UpdateFlags.updateChanged(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Always returns null.
     */
    private static final StepProgress LocalStepProgress$lambda$0() {
        return null;
    }

    /**
     * Draws one FlowButton for each action, in list order. Each action's style is mapped to a
     * button kind: PRIMARY to PRIMARY, SECONDARY to SECONDARY and GHOST to QUIET.
     */
    public static final void ProblemActions(List<ProblemAction> list, Composer composerArg, int changed) {
        list.getClass();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-1960393555);
        // Change check for the single list argument, done inline. The list is compared by
        // instance, so a new list with equal contents still counts as changed.
        if ((((changed & 6) == 0 ? (composer.changedInstance(list) ? 4 : 2) | changed : changed) & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            for (ProblemAction action : list) {
                String text = action.getLabel();
                kotlin.jvm.functions.Function0 onClick = action.getOnClick();
                ProblemActionStyle style = action.getStyle();
                FlowButtonKind kind;
                // Switching on a null style throws NullPointerException before any button is drawn
                // for that action.
                switch (style) {
                    case PRIMARY:
                        kind = FlowButtonKind.PRIMARY;
                        break;
                    case SECONDARY:
                        kind = FlowButtonKind.SECONDARY;
                        break;
                    case GHOST:
                        kind = FlowButtonKind.QUIET;
                        break;
                    default:
                        // For an unmapped style ErrorThrower.throwNoMatch is called. If control
                        // comes back, the return skips all remaining actions and the restart block
                        // registration as well.
                        ErrorThrower.throwNoMatch();
                        return;
                }
                // Flags 0 make FlowButton compare every argument itself. Defaults mask 132 sets
                // bits 2 and 7, so FlowButton uses its own defaults for the null modifier and the
                // false eighth argument.
                FlowShellKt.FlowButton(text, onClick, null, kind, action.getEnabled(), action.isLoading(),
                        action.getIcon(), false, composer, 0, 132);
            }
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ProblemActionsLambda(list, changed, (byte) 0);
        }
    }

    private static final Unit ProblemActions$lambda$31(List list, int changed, Composer composerArg, int ignored) {
        ProblemActions(list, composerArg, UpdateFlags.updateChanged(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a circle of the given size filled with the tone's background, with the icon centred
     * and tinted in the tone's foreground. size defaults to 56.
     */
    public static final void ProblemMark_6a0pyJM(int icon, ProblemTone tone, float size, Composer composerArg, int changed, int defaults) {
        int dirty = changed;
        tone.getClass();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(152688833);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // The icon is a resource id, so it is compared as an int.
            dirty = (composer.changedInt(icon) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(tone) ? 32 : 16;
        }
        int sizeDefault = defaults & 4;
        if (sizeDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedFloat(size) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The 56 default is applied only on the path that runs. The restart block below
            // captures the resolved size together with the original defaults mask.
            if (sizeDefault != 0) {
                size = 56.0F;
            }
            // ThemeManager.INSTANCE.isDark() decides whether the dark or the light palette
            // supplies the tone colours.
            ErrorCode colors = problemToneColors(tone, ThemeManager.INSTANCE.isDark());
            long background = ((IconBrushDefaults) colors.first).value;
            long foreground = ((IconBrushDefaults) colors.second).value;
            ComposeDefaults empty = ComposeDefaults.empty;
            Modifier2 markModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.o(empty, size), background, ShapeDefaults.circle);
            MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Defaults.center, false);
            int compositeKey = CompositeKeyHasher.currentKey(composer);
            CompositionContext localMap = composer.currentLocalMap();
            Modifier2 boxModifier = ModifierBuilder.materialize(composer, markModifier);
            ComposeUiNodeCompanion.companion.getClass();
            NodeApplier constructor = ComposeNodeSlots.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodeSlots.setMeasurePolicy, boxPolicy);
            NodeSetter.set(composer, ComposeNodeSlots.setLocalMap, localMap);
            NodeSlot setCompositeKey = ComposeNodeSlots.setCompositeKey;
            if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposerUpdater.updateCompositeKey(compositeKey, composer, compositeKey, setCompositeKey);
            }
            // Node setup ends with the modifier, and the child icon below sizes itself from the
            // same size value.
            NodeSetter.set(composer, ComposeNodeSlots.setModifier, boxModifier);
            // Icon scales with the mark: 26/56 up to the default size, 30/72 above it
            ImageIcon.icon(ResourceImages.painter(icon, composer, dirty & 0xe), null,
                    androidx.compose.foundation.layout.d.o(empty,
                    Float.compare(size, 56.0F) > 0 ? 30.0F * size / 72.0F : 26.0F * size / 56.0F), foreground, composer, 48);
            composer.endGroup(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            float size1 = size;
            // size is copied into an effectively final local so the lambda can capture it. The
            // restart calls restartProblemMark with the original flags.
            restartScope.block = (composerObj, changedObj) -> restartProblemMark(icon, tone, size1, changed, defaults, (Composer) composerObj, (Integer) changedObj);
        }
    }

    private static final Unit ProblemMark_6a0pyJM$lambda$9(int icon, ProblemTone tone, float size, int changed, int defaults, Composer composerArg,
            int ignored) {
        ProblemMark_6a0pyJM(icon, tone, size, composerArg, UpdateFlags.updateChanged(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Builds a FlowScaffold whose top bar is StepTopBar(header), whose content is
     * ProblemScreenKt$ProblemScreen$2, and whose footer is ProblemActions(actions). title,
     * actions, header and mark must not be null. body may be null, and triesLeft, note, reference
     * and extra default to null.
     */
    public static final void ProblemScreen(String title, String body, List<ProblemAction> actions, BinaryFunction header, BinaryFunction mark, Integer triesLeft, String note, String reference, ThreeArgFunction extra, Composer composerArg, int changed, int defaults) {
        int dirty = changed;
        // getClass throws NullPointerException for a null title, actions, header or mark before
        // any group is opened.
        title.getClass();
        actions.getClass();
        header.getClass();
        mark.getClass();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-269239491);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(body) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(actions) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(header) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(mark) ? 16384 : 8192;
        }
        // The defaulted case still copies the passed value. It is replaced with null only after
        // the skip check, on the path that runs.
        int triesLeftDefault = defaults & 0x20;
        Integer triesLeft1;
        if (triesLeftDefault != 0) {
            dirty |= 0x30000;
            triesLeft1 = triesLeft;
        } else if ((0x30000 & changed) == 0) {
            triesLeft1 = triesLeft;
            dirty |= composer.changed(triesLeft) ? 131072 : 65536;
        } else {
            triesLeft1 = triesLeft;
        }
        int noteDefault = defaults & 0x40;
        String note1;
        if (noteDefault != 0) {
            dirty |= 0x180000;
            note1 = note;
        } else if ((0x180000 & changed) == 0) {
            note1 = note;
            dirty |= composer.changed(note) ? 1048576 : 524288;
        } else {
            note1 = note;
        }
        int referenceDefault = defaults & 0x80;
        String reference1;
        if (referenceDefault != 0) {
            dirty |= 0xc00000;
            reference1 = reference;
        } else if ((0xc00000 & changed) == 0) {
            reference1 = reference;
            dirty |= composer.changed(reference) ? 8388608 : 4194304;
        } else {
            reference1 = reference;
        }
        int extraDefault = defaults & 0x100;
        if (extraDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(extra) ? 67108864 : 33554432;
        }
        ThreeArgFunction extra1;
        // Mask 0x2492493 keeps bit 0 plus the low change bit of all nine slots. 38347922 is the
        // mask without bit 0, so the screen is skipped only when all nine arguments read
        // unchanged.
        if ((dirty & 0x2492493) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            extra1 = extra;
        } else {
            // Defaulted optional arguments become null, and ProblemScreenKt$ProblemScreen$2 treats
            // null as leaving that piece out.
            if (triesLeftDefault != 0) {
                triesLeft1 = null;
            }
            if (noteDefault != 0) {
                note1 = null;
            }
            if (referenceDefault != 0) {
                reference1 = null;
            }
            if (extraDefault != 0) {
                extra1 = null;
            } else {
                extra1 = extra;
            }
            // Each slot content is wrapped with LambdaFactory.composableLambda under its own fixed
            // key, and each lambda captures the current arguments.
            FlowShellKt.FlowScaffold(null, LambdaFactory.composableLambda(-1057994261, new BinaryFunction() {
                public final void invoke(Composer innerComposer, int innerChanged) {
                    // The top bar lambda skips only when its flags read unchanged and the composer
                    // is skipping. Otherwise it shows StepTopBar for the captured header.
                    if ((innerChanged & 3) == 2) {
                        ComposerImpl composer2 = (ComposerImpl) innerComposer;
                        if (composer2.isSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                    }
                    ProblemScreenKt.StepTopBar(header, innerComposer, 0);
                }

                @Override
                public Object invoke(Object composerObj, Object changedObj) {
                    invoke((Composer) composerObj, ((Number) changedObj).intValue());
                    return Unit.INSTANCE;
                }
            }, composer), true, Defaults.horizontalCenter, false, null, null,
                    LambdaFactory.composableLambda(2119151509, new ProblemScreenKt$ProblemScreen$2(mark, triesLeft1, note1, reference1, extra1, title, body), composer),
                    LambdaFactory.composableLambda(-1932278924, new ThreeArgFunction() {
                // The footer lambda only checks that the scope is non-null. It renders the
                // captured actions and does not use the scope.
                public final void invoke(BankStepState columnScope, Composer innerComposer, int innerChanged) {
                    columnScope.getClass();
                    // (innerChanged & 0x11) == 16 means the second slot reads unchanged with force
                    // bit 0 clear.
                    if ((innerChanged & 0x11) == 16) {
                        ComposerImpl composer2 = (ComposerImpl) innerComposer;
                        if (composer2.isSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                    }
                    ProblemScreenKt.ProblemActions(actions, innerComposer, 0);
                }

                @Override
                public Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
                    invoke((BankStepState) scopeObj, (Composer) composerObj, ((Number) changedObj).intValue());
                    return Unit.INSTANCE;
                }
            }, composer), composer, 113249712, 113);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda captures the resolved optional values, which are null when they
            // were defaulted, together with the original defaults mask.
            Integer triesLeft2 = triesLeft1;
            String note2 = note1;
            String reference2 = reference1;
            ThreeArgFunction extra2 = extra1;
            restartScope.block = (composerObj, changedObj) -> restartProblemScreen(title, body, actions, header, mark, triesLeft2, note2, reference2, extra2, changed, defaults,
                    (Composer) composerObj, (Integer) changedObj);
        }
    }

    private static final Unit ProblemScreen$lambda$32(String title, String body, List list, BinaryFunction header, BinaryFunction mark, Integer triesLeft,
            String note, String reference, ThreeArgFunction extra, int changed, int defaults, Composer composerArg, int ignored) {
        ProblemScreen(title, body, list, header, mark, triesLeft, note, reference, extra, composerArg, UpdateFlags.updateChanged(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a size-by-size canvas with a full circle in the line colour and a 90-degree arc in the
     * heading colour. The arc turns once every 1000 ms with a linear tween, unless motion is
     * reduced or animations are off, in which case it stays still at sweep 0.
     */
    public static final void RunningRing_i1RSzL4(float size, float strokeWidth, Composer composerArg, int changed) {
        int dirty = changed;
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-1854237960);
        if ((changed & 6) == 0) {
            dirty = (composer.changedFloat(size) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedFloat(strokeWidth) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The Android Context is read from the composition only to query the animation setting
            // below.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(-1557092310);
            // When the ReduceMotionLocal value is true, the system setting is never read and the
            // ring stops.
            boolean reduceMotion = (Boolean) composer.consume(ReduceMotionLocal.local);
            boolean isTrue = true;
            Object emptyValue = ComposerEmpty.empty;
            int stopped;
            if (!reduceMotion) {
                composer.startReplaceGroup(-1557091349);
                Object remembered = composer.rememberedValue();
                if (remembered == emptyValue) {
                    // The result of StateIllustrationKt.animationsDisabled is remembered in a
                    // slot. A later change to the setting is not picked up by recompositions of
                    // the same ring.
                    remembered = StateIllustrationKt.animationsDisabled(context);
                    composer.updateRememberedValue(remembered);
                }
                boolean animationsOff = (Boolean) remembered;
                composer.endGroup(false);
                if (!animationsOff) {
                    stopped = 0;
                } else {
                    stopped = 1;
                }
            } else {
                stopped = 1;
            }
            composer.endGroup(false);
            composer.startReplaceGroup(-1557089224);
            float sweep;
            // With stopped set, no transition is created, and the replace group around it keeps
            // the slots aligned for either branch.
            if (stopped != 0) {
                sweep = 0.0F;
            } else {
                // The animated value goes from 0 toward 360 through a repeatable spec with
                // RepeatMode.Restart, so each cycle starts again at 0.
                sweep = RunningRing_i1RSzL4$lambda$11(RingTransition.animateFloat(RingTransition.rememberTransition("ring", composer, 0), 360.0F,
                        AnimationSpecs.repeatable(AnimationSpecs.tween(1000, 0, EasingCurve.linear, 2), RepeatMode.Restart, 4), "ring_turn", composer, 29112, 0));
            }
            composer.endGroup(false);
            FlowColors.Companion companion = FlowColors.Companion;
            long line = companion.getCurrent().getLine_0d7_KjU();
            long heading = companion.getCurrent().getHeading_0d7_KjU();
            Modifier2 ringModifier = androidx.compose.foundation.layout.d.o(ComposeDefaults.empty, size);
            composer.startReplaceGroup(-1557074550);
            // The draw block is rebuilt when strokeWidth's slot reads changed ((dirty & 0x70) ==
            // 32), or when either colour or the sweep differs from the stored value. Otherwise the
            // remembered block, which captured the old values, is reused.
            boolean invalid = ((dirty & 0x70) != 32 ? false : isTrue) | composer.changedLong(line) | composer.changedLong(heading) | composer.changedFloat(sweep);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == emptyValue) {
                float sweep1 = sweep;
                // The block captures strokeWidth, both colours and the current sweep, then draws
                // through drawRunningRing.
                ActionsHolder drawBlock = drawScopeObj -> drawRunningRing(strokeWidth, line, heading, sweep1, DrawScopeRef.of(drawScopeObj));
                composer.updateRememberedValue(drawBlock);
                remembered = drawBlock;
            }
            ActionsHolder drawBlock = (ActionsHolder) remembered;
            composer.endGroup(false);
            CanvasComposable.canvas(ringModifier, drawBlock, composer, 0);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = (composerObj, changedObj) -> restartRunningRing(size, strokeWidth, changed, (Composer) composerObj, (Integer) changedObj);
        }
    }

    /**
     * Reads the animated state's current value and unboxes it to a float.
     */
    private static final float RunningRing_i1RSzL4$lambda$11(AnimatedFloat state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final Unit RunningRing_i1RSzL4$lambda$13$lambda$12(float strokeWidth, long line, long heading, float sweep, DrawScopeRef drawScope) {
        drawScope.getClass();
        // strokeWidth is in density-independent units and is converted to pixels for the current
        // density.
        float strokePx = drawScope.toPx(strokeWidth);
        float halfStroke = strokePx / 2.0F;
        // The arc box is inset by half the stroke on each side so the stroke stays inside the
        // canvas. For a 22 by 22 pixel canvas with a 2-pixel stroke, arcSize is 20 by 20 and
        // topLeft is (1, 1).
        long arcSize = OffsetBuilder.of(SizeReader.width(drawScope.getSize()) - strokePx, SizeReader.height(drawScope.getSize()) - strokePx);
        long topLeft = SizeHelper.of(halfStroke, halfStroke);
        // Full track circle, then a quarter arc rotating with the sweep
        drawScope.drawArc(line, 0.0F, 360.0F, topLeft, arcSize, new StrokeStyle(strokePx, 0.0F, 0, 0, null, 30));
        // The start angle is sweep minus 135. At sweep 0 the arc spans -135 to -45 degrees, and at
        // sweep 180 it spans 45 to 135, so a full sweep turns it once.
        drawScope.drawArc(heading, sweep - 90.0F - 45.0F, 90.0F, topLeft, arcSize, new StrokeStyle(strokePx, 0.0F, 0, 0, null, 26));
        return Unit.INSTANCE;
    }

    private static final Unit RunningRing_i1RSzL4$lambda$14(float size, float strokeWidth, int changed, Composer composerArg, int ignored) {
        RunningRing_i1RSzL4(size, strokeWidth, composerArg, UpdateFlags.updateChanged(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a start-aligned column with 8-unit spacing: the title in heading colour with
     * remembered semantics, then the lede in subtle colour when it is not null.
     */
    public static final void StepHead(String title, String lede, Composer composerArg, int changed) {
        title.getClass();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(183185329);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(lede) ? 32 : 16;
        }
        // Mask 0x13 with the value 18 means title and lede both read unchanged and no forced
        // recomposition is pending.
        if ((dirty & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ParamPair columnPolicy = CompositionPairs.columnMeasurePolicy(new SpacingArrangement(8.0F, true, NodeSlot.spacingAlignment), Defaults.horizontalStart, composer, 6);
            int compositeKey = CompositeKeyHasher.currentKey(composer);
            CompositionContext localMap = composer.currentLocalMap();
            ComposeDefaults empty = ComposeDefaults.empty;
            Modifier2 columnModifier = ModifierBuilder.materialize(composer, empty);
            ComposeUiNodeCompanion.companion.getClass();
            NodeApplier constructor = ComposeNodeSlots.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodeSlots.setMeasurePolicy, columnPolicy);
            NodeSetter.set(composer, ComposeNodeSlots.setLocalMap, localMap);
            NodeSlot setCompositeKey = ComposeNodeSlots.setCompositeKey;
            if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposerUpdater.updateCompositeKey(compositeKey, composer, compositeKey, setCompositeKey);
            }
            NodeSetter.set(composer, ComposeNodeSlots.setModifier, columnModifier);
            FlowType type = FlowType.INSTANCE;
            TextStyleSpec titleStyle = type.getTitle();
            FlowColors.Companion companion = FlowColors.Companion;
            long heading = companion.getCurrent().getHeading_0d7_KjU();
            Modifier2 fullWidth = androidx.compose.foundation.layout.d.e(empty, 1.0F);
            composer.startReplaceGroup(1901080996);
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerEmpty.empty) {
                // The title's semantics block is created once per slot and reused on later
                // recompositions.
                remembered = new ActionsFactory((byte) 10);
                composer.updateRememberedValue(remembered);
            }
            ActionsHolder headingSemantics = (ActionsHolder) remembered;
            composer.endGroup(false);
            TextStyleRenderer.text(title, DerivedValueFactory.semantics(fullWidth, false, headingSemantics), heading, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    dirty & 0xe, 0, 65528);
            composer.startReplaceGroup(1901082025);
            // The lede sits in its own replace group, so the column's slot layout stays the same
            // whether it is present or not.
            if (lede != null) {
                TextStyleSpec ledeStyle = type.getLede();
                long textSubtle = companion.getCurrent().getTextSubtle_0d7_KjU();
                TextStyleRenderer.text(lede, androidx.compose.foundation.layout.d.e(empty, 1.0F), textSubtle, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, ledeStyle, composer, 48, 0, 65528);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new StepHeadLambda(title, lede, changed, (byte) 2);
        }
    }

    private static final Unit StepHead$lambda$37$lambda$35$lambda$34(TextDelegate receiver) {
        receiver.getClass();
        TextSetter.heading(receiver);
        return Unit.INSTANCE;
    }

    private static final Unit StepHead$lambda$38(String title, String lede, int changed, Composer composerArg, int ignored) {
        StepHead(title, lede, composerArg, UpdateFlags.updateChanged(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a FlowNote with the icon and the text in the small style. tone defaults to null and
     * enabled to false. A tone replaces both plate colours with its background, and enabled adds a
     * remembered semantics block to the note's modifier.
     */
    public static final void StepNote(String text, int icon, ProblemTone tone, boolean enabled, Composer composerArg, int changed, int defaults) {
        text.getClass();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(1898148932);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(icon) ? 32 : 16;
        }
        int toneDefault = defaults & 4;
        ProblemTone tone1;
        if (toneDefault != 0) {
            dirty |= 0x180;
            tone1 = tone;
        } else if ((changed & 0x180) == 0) {
            tone1 = tone;
            dirty |= composer.changed(tone) ? 256 : 128;
        } else {
            tone1 = tone;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 2048 : 1024;
        }
        // Mask 0x493 keeps bit 0 and the low change bit of slots 0, 1 and 3 (bits 1, 4 and 10),
        // and 1170 is that set without bit 0. The tone slot (bit 7) is not checked, so a skip does
        // not depend on it.
        if ((dirty & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconBrushDefaults toneBackground = null;
            // The defaulted tone is turned into null here, so the restart block captures null
            // instead of the value that was passed.
            if (toneDefault != 0) {
                tone1 = null;
            }
            if (enabledDefault != 0) {
                enabled = false;
            }
            // Only the background half of the tone pair is used. The foreground is ignored in this
            // function.
            if (tone1 != null) {
                toneBackground = (IconBrushDefaults) problemToneColors(tone1, ThemeManager.INSTANCE.isDark()).first;
                long background = toneBackground.value;
            }
            composer.startReplaceGroup(860812763);
            Modifier2 noteModifier = ComposeDefaults.empty;
            // The semantics block is remembered inside its own replace group, so enabling and
            // disabling it does not disturb the surrounding slots.
            if (enabled) {
                composer.startReplaceGroup(860813648);
                Object remembered = composer.rememberedValue();
                if (remembered == ComposerEmpty.empty) {
                    remembered = new ActionsFactory((byte) 12);
                    composer.updateRememberedValue(remembered);
                }
                ActionsHolder liveSemantics = (ActionsHolder) remembered;
                composer.endGroup(false);
                noteModifier = DerivedValueFactory.semantics(noteModifier, false, liveSemantics);
            }
            composer.endGroup(false);
            // With a tone, both colour arguments get the tone's background. Without one they are
            // the plate and plate line colours. dirty >> 3 & 0xe moves the icon's change bits from
            // slot 1 into slot 0, where FlowNote takes the icon, and 0x6000 marks the content
            // lambda slot as static.
            FlowShellKt.FlowNote_t6yy7ic(icon, noteModifier,
                    toneBackground != null ? toneBackground.value : FlowColors.Companion.getCurrent().getPlate_0d7_KjU(),
                    toneBackground != null ? toneBackground.value : FlowColors.Companion.getCurrent().getPlateLine_0d7_KjU(),
                    LambdaFactory.composableLambda(-1619371, new BinaryFunction() {
                public final void invoke(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2) {
                        ComposerImpl composer2 = (ComposerImpl) innerComposer;
                        if (composer2.isSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                    }
                    // The inner content reads the text style and colour on every run of the
                    // lambda. The lambda skips only when its own flags read unchanged.
                    TextStyleSpec small = FlowType.INSTANCE.getSmall();
                    long textColor = FlowColors.Companion.getCurrent().getText_0d7_KjU();
                    TextStyleRenderer.text(text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, small, innerComposer, 0, 0,
                            65530);
                }

                @Override
                public Object invoke(Object composerObj, Object changedObj) {
                    invoke((Composer) composerObj, ((Number) changedObj).intValue());
                    return Unit.INSTANCE;
                }
            }, composer), composer, dirty >> 3 & 0xe | 0x6000, 0);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new StepNoteLambda(text, icon, tone1, enabled, changed, defaults);
        }
    }

    /**
     * Calls getClass on the receiver, which throws on null, then calls TextSetter.liveRegion with
     * mode 0, the same as the live line semantics.
     */
    private static final Unit StepNote$lambda$20$lambda$19(TextDelegate receiver) {
        receiver.getClass();
        TextSetter.liveRegion(receiver, 0);
        return Unit.INSTANCE;
    }

    private static final Unit StepNote$lambda$21(String text, int icon, ProblemTone tone, boolean enabled, int changed, int defaults, Composer composerArg,
            int ignored) {
        StepNote(text, icon, tone, enabled, composerArg, UpdateFlags.updateChanged(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Shows FeatureStepsHeader from the current LocalStepProgress value. The explicit onClose
     * (default null) and the progress object's own onClose are passed as separate arguments. If no
     * progress is provided it draws nothing.
     */
    public static final void StepProgressHeader(ActionCallback onClose, Composer composerArg, int changed, int defaults) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(925446807);
        int onCloseDefault = defaults & 1;
        int dirty;
        if (onCloseDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClose) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (onCloseDefault != 0) {
                // On the path that runs, the defaulted callback becomes null. It is written back
                // to onClose so the restart block captures the resolved value.
                onClose = null;
            }
            ActionCallback onClose1 = onClose;
            StepProgress progress = (StepProgress) composer.consume(LocalStepProgress);
            if (progress != null) {
                // FeatureStepsHeader takes onClose as its third argument, so dirty << 6 & 0x380
                // moves its change bits from slot 0 to slot 2. For example, the static value 6
                // becomes 0x180.
                FeatureStepsHeaderKt.FeatureStepsHeader(progress.getCurrent(), progress.getTotal(), onClose1,
                        progress.getOnClose() != null ? progress.getOnClose()::invoke : null, null, (unnamed.UiComposer) composer, dirty << 6 & 0x380, 16);
            }
            onClose = onClose1;
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new StepProgressHeaderLambda(onClose, changed, defaults);
        }
    }

    private static final Unit StepProgressHeader$lambda$2(ActionCallback onClose, int changed, int defaults, Composer composerArg, int ignored) {
        StepProgressHeader(onClose, composerArg, UpdateFlags.updateChanged(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Builds a filling FlowScaffold: the top bar is StepTopBar(header), the body is the caller's
     * content, and an optional accessory is passed through. The footer holds the optional footer
     * slot, then the action buttons, and the powered-by view when it is placed in the footer.
     * accessory and footerSlot default to null and poweredByInFooter to false.
     */
    public static final void StepScreen(BinaryFunction header, List<ProblemAction> actions, ThreeArgFunction accessory, ThreeArgFunction footerSlot, boolean poweredByInFooter, ThreeArgFunction content, Composer composerArg, int changed, int defaults) {
        header.getClass();
        actions.getClass();
        content.getClass();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-942296720);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(header) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(actions) ? 32 : 16;
        }
        int accessoryDefault = defaults & 4;
        ThreeArgFunction accessory1;
        if (accessoryDefault != 0) {
            dirty |= 0x180;
            accessory1 = accessory;
        } else if ((changed & 0x180) == 0) {
            accessory1 = accessory;
            dirty |= composer.changedInstance(accessory) ? 256 : 128;
        } else {
            accessory1 = accessory;
        }
        int footerSlotDefault = defaults & 8;
        ThreeArgFunction footerSlot1;
        if (footerSlotDefault != 0) {
            dirty |= 0xc00;
            footerSlot1 = footerSlot;
        } else if ((changed & 0xc00) == 0) {
            footerSlot1 = footerSlot;
            dirty |= composer.changedInstance(footerSlot) ? 2048 : 1024;
        } else {
            footerSlot1 = footerSlot;
        }
        int poweredDefault = defaults & 0x10;
        if (poweredDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(poweredByInFooter) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        // Mask 0x12493 keeps bit 0 and the low change bit of all six slots, and 74898 (0x12492) is
        // that set without bit 0. The screen is skipped only when all six arguments read
        // unchanged.
        if ((0x12493 & dirty) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (accessoryDefault != 0) {
                accessory1 = null;
            }
            if (footerSlotDefault != 0) {
                footerSlot1 = null;
            }
            if (poweredDefault != 0) {
                poweredByInFooter = false;
            }
            composer.startReplaceGroup(333878556);
            // On tight screens the powered-by line is not moved into the footer
            boolean inFooter;
            // For example, with poweredByInFooter true and isTight reporting true, inFooter ends
            // up false. FlowScaffold then receives true for its fifth argument and the footer
            // leaves out the powered-by view.
            if (poweredByInFooter) {
                inFooter = true;
                // Defaults mask 1 tells isTight to use its own default for the first argument
                // instead of the 0.0F passed here.
                if (FlowShellKt.isTight_kHDZbjc(0.0F, composer, 0, 1)) {
                    inFooter = false;
                }
            } else {
                inFooter = false;
            }
            composer.endGroup(false);
            Modifier2 screenModifier = FillModifier.fill(ComposeDefaults.empty);
            // The top bar lambda is created under a fixed key and captures header. It skips under
            // the same rule as the one in ProblemScreen.
            ComposableSink topBar = LambdaFactory.composableLambda(2133076610, new BinaryFunction() {
                public final void invoke(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2) {
                        ComposerImpl composer2 = (ComposerImpl) innerComposer;
                        if (composer2.isSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                    }
                    ProblemScreenKt.StepTopBar(header, innerComposer, 0);
                }

                @Override
                public Object invoke(Object composerObj, Object changedObj) {
                    invoke((Composer) composerObj, ((Number) changedObj).intValue());
                    return Unit.INSTANCE;
                }
            }, composer);
            // These locals are captured by the footer lambda, so it sees the resolved footer slot
            // and the result of the tight-screen check.
            ThreeArgFunction footerTop = footerSlot1;
            boolean securedInFooter = inFooter;
            // dirty << 9 & 0x70000 moves the accessory bits from slot 2 to slot 5, and dirty << 6
            // & 0x1c00000 moves the content bits from slot 5 to slot 7, matching FlowScaffold's
            // argument order. 0x6000030 marks the top bar and footer lambdas as static. Defaults
            // mask 76 sets bits 2, 3 and 6, so FlowScaffold's own defaults replace those three
            // passed values.
            FlowShellKt.FlowScaffold(screenModifier, topBar, false, null, !inFooter, accessory1, null, content, LambdaFactory.composableLambda(879782169, new ThreeArgFunction() {
                public final void invoke(BankStepState columnScope, Composer innerComposer, int innerChanged) {
                    columnScope.getClass();
                    // The footer lambda compares the column scope itself when the caller sent no
                    // static bits for it, in the same way as ProblemScreenKt$ProblemScreen$2.
                    if ((innerChanged & 6) == 0) {
                        innerChanged |= ((ComposerImpl) innerComposer).changed(columnScope) ? 4 : 2;
                    }
                    if ((innerChanged & 0x13) == 18) {
                        ComposerImpl composer2 = (ComposerImpl) innerComposer;
                        if (composer2.isSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                    }
                    ThreeArgFunction top = footerTop;
                    ComposerImpl composer2 = (ComposerImpl) innerComposer;
                    composer2.startReplaceGroup(1764340015);
                    if (top != null) {
                        // The footer slot receives only the scope's change bits (innerChanged &
                        // 0xe) and is drawn above the action buttons.
                        top.invoke(columnScope, composer2, innerChanged & 0xe);
                    }
                    composer2.endGroup(false);
                    ProblemScreenKt.ProblemActions(actions, composer2, 0);
                    // The powered-by view is drawn last with all of its defaults (mask 15), below
                    // the buttons.
                    if (securedInFooter) {
                        PoweredByViewKt.PoweredByView_ww6aTOc(null, null, null, 0L, composer2, 0, 15);
                    }
                }

                @Override
                public Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
                    invoke((BankStepState) scopeObj, (Composer) composerObj, ((Number) changedObj).intValue());
                    return Unit.INSTANCE;
                }
            }, composer), composer, dirty << 9 & 0x70000 | 0x6000030 | dirty << 6 & 0x1c00000, 76);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ScreenContentLambda(header, actions, accessory1, footerSlot1, poweredByInFooter, content, changed, defaults, (byte) 3);
        }
    }

    private static final Unit StepScreen$lambda$33(BinaryFunction header, List actions, ThreeArgFunction accessory, ThreeArgFunction footerSlot, boolean poweredByInFooter, ThreeArgFunction content, int changed, int defaults,
            Composer composerArg, int ignored) {
        StepScreen(header, actions, accessory, footerSlot, poweredByInFooter, content, composerArg, UpdateFlags.updateChanged(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a top-aligned, start-aligned column: SandboxBanner first, with its single argument
     * defaulted by mask 1, then the caller's header content.
     */
    public static final void StepTopBar(BinaryFunction header, Composer composerArg, int changed) {
        header.getClass();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(931258798);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(header) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ParamPair columnPolicy = CompositionPairs.columnMeasurePolicy(CompositionKeys.top, Defaults.horizontalStart, composer, 0);
            int compositeKey = CompositeKeyHasher.currentKey(composer);
            CompositionContext localMap = composer.currentLocalMap();
            Modifier2 columnModifier = ModifierBuilder.materialize(composer, ComposeDefaults.empty);
            ComposeUiNodeCompanion.companion.getClass();
            NodeApplier constructor = ComposeNodeSlots.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodeSlots.setMeasurePolicy, columnPolicy);
            NodeSetter.set(composer, ComposeNodeSlots.setLocalMap, localMap);
            NodeSlot setCompositeKey = ComposeNodeSlots.setCompositeKey;
            if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposerUpdater.updateCompositeKey(compositeKey, composer, compositeKey, setCompositeKey);
            }
            NodeSetter.set(composer, ComposeNodeSlots.setModifier, columnModifier);
            SandboxBannerKt.SandboxBanner(null, composer, 0, 1);
            // The header is invoked through ToStringFormatter.invokeContent, which receives only
            // the header's own change bits (dirty & 0xe).
            ToStringFormatter.invokeContent(dirty & 0xe, header, composer, true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TopBarLambda(header, changed, (byte) 1);
        }
    }

    private static final Unit StepTopBar$lambda$4(BinaryFunction header, int changed, Composer composerArg, int ignored) {
        StepTopBar(header, composerArg, UpdateFlags.updateChanged(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a rounded chip with a 1-unit border in the line colour. A row with 6-unit spacing
     * inside it holds a 14-unit rotate icon and a pluralised label, both in heading colour.
     */
    public static final void TriesLeftChip(int triesLeft, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(1663033208);
        if ((((changed & 6) == 0 ? (composer.changedInt(triesLeft) ? 4 : 2) | changed : changed) & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeDefaults empty = ComposeDefaults.empty;
            Modifier2 minSized = androidx.compose.foundation.layout.d.i(empty, 28.0F, 0.0F, 2);
            FlowColors.Companion companion = FlowColors.Companion;
            // The border shape uses DiditDimensions' full radius, so the chip's corners are fully
            // rounded whatever its height.
            Modifier2 chipModifier = androidx.compose.foundation.layout.a.k(BorderBuilder.border(minSized, 1.0F, companion.getCurrent().getLine_0d7_KjU(),
                    ShapeDefaults.rounded(DiditDimensions.INSTANCE.getRadiusFull_D9Ej5fM())), 10.0F, 0.0F, 2);
            Alignment verticalCenter = Defaults.verticalCenter;
            MeasurePolicyHolder rowPolicy = RowPolicy.rowMeasurePolicy(new SpacingArrangement(6.0F, true, NodeSlot.spacingAlignment), verticalCenter, composer, 54);
            int compositeKey = CompositeKeyHasher.currentKey(composer);
            CompositionContext localMap = composer.currentLocalMap();
            Modifier2 rowModifier = ModifierBuilder.materialize(composer, chipModifier);
            ComposeUiNodeCompanion.companion.getClass();
            NodeApplier constructor = ComposeNodeSlots.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodeSlots.setMeasurePolicy, rowPolicy);
            NodeSetter.set(composer, ComposeNodeSlots.setLocalMap, localMap);
            NodeSlot setCompositeKey = ComposeNodeSlots.setCompositeKey;
            if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposerUpdater.updateCompositeKey(compositeKey, composer, compositeKey, setCompositeKey);
            }
            NodeSetter.set(composer, ComposeNodeSlots.setModifier, rowModifier);
            androidx.compose.ui.graphics.painter.Painter rotateIcon = ResourceImages.painter(R.drawable.ic_vf_rotate_cw, composer, 0);
            long heading = companion.getCurrent().getHeading_0d7_KjU();
            ImageIcon.icon(rotateIcon, null, androidx.compose.foundation.layout.d.o(empty, 14.0F), heading, composer, 432);
            // triesLeft is both the plural quantity and the single format argument. For 1 the
            // resource's "one" form is chosen (where the locale has one), and it receives 1 as its
            // argument.
            String label = StringResolver.plural(R.plurals.vf_tries_left, triesLeft, new Object[]{triesLeft}, composer);
            TextStyleSpec rowText = FlowType.INSTANCE.getRowText();
            TextStyleRenderer.text(label, null, companion.getCurrent().getHeading_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    rowText, composer, 0, 0, 65530);
            composer.endGroup(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TriesLeftLambda(triesLeft, changed, (byte) 5);
        }
    }

    private static final Unit TriesLeftChip$lambda$28(int triesLeft, int changed, Composer composerArg, int ignored) {
        TriesLeftChip(triesLeft, composerArg, UpdateFlags.updateChanged(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry to the private restart body of StepProgressHeader. The remaining restart*
     * methods follow the same delegation pattern.
     */
    public static Unit restartStepProgressHeader(ActionCallback onClose, int changed, int defaults, Composer composerArg, int ignored) {
        return StepProgressHeader$lambda$2(onClose, changed, defaults, composerArg, ignored);
    }

    public static Unit restartLiveLine(String text, int changed, Composer composerArg, int ignored) {
        return LiveLine$lambda$26(text, changed, composerArg, ignored);
    }

    /**
     * Public entry to the ring's draw body, called from the draw block that RunningRing remembers.
     */
    public static Unit drawRunningRing(float strokeWidth, long line, long heading, float sweep, DrawScopeRef drawScope) {
        return RunningRing_i1RSzL4$lambda$13$lambda$12(strokeWidth, line, heading, sweep, drawScope);
    }

    /**
     * Returns the configured app name, or null when ThemeManager has none or it is blank (empty or
     * whitespace only).
     */
    public static final String companyName() {
        String appName = ThemeManager.INSTANCE.getAppName();
        if (appName != null && !StringUtils.isBlank(appName)) {
            return appName;
        }
        return null;
    }

    /**
     * Formats signature_contact with the company name when there is one, and otherwise falls back
     * to signature_contact_generic. Both replace groups are opened and closed on every path, so
     * callers see a stable slot layout.
     */
    public static final String contactText(Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startReplaceGroup(-1554912113);
        String name = companyName();
        composer.startReplaceGroup(-1618429833);
        String text;
        if (name == null) {
            text = null;
        } else {
            text = StringResolver.format(R.string.signature_contact, new Object[]{name}, composer);
        }
        composer.endGroup(false);
        String result = text == null ? StringResolver.string(composer, R.string.signature_contact_generic) : text;
        composer.endGroup(false);
        return result;
    }

    public static Unit restartStepNote(String text, int icon, ProblemTone tone, boolean enabled, int changed, int defaults, Composer composerArg, int ignored) {
        return StepNote$lambda$21(text, icon, tone, enabled, changed, defaults, composerArg, ignored);
    }

    /**
     * Returns one of two fixed ARGB colours chosen by the dark flag, converted to the packed
     * colour form through ColorConverter.fromArgb.
     */
    public static final long dangerTextColor(boolean dark) {
        return ColorConverter.fromArgb(dark ? 4294928737L : 4291045404L);
    }

    public static Unit restartStepTopBar(BinaryFunction header, int changed, Composer composerArg, int ignored) {
        return StepTopBar$lambda$4(header, changed, composerArg, ignored);
    }

    /**
     * Returns the null default that LocalStepProgress$lambda$0 always produces.
     */
    public static StepProgress defaultStepProgress() {
        return LocalStepProgress$lambda$0();
    }

    public static Unit stepNoteSemantics(TextDelegate receiver) {
        return StepNote$lambda$20$lambda$19(receiver);
    }

    /**
     * Accessor for the shared composition local that StepProgressHeader consumes.
     */
    public static final CompositionLocalHolder getLocalStepProgress() {
        return LocalStepProgress;
    }

    public static Unit restartRunningRing(float size, float strokeWidth, int changed, Composer composerArg, int ignored) {
        return RunningRing_i1RSzL4$lambda$14(size, strokeWidth, changed, composerArg, ignored);
    }

    public static Unit liveLineSemantics(TextDelegate receiver) {
        return LiveLine$lambda$23$lambda$22(receiver);
    }

    public static Unit restartCheckRow(String text, boolean checked, boolean checked1, int changed, int defaults, Composer composerArg, int ignored) {
        return CheckRow$lambda$17(text, checked, checked1, changed, defaults, composerArg, ignored);
    }

    public static Unit restartProblemMark(int icon, ProblemTone tone, float size, int changed, int defaults, Composer composerArg, int ignored) {
        return ProblemMark_6a0pyJM$lambda$9(icon, tone, size, changed, defaults, composerArg, ignored);
    }

    public static Unit restartStepScreen(BinaryFunction header, List actions, ThreeArgFunction accessory, ThreeArgFunction footerSlot, boolean poweredByInFooter, ThreeArgFunction content, int changed, int defaults, Composer composerArg, int ignored) {
        return StepScreen$lambda$33(header, actions, accessory, footerSlot, poweredByInFooter, content, changed, defaults, composerArg, ignored);
    }

    public static Unit restartGhostButton(String text, ActionCallback onClick, Modifier2 modifier, boolean enabled, boolean loading, int changed, int defaults, Composer composerArg, int ignored) {
        return GhostButton$lambda$29(text, onClick, modifier, enabled, loading, changed, defaults, composerArg, ignored);
    }

    public static Unit restartProblemScreen(String title, String body, List list, BinaryFunction header, BinaryFunction mark, Integer triesLeft, String note,
            String reference, ThreeArgFunction extra, int changed, int defaults, Composer composerArg, int ignored) {
        return ProblemScreen$lambda$32(title, body, list, header, mark, triesLeft, note, reference, extra, changed, defaults, composerArg, ignored);
    }

    public static Unit stepHeadSemantics(TextDelegate receiver) {
        return StepHead$lambda$37$lambda$35$lambda$34(receiver);
    }

    public static Unit restartStepHead(String title, String lede, int changed, Composer composerArg, int ignored) {
        return StepHead$lambda$38(title, lede, changed, composerArg, ignored);
    }

    /**
     * Chooses FlowColors' dark or light palette from dark1, not from the current theme, then pairs
     * the tone's background colour (first) with its foreground colour (second). Callers read first
     * to fill shapes and second to tint icons. A null tone throws before the palette is chosen.
     */
    public static final ErrorCode problemToneColors(ProblemTone tone, boolean dark1) {
        tone.getClass();
        FlowColors dark;
        if (dark1) {
            dark = FlowColors.Companion.getDark();
        } else {
            dark = FlowColors.Companion.getLight();
        }
        switch (tone) {
            case REVIEW:
                {
                    long reviewBg = dark.getReviewBg_0d7_KjU();
                    IconBrushDefaults background = new IconBrushDefaults(reviewBg);
                    long review = dark.getReview_0d7_KjU();
                    IconBrushDefaults foreground = new IconBrushDefaults(review);
                    return new ErrorCode(background, foreground);
                }
            case DANGER:
                {
                    long dangerBg = dark.getDangerBg_0d7_KjU();
                    IconBrushDefaults background = new IconBrushDefaults(dangerBg);
                    long danger = dark.getDanger_0d7_KjU();
                    IconBrushDefaults foreground = new IconBrushDefaults(danger);
                    return new ErrorCode(background, foreground);
                }
            case NEUTRAL:
                {
                    long neutralBg = dark.getNeutralBg_0d7_KjU();
                    IconBrushDefaults background = new IconBrushDefaults(neutralBg);
                    long neutral = dark.getNeutral_0d7_KjU();
                    IconBrushDefaults foreground = new IconBrushDefaults(neutral);
                    return new ErrorCode(background, foreground);
                }
            case SUCCESS:
                {
                    long successBg = dark.getSuccessBg_0d7_KjU();
                    IconBrushDefaults background = new IconBrushDefaults(successBg);
                    long success = dark.getSuccess_0d7_KjU();
                    IconBrushDefaults foreground = new IconBrushDefaults(success);
                    return new ErrorCode(background, foreground);
                }
            case INFO:
                {
                    long infoBg = dark.getInfoBg_0d7_KjU();
                    IconBrushDefaults background = new IconBrushDefaults(infoBg);
                    long info = dark.getInfo_0d7_KjU();
                    IconBrushDefaults foreground = new IconBrushDefaults(info);
                    return new ErrorCode(background, foreground);
                }
            // Only reached for a ProblemTone constant not listed above. null is returned only if
            // ErrorThrower.throwNoMatch comes back.
            default:
                ErrorThrower.throwNoMatch();
                return null;
        }
    }

    public static Unit restartProblemActions(List list, int changed, Composer composerArg, int ignored) {
        return ProblemActions$lambda$31(list, changed, composerArg, ignored);
    }

    public static Unit restartTriesLeftChip(int triesLeft, int changed, Composer composerArg, int ignored) {
        return TriesLeftChip$lambda$28(triesLeft, changed, composerArg, ignored);
    }

    /**
     * Returns the SDK's current session id, or null when it is unset or blank.
     */
    public static final String sessionReference() {
        String sessionId = DiditSdk.INSTANCE.getSessionId();
        if (sessionId != null && !StringUtils.isBlank(sessionId)) {
            return sessionId;
        }
        return null;
    }
}
