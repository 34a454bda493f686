/*
 * Builds the screen-level UI blocks as composable functions: a screen scaffold, a heading, labels,
 * small text, state marks, notes, rows, icon tiles, chips, bordered lists, numbered boxes, a
 * footer and buttons, plus two string helpers. Each block opens a restart group and packs
 * per-parameter change bits into a local flags word. It skips the whole call when every slot
 * reports unchanged; otherwise it resolves defaults, emits layout nodes and registers a restart
 * block holding the resolved arguments. Two composition locals carry layout context down the tree:
 * VfScreen provides whether content is centered, which VfHead and VfSmall read, and VfList
 * provides whether it is plain, which VfRow reads. Rows reach VfList as lambdas collected through
 * a VfListScope, and buttons come from VfAction lists rendered one by one through VfButton.
 */
package me.didit.sdk.ui.components;

import java.util.Iterator;
import java.util.List;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.R;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowDimens;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.Arrangements;
import unnamed.BankStepState;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.BorderModifier;
import unnamed.BoxLayout;
import unnamed.ClipModifier;
import unnamed.CollectionUtils;
import unnamed.ColumnScopeHolder;
import unnamed.ComposableContent;
import unnamed.ComposableLambda;
import unnamed.ComposableLambdaMaker;
import unnamed.ComposeDefaults;
import unnamed.ComposeNodes;
import unnamed.ComposeReconciler;
import unnamed.ComposeRenderer;
import unnamed.ComposeResources;
import unnamed.ComposeSlot;
import unnamed.ComposeUpdater;
import unnamed.ComposedModifiers;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositeKeyHasher;
import unnamed.CompositionLocal;
import unnamed.CompositionLocalMap;
import unnamed.CompositionPairs;
import unnamed.DeferredComposable;
import unnamed.DefaultedCompositionLocal;
import unnamed.Defaults;
import unnamed.DerivedValueFactory;
import unnamed.ErrorCode;
import unnamed.Icon;
import unnamed.IconBrushDefaults;
import unnamed.ImageResolver;
import unnamed.Insets;
import unnamed.ListUpdater;
import unnamed.LayoutScopeWrapper;
import unnamed.ListsHelper;
import unnamed.LocalDefaultHolder;
import unnamed.MarkUpdater;
import unnamed.MeasurePolicy;
import unnamed.Modifier2;
import unnamed.NodeFactory;
import unnamed.NoteUpdater;
import unnamed.ParamPair;
import unnamed.PressInteractions;
import unnamed.RememberedCallback;
import unnamed.RestartLambda;
import unnamed.RoundedShape;
import unnamed.RowColumnMeasure;
import unnamed.RowColumnParams;
import unnamed.RowMeasurePolicy;
import unnamed.RowScopeHolder;
import unnamed.ScaffoldInsets;
import unnamed.ScaffoldProvider;
import unnamed.ScopeUpdate;
import unnamed.ScopedRestartLambda;
import unnamed.ShapeDefaults;
import unnamed.ShapeHolder;
import unnamed.SpacingModifiers;
import unnamed.StringUtils;
import unnamed.TextDelegate;
import unnamed.TextRenderer;
import unnamed.TextRestartLambda;
import unnamed.TextSetter;
import unnamed.TextStyle;
import unnamed.TextStyleWeight;
import unnamed.ThreeArgFunction;
import unnamed.ToStringFormatter;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.ValueUpdater;
import unnamed.SpaceAlignment;

/**
 * Composable blocks: screen, head, labels, rows, lists, notes, tiles and the footer.
 */
public final class VfBlocksKt {

    /**
     * Whether content sits centered. VfScreen provides it around its body, and VfHead and VfSmall
     * consume it to choose their text alignment; VfHead also uses it to pick its column
     * arrangement, and VfSmall to decide whether its modifier is wrapped.
     */
    private static final CompositionLocal LocalVfCentered =
            new DefaultedCompositionLocal(new LocalDefaultHolder((byte) 0), (byte) 1);

    /**
     * Whether the enclosing VfList is plain. VfList provides it to the row lambdas it runs, and
     * VfRow consumes it to choose its compact minimum height and its insets.
     */
    private static final CompositionLocal LocalVfPlainList =
            new DefaultedCompositionLocal(new LocalDefaultHolder((byte) 1), (byte) 1);

    // ── VfScreen ──────────────────────────────────────────────────────────

    /**
     * The whole screen layout. Provides [centered] to sub-blocks, shows [body] as the screen
     * content and places [footerTop] above the [actions] buttons in the footer.
     */
    public static final void VfScreen(
            BinaryFunction content,
            List<VfAction> actions,
            Modifier2 modifier,
            boolean centered,
            ThreeArgFunction footerTop,
            ScaffoldInsets insets,
            ThreeArgFunction body,
            Composer composer,
            int changed,
            int defaults) {
        // Every composer call below goes through the concrete ComposerImpl, so a composer of any
        // other class fails this cast with a ClassCastException before anything is emitted.
        ComposerImpl composer1 = (ComposerImpl) composer;
        // The key names this group in the slot table. The matching endRestartGroup at the end must
        // run on every path, the skip path included, or the group structure becomes unbalanced.
        composer1.startRestartGroup(-1684416160);
        // mods packs three bits per parameter starting at bit 1: 2 means unchanged, 4 changed, 6
        // fixed because the parameter is defaulted, and bit 0 comes from the caller. For example,
        // with changed 0, defaults 0 and a new content instance, the first branch adds 4 to bits
        // 1-3.
        int mods = changed;
        // A defaulted parameter is marked 6, so it never causes recomposition by itself; the
        // caller's value for it is ignored.
        if ((defaults & 1) != 0) {
            mods |= 6;
        } else if ((changed & 6) == 0) {
            mods |= composer1.changedInstance(content) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            mods |= 48;
        } else if ((changed & 48) == 0) {
            mods |= composer1.changedInstance(actions) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            mods |= 384;
        } else if ((changed & 384) == 0) {
            mods |= composer1.changed(modifier) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            mods |= 3072;
        } else if ((changed & 3072) == 0) {
            mods |= composer1.changed(centered) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            mods |= 24576;
        } else if ((changed & 24576) == 0) {
            mods |= composer1.changedInstance(footerTop) ? 16384 : 8192;
        }
        // insets is compared even when it will be defaulted: a defaulted insets counts as
        // unchanged (65536), not fixed, and its slot is cleared further down once the default has
        // actually been read.
        if ((changed & 196608) == 0) {
            mods |= (defaults & 32) == 0 && composer1.changed(insets) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            mods |= 1572864;
        } else if ((changed & 1572864) == 0) {
            mods |= composer1.changedInstance(body) ? 1048576 : 524288;
        }
        // 599186 is the unchanged bit of each of the seven slots
        // (2+16+128+1024+8192+65536+524288); masking with 599187 also requires bit 0 to be clear.
        // So the call is skipped only when no parameter changed, no forced restart is pending and
        // the composer allows skipping.
        if ((mods & 599187) == 599186 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            // Defaults are resolved inside their own group so that a restart can skip straight
            // past that work.
            composer1.startDefaults();
            // Bit 0 set means a restart whose arguments already carry resolved defaults. Unless
            // the composer reports those defaults as invalid, the defaults group is skipped and
            // the arguments are used exactly as passed.
            if ((changed & 1) == 0 || composer1.getDefaultsInvalid()) {
                if ((defaults & 4) != 0) {
                    modifier = ComposeDefaults.EMPTY_MODIFIER;
                }
                if ((defaults & 8) != 0) {
                    centered = false;
                }
                if ((defaults & 16) != 0) {
                    footerTop = null;
                }
                if ((defaults & 32) != 0) {
                    insets = ScaffoldProvider.defaultInsets(composer1);
                    // -458753 clears bits 16-18, the insets slot, because the value now comes from
                    // ScaffoldProvider rather than the caller, so nothing downstream may assume it
                    // is unchanged.
                    mods &= -458753;
                }
            } else {
                composer1.skipToGroupEnd();
                if ((defaults & 32) != 0) {
                    // The slot is cleared on the restart path as well, since insets still holds a
                    // default that no caller compared.
                    mods &= -458753;
                }
            }

            // centered may be reassigned in the defaults step, so this copy is what the anonymous
            // body lambda captures; Java only lets it capture effectively final locals.
            boolean centered1 = centered;
            composer1.endDefaults();

            // The caller's modifier is wrapped by SpacingModifiers.fillMaxSize before it reaches
            // FlowScaffold, so every VfScreen asks for the full available size.
            Modifier2 scaffoldModifier = SpacingModifiers.fillMaxSize(modifier);
            // Centered screens use the center arrangement and others the top one; VfHead makes the
            // same choice for its own column from LocalVfCentered.
            SpaceAlignment scaffoldArrangement =
                    centered1 ? Defaults.spaceCenter : Defaults.spaceTop;
            // Body slot: wraps body so it runs with LocalVfCentered provided, which lets every
            // VfHead and VfSmall inside follow the screen's centering without a parameter of their
            // own.
            ComposableContent screenBody = ComposableLambdaMaker.create(
                    -97536504,
                    new ThreeArgFunction() {
                        public final void invoke(BankStepState scope, Composer bodyComposer, int bodyChanged) {
                            int bodyMods = bodyChanged;
                            // The scope is compared only when the caller did not already fill its
                            // slot.
                            if ((bodyChanged & 6) == 0) {
                                bodyMods = bodyChanged
                                        | (((ComposerImpl) bodyComposer).changed(scope) ? 4 : 2);
                            }
                            // The mask 19 with value 18 is the skip test this file uses for
                            // lambdas with one tracked argument: the scope slot reports unchanged
                            // and no restart is forced.
                            if ((bodyMods & 19) == 18 && ((ComposerImpl) bodyComposer).getSkipping()) {
                                ((ComposerImpl) bodyComposer).skipToGroupEnd();
                            } else {
                                ComposeRenderer.provide(
                                        VfBlocksKt.getLocalVfCentered().provides(centered1),
                                        ComposableLambdaMaker.create(
                                                1045932744,
                                                new BinaryFunction() {
                                                    public final void invoke(Composer contentComposer, int contentChanged) {
                                                        // The inner content has no tracked arguments, so it
                                                        // reruns body unless both flag bits say unchanged
                                                        // and skipping is allowed. body receives flags 0, so
                                                        // it compares its scope itself.
                                                        if ((contentChanged & 3) != 2 || !((ComposerImpl) contentComposer).getSkipping()) {
                                                            body.invoke(scope, contentComposer, 0);
                                                        } else {
                                                            ((ComposerImpl) contentComposer).skipToGroupEnd();
                                                        }
                                                    }

                                                    @Override
                                                    public Object invoke(Object o, Object o1) {
                                                        invoke((Composer) o, ((Number) o1).intValue());
                                                        return Unit.INSTANCE;
                                                    }
                                                },
                                                bodyComposer),
                                        bodyComposer,
                                        56);
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1, Object o2) {
                            invoke((BankStepState) o, (Composer) o1, ((Number) o2).intValue());
                            return Unit.INSTANCE;
                        }
                    },
                    composer1);
            // footerTop may be set to null in the defaults step, so this effectively final copy is
            // what the footer lambda captures.
            ThreeArgFunction footerTop1 = footerTop;
            ComposableContent screenFooter = ComposableLambdaMaker.create(
                    -505560119,
                    new ThreeArgFunction() {
                        // Footer slot: draws the optional footerTop content and then one button
                        // per action, in list order.
                        public final void invoke(BankStepState scope, Composer footerComposer, int footerChanged) {
                            if ((footerChanged & 6) == 0) {
                                footerChanged |=
                                        ((ComposerImpl) footerComposer).changed(scope) ? 4 : 2;
                            }
                            if ((footerChanged & 19) != 18 || !((ComposerImpl) footerComposer).getSkipping()) {
                                ComposerImpl footerComposer1 = (ComposerImpl) footerComposer;
                                // The replaceable group keeps slot positions stable whether or not
                                // footerTop is present, so adding or removing it does not shift
                                // the state held by the buttons that follow.
                                footerComposer1.startReplaceableGroup(-499179757);
                                if (footerTop1 != null) {
                                    // footerChanged & 14 forwards only the scope slot to
                                    // footerTop.
                                    footerTop1.invoke(scope, footerComposer1, footerChanged & 14);
                                }
                                footerComposer1.endGroup(false);
                                // With an empty actions list the footer holds only footerTop, or
                                // nothing at all when footerTop is null too.
                                for (VfAction action : actions) {
                                    // Flags 0 make each button compare its own action; defaults 2
                                    // leaves its modifier at the default.
                                    VfBlocksKt.VfButton(action, null, footerComposer1, 0, 2);
                                }
                            } else {
                                ((ComposerImpl) footerComposer).skipToGroupEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1, Object o2) {
                            invoke((BankStepState) o, (Composer) o1, ((Number) o2).intValue());
                            return Unit.INSTANCE;
                        }
                    },
                    composer1);
            // FlowScaffold takes parameters in another order, so slots are moved: content from
            // bits 1-3 to bits 4-6 (left shift 3), centered from bits 10-12 to bits 7-9 (right
            // shift 3), insets from bits 16-18 to bits 19-21, while 0x6c00000 marks the body and
            // footer lambdas, slots 7 and 8, as fixed with 6 each.
            int shiftedMods = mods << 3;
            int scaffoldMods = mods >> 3 & 896 | (shiftedMods & 112 | 0x6c00000) | shiftedMods & 0x380000;
            // The modifier, scaffoldArrangement and the two lambdas get no forwarded slot beyond
            // the fixed marks above. The last argument 48 sets bits 4 and 5 of FlowScaffold's
            // defaults word, so its fifth and sixth parameters are treated as defaulted.
            FlowShellKt.FlowScaffold(
                    scaffoldModifier,
                    content,
                    centered1,
                    scaffoldArrangement,
                    false,
                    null,
                    insets.real,
                    screenBody,
                    screenFooter,
                    composer1,
                    scaffoldMods,
                    48);
            centered = centered1;
        }

        // A null result means there is no scope to restart. Otherwise the block keeps the resolved
        // arguments and the caller's original flags, so a later recomposition can rerun VfScreen
        // on its own.
        ScopeUpdate endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableLambda(
                    content,
                    actions,
                    modifier,
                    centered,
                    footerTop,
                    insets,
                    body,
                    changed,
                    defaults);
        }
    }

    // ── VfHead ────────────────────────────────────────────────────────────

    public static final void VfHead(
            String title,
            String lede,
            boolean bold,
            Insets subtitle,
            boolean accent,
            Composer composer,
            int changed,
            int defaults) {
        // Heading column: a title, then either a subtitle, a lede or nothing beneath it.
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(1158438915);
        int mods = changed;
        // title has no default: defaults bit 1 only marks its slot fixed, and title itself is
        // never replaced.
        if ((defaults & 1) != 0) {
            mods |= 6;
        } else if ((changed & 6) == 0) {
            mods |= composer1.changed(title) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            mods |= 48;
        } else if ((changed & 48) == 0) {
            mods |= composer1.changed(lede) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            mods |= 384;
        } else if ((changed & 384) == 0) {
            mods |= composer1.changed(bold) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            mods |= 3072;
        } else if ((changed & 3072) == 0) {
            mods |= composer1.changed(subtitle) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            mods |= 24576;
        } else if ((changed & 24576) == 0) {
            mods |= composer1.changed(accent) ? 16384 : 8192;
        }
        // 9362 is the unchanged bit of all five slots (2+16+128+1024+8192); with bit 0 clear and
        // skipping allowed, the heading is not rebuilt.
        if ((mods & 9363) == 9362 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            // All VfHead defaults are constants, so they are applied directly, without the
            // separate defaults group that other blocks use.
            if ((defaults & 2) != 0) {
                lede = null;
            }
            if ((defaults & 4) != 0) {
                bold = false;
            }
            if ((defaults & 8) != 0) {
                subtitle = null;
            }
            if ((defaults & 16) != 0) {
                accent = false;
            }
            // Read from the nearest provider, normally VfScreen; outside any provider
            // LocalVfCentered's own default is returned.
            boolean centered = (Boolean) composer1.consume(LocalVfCentered);
            // Both the title and the lede use this one alignment value, chosen by centered.
            int textAlign = centered ? 3 : 5;
            Modifier2 emptyModifier = ComposeDefaults.EMPTY_MODIFIER;
            // The column fills the width through d.e with 1.0F; the row, list, divider and footer
            // widths use the same call.
            Modifier2 titleModifier = androidx.compose.foundation.layout.d.e(emptyModifier, 1.0F);

            // Column(fillMaxWidth, spacedBy(8.dp), CenterHorizontally|Start)
            ParamPair headPolicy = CompositionPairs.rememberPair(
                    new RowColumnParams(8.0F, true, ComposeSlot.DEFAULT),
                    centered ? Defaults.spaceCenter : Defaults.spaceTop,
                    composer1,
                    6);
            // This block emits the column node: hash, locals and resolved modifier are gathered
            // first, a node is created on first insertion and reused later, then measure policy,
            // locals, hash and modifier are set on it. Every layout node in this file opens the
            // same way and closes with endGroup(true).
            int headCompositeKey = CompositeKeyHasher.hash(composer1);
            CompositionLocalMap headDensity = composer1.currentLocals();
            Modifier2 headModifier = ComposedModifiers.resolve(composer1, titleModifier);
            NodeFactory nodeFactory = ComposeNodes.Constructor;
            composer1.startNode();
            if (composer1.inserting) {
                composer1.createNode(nodeFactory);
            } else {
                composer1.useNode();
            }
            ComposeUpdater.set(
                    composer1, ComposeNodes.SetMeasurePolicy, headPolicy);
            ComposeUpdater.set(
                    composer1, ComposeNodes.SetDensity, headDensity);
            ComposeSlot setHash = ComposeNodes.SetHash;
            // The hash is written only when inserting or when the remembered value differs, so an
            // unchanged position costs no update on recomposition.
            if (composer1.inserting
                    || !BitmapIdentityChecker.areEqual(
                    composer1.rememberedValue(), headCompositeKey)) {
                ComposeReconciler.reconcile(
                        headCompositeKey, composer1, headCompositeKey, setHash);
            }
            ComposeUpdater.set(
                    composer1, ComposeNodes.SetModifier, headModifier);

            FlowType type = FlowType.INSTANCE;
            // bold picks the smaller title style; accent then replaces whichever style was chosen
            // with a TextStyle.copy of it.
            TextStyle headStyle = bold ? type.getTitleSmall() : type.getTitle();
            if (accent) {
                headStyle = TextStyle.copy(headStyle, 0L, 0L, null, null, null, 0L, 0L, null, 131587, 14680063);
            }
            FlowColors.Companion colors = FlowColors.Companion;
            // The title color is always the theme's heading color; only the style varies with bold
            // and accent.
            long titleColor = colors.getCurrent().getHeading_0d7_KjU();

            // The semantics object is remembered once: the slot reads EMPTY only on the first
            // composition, so later passes reuse the same instance and the title's semantics
            // modifier compares equal.
            composer1.startReplaceableGroup(1523017512);
            Object applyHeadSemantics = composer1.rememberedValue();
            if (applyHeadSemantics == ComposerEmpty.EMPTY) {
                applyHeadSemantics = new RememberedCallback((byte) 29);
                composer1.updateRememberedValue(applyHeadSemantics);
            }
            ActionsHolder headSemantics = (ActionsHolder) applyHeadSemantics;
            composer1.endGroup(false);

            // mods & 14 forwards the title slot. The semantics modifier is built on the empty
            // modifier, so the title carries no width or padding of its own and relies on the
            // column.
            TextRenderer.renderText(
                    title,
                    DerivedValueFactory.semantics(emptyModifier, false, headSemantics),
                    titleColor,
                    0L, null, 0L, null,
                    new TextStyleWeight(textAlign),
                    0L, 0, false, 0, 0,
                    headStyle,
                    composer1,
                    mods & 14,
                    0,
                    65016);

            // subtitle wins over lede: when both are given only subtitle is shown. Each branch,
            // the empty one included, has its own group key, so switching branches replaces slot
            // contents instead of mismatching them.
            if (subtitle != null) {
                composer1.startReplaceableGroup(-31017247);
                TextStyle ledeStyle = type.getLede();
                // (mods >> 9) & 14 moves the subtitle slot from bits 10-12 down to bits 1-3, the
                // first argument of renderAnnotated.
                TextRenderer.renderAnnotated(
                        subtitle,
                        null,
                        colors.getCurrent().getTextSubtle_0d7_KjU(),
                        0L, 0L,
                        new TextStyleWeight(textAlign),
                        0L, 0, false, 0, 0,
                        null,
                        null,
                        ledeStyle,
                        composer1,
                        (mods >> 9) & 14,
                        130554);
                composer1.endGroup(false);
            } else if (lede != null) {
                composer1.startReplaceableGroup(-30880475);
                TextStyle ledeStyleTwo = type.getLede();
                // (mods >> 3) & 14 moves the lede slot from bits 4-6 down to bits 1-3.
                TextRenderer.renderText(
                        lede,
                        null,
                        colors.getCurrent().getTextSubtle_0d7_KjU(),
                        0L, null, 0L, null,
                        new TextStyleWeight(textAlign),
                        0L, 0, false, 0, 0,
                        ledeStyleTwo,
                        composer1,
                        (mods >> 3) & 14,
                        0,
                        65018);
                composer1.endGroup(false);
            } else {
                composer1.startReplaceableGroup(-30776377);
                composer1.endGroup(false);
            }
            // Closes the column node opened by startNode.
            composer1.endGroup(true);
        }

        ScopeUpdate endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // The block keeps the arguments after defaults were applied, together with the
            // caller's original flags and defaults words.
            endRestartGroup.block = new DeferredComposable(
                    title, lede, bold, subtitle, accent, changed, defaults);
        }
    }

    // ── VfLabel ───────────────────────────────────────────────────────────

    public static final void VfLabel(String text, Modifier2 modifier, Composer composer, int changed, int defaults) {
        // Upper-cased caption in the label style and the subtle text color.
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(1729233658);
        int mods = changed;
        if ((defaults & 1) != 0) {
            mods |= 6;
        } else if ((changed & 6) == 0) {
            mods |= composer1.changed(text) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            mods |= 48;
        } else if ((changed & 48) == 0) {
            mods |= composer1.changed(modifier) ? 32 : 16;
        }
        // 19 covers bit 0 and the unchanged bits of the two slots; 18 means both text and modifier
        // are unchanged.
        if ((mods & 19) == 18 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if ((defaults & 2) != 0) {
                modifier = ComposeDefaults.EMPTY_MODIFIER;
            }
            DiditSdk sdk = DiditSdk.INSTANCE;
            // The text is upper-cased with the locale DiditSdk reports rather than the device
            // default, so case rules follow that locale.
            String upper = text.toUpperCase(sdk.getSdkLocale$sdk_core_release());
            TextStyle labelStyle = FlowType.INSTANCE.getLabel();
            // Only mods & 112, the modifier slot, is forwarded; the text slot is dropped because
            // the upper-cased string is a new value the renderer must compare itself.
            TextRenderer.renderText(
                    upper,
                    modifier,
                    FlowColors.Companion.getCurrent().getTextSubtle_0d7_KjU(),
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    labelStyle,
                    composer1,
                    mods & 112,
                    0,
                    65528);
        }

        ScopeUpdate endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the original text, not the upper-cased one, so a restart
            // upper-cases it again.
            endRestartGroup.block = new ListUpdater(
                    text, modifier, changed, defaults, (byte) 4);
        }
    }

    // ── VfSmall ───────────────────────────────────────────────────────────

    /** Small supporting text. Color defaults to the subtle text color. */
    public static final void VfSmall_FNF3uiM(
            String text,
            Modifier2 modifier,
            long color,
            Composer composer,
            int changed,
            int defaults) {
        // The color is chosen by the caller or defaults to the theme's subtle text color.
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-514590512);
        int mods = changed;
        if ((defaults & 1) != 0) {
            mods |= 6;
        } else if ((changed & 6) == 0) {
            mods |= composer1.changed(text) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            mods |= 48;
        } else if ((changed & 48) == 0) {
            mods |= composer1.changed(modifier) ? 32 : 16;
        }
        // A defaulted color counts as unchanged here, and its slot is cleared once the theme color
        // has been read.
        if ((changed & 384) == 0) {
            mods |= (defaults & 4) == 0 && composer1.changed(color) ? 256 : 128;
        }
        // 147 = 128+16+2+1: the three unchanged bits plus bit 0.
        if ((mods & 147) == 146 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            composer1.startDefaults();
            if ((changed & 1) == 0 || composer1.getDefaultsInvalid()) {
                if ((defaults & 2) != 0) {
                    modifier = ComposeDefaults.EMPTY_MODIFIER;
                }
                if ((defaults & 4) != 0) {
                    color = FlowColors.Companion.getCurrent().getTextSubtle_0d7_KjU();
                    // -897 clears bits 7-9, the color slot, because the color now comes from the
                    // theme rather than the caller.
                    mods &= -897;
                }
            } else {
                composer1.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    mods &= -897;
                }
            }
            composer1.endDefaults();

            // Centered text gets the centered alignment and a modifier passed through d.u with
            // 320.0F; uncentered text keeps the caller's modifier as is.
            boolean centered = (Boolean) composer1.consume(LocalVfCentered);
            TextStyle smallStyle = FlowType.INSTANCE.getSmall();
            int textAlign = centered ? 3 : 5;

            // mods & 910 keeps the text and color slots (bits 1-3 and 7-9) and drops the modifier
            // slot, since the modifier handed over may be a new wrapper.
            TextRenderer.renderText(
                    text,
                    centered ? androidx.compose.foundation.layout.d.u(modifier, 320.0F, 1) : modifier,
                    color,
                    0L,
                    null,
                    0L,
                    null,
                    new TextStyleWeight(textAlign),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    smallStyle,
                    composer1,
                    mods & 910,
                    0,
                    65016);
        }

        ScopeUpdate endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            TextRestartLambda block = new TextRestartLambda(
                    text, modifier, color, changed, defaults, (byte) 3);
            endRestartGroup.block = block;
        }
    }

    // ── VfMark ──────────────────────────────────────────────────────────────

    /** State mark drawn by FlowMark for the given tone. */
    public static final void VfMark_UuyPYSY(
            int icon,
            FlowMarkTone tone,
            float size,
            float markSize,
            Composer composer,
            int changed,
            int defaults) {
        // Passes the icon and tone to FlowMark with its two sizes; both sizes have defaults.
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(1783445619);
        int mods = changed;
        if ((defaults & 1) != 0) {
            mods |= 6;
        } else if ((changed & 6) == 0) {
            mods |= composer1.changed(icon) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            mods |= 48;
        } else if ((changed & 48) == 0) {
            mods |= composer1.changed(tone) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            mods |= 384;
        } else if ((changed & 384) == 0) {
            mods |= composer1.changed(size) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            mods |= 3072;
        } else if ((changed & 3072) == 0) {
            mods |= composer1.changed(markSize) ? 2048 : 1024;
        }
        // 1170 is the unchanged bit of the four slots (2+16+128+1024).
        if ((mods & 1171) == 1170 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            // size defaults to FlowDimens' mark size and markSize to 30.0F; both are plain values,
            // so no defaults group is needed.
            size = (defaults & 4) != 0 ? FlowDimens.INSTANCE.getMark_D9Ej5fM() : size;
            markSize = (defaults & 8) != 0 ? 30.0F : markSize;
            // FlowMark takes tone, icon, markSize, size in that order, so slots are swapped
            // pairwise: tone moves from bits 4-6 to 1-3, icon from 1-3 to 4-6, markSize from 10-12
            // to 7-9 and size from 7-9 to 10-12.
            int shiftedDown = mods >> 3;
            int shiftedUp = mods << 3;

            FlowShellKt.FlowMark_UuyPYSY(
                    tone, icon, markSize, size, composer1,
                    shiftedDown & 896 | (shiftedDown & 14 | shiftedUp & 112) | shiftedUp & 7168,
                    0);
        }

        ScopeUpdate endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            MarkUpdater block = new MarkUpdater(
                    icon, tone, size, markSize, changed, defaults);
            endRestartGroup.block = block;
        }
    }

    // ── VfNote ──────────────────────────────────────────────────────────────

    /** Note with an icon, text and optional extra content; the tone picks the background. */
    public static final void VfNote(
            Insets text,
            Modifier2 modifier,
            int icon,
            FlowMarkTone tone,
            ThreeArgFunction content,
            Composer composer,
            int changed,
            int defaults) {
        // Note block: picks background and line colors from the tone, then hands FlowNote a column
        // with the text and the optional extra content.
        final ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-1869846922);
        int mods = changed;
        if ((defaults & 1) != 0) {
            mods |= 6;
        } else if ((changed & 6) == 0) {
            mods |= composer1.changed(text) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            mods |= 48;
        } else if ((changed & 48) == 0) {
            mods |= composer1.changed(modifier) ? 32 : 16;
        }
        // A defaulted icon counts as unchanged, and its slot is cleared once the default drawable
        // is chosen.
        if ((changed & 384) == 0) {
            mods |= (defaults & 4) == 0 && composer1.changed(icon) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            mods |= 3072;
        } else if ((changed & 3072) == 0) {
            mods |= composer1.changed(tone) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            mods |= 24576;
        } else if ((changed & 24576) == 0) {
            mods |= composer1.changedInstance(content) ? 16384 : 8192;
        }
        if ((mods & 9363) == 9362 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            composer1.startDefaults();
            if ((changed & 1) == 0 || composer1.getDefaultsInvalid()) {
                if ((defaults & 2) != 0) {
                    modifier = ComposeDefaults.EMPTY_MODIFIER;
                }
                if ((defaults & 4) != 0) {
                    // The default icon is ic_flow_info; -897 then clears bits 7-9, the icon slot.
                    icon = R.drawable.ic_flow_info;
                    mods &= -897;
                }
                if ((defaults & 8) != 0) {
                    tone = null;
                }
                if ((defaults & 16) != 0) {
                    content = null;
                }
            } else {
                composer1.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    mods &= -897;
                }
            }

            composer1.endDefaults();
            long baseNoteBackground;
            // With a tone, the background is the first color of the pair built from
            // FlowShellKt.paint, or the plate color when pairOf returns null; without a tone it is
            // always the plate color.
            if (tone != null) {
                ErrorCode noteTint =
                        IconBrushDefaults.pairOf(FlowShellKt.paint(tone, FlowColors.Companion.getCurrent()));
                baseNoteBackground = noteTint != null
                        ? ((IconBrushDefaults) noteTint.first).value
                        : FlowColors.Companion.getCurrent().getPlate_0d7_KjU();
            } else {
                baseNoteBackground = FlowColors.Companion.getCurrent().getPlate_0d7_KjU();
            }
            // The line color is the plate line without a tone and the fixed TONED_LINE with one.
            long noteTint2 = tone == null
                    ? FlowColors.Companion.getCurrent().getPlateLine_0d7_KjU()
                    : IconBrushDefaults.TONED_LINE;

            // content may be set to null in the defaults step, so this effectively final copy is
            // what the inner lambda captures.
            final ThreeArgFunction noteContent = content;
            // (mods >> 6 & 14) moves the icon slot from bits 7-9 to FlowNote's first slot, mods &
            // 112 keeps the modifier slot in place and 24576 marks the content lambda fixed. tone
            // and text get no slot because FlowNote receives tone only as derived colors and text
            // only inside the lambda.
            FlowShellKt.FlowNote_t6yy7ic(
                    icon,
                    modifier,
                    baseNoteBackground,
                    noteTint2,
                    ComposableLambdaMaker.create(
                            -303867513,
                            new BinaryFunction() {
                                public final void invoke(Composer contentComposer, int contentChanged) {
                                    // Skips only when both flag bits report unchanged and the
                                    // composer allows skipping; otherwise the inner column is
                                    // rebuilt.
                                    if ((contentChanged & 3) == 2) {
                                        ComposerImpl skipComposer = (ComposerImpl) contentComposer;
                                        if (skipComposer.getSkipping()) {
                                            skipComposer.skipToGroupEnd();
                                            return;
                                        }
                                    }
                                    // The inner column places its children 4.0F apart: the text
                                    // first, then the extra content.
                                    RowColumnParams layoutParams = new RowColumnParams(4.0F, true, ComposeSlot.DEFAULT);
                                    ParamPair notePolicy = CompositionPairs.rememberPair(
                                            layoutParams, Defaults.spaceTop, contentComposer, 6);
                                    int noteCompositeKey = CompositeKeyHasher.hash(contentComposer);
                                    ComposerImpl inner = (ComposerImpl) contentComposer;
                                    CompositionLocalMap noteDensity = inner.currentLocals();
                                    Modifier2 noteModifier = ComposedModifiers.resolve(
                                            contentComposer, ComposeDefaults.EMPTY_MODIFIER);
                                    NodeFactory nodeFactory = ComposeNodes.Constructor;
                                    inner.startNode();
                                    if (inner.inserting) {
                                        inner.createNode(nodeFactory);
                                    } else {
                                        inner.useNode();
                                    }
                                    ComposeUpdater.set(contentComposer, ComposeNodes.SetMeasurePolicy, notePolicy);
                                    ComposeUpdater.set(contentComposer, ComposeNodes.SetDensity, noteDensity);
                                    ComposeSlot setHash = ComposeNodes.SetHash;
                                    if (inner.inserting
                                            || !BitmapIdentityChecker.areEqual(inner.rememberedValue(), noteCompositeKey)) {
                                        ComposeReconciler.reconcile(noteCompositeKey, inner, noteCompositeKey, setHash);
                                    }
                                    ComposeUpdater.set(contentComposer, ComposeNodes.SetModifier, noteModifier);
                                    TextStyle small = FlowType.INSTANCE.getSmall();
                                    // Flags 0 make the renderer compare text itself, because the
                                    // note's text slot is not passed into this lambda.
                                    TextRenderer.renderAnnotated(
                                            text,
                                            null,
                                            FlowColors.Companion.getCurrent().getText_0d7_KjU(),
                                            0L,
                                            0L,
                                            null,
                                            0L,
                                            0,
                                            false,
                                            0,
                                            0,
                                            null,
                                            null,
                                            small,
                                            contentComposer,
                                            0,
                                            131066);
                                    // The group keeps the slot layout the same whether content is
                                    // null or not.
                                    inner.startReplaceableGroup(-93587848);
                                    if (noteContent != null) {
                                        // 6 marks the ColumnScopeHolder scope as fixed for the
                                        // extra content.
                                        noteContent.invoke(ColumnScopeHolder.INSTANCE, contentComposer, 6);
                                    }
                                    inner.endGroup(false);
                                    // Closes the inner column node.
                                    inner.endGroup(true);
                                }

                                @Override
                                public Object invoke(Object o, Object o1) {
                                    invoke((Composer) o, ((Number) o1).intValue());
                                    return Unit.INSTANCE;
                                }
                            },
                            composer1),
                    composer1,
                    (mods >> 6 & 14) | 24576 | (mods & 112),
                    0);
        }

        ScopeUpdate endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the Insets text and the resolved modifier, icon, tone and
            // content.
            endRestartGroup.block = new NoteUpdater(
                    text, modifier, icon, tone, content, changed, defaults, (byte) 4);
        }
    }

    // ── VfRow ────────────────────────────────────────────────────────────────

    /**
     * Row with an optional tile icon or icon slot, a title, an optional subtitle and trailing
     * content; it is clickable when a callback is given.
     */
    public static final void VfRow_owtK_Bk(
            String title,
            String subtitle,
            Modifier2 modifier,
            Integer icon,
            BinaryFunction iconFn,
            ThreeArgFunction trailing,
            boolean spaceBetween,
            boolean enabled,
            long arrangement,
            long color,
            TextStyle onClick,
            ActionCallback style,
            Composer composer,
            int changed,
            int changed1,
            int defaults) {
        // Row block: optional leading icon, a text column with title and subtitle, optional
        // trailing content, sized by whether it sits in a plain list.
        final ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-1845799989);
        int mods = changed;
        if ((defaults & 1) != 0) {
            mods |= 6;
        } else if ((changed & 6) == 0) {
            mods |= composer1.changed(title) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            mods |= 48;
        } else if ((changed & 48) == 0) {
            mods |= composer1.changed(subtitle) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            mods |= 384;
        } else if ((changed & 384) == 0) {
            mods |= composer1.changed(modifier) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            mods |= 3072;
        } else if ((changed & 3072) == 0) {
            mods |= composer1.changed(icon) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            mods |= 24576;
        } else if ((changed & 24576) == 0) {
            mods |= composer1.changedInstance(iconFn) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            mods |= 196608;
        } else if ((changed & 196608) == 0) {
            mods |= composer1.changedInstance(trailing) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            mods |= 1572864;
        } else if ((changed & 1572864) == 0) {
            mods |= composer1.changed(spaceBetween) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            mods |= 12582912;
        } else if ((changed & 12582912) == 0) {
            mods |= composer1.changed(enabled) ? 8388608 : 4194304;
        }
        // arrangement and color are both long colors; when defaulted they count as unchanged, and
        // their slots are cleared once the theme colors are read.
        if ((changed & 100663296) == 0) {
            mods |= (defaults & 256) == 0 && composer1.changed(arrangement) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            mods |= (defaults & 512) == 0 && composer1.changed(color) ? 536870912 : 268435456;
        }
        int mods1;
        // Parameters past the tenth spill into a second flags word, mods1, whose slots start again
        // at bit 1: onClick in bits 1-3 and style in bits 4-6.
        if ((changed1 & 6) == 0) {
            mods1 = changed1 | ((defaults & 1024) == 0 && composer1.changed(onClick) ? 4 : 2);
        } else {
            mods1 = changed1;
        }
        if ((defaults & 2048) != 0) {
            mods1 |= 48;
        } else if ((changed1 & 48) == 0) {
            mods1 |= composer1.changedInstance(style) ? 32 : 16;
        }
        // 306783378 is the unchanged bit of all ten slots in mods, and 18 checks the same for the
        // first slot of mods1; the row is skipped only when both words report no change.
        if ((mods & 306783379) == 306783378 && (mods1 & 19) == 18 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            composer1.startDefaults();
            // The empty modifier starts each separate modifier chain below and is the default for
            // modifier.
            Modifier2 rowContentModifier = ComposeDefaults.EMPTY_MODIFIER;
            if ((changed & 1) == 0 || composer1.getDefaultsInvalid()) {
                if ((defaults & 2) != 0) {
                    subtitle = null;
                }
                if ((defaults & 4) != 0) {
                    modifier = rowContentModifier;
                }
                if ((defaults & 8) != 0) {
                    icon = null;
                }
                if ((defaults & 16) != 0) {
                    iconFn = null;
                }
                if ((defaults & 32) != 0) {
                    trailing = null;
                }
                if ((defaults & 64) != 0) {
                    spaceBetween = false;
                }
                if ((defaults & 128) != 0) {
                    // enabled defaults to true, so a row is fully opaque and clickable unless the
                    // caller disables it.
                    enabled = true;
                }
                if ((defaults & 256) != 0) {
                    // Defaults: the title color is the heading color, the subtitle color the
                    // subtle text color, the subtitle style rowText and no click callback.
                    arrangement = FlowColors.Companion.getCurrent().getHeading_0d7_KjU();
                    // 0xf1ffffff clears bits 25-27, the arrangement slot; 0x8fffffff clears bits
                    // 28-30, the color slot; -15 clears bits 1-3 of mods1, the onClick slot.
                    mods &= 0xf1ffffff;
                }
                if ((defaults & 512) != 0) {
                    color = FlowColors.Companion.getCurrent().getTextSubtle_0d7_KjU();
                    mods &= 0x8fffffff;
                }
                if ((defaults & 1024) != 0) {
                    onClick = FlowType.INSTANCE.getRowText();
                    mods1 &= -15;
                }
                if ((defaults & 2048) != 0) {
                    style = null;
                }
            } else {
                composer1.skipToGroupEnd();
                if ((defaults & 256) != 0) {
                    mods &= 0xf1ffffff;
                }
                if ((defaults & 512) != 0) {
                    mods &= 0x8fffffff;
                }
                if ((defaults & 1024) != 0) {
                    mods1 &= -15;
                }
            }
            composer1.endDefaults();

            // Example: inside a plain VfList a row has minimum height 56, no horizontal inset and
            // a vertical inset of 10; everywhere else it uses 64, 16 and 12.
            boolean compact = (Boolean) composer1.consume(LocalVfPlainList);
            // Geometric per-slot minimums: a minimum tap height plus horizontal gutters.
            float rowMinHeight = compact ? 56.0F : 64.0F;
            float horizontalInset = !compact ? 16.0F : 0.0F;
            float verticalInset = compact ? 10.0F : 12.0F;
            Modifier2 rowModifier = androidx.compose.foundation.layout.d.e(modifier, 1.0F);
            Modifier2 backgroundModifier;
            // When spaceBetween is true the row gets a surface2 background in a rectangle;
            // otherwise no background is added.
            if (spaceBetween) {
                backgroundModifier = androidx.compose.foundation.a.b(
                        rowContentModifier, FlowColors.Companion.getCurrent().getSurface2_0d7_KjU(), ShapeHolder.RECTANGLE);
            } else {
                backgroundModifier = rowContentModifier;
            }
            rowModifier = rowModifier.then(backgroundModifier);
            Modifier2 clickModifier = rowContentModifier;
            // Click handling is added only when style is non-null, so rows without a callback get
            // none. enabled is passed to it, and a disabled row also draws its title at half
            // alpha.
            if (style != null) {
                PressInteractions interactionSource = new PressInteractions(0);
                clickModifier = androidx.compose.foundation.a.f(
                        rowContentModifier, enabled, null, interactionSource, style, 2);
            }
            // Chain order: width, background, click, then the minimum height from d.i and the
            // insets from a.j, both added after the click modifier.
            rowModifier = androidx.compose.foundation.layout.a.j(
                    androidx.compose.foundation.layout.d.i(
                            rowModifier.then(clickModifier),
                            rowMinHeight,
                            0.0F,
                            2),
                    horizontalInset,
                    verticalInset);

            // Row(CenterVertically, Arrangement.spacedBy(dim14))
            ComposeSlot spacing = ComposeSlot.DEFAULT;
            // Children are spaced 14.0F apart and centered vertically by Defaults.centerStart.
            RowColumnParams rowArrangement =
                    new RowColumnParams(14.0F, true, spacing);
            RowMeasurePolicy rowPolicy = RowColumnMeasure.rowMeasurePolicy(
                    rowArrangement, Defaults.centerStart, composer1, 54);
            // Opens the row node in the same create-or-reuse sequence used by every node in this
            // file.
            int rowCompositeKey = CompositeKeyHasher.hash(composer1);
            CompositionLocalMap rowDensity = composer1.currentLocals();
            Modifier2 rowModifierResolved =
                    ComposedModifiers.resolve(composer1, rowModifier);
            NodeFactory rowNodeFactory = ComposeNodes.Constructor;
            composer1.startNode();
            if (composer1.inserting) {
                composer1.createNode(rowNodeFactory);
            } else {
                composer1.useNode();
            }
            ComposeSlot setMeasurePolicy = ComposeNodes.SetMeasurePolicy;
            ComposeUpdater.set(
                    composer1, setMeasurePolicy, rowPolicy);
            ComposeSlot setDensity = ComposeNodes.SetDensity;
            ComposeUpdater.set(
                    composer1, setDensity, rowDensity);
            ComposeSlot setHash = ComposeNodes.SetHash;
            if (composer1.inserting
                    || !BitmapIdentityChecker.areEqual(
                    composer1.rememberedValue(), rowCompositeKey)) {
                ComposeReconciler.reconcile(
                        rowCompositeKey, composer1, rowCompositeKey, setHash);
            }
            ComposeSlot setModifier = ComposeNodes.SetModifier;
            ComposeUpdater.set(
                    composer1, setModifier, rowModifierResolved);

            // iconFn wins over icon; with neither, an empty group keeps the slot layout aligned
            // across the branches.
            if (iconFn != null) {
                composer1.startReplaceableGroup(1304260198);
                // mods >> 12 & 14 moves the iconFn slot from bits 13-15 to bits 1-3.
                ToStringFormatter.render(mods >> 12 & 14, iconFn, composer1, false);
            } else if (icon != null) {
                composer1.startReplaceableGroup(1304261417);
                // mods >> 9 & 14 forwards the icon slot. Defaults 14 (2|4|8) leaves VfTile's size,
                // color and contentColor at their defaults, so row tiles are Small, with a
                // heading-colored icon on a surface3 tile.
                VfTile_eaDK9VM(
                        icon,
                        null,
                        0L,
                        0L,
                        composer1,
                        mods >> 9 & 14,
                        14);
                composer1.endGroup(false);
            } else {
                composer1.startReplaceableGroup(1777419717);
                composer1.endGroup(false);
            }

            // The text column's modifier comes from RowScopeHolder.align with the empty modifier
            // and true.
            LayoutScopeWrapper rowScope = RowScopeHolder.INSTANCE;
            Modifier2 textColumnModifier =
                    rowScope.align(rowContentModifier, true);

            // Column(Arrangement.spacedBy(dim2))
            ParamPair textPair = CompositionPairs.rememberPair(
                    new RowColumnParams(2.0F, true, spacing),
                    Defaults.spaceTop,
                    composer1,
                    6);
            // Opens the text column node with 2.0F spacing, reusing the row's node factory and the
            // setter keys fetched above.
            int textCompositeKey = CompositeKeyHasher.hash(composer1);
            CompositionLocalMap textDensity = composer1.currentLocals();
            Modifier2 textColumnModifierResolved =
                    ComposedModifiers.resolve(composer1, textColumnModifier);
            composer1.startNode();
            if (composer1.inserting) {
                composer1.createNode(rowNodeFactory);
            } else {
                composer1.useNode();
            }
            ComposeUpdater.set(
                    composer1, setMeasurePolicy, textPair);
            ComposeUpdater.set(
                    composer1, setDensity, textDensity);
            if (composer1.inserting
                    || !BitmapIdentityChecker.areEqual(
                    composer1.rememberedValue(), textCompositeKey)) {
                ComposeReconciler.reconcile(
                        textCompositeKey, composer1, textCompositeKey, setHash);
            }
            ComposeUpdater.set(
                    composer1, setModifier, textColumnModifierResolved);

            TextStyle rowTitle = FlowType.INSTANCE.getRowTitle();
            // The title color is arrangement at alpha 1.0 when enabled and 0.5 when disabled; mods
            // & 14 forwards the title slot.
            TextRenderer.renderText(
                    title,
                    null,
                    IconBrushDefaults.withAlpha(enabled ? 1.0F : 0.5F, arrangement),
                    0L, null, 0L, null, null,
                    0L, 0, false, 0, 0,
                    rowTitle,
                    composer1,
                    mods & 14,
                    0,
                    65530);

            // The group keeps the slot layout stable whether or not a subtitle is shown.
            composer1.startReplaceableGroup(1803194150);
            if (subtitle != null) {
                // The subtitle uses color and the onClick style. Its flags move the subtitle slot
                // from bits 4-6 to 1-3 and the color slot from bits 28-30 to 7-9, and (mods1 <<
                // 18) & 3670016 moves the onClick slot from bits 1-3 of mods1 to bits 19-21 of the
                // second flags word.
                TextRenderer.renderText(
                        subtitle,
                        null,
                        color,
                        0L, null, 0L, null, null,
                        0L, 0, false, 0, 0,
                        onClick,
                        composer1,
                        ((mods >> 3) & 14) | ((mods >> 21) & 896),
                        (mods1 << 18) & 3670016,
                        65530);
            }
            composer1.endGroup(false);

            // Closes the text column; the trailing content is then placed after it inside the row.
            composer1.endGroup(true);

            composer1.startReplaceableGroup(1304272201);
            // trailing receives 6 for its fixed RowScopeHolder scope, and (mods >> 12) & 112 moves
            // its own slot from bits 16-18 to bits 4-6.
            if (trailing != null) {
                trailing.invoke(
                        rowScope,
                        composer1,
                        6 | ((mods >> 12) & 112));
            }
            composer1.endGroup(false);
            // Closes the row node.
            composer1.endGroup(true);
        }

        ScopeUpdate endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // The parameters were reassigned in the defaults step and are no longer effectively
            // final, so these copies are what the restart lambda may capture.
            String finalSubtitle = subtitle;
            Modifier2 finalModifier = modifier;
            Integer finalIcon = icon;
            BinaryFunction finalIconFn = iconFn;
            ThreeArgFunction finalTrailing = trailing;
            boolean finalSpaceBetween = spaceBetween;
            boolean finalEnabled = enabled;
            long finalArrangement = arrangement;
            long finalColor = color;
            TextStyle finalOnClick = onClick;
            ActionCallback finalStyle = style;
            // Re-enters through restartVfRow with both original flag words and the original
            // defaults word.
            endRestartGroup.block = (rowComposer, rowChanged) -> restartVfRow(
                    title, finalSubtitle, finalModifier, finalIcon, finalIconFn, finalTrailing,
                    finalSpaceBetween, finalEnabled, finalArrangement, finalColor, finalOnClick, finalStyle,
                    changed, changed1, defaults, (Composer) rowComposer, (Integer) rowChanged);
        }
    }

    // ── VfTile ──────────────────────────────────────────────────────────────

    /** Rounded-square icon tile. */
    public static final void VfTile_eaDK9VM(
            int icon,
            VfTileSize size,
            long color,
            long contentColor,
            Composer composer,
            int changed,
            int defaults) {
        // Square icon tile: size supplies the tile side, the corner radius and the icon side.
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-150663244);
        int mods = changed;
        if ((defaults & 1) != 0) {
            mods |= 6;
        } else if ((changed & 6) == 0) {
            mods |= composer1.changed(icon) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            mods |= 48;
        } else if ((changed & 48) == 0) {
            mods |= composer1.changed(size) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            mods |= (defaults & 4) == 0 && composer1.changed(color) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            mods |= (defaults & 8) == 0 && composer1.changed(contentColor) ? 2048 : 1024;
        }
        // 1170 is the unchanged bit of the four slots.
        if ((mods & 1171) == 1170 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            composer1.startDefaults();
            if ((changed & 1) == 0 || composer1.getDefaultsInvalid()) {
                if ((defaults & 2) != 0) {
                    // The default size is Small.
                    size = VfTileSize.Small;
                }
                if ((defaults & 4) != 0) {
                    // By default the icon is tinted with the heading color and the tile filled
                    // with surface3; -897 and -7169 clear the color slot (bits 7-9) and the
                    // contentColor slot (bits 10-12).
                    color = FlowColors.Companion.getCurrent().getHeading_0d7_KjU();
                    mods &= -897;
                }
                if ((defaults & 8) != 0) {
                    contentColor = FlowColors.Companion.getCurrent().getSurface3_0d7_KjU();
                    mods &= -7169;
                }
            } else {
                composer1.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    mods &= -897;
                }
                if ((defaults & 8) != 0) {
                    mods &= -7169;
                }
            }

            composer1.endDefaults();
            float tileSize = size.getSize_D9Ej5fM();
            Modifier2 emptyModifier = ComposeDefaults.EMPTY_MODIFIER;

            // The tile is made square through d.o and filled with contentColor in a rounded shape;
            // color tints only the icon.
            Modifier2 tileModifier =
                    androidx.compose.foundation.a.b(
                            androidx.compose.foundation.layout.d.o(emptyModifier, tileSize),
                            contentColor,
                            ShapeDefaults.rounded(size.getRadius_D9Ej5fM()));

            // The box centers its single child by Defaults.boxAlignment.
            MeasurePolicy boxPolicy =
                    BoxLayout.measurePolicy(Defaults.boxAlignment, false);
            int boxCompositeKey = CompositeKeyHasher.hash(composer1);
            CompositionLocalMap boxDensity = composer1.currentLocals();
            Modifier2 boxModifierResolved =
                    ComposedModifiers.resolve(composer1, tileModifier);
            NodeFactory boxNodeFactory = ComposeNodes.Constructor;
            composer1.startNode();
            if (composer1.inserting) {
                composer1.createNode(boxNodeFactory);
            } else {
                composer1.useNode();
            }
            ComposeUpdater.set(
                    composer1, ComposeNodes.SetMeasurePolicy, boxPolicy);
            ComposeUpdater.set(
                    composer1, ComposeNodes.SetDensity, boxDensity);
            ComposeSlot setHash = ComposeNodes.SetHash;
            if (composer1.inserting
                    || !BitmapIdentityChecker.areEqual(
                    composer1.rememberedValue(), boxCompositeKey)) {
                ComposeReconciler.reconcile(
                        boxCompositeKey, composer1, boxCompositeKey, setHash);
            }
            ComposeUpdater.set(
                    composer1, ComposeNodes.SetModifier, boxModifierResolved);
            // ImageResolver gets the icon slot, mods & 14. (mods << 3 & 7168) moves the color slot
            // from bits 7-9 to Icon.draw's fourth slot, and 48 marks the null description fixed.
            Icon.draw(
                    ImageResolver.resolve(icon, composer1, mods & 14),
                    null,
                    androidx.compose.foundation.layout.d.o(emptyModifier, size.getIcon_D9Ej5fM()),
                    color,
                    composer1,
                    (mods << 3 & 7168) | 48);
            composer1.endGroup(true);
        }

        ScopeUpdate endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // The same capture rule as in VfRow applies: size, color and contentColor may have
            // been reassigned, so copies are taken for the lambda.
            VfTileSize finalSize = size;
            long finalColor = color;
            long finalContentColor = contentColor;
            endRestartGroup.block = (tileComposer, tileChanged) -> restartVfTile(
                    icon, finalSize, finalColor, finalContentColor, changed, defaults,
                    (Composer) tileComposer, (Integer) tileChanged);
        }
    }

    // ── VfFooter ─────────────────────────────────────────────────────────

    public static final void VfFooter(
            List<VfAction> actions,
            ThreeArgFunction content,
            Composer composer,
            int changed,
            int defaults) {
        // Footer column: optional content, then one button per action, then the PoweredByView
        // line.
        final ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(1759923661);
        int mods = changed;
        if ((defaults & 1) != 0) {
            mods |= 6;
        } else if ((changed & 6) == 0) {
            mods |= composer1.changedInstance(actions) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            mods |= 48;
        } else if ((changed & 48) == 0) {
            mods |= composer1.changedInstance(content) ? 32 : 16;
        }
        if ((mods & 19) == 18 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            // content defaults to null, while actions has no default and must be a list.
            if ((defaults & 2) != 0) {
                content = null;
            }
            Modifier2 footerModifier =
                    androidx.compose.foundation.layout.d.e(ComposeDefaults.EMPTY_MODIFIER, 1.0F);
            FlowDimens dimens = FlowDimens.INSTANCE;
            // The footer fills the width and is padded with FlowDimens' side padding on both sides
            // and with 12.0F and 20.0F.
            footerModifier = androidx.compose.foundation.layout.a.l(footerModifier,
                    dimens.getSidePadding_D9Ej5fM(),
                    12.0F,
                    dimens.getSidePadding_D9Ej5fM(),
                    20.0F);

            // Column(fillMaxWidth, spacedBy(dim10))
            ParamPair footerPolicy = CompositionPairs.rememberPair(
                    new RowColumnParams(10.0F, true, ComposeSlot.DEFAULT),
                    Defaults.spaceCenter,
                    composer1,
                    54);
            // Opens the footer column node with its children 10.0F apart.
            int footerCompositeKey = CompositeKeyHasher.hash(composer1);
            CompositionLocalMap footerDensity = composer1.currentLocals();
            Modifier2 footerModifierResolved =
                    ComposedModifiers.resolve(composer1, footerModifier);
            NodeFactory footerNodeFactory = ComposeNodes.Constructor;
            composer1.startNode();
            if (composer1.inserting) {
                composer1.createNode(footerNodeFactory);
            } else {
                composer1.useNode();
            }
            ComposeUpdater.set(
                    composer1, ComposeNodes.SetMeasurePolicy, footerPolicy);
            ComposeUpdater.set(
                    composer1, ComposeNodes.SetDensity, footerDensity);
            ComposeSlot setHash = ComposeNodes.SetHash;
            if (composer1.inserting
                    || !BitmapIdentityChecker.areEqual(
                    composer1.rememberedValue(), footerCompositeKey)) {
                ComposeReconciler.reconcile(
                        footerCompositeKey, composer1, footerCompositeKey, setHash);
            }
            ComposeUpdater.set(
                    composer1, ComposeNodes.SetModifier, footerModifierResolved);

            composer1.startReplaceableGroup(-1766838046);
            if (content != null) {
                // mods & 112 keeps the content slot in bits 4-6, and 6 marks the ColumnScopeHolder
                // scope fixed.
                Integer contentMods = mods & 112 | 6;
                content.invoke(ColumnScopeHolder.INSTANCE, composer1, contentMods);
            }
            composer1.endGroup(false);

            composer1.startReplaceableGroup(-1766837106);
            // Buttons keep list order; each compares its own action because it is called with
            // flags 0.
            for (VfAction action : actions) {
                VfButton(action, null, composer1, 0, 2);
            }
            composer1.endGroup(false);

            // Defaults word 15 leaves PoweredByView's first four parameters at their defaults.
            PoweredByViewKt.PoweredByView_ww6aTOc(null, null, null, 0L, composer1, 0, 15);
            composer1.endGroup(true);
        }

        ScopeUpdate endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the original actions and the resolved content.
            endRestartGroup.block = new RestartLambda(
                    (byte) 10, changed, defaults, actions, content);
        }
    }

    // ── VfButton ─────────────────────────────────────────────────────────

    public static final void VfButton(VfAction action, Modifier2 modifier, Composer composer, int changed, int defaults) {
        // Renders one VfAction through FlowButton.
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-1297264523);
        int mods = changed;
        if ((defaults & 1) != 0) {
            mods |= 6;
        } else if ((changed & 6) == 0) {
            mods |= composer1.changedInstance(action) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            mods |= 48;
        } else if ((changed & 48) == 0) {
            mods |= composer1.changed(modifier) ? 32 : 16;
        }
        // 18 means action and modifier are both unchanged and no restart is forced.
        if ((mods & 19) == 18 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if ((defaults & 2) != 0) {
                modifier = ComposeDefaults.EMPTY_MODIFIER;
            }
            // Label, callback, style, enabled, loading, icon and expandForText all come from the
            // action; only the modifier is supplied separately. mods << 3 & 896 moves the modifier
            // slot from bits 4-6 to bits 7-9, FlowButton's third parameter.
            FlowShellKt.FlowButton(action.getLabel(), action.getOnClick(), modifier, action.getStyle(),
                    action.getEnabled(), action.getLoading(), action.getIcon(), action.getExpandForText(),
                    composer1, mods << 3 & 896, 0);
        }

        ScopeUpdate endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RestartLambda((byte) 9, changed, defaults, action, modifier);
        }
    }

    // ── VfChip ───────────────────────────────────────────────────────────

    /** Bordered chip with an optional icon or icon slot before its text. */
    public static final void VfChip_jgcpOPg(
            String text,
            Modifier2 modifier,
            Integer icon,
            BinaryFunction iconContent,
            long color,
            float minSize,
            Composer composer,
            int changed,
            int defaults) {
        // Chip block with a minimum size, a surface fill, a strong border and an optional leading
        // icon.
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(1513764271);
        int mods = changed;
        if ((defaults & 1) != 0) {
            mods |= 6;
        } else if ((changed & 6) == 0) {
            mods |= composer1.changed(text) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            mods |= 48;
        } else if ((changed & 48) == 0) {
            mods |= composer1.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            mods |= 384;
        } else if ((changed & 384) == 0) {
            mods |= composer1.changed(icon) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            mods |= 3072;
        } else if ((changed & 3072) == 0) {
            mods |= composer1.changedInstance(iconContent) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            mods |= (defaults & 16) == 0 && composer1.changed(color) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            mods |= 196608;
        } else if ((changed & 196608) == 0) {
            mods |= composer1.changed(minSize) ? 131072 : 65536;
        }
        // 74898 is the unchanged bit of the six slots.
        if ((mods & 74899) == 74898 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            composer1.startDefaults();
            Modifier2 emptyModifier = ComposeDefaults.EMPTY_MODIFIER;
            if ((changed & 1) == 0 || composer1.getDefaultsInvalid()) {
                if ((defaults & 2) != 0) {
                    modifier = emptyModifier;
                }
                if ((defaults & 4) != 0) {
                    icon = null;
                }
                if ((defaults & 8) != 0) {
                    iconContent = null;
                }
                if ((defaults & 16) != 0) {
                    color = FlowColors.Companion.getCurrent().getText_0d7_KjU();
                    // -57345 clears bits 13-15, the color slot, once the theme text color replaces
                    // the default.
                    mods &= -57345;
                }
                if ((defaults & 32) != 0) {
                    // minSize defaults to 28.0F.
                    minSize = 28.0F;
                }
            } else {
                composer1.skipToGroupEnd();
                if ((defaults & 16) != 0) {
                    mods &= -57345;
                }
            }
            composer1.endDefaults();

            // minSize goes through d.i with 0.0F and 2, the same call VfRow uses for its minimum
            // height.
            Modifier2 sized = androidx.compose.foundation.layout.d.i(modifier, minSize, 0.0F, 2);
            FlowColors.Companion colors = FlowColors.Companion;
            long surface = colors.getCurrent().getSurface_0d7_KjU();
            RoundedShape chipShape = ShapeDefaults.ROUND;
            // The surface fill is applied before the border, both in the ROUND shape, and a.j then
            // adds 10.0F and 4.0F of inset.
            Modifier2 chipModifier = androidx.compose.foundation.layout.a.j(
                    BorderModifier.border(
                            androidx.compose.foundation.a.b(sized, surface, chipShape),
                            1.0F,
                            colors.getCurrent().getLineStrong_0d7_KjU(),
                            chipShape),
                    10.0F,
                    4.0F);

            // Row(CenterVertically, Arrangement.spacedBy(dim6))
            RowMeasurePolicy chipPolicy = RowColumnMeasure.rowMeasurePolicy(
                    new RowColumnParams(6.0F, true, ComposeSlot.DEFAULT), Defaults.centerStart, composer1, 54);
            // Opens the chip row node, children 6.0F apart and centered vertically.
            int chipCompositeKey = CompositeKeyHasher.hash(composer1);
            CompositionLocalMap chipDensity = composer1.currentLocals();
            Modifier2 chipModifierResolved = ComposedModifiers.resolve(composer1, chipModifier);
            NodeFactory chipNodeFactory = ComposeNodes.Constructor;
            composer1.startNode();
            if (composer1.inserting) {
                composer1.createNode(chipNodeFactory);
            } else {
                composer1.useNode();
            }
            ComposeUpdater.set(composer1, ComposeNodes.SetMeasurePolicy, chipPolicy);
            ComposeUpdater.set(composer1, ComposeNodes.SetDensity, chipDensity);
            ComposeSlot setHash = ComposeNodes.SetHash;
            if (composer1.inserting
                    || !BitmapIdentityChecker.areEqual(composer1.rememberedValue(), chipCompositeKey)) {
                ComposeReconciler.reconcile(chipCompositeKey, composer1, chipCompositeKey, setHash);
            }
            ComposeUpdater.set(composer1, ComposeNodes.SetModifier, chipModifierResolved);

            // iconContent wins over icon; mods >> 9 & 14 moves the iconContent slot from bits
            // 10-12 to bits 1-3.
            if (iconContent != null) {
                composer1.startReplaceableGroup(-1194940560);
                ToStringFormatter.render(mods >> 9 & 14, iconContent, composer1, false);
            } else if (icon != null) {
                composer1.startReplaceableGroup(-1194939284);
                // The icon is 14.0F and tinted with color. mods >> 6 & 14 forwards the icon slot,
                // mods >> 3 & 7168 moves the color slot from bits 13-15 to bits 10-12, and 432
                // marks the description and modifier fixed.
                Icon.draw(
                        ImageResolver.resolve(icon, composer1, mods >> 6 & 14),
                        null,
                        androidx.compose.foundation.layout.d.o(emptyModifier, 14.0F),
                        color,
                        composer1,
                        mods >> 3 & 7168 | 432);
                composer1.endGroup(false);
            } else {
                composer1.startReplaceableGroup(1611664091);
                composer1.endGroup(false);
            }
            // mods & 14 keeps the text slot, and mods >> 6 & 896 moves the color slot from bits
            // 13-15 to bits 7-9.
            TextRenderer.renderText(
                    text,
                    null,
                    color,
                    0L, null, 0L, null, null,
                    0L, 0, false, 0, 0,
                    FlowType.INSTANCE.getChip(),
                    composer1,
                    mods & 14 | mods >> 6 & 896,
                    0,
                    65530);
            // Closes the chip row node.
            composer1.endGroup(true);
        }

        ScopeUpdate endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // modifier, icon, iconContent, color and minSize may have been reassigned, so
            // effectively final copies are captured.
            Modifier2 finalModifier = modifier;
            Integer finalIcon = icon;
            BinaryFunction finalIconContent = iconContent;
            long finalColor = color;
            float finalMinSize = minSize;
            endRestartGroup.block = (chipComposer, chipChanged) -> restartVfChip(
                    text, finalModifier, finalIcon, finalIconContent, finalColor, finalMinSize,
                    changed, defaults, (Composer) chipComposer, (Integer) chipChanged);
        }
    }

    // ── VfList ───────────────────────────────────────────────────────────

    /** Column of rows; unless [plain], rows sit on a bordered surface with dividers between them. */
    public static final void VfList(
            Modifier2 modifier,
            boolean plain,
            ActionsHolder content,
            Composer composer,
            int changed,
            int defaults) {
        // Column of rows with dividers and a bordered surface unless plain is true.
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-1622310162);
        int mods = changed;
        if ((defaults & 1) != 0) {
            mods |= 6;
        } else if ((changed & 6) == 0) {
            mods |= composer1.changed(modifier) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            mods |= 48;
        } else if ((changed & 48) == 0) {
            mods |= composer1.changed(plain) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            mods |= 384;
        } else if ((changed & 384) == 0) {
            mods |= composer1.changedInstance(content) ? 256 : 128;
        }
        // 146 is the unchanged bit of the three slots.
        if ((mods & 147) == 146 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            // modifier defaults to the empty modifier and plain to false.
            if ((defaults & 1) != 0) {
                modifier = ComposeDefaults.EMPTY_MODIFIER;
            }
            if ((defaults & 2) != 0) {
                plain = false;
            }
            // content runs on each composition that is not skipped, against a fresh VfListScope,
            // so the rows list is rebuilt every time rather than remembered.
            VfListScope scope = new VfListScope();
            content.invoke(scope);
            List rows = scope.getRows$sdk_core_release();
            // The 16.0F rounded shape is used for both the clip and the border.
            RoundedShape listShape = ShapeDefaults.rounded(16.0F);
            Modifier2 listModifier;
            // A plain list only fills the width. A bordered list is clipped first, so the surface
            // fill follows the rounded corners, then gets a 1.0F line-colored border in the same
            // shape.
            if (plain) {
                listModifier = androidx.compose.foundation.layout.d.e(modifier, 1.0F);
            } else {
                Modifier2 clipped = ClipModifier.clip(androidx.compose.foundation.layout.d.e(modifier, 1.0F), listShape);
                FlowColors.Companion colors = FlowColors.Companion;
                listModifier = BorderModifier.border(
                        androidx.compose.foundation.a.b(clipped, colors.getCurrent().getSurface_0d7_KjU(), ShapeHolder.RECTANGLE),
                        1.0F,
                        colors.getCurrent().getLine_0d7_KjU(),
                        listShape);
            }
            // Arrangements.TOP stacks rows with no spacing between them; dividers supply the
            // visual separation.
            ParamPair listPolicy = CompositionPairs.rememberPair(Arrangements.TOP, Defaults.spaceTop, composer1, 0);
            int listCompositeKey = CompositeKeyHasher.hash(composer1);
            CompositionLocalMap listDensity = composer1.currentLocals();
            Modifier2 listModifierResolved = ComposedModifiers.resolve(composer1, listModifier);
            NodeFactory listNodeFactory = ComposeNodes.Constructor;
            composer1.startNode();
            if (composer1.inserting) {
                composer1.createNode(listNodeFactory);
            } else {
                composer1.useNode();
            }
            ComposeUpdater.set(composer1, ComposeNodes.SetMeasurePolicy, listPolicy);
            ComposeUpdater.set(composer1, ComposeNodes.SetDensity, listDensity);
            ComposeSlot setHash = ComposeNodes.SetHash;
            if (composer1.inserting
                    || !BitmapIdentityChecker.areEqual(composer1.rememberedValue(), listCompositeKey)) {
                ComposeReconciler.reconcile(listCompositeKey, composer1, listCompositeKey, setHash);
            }
            ComposeUpdater.set(composer1, ComposeNodes.SetModifier, listModifierResolved);
            // plain may be reassigned in the defaults step, so this copy is what the rows lambda
            // captures.
            boolean plainList = plain;
            // LocalVfPlainList is provided with plain around all rows, so each VfRow inside picks
            // compact sizing exactly when the list is plain.
            ComposeRenderer.provide(LocalVfPlainList.provides(plain), ComposableLambdaMaker.create(-1861440648, new BinaryFunction() {
                public final void invoke(Composer rowsComposer, int rowsChanged) {
                    if ((rowsChanged & 3) == 2) {
                        ComposerImpl skipComposer = (ComposerImpl) rowsComposer;
                        if (skipComposer.getSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return;
                        }
                    }
                    // Each row lambda runs in order with flags 0, so it compares its own inputs.
                    Iterator iterator = rows.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object row = iterator.next();
                        int nextIndex = index + 1;
                        // index goes negative only after wrapping past Integer.MAX_VALUE, in which
                        // case throwIndexOverflow is called.
                        if (index < 0) {
                            ListsHelper.throwIndexOverflow();
                            throw null;
                        }
                        ((BinaryFunction) row).invoke(rowsComposer, 0);
                        ComposerImpl rowsComposer1 = (ComposerImpl) rowsComposer;
                        // The group keeps the slot layout the same whether a divider follows this
                        // row or not.
                        rowsComposer1.startReplaceableGroup(1814051411);
                        // Divider between rows, not after the last one.
                        if (!plainList && index < rows.size() - 1) {
                            // The divider is a full-width box 1.0F tall filled with the line
                            // color. For three rows, indexes 0 and 1 pass index < 2 and get one,
                            // while index 2 does not.
                            BoxLayout.emptyBox(androidx.compose.foundation.a.b(
                                    androidx.compose.foundation.layout.d.g(
                                            androidx.compose.foundation.layout.d.e(ComposeDefaults.EMPTY_MODIFIER, 1.0F), 1.0F),
                                    FlowColors.Companion.getCurrent().getLine_0d7_KjU(),
                                    ShapeHolder.RECTANGLE), rowsComposer1, 0);
                        }
                        rowsComposer1.endGroup(false);
                        index = nextIndex;
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, composer1), composer1, 56);
            // Closes the list column node.
            composer1.endGroup(true);
        }

        ScopeUpdate endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScopedRestartLambda(modifier, plain, content, changed, defaults, (byte) 4);
        }
    }

    // ── VfNumber ──────────────────────────────────────────────────────────

    /** Bordered box showing a number. */
    public static final void VfNumber(int number, Composer composer, int changed) {
        // A 24.0F box with a 1.0F round border and the number centered inside it.
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-461924756);
        int mods = changed;
        if ((changed & 6) == 0) {
            mods |= composer1.changed(number) ? 4 : 2;
        }
        // With one slot, (mods & 3) == 2 means bit 0 is clear and the number is unchanged.
        if ((mods & 3) == 2 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            // The box is sized square through d.o and has a border but no background fill.
            Modifier2 sized = androidx.compose.foundation.layout.d.o(ComposeDefaults.EMPTY_MODIFIER, 24.0F);

            FlowColors.Companion colors = FlowColors.Companion;
            Modifier2 bordered = BorderModifier.border(sized, 1.0F,
                    colors.getCurrent().getLineStrong_0d7_KjU(), ShapeDefaults.ROUND);

            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Defaults.boxAlignment, false);
            int boxKey = CompositeKeyHasher.hash(composer1);
            CompositionLocalMap boxDensity = composer1.currentLocals();
            Modifier2 boxModifier = ComposedModifiers.resolve(composer1, bordered);
            NodeFactory nodeFactory = ComposeNodes.Constructor;
            composer1.startNode();
            if (composer1.inserting) {
                composer1.createNode(nodeFactory);
            } else {
                composer1.useNode();
            }
            ComposeUpdater.set(composer1, ComposeNodes.SetMeasurePolicy, boxPolicy);
            ComposeUpdater.set(composer1, ComposeNodes.SetDensity, boxDensity);
            ComposeSlot setHash = ComposeNodes.SetHash;
            if (composer1.inserting || !BitmapIdentityChecker.areEqual(composer1.rememberedValue(), boxKey)) {
                ComposeReconciler.reconcile(boxKey, composer1, boxKey, setHash);
            }
            ComposeUpdater.set(composer1, ComposeNodes.SetModifier, boxModifier);

            // The text is String.valueOf(number); for example 3 becomes "3".
            String digit = String.valueOf(number);
            TextStyle numberStyle = FlowType.INSTANCE.getNumber();
            // Flags 0 make the renderer compare the digit string itself.
            TextRenderer.renderText(
                    digit,
                    null,
                    colors.getCurrent().getTextSubtle_0d7_KjU(),
                    0L, null, 0L, null, null,
                    0L, 0, false, 0, 0,
                    numberStyle,
                    composer1,
                    0, 0, 65530);
            composer1.endGroup(true);
        }

        ScopeUpdate endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the number and the caller's original flags.
            endRestartGroup.block = new ValueUpdater(number, changed, (byte) 6);
        }
    }

    /**
     * Constant true, exposed through localVfPlainListDefault.
     */
    private static boolean getLocalVfPlainList() {
        return true;
    }

    /**
     * Constant false, exposed through localVfCenteredDefault.
     */
    private static boolean isLocalVfCenteredDefault() {
        return false;
    }

    /**
     * Runs TextSetter.configure on the semantics receiver it is given and returns Unit;
     * headSemantics exposes it.
     */
    private static Unit applyHeadSemantics(TextDelegate semantics) {
        TextSetter.configure(semantics);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters VfHead with the original defaults word and the original flags plus bit 0, passed
     * through updateChangedFlags. Bit 0 makes the skip test fail, so the heading is rebuilt;
     * changed1 is not used.
     */
    private static Unit invokeVfHead(String title, String lede, boolean bold, Insets subtitle, boolean accent, int changed, int defaults, Composer composer, int changed1) {
        VfHead(title, lede, bold, subtitle, accent, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same re-entry for VfLabel: bit 0 forces the rebuild, and the original text and modifier are
     * reused.
     */
    private static Unit invokeVfLabel(String text, Modifier2 modifier, int changed, int defaults, Composer composer, int changed1) {
        VfLabel(text, modifier, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters VfSmall; bit 0 also makes it skip its defaults group unless the composer reports
     * the defaults as invalid.
     */
    private static Unit invokeVfSmall(String text, Modifier2 modifier, long color, int changed, int defaults, Composer composer, int changed1) {
        VfSmall_FNF3uiM(text, modifier, color, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters VfScreen; with bit 0 the already-resolved modifier, centered, footerTop and insets
     * are kept as passed.
     */
    private static Unit invokeVfScreen(BinaryFunction content, List list, Modifier2 modifier, boolean centered, ThreeArgFunction footerTop, ScaffoldInsets insets, ThreeArgFunction body, int changed, int defaults, Composer composer, int changed1) {
        VfScreen(content, list, modifier, centered, footerTop, insets, body, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters VfMark with bit 0 set, forcing a rebuild.
     */
    private static Unit invokeVfMark(int icon, FlowMarkTone tone, float size, float markSize, int changed, int defaults, Composer composer, int changed1) {
        VfMark_UuyPYSY(icon, tone, size, markSize, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters VfButton with bit 0 set, forcing a rebuild.
     */
    private static Unit invokeVfButton(VfAction action, Modifier2 modifier, int changed, int defaults, Composer composer, int changed1) {
        VfButton(action, modifier, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters VfChip; bit 0 keeps the resolved modifier, icon, color and minSize as passed.
     */
    private static Unit invokeVfChip(String text, Modifier2 modifier, Integer icon, BinaryFunction iconContent, long color, float minSize, int changed, int defaults, Composer composer, int changed1) {
        VfChip_jgcpOPg(text, modifier, icon, iconContent, color, minSize, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters VfNumber; it has no defaults word, so only the flags are adjusted.
     */
    private static Unit invokeVfNumber(int number, int changed, Composer composer, int changed1) {
        VfNumber(number, composer, UpdateFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Re-enters VfList, which runs its content against a fresh scope again.
     */
    private static Unit invokeVfList(Modifier2 modifier, boolean plain, ActionsHolder content, int changed, int defaults, Composer composer, int changed1) {
        VfList(modifier, plain, content, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters VfFooter with bit 0 set, forcing a rebuild.
     */
    private static Unit invokeVfFooter(List actions, ThreeArgFunction content, int changed, int defaults, Composer composer, int changed1) {
        VfFooter(actions, content, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters the Insets overload of VfNote.
     */
    private static Unit invokeVfNoteText(Insets text, Modifier2 modifier, int icon, FlowMarkTone tone, ThreeArgFunction content, int changed, int defaults, Composer composer, int changed1) {
        VfNote(text, modifier, icon, tone, content, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters the String overload of VfNote, which wraps the text again and delegates to the
     * Insets overload.
     */
    private static Unit invokeVfNoteString(String text, Modifier2 modifier, int icon, FlowMarkTone tone, ThreeArgFunction content, int changed, int defaults, Composer composer, int changed1) {
        VfNote(text, modifier, icon, tone, content, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Only the first flags word gets bit 0; changed1 goes through updateChangedFlags unchanged.
     * Bit 0 of the first word is enough to fail VfRow's skip test and to mark its defaults as
     * resolved.
     */
    private static Unit invokeVfRowStub(String title, String subtitle, Modifier2 modifier, Integer icon, BinaryFunction iconFn, ThreeArgFunction trailing, boolean spaceBetween, boolean enabled, long arrangement, long color, TextStyle onClick, ActionCallback style, int changed, int changed1, int defaults, Composer composer, int changed2) {
        VfRow_owtK_Bk(title, subtitle, modifier, icon, iconFn, trailing, spaceBetween, enabled, arrangement, color, onClick, style, composer, UpdateFlags.updateChangedFlags(changed | 1), UpdateFlags.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters VfTile with bit 0 set.
     */
    private static Unit invokeVfTile(int icon, VfTileSize size, long color, long contentColor, int changed, int defaults, Composer composer, int changed1) {
        VfTile_eaDK9VM(icon, size, color, contentColor, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public access to the constant true.
     */
    public static boolean localVfPlainListDefault() {
        return getLocalVfPlainList();
    }

    /**
     * Called by VfTile's restart lambda with its captured arguments.
     */
    public static Unit restartVfTile(int icon, VfTileSize size, long color, long contentColor, int changed, int defaults, Composer composer, int changed1) {
        return invokeVfTile(icon, size, color, contentColor, changed, defaults, composer, changed1);
    }

    /**
     * Public access to applyHeadSemantics.
     */
    public static Unit headSemantics(TextDelegate semantics) {
        return applyHeadSemantics(semantics);
    }

    /**
     * Public entry that forwards to invokeVfHead unchanged.
     */
    public static Unit restartVfHead(String title, String lede, boolean bold, Insets subtitle, boolean accent, int changed, int defaults, Composer composer, int changed1) {
        return invokeVfHead(title, lede, bold, subtitle, accent, changed, defaults, composer, changed1);
    }

    /**
     * Called by VfRow's restart lambda with both original flag words.
     */
    public static Unit restartVfRow(String title, String subtitle, Modifier2 modifier, Integer icon, BinaryFunction iconFn, ThreeArgFunction trailing, boolean spaceBetween, boolean enabled, long arrangement, long color, TextStyle onClick, ActionCallback style, int changed, int changed1, int defaults, Composer composer, int changed2) {
        return invokeVfRowStub(title, subtitle, modifier, icon, iconFn, trailing, spaceBetween, enabled, arrangement, color, onClick, style, changed, changed1, defaults, composer, changed2);
    }

    /**
     * Public entry that forwards to invokeVfSmall unchanged.
     */
    public static Unit restartVfSmall(String text, Modifier2 modifier, long color, int changed, int defaults, Composer composer, int changed1) {
        return invokeVfSmall(text, modifier, color, changed, defaults, composer, changed1);
    }

    /**
     * Public entry that forwards to invokeVfScreen unchanged.
     */
    public static Unit restartVfScreen(BinaryFunction content, List list, Modifier2 modifier, boolean centered, ThreeArgFunction footerTop, ScaffoldInsets insets, ThreeArgFunction body, int changed, int defaults, Composer composer, int changed1) {
        return invokeVfScreen(content, list, modifier, centered, footerTop, insets, body, changed, defaults, composer, changed1);
    }

    /**
     * Used by VfScreen's body lambda to provide the centered value.
     */
    public static final CompositionLocal getLocalVfCentered() {
        return LocalVfCentered;
    }

    /**
     * Public entry that forwards to invokeVfMark unchanged.
     */
    public static Unit restartVfMark(int icon, FlowMarkTone tone, float size, float markSize, int changed, int defaults, Composer composer, int changed1) {
        return invokeVfMark(icon, tone, size, markSize, changed, defaults, composer, changed1);
    }

    /**
     * Public entry that forwards to invokeVfButton unchanged.
     */
    public static Unit restartVfButton(VfAction action, Modifier2 modifier, int changed, int defaults, Composer composer, int changed1) {
        return invokeVfButton(action, modifier, changed, defaults, composer, changed1);
    }

    /**
     * Public entry that forwards to invokeVfNumber unchanged.
     */
    public static Unit restartVfNumber(int number, int changed, Composer composer, int changed1) {
        return invokeVfNumber(number, changed, composer, changed1);
    }

    /**
     * Public access to the constant false.
     */
    public static boolean localVfCenteredDefault() {
        return isLocalVfCenteredDefault();
    }

    /**
     * Public entry that forwards to invokeVfList unchanged.
     */
    public static Unit restartVfList(Modifier2 modifier, boolean plain, ActionsHolder content, int changed, int defaults, Composer composer, int changed1) {
        return invokeVfList(modifier, plain, content, changed, defaults, composer, changed1);
    }

    /**
     * Public entry that forwards to invokeVfFooter unchanged.
     */
    public static Unit restartVfFooter(List actions, ThreeArgFunction content, int changed, int defaults, Composer composer, int changed1) {
        return invokeVfFooter(actions, content, changed, defaults, composer, changed1);
    }

    /**
     * Entry for the Insets overload of VfNote.
     */
    public static Unit restartVfNote(Insets text, Modifier2 modifier, int icon, FlowMarkTone tone, ThreeArgFunction content, int changed, int defaults, Composer composer, int changed1) {
        return invokeVfNoteText(text, modifier, icon, tone, content, changed, defaults, composer, changed1);
    }

    /**
     * Entry for the String overload of VfNote.
     */
    public static Unit restartVfStringNote(String text, Modifier2 modifier, int icon, FlowMarkTone tone, ThreeArgFunction content, int changed, int defaults, Composer composer, int changed1) {
        return invokeVfNoteString(text, modifier, icon, tone, content, changed, defaults, composer, changed1);
    }

    /**
     * Public entry that forwards to invokeVfLabel unchanged.
     */
    public static Unit restartVfLabel(String text, Modifier2 modifier, int changed, int defaults, Composer composer, int changed1) {
        return invokeVfLabel(text, modifier, changed, defaults, composer, changed1);
    }

    /**
     * Called by VfChip's restart lambda with its captured arguments.
     */
    public static Unit restartVfChip(String text, Modifier2 modifier, Integer icon, BinaryFunction iconContent, long color, float minSize, int changed, int defaults, Composer composer, int changed1) {
        return invokeVfChip(text, modifier, icon, iconContent, color, minSize, changed, defaults, composer, changed1);
    }

    /** Theme app name when set and not blank, else the company string resource. */
    public static final String vfCompany(boolean shortForm, Composer composer, int changed, int defaults) {
        // It returns a value, so it opens a replaceable group rather than a restart group and is
        // re-evaluated whenever its caller recomposes.
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startReplaceableGroup(-1687198136);
        // shortForm defaults to false, which picks the full company string.
        if ((defaults & 1) != 0) {
            shortForm = false;
        }

        String branding = ThemeManager.INSTANCE.getAppName();
        // A null or blank app name counts as unset; for example "  " falls back to the string
        // resource.
        if (branding == null || StringUtils.isBlank(branding)) {
            branding = null;
        }

        String company_val;
        if (branding != null) {
            company_val = branding;
        } else {
            // shortForm true picks location_company_lower, false picks location_company.
            company_val = ComposeResources.getString(composer1, shortForm ? R.string.location_company_lower : R.string.location_company);
        }

        composer1.endGroup(false);
        return company_val;
    }

    /** Joins the names as "a, b or c"; null for an empty list. */
    public static final String vfJoinedWithOr(List<String> names, Composer composer, int changed) {
        ComposerImpl composer1 = (ComposerImpl) composer;
        // Like vfCompany, this helper returns a value and uses a replaceable group.
        composer1.startReplaceableGroup(435845393);

        String joined;
        // An empty list gives null and one name is returned as is. For ["A", "B", "C"], dropLast
        // keeps "A" and "B", joinToString makes "A, B", and vf_or is formatted with "A, B" and
        // "C".
        switch (names.size()) {
            case 0:
                joined = null;
                break;
            case 1:
                joined = names.get(0);
                break;
            default:
                String leadingNames = CollectionUtils.joinToString(
                        CollectionUtils.dropLast(1, names), ", ", null, null, null, 62);
                joined = ComposeResources.getFormattedString(R.string.vf_or, new Object[]{leadingNames, CollectionUtils.last(names)}, composer1);
                break;
        }

        // The group is closed on every branch, the null case included.
        composer1.endGroup(false);
        return joined;
    }

    // ── VfNote (string overload) ─────────────────────────────────────────────

    public static final void VfNote(String text, Modifier2 modifier, int icon, FlowMarkTone tone, ThreeArgFunction content, Composer composer, int changed, int defaults) {
        // String form of VfNote: resolves defaults, wraps the text and delegates to the Insets
        // form.
        final ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-1188551042);
        int mods = changed;
        if ((defaults & 1) != 0) {
            mods |= 6;
        } else if ((changed & 6) == 0) {
            mods |= composer1.changed(text) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            mods |= 48;
        } else if ((changed & 48) == 0) {
            mods |= composer1.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            mods |= (defaults & 4) == 0 && composer1.changed(icon) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            mods |= 3072;
        } else if ((changed & 3072) == 0) {
            mods |= composer1.changed(tone) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            mods |= 24576;
        } else if ((changed & 24576) == 0) {
            mods |= composer1.changedInstance(content) ? 16384 : 8192;
        }
        // 9362 is the unchanged bit of the five slots, matching the Insets overload.
        if ((mods & 9363) == 9362 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            composer1.startDefaults();
            if ((changed & 1) == 0 || composer1.getDefaultsInvalid()) {
                if ((defaults & 2) != 0) {
                    modifier = ComposeDefaults.EMPTY_MODIFIER;
                }
                if ((defaults & 4) != 0) {
                    // Same default icon as the Insets overload; -897 clears the icon slot.
                    icon = R.drawable.ic_flow_info;
                    mods &= -897;
                }
                if ((defaults & 8) != 0) {
                    tone = null;
                }
                if ((defaults & 16) != 0) {
                    content = null;
                }
            } else {
                composer1.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    mods &= -897;
                }
            }

            composer1.endDefaults();
            // The string is wrapped in a new Insets on each call. mods & 65520 drops bit 0 and the
            // text slot, since that wrapper is new, and keeps the modifier, icon, tone and content
            // slots. Defaults 0 because every default is already resolved here.
            VfNote(new Insets(text, null, 6), modifier, icon, tone, content, composer1, mods & 65520, 0);
        }

        ScopeUpdate endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the original string, so a restart wraps it again.
            endRestartGroup.block = new NoteUpdater(
                    text, modifier, icon, tone, content, changed, defaults, (byte) 3);
        }
    }
}
