/*
 * Builds the identity-choice step as Compose UI. ChooseIdScreen picks a heading and body text from
 * its inputs, then places up to three ChoiceGroup cards (wallets, documents, lookup) inside
 * ProblemScreenKt.StepScreen. The helper BinaryFunction classes fill each card with
 * ChoiceRow_0vH8DBg rows; document rows get their icon and text from documentIcon and
 * documentLabel. Each of the five composables here first folds its arguments into a `dirty`
 * bitmask and redraws unless that mask matches a fixed pattern. It then stores a lambda, built
 * from its arguments, in the ScopeUpdate returned by impl.t().
 */
package me.didit.sdk.features.document.components;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import java.util.Locale;

import me.didit.sdk.R;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.ui.components.AddedDocumentsKt;
import me.didit.sdk.ui.components.FlowChrome;
import me.didit.sdk.ui.components.FlowShellKt;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.flow.NodePosition;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowDimens;
import me.didit.sdk.ui.theme.FlowType;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.AlphaModifiers;
import unnamed.AnnotatedBuilder;
import unnamed.BankStepState;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.BorderModifiers;
import unnamed.BorderStrokes;
import unnamed.BoxMeasurePolicy;
import unnamed.ClickSemantics;
import unnamed.ClipModifiers;
import unnamed.ComposableLambdas;
import unnamed.ComposableSink;
import unnamed.ComposeDefaults;
import unnamed.ComposeHelpers;
import unnamed.ComposeNodes;
import unnamed.ComposeUiNodes;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposerSetters;
import unnamed.CompositionContext;
import unnamed.CompositionHashes;
import unnamed.CompositionKeys;
import unnamed.CompositionPairs;
import unnamed.Defaults;
import unnamed.EmptyLists;
import unnamed.FontWeights;
import unnamed.HorizontalAlignment;
import unnamed.IconComposables;
import unnamed.LayoutComposables;
import unnamed.MeasurePolicy;
import unnamed.Modifier2;
import unnamed.ModifierNodes;
import unnamed.NodeConstructor;
import unnamed.NodeUpdater;
import unnamed.Painter;
import unnamed.PainterResources;
import unnamed.ParamPair;
import unnamed.PillLambda;
import unnamed.RowLayouts;
import unnamed.ScopeUpdate;
import unnamed.ScreenLambda;
import unnamed.Shape;
import unnamed.ShapeFactory;
import unnamed.SlotInvoker;
import unnamed.SpacedBy;
import unnamed.SpanStyle;
import unnamed.StringResources;
import unnamed.StyledText;
import unnamed.TextAlign;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.TileLambda;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.VerticalAlignment;

public final class ChooseIdScreenKt {
    /**
     * Optional uppercase eyebrow above a single bordered card holding the given rows.
     */
    public static final void ChoiceGroup(String label, BinaryFunction content, Composer composer, int changed) {
        // getClass() on a null reference throws NullPointerException, so a null content slot fails
        // before any composer call; label is left unchecked because null is a valid "no eyebrow"
        // value.
        content.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.c0(-397842276);
        int dirty = changed;
        // Each argument owns a pair of bits in `dirty`: label bits 1-2 (value 2 or 4), content
        // bits 4-5 (value 16 or 32). A pair is probed only when the caller left both of its bits
        // clear in `changed`; otherwise the caller's bits pass through unchanged.
        if ((changed & 6) == 0) {
            dirty |= impl.f(label) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.h(content) ? 32 : 16;
        }
        // 0x13 keeps bits 0, 1 and 4, and 18 needs bits 1 and 4 set with bit 0 clear. If
        // impl.f(label) returned true, the label pair is 4, bit 1 stays clear, and the body is
        // rebuilt; the skip also needs impl.D() to return true.
        if ((dirty & 0x13) == 18 && impl.D()) {
            impl.U();
        } else {
            float bodyGap = FlowDimens.INSTANCE.getBodyGap_D9Ej5fM();
            SpacedBy arrangement = new SpacedBy(bodyGap, true, NodeUpdater.l);
            HorizontalAlignment start = Defaults.p;
            ParamPair outerPolicy = CompositionPairs.a(arrangement, start, impl, 6);
            int outerHash = CompositionHashes.c(impl);
            CompositionContext outerLocals = impl.l();
            ComposeDefaults modifier = ComposeDefaults.a;
            Modifier2 outerModifier = ModifierNodes.d(impl, modifier);
            ComposeUiNodes.c0.getClass();
            NodeConstructor factory = ComposeNodes.b;
            // Node sequence: impl.e0(), then impl.k(factory) when impl.S is set or impl.n0()
            // otherwise, then policy, locals, hash and modifier in that order. The inner card
            // below repeats the identical sequence, so edits must keep both in step.
            impl.e0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.n0();
            }
            NodeUpdater setPolicy = ComposeNodes.f;
            ComposerSetters.b(impl, setPolicy, outerPolicy);
            NodeUpdater setLocals = ComposeNodes.e;
            ComposerSetters.b(impl, setLocals, outerLocals);
            NodeUpdater setHash = ComposeNodes.g;
            // The hash is only rewritten when impl.S is set or the value from impl.O() differs
            // from outerHash, which avoids a write on passes where nothing changed.
            if (impl.S || !BitmapIdentityChecker.a(impl.O(), outerHash)) {
                ComposeHelpers.x(outerHash, impl, outerHash, setHash);
            }
            NodeUpdater setModifier = ComposeNodes.d;
            ComposerSetters.b(impl, setModifier, outerModifier);
            impl.a0(-71708880);
            // impl.a0 and impl.p(false) wrap this step whether or not the label exists, so a null
            // label only drops the text.
            if (label != null) {
                // Locale.ROOT gives the same uppercase result on every device locale, so label
                // casing does not depend on the user's language settings.
                String upperCase = label.toUpperCase(Locale.ROOT);
                upperCase.getClass();
                TextStyle labelStyle = FlowType.INSTANCE.getLabel();
                TextStyleRenderer.b(upperCase, null, FlowColors.Companion.getCurrent().getTextSubtle_0d7_KjU(), 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, labelStyle, impl, 0, 0, 65530);
            }
            impl.p(false);
            // One shape instance is shared by ClipModifiers.a and BorderModifiers.a, so the
            // surface fill and the line-coloured border use the same corners.
            Shape shape = ShapeFactory.b(16.0F);
            Modifier2 clipped = ClipModifiers.a(androidx.compose.foundation.layout.d.e(modifier, 1.0F), shape);
            FlowColors.Companion companion = FlowColors.Companion;
            Modifier2 card = BorderModifiers.a(androidx.compose.foundation.a.b(clipped,
                    companion.getCurrent().getSurface_0d7_KjU(), BorderStrokes.a), 1.0F,
                    companion.getCurrent().getLine_0d7_KjU(), shape);
            ParamPair innerPolicy = CompositionPairs.a(CompositionKeys.c, start, impl, 0);
            int innerHash = CompositionHashes.c(impl);
            CompositionContext innerLocals = impl.l();
            Modifier2 innerModifier = ModifierNodes.d(impl, card);
            impl.e0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.n0();
            }
            ComposerSetters.b(impl, setPolicy, innerPolicy);
            ComposerSetters.b(impl, setLocals, innerLocals);
            if (impl.S || !BitmapIdentityChecker.a(impl.O(), innerHash)) {
                ComposeHelpers.x(innerHash, impl, innerHash, setHash);
            }
            ComposerSetters.b(impl, setModifier, innerModifier);
            // Shifting by 3 moves content's pair from bits 4-5 down to bits 1-2 so the slot sees
            // its own flags; for example, a pair value of 32 becomes 32 >> 3 = 4.
            content.invoke(impl, dirty >> 3 & 0xe);
            // One impl.p(true) for each of the two node sequences opened above, the card's first
            // and then the outer one.
            impl.p(true);
            impl.p(true);
        }
        // The stored lambda receives the caller's original `changed`, not `dirty`, so each re-run
        // probes its arguments again.
        ScopeUpdate restartScope = impl.t();
        if (restartScope != null) {
            restartScope.d = new ScreenLambda(label, content, changed, (byte) 3);
        }
    }

    /**
     * Sets bit 0 of `changed` before passing it through UpdateFlags.c; the trailing int is
     * ignored, and Unit.a is returned so this fits a function-returning call site.
     */
    public static final Unit recomposeChoiceGroup(String label, BinaryFunction content, int changed, Composer composer,
            int ignored) {
        ChoiceGroup(label, content, composer, UpdateFlags.c(changed | 1));
        return Unit.a;
    }

    /**
     * Draws text in the small type style and subtle colour over a surface3 background shaped by
     * ShapeFactory.a(), with padding arguments 10 and 4 applied to that background.
     */
    public static final void ChoicePill(String text, Composer composer, int changed) {
        text.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.c0(-79789531);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= impl.f(text) ? 4 : 2;
        }
        // Redraw is skipped only when bit 0 is clear, the text pair reads 2 (impl.f(text) returned
        // false or the caller set that value), and impl.D() is true.
        if ((dirty & 3) == 2 && impl.D()) {
            impl.U();
        } else {
            TextStyle small = FlowType.INSTANCE.getSmall();
            FlowColors.Companion companion = FlowColors.Companion;
            long textSubtle_0d7_KjU = companion.getCurrent().getTextSubtle_0d7_KjU();
            long surface3_0d7_KjU = companion.getCurrent().getSurface3_0d7_KjU();
            Shape shape = ShapeFactory.a();
            Modifier2 pill = androidx.compose.foundation.layout.a.j(
                    androidx.compose.foundation.a.b(ComposeDefaults.a, surface3_0d7_KjU, shape), 10.0F, 4.0F);
            // dirty & 0xe forwards only the text pair's bits to the renderer.
            TextStyleRenderer.b(text, pill, textSubtle_0d7_KjU, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, small,
                    impl, dirty & 0xe, 0, 65528);
        }
        ScopeUpdate restartScope = impl.t();
        if (restartScope != null) {
            restartScope.d = new PillLambda(text, changed, (byte) 0);
        }
    }

    /**
     * Same re-entry shape as recomposeChoiceGroup: bit 0 is set, the value goes through
     * UpdateFlags.c, and the trailing int is unused.
     */
    private static final Unit recomposeChoicePill(String text, int changed, Composer composer, int ignored) {
        ChoicePill(text, composer, UpdateFlags.c(changed | 1));
        return Unit.a;
    }

    /**
     * One clickable row: leading slot, title with optional detail, and a trailing slot or a chevron when
     * enabled. A disabled row is drawn at half alpha; [divider] draws a hairline below it.
     */
    public static final void ChoiceRow_0vH8DBg(String title, BinaryFunction leading, ActionCallback onClick,
            String detail, boolean enabled, boolean divider, float minHeight, BinaryFunction trailing,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        NodeUpdater spacingAlignment = NodeUpdater.l;
        // Only title, leading and onClick are null-checked; detail and trailing may legitimately
        // be null, and a null trailing falls back to the chevron or to nothing.
        title.getClass();
        leading.getClass();
        onClick.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.c0(2130685455);
        // A set bit in `defaults` means the caller wants that argument defaulted. Its pair is
        // forced to both bits (for example 0xc00 for detail), so no comparison is made for it. The
        // bits in order are: title 1, leading 2, onClick 4, detail 8, enabled 0x10, divider 0x20,
        // minHeight 0x40 and trailing 0x80.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (impl.f(title) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= impl.h(leading) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= impl.h(onClick) ? 256 : 128;
        }
        int detailDefault = defaults & 8;
        String detailValue = detail;
        if (detailDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= impl.f(detail) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= impl.g(enabled) ? 16384 : 8192;
        }
        int dividerDefault = defaults & 0x20;
        if (dividerDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= impl.g(divider) ? 131072 : 65536;
        }
        int minHeightDefault = defaults & 0x40;
        if (minHeightDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= impl.c(minHeight) ? 1048576 : 524288;
        }
        int trailingDefault = defaults & 0x80;
        if (trailingDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= impl.h(trailing) ? 8388608 : 4194304;
        }
        BinaryFunction trailingValue;
        // 0x492493 keeps bit 0 plus the low bit of each of the eight pairs, and 4793490 needs all
        // of those low bits set with bit 0 clear. A defaulted pair such as 0xc00 has its low bit
        // set, so defaulted arguments never block the skip; a pair that reads 4 after a true probe
        // does block it.
        if ((dirty & 0x492493) == 4793490 && impl.D()) {
            impl.U();
            // On the skip path the caller's values are kept unresolved; the restart lambda passes
            // `defaults` again, so the defaults are re-applied on the next full pass.
            trailingValue = trailing;
        } else {
            // Worked example with defaults = 216 (0x80 | 0x40 | 0x10 | 0x08), as document rows
            // pass: detail becomes null, enabled true, minHeight 64 and trailing null. The divider
            // argument is used as given because 0x20 is clear.
            trailingValue = null;
            if (detailDefault != 0) {
                detailValue = null;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            divider = dividerDefault != 0 ? false : divider;
            if (minHeightDefault != 0) {
                minHeight = 64.0F;
            }
            if (trailingDefault == 0) {
                trailingValue = trailing;
            }
            HorizontalAlignment start = Defaults.p;
            ParamPair columnPolicy = CompositionPairs.a(CompositionKeys.c, start, impl, 0);
            int columnHash = CompositionHashes.c(impl);
            CompositionContext columnLocals = impl.l();
            ComposeDefaults modifier = ComposeDefaults.a;
            Modifier2 columnModifier = ModifierNodes.d(impl, modifier);
            ComposeUiNodes.c0.getClass();
            NodeConstructor factory = ComposeNodes.b;
            impl.e0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.n0();
            }
            NodeUpdater setPolicy = ComposeNodes.f;
            ComposerSetters.b(impl, setPolicy, columnPolicy);
            NodeUpdater setLocals = ComposeNodes.e;
            ComposerSetters.b(impl, setLocals, columnLocals);
            NodeUpdater setHash = ComposeNodes.g;
            if (impl.S || !BitmapIdentityChecker.a(impl.O(), columnHash)) {
                ComposeHelpers.x(columnHash, impl, columnHash, setHash);
            }
            NodeUpdater setModifier = ComposeNodes.d;
            ComposerSetters.b(impl, setModifier, columnModifier);
            // Every caller shown passes minHeight 0 together with bit 0x40, so rows end up with
            // 64. enabled sets the alpha passed to AlphaModifiers.withAlpha: 1.0 when true, 0.5
            // when false. It is also handed, with onClick and ClickSemantics(0), to the same
            // modifier call.
            Modifier2 rowModifier = androidx.compose.foundation.layout.a.j(AlphaModifiers.withAlpha(
                    androidx.compose.foundation.a.f(androidx.compose.foundation.layout.d.i(
                            androidx.compose.foundation.layout.d.e(modifier, 1.0F), minHeight, 0.0F, 2), enabled, null,
                            new ClickSemantics(0), onClick, 2),
                    enabled ? 1.0F : 0.5F), 16.0F, 12.0F);
            VerticalAlignment centerVertically = Defaults.m;
            MeasurePolicy rowPolicy = RowLayouts.a(new SpacedBy(14.0F, true, spacingAlignment), centerVertically, impl,
                    54);
            int rowHash = CompositionHashes.c(impl);
            CompositionContext rowLocals = impl.l();
            Modifier2 rowNodeModifier = ModifierNodes.d(impl, rowModifier);
            impl.e0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.n0();
            }
            ComposerSetters.b(impl, setPolicy, rowPolicy);
            ComposerSetters.b(impl, setLocals, rowLocals);
            if (impl.S || !BitmapIdentityChecker.a(impl.O(), rowHash)) {
                ComposeHelpers.x(rowHash, impl, rowHash, setHash);
            }
            ComposerSetters.b(impl, setModifier, rowNodeModifier);
            // Same shift as in ChoiceGroup: leading's pair moves from bits 4-5 to bits 1-2.
            leading.invoke(impl, dirty >> 3 & 0xe);
            // Weight 1 with fill set lets the title/detail column take the width left between the
            // leading slot and the trailing slot or chevron.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            ParamPair textPolicy = CompositionPairs.a(new SpacedBy(2.0F, true, spacingAlignment), start, impl, 6);
            int textHash = CompositionHashes.c(impl);
            CompositionContext textLocals = impl.l();
            Modifier2 textModifier = ModifierNodes.d(impl, weight);
            impl.e0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.n0();
            }
            ComposerSetters.b(impl, setPolicy, textPolicy);
            ComposerSetters.b(impl, setLocals, textLocals);
            if (impl.S || !BitmapIdentityChecker.a(impl.O(), textHash)) {
                ComposeHelpers.x(textHash, impl, textHash, setHash);
            }
            ComposerSetters.b(impl, setModifier, textModifier);
            FlowType type = FlowType.INSTANCE;
            TextStyle rowTitle = type.getRowTitle();
            FlowColors.Companion companion = FlowColors.Companion;
            // dirty & 0xe hands the title pair's flags to the text renderer.
            TextStyleRenderer.b(title, null, companion.getCurrent().getHeading_0d7_KjU(), 0L, null, 0L, null, null, 0L,
                    0, false, 0, 0, rowTitle, impl, dirty & 0xe, 0, 65530);
            impl.a0(-641977377);
            if (detailValue != null) {
                TextStyle rowText = type.getRowText();
                TextStyleRenderer.b(detailValue, null, companion.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, rowText, impl, 0, 0, 65530);
            }
            impl.p(false);
            impl.p(true);
            // Trailing content wins over the chevron. A disabled row with no trailing slot draws
            // neither, as a coming-soon wallet would if its trailing slot were removed.
            if (trailingValue != null) {
                impl.a0(-1254101335);
                // Trailing's pair sits at bits 22-23; shifting by 21 brings it to bits 1-2, so
                // 8388608 >> 21 = 4.
                SlotInvoker.w(dirty >> 21 & 0xe, trailingValue, impl, false);
            } else if (enabled) {
                impl.a0(-1254036452);
                Painter chevron = PainterResources.b(R.drawable.ic_vf_chevron_right, impl, 0);
                long textSubtle_0d7_KjU = companion.getCurrent().getTextSubtle_0d7_KjU();
                IconComposables.b(chevron, null, androidx.compose.foundation.layout.d.o(modifier, 18.0F),
                        textSubtle_0d7_KjU, impl, 432);
                impl.p(false);
            } else {
                // Empty branch with its own a0 key keeps each of the three outcomes in a separate
                // group.
                impl.a0(-1253860589);
                impl.p(false);
            }
            impl.p(true);
            impl.a0(240785290);
            // divider is false unless passed with bit 0x20 clear; in list helpers it is off only
            // on the last row.
            if (divider) {
                LayoutComposables.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.g(
                        androidx.compose.foundation.layout.d.e(modifier, 1.0F), 1.0F),
                        companion.getCurrent().getLine_0d7_KjU(), BorderStrokes.a), impl, 0);
            }
            impl.p(false);
            impl.p(true);
        }
        // enabled, divider and minHeight are reassigned above, so they are not effectively final;
        // Java only lets a lambda capture effectively final locals, hence these copies.
        ScopeUpdate restartScope = impl.t();
        if (restartScope != null) {
            String finalDetail = detailValue;
            boolean finalEnabled = enabled;
            boolean finalDivider = divider;
            float finalMinHeight = minHeight;
            BinaryFunction finalTrailing = trailingValue;
            // Keeps the caller's original `changed` and `defaults`, so the re-entered call
            // resolves defaults the same way as this one did.
            restartScope.d = (composerArg, changedArg) -> choiceRowEntry(title, leading, onClick, finalDetail,
                    finalEnabled, finalDivider, finalMinHeight, finalTrailing, changed, defaults,
                    (Composer) composerArg, (Integer) changedArg);
        }
    }

    /**
     * Sets bit 0 of `changed` and forwards all arguments; the trailing int is unused.
     */
    private static final Unit recomposeChoiceRow(String title, BinaryFunction leading, ActionCallback onClick,
            String detail, boolean enabled, boolean divider, float minHeight, BinaryFunction trailing, int changed,
            int defaults, Composer composer, int ignored) {
        ChoiceRow_0vH8DBg(title, leading, onClick, detail, enabled, divider, minHeight, trailing, composer,
                UpdateFlags.c(changed | 1), defaults);
        return Unit.a;
    }

    /**
     * A 40dp rounded tile with a 20dp heading-tinted icon centered in it.
     */
    public static final void ChoiceTile(int icon, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.c0(816182776);
        int dirty;
        // The icon pair is probed with impl.d because the resource id is an int; 4 or 2 as in the
        // other composables.
        if ((changed & 6) == 0) {
            dirty = (impl.d(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same rule as ChoicePill: the icon pair must read 2 with bit 0 clear before impl.D() is
        // even asked.
        if ((dirty & 3) == 2 && impl.D()) {
            impl.U();
        } else {
            ComposeDefaults modifier = ComposeDefaults.a;
            Modifier2 sized = androidx.compose.foundation.layout.d.o(modifier, 40.0F);
            FlowColors.Companion companion = FlowColors.Companion;
            Modifier2 tile = androidx.compose.foundation.a.b(sized, companion.getCurrent().getSurface3_0d7_KjU(),
                    ShapeFactory.b(12.0F));
            BoxMeasurePolicy boxPolicy = LayoutComposables.d(Defaults.f, false);
            int hash = CompositionHashes.c(impl);
            CompositionContext locals = impl.l();
            Modifier2 tileModifier = ModifierNodes.d(impl, tile);
            ComposeUiNodes.c0.getClass();
            NodeConstructor factory = ComposeNodes.b;
            impl.e0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.n0();
            }
            ComposerSetters.b(impl, ComposeNodes.f, boxPolicy);
            ComposerSetters.b(impl, ComposeNodes.e, locals);
            NodeUpdater setHash = ComposeNodes.g;
            if (impl.S || !BitmapIdentityChecker.a(impl.O(), hash)) {
                ComposeHelpers.x(hash, impl, hash, setHash);
            }
            ComposerSetters.b(impl, ComposeNodes.d, tileModifier);
            // dirty & 0xe passes the icon pair's flags on to PainterResources.b.
            Painter painter = PainterResources.b(icon, impl, dirty & 0xe);
            long heading_0d7_KjU = companion.getCurrent().getHeading_0d7_KjU();
            IconComposables.b(painter, null, androidx.compose.foundation.layout.d.o(modifier, 20.0F), heading_0d7_KjU,
                    impl, 432);
            impl.p(true);
        }
        ScopeUpdate restartScope = impl.t();
        if (restartScope != null) {
            restartScope.d = new TileLambda(icon, changed, (byte) 3);
        }
    }

    /**
     * Sets bit 0 of `changed` and forwards; the trailing int is unused.
     */
    private static final Unit recomposeChoiceTile(int icon, int changed, Composer composer, int ignored) {
        ChoiceTile(icon, composer, UpdateFlags.c(changed | 1));
        return Unit.a;
    }

    /**
     * Screen for choosing a wallet, a document to scan, or a lookup. When wallets are present and [lookup]
     * is set, the screen shows the identity-method variant with a dedicated lookup group.
     */
    public static final void ChooseIdScreen(BinaryFunction onBack, Country country, ActionCallback onChangeCountry,
            List<? extends DocumentType> documents, List<ChooseWallet> wallets, boolean lookup,
            ActionsHolder onDocument, ActionsHolder onWallet, ActionCallback onLookup, ThreeArgFunction walletMark,
            String titleOverride, Composer composer, int changed, int changed1, int defaults) {
        // Six required arguments are null-checked; country, onChangeCountry, walletMark and
        // titleOverride may be null.
        onBack.getClass();
        documents.getClass();
        wallets.getClass();
        onDocument.getClass();
        onWallet.getClass();
        onLookup.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.c0(-1344256694);
        // Ten arguments fill pairs at bits 1-2 through 28-29 of `dirty`; the eleventh,
        // titleOverride, uses bits 1-2 of `dirty1` because one int holds no more pairs.
        int dirty = changed;
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= impl.h(onBack) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= impl.f(country) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= impl.h(onChangeCountry) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= impl.h(documents) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= impl.h(wallets) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= impl.g(lookup) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= impl.h(onDocument) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= impl.h(onWallet) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= impl.h(onLookup) ? 67108864 : 33554432;
        }
        int walletMarkDefault = defaults & 0x200;
        if (walletMarkDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= impl.h(walletMark) ? 536870912 : 268435456;
        }
        int titleDefault = defaults & 0x400;
        int dirty1;
        String titleValue = titleOverride;
        if (titleDefault != 0) {
            dirty1 = changed1 | 6;
        } else {
            dirty1 = (changed1 & 6) == 0 ? changed1 | (impl.f(titleOverride) ? 4 : 2) : changed1;
        }
        ThreeArgFunction walletMarkValue;
        // 0x12492493 keeps bit 0 and the low bit of all ten pairs, and 306783378 (0x12492492)
        // needs every low bit set with bit 0 clear. dirty1's title pair must also read 2.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && impl.D()) {
            impl.U();
            walletMarkValue = walletMark;
        } else {
            if (walletMarkDefault != 0) {
                // When the caller defaults walletMark, rows get the shared lambda_1 from
                // ComposableSingletons$ChooseIdScreenKt as their mark.
                walletMarkValue = ComposableSingletons$ChooseIdScreenKt.INSTANCE.getLambda_1$sdk_core_release();
            } else {
                walletMarkValue = walletMark;
            }
            if (titleDefault != 0) {
                titleValue = null;
            }
            // The cast assumes the composition provides a FlowChrome under getLocalFlowChrome();
            // its repeat counter switches the screen into repeat mode below.
            FlowChrome chrome = (FlowChrome) impl.j(FlowShellKt.getLocalFlowChrome());
            String repeatCounter = chrome.getRepeatCounter();
            // Identity-method mode needs both conditions. With lookup true but no wallets, methods
            // is false and lookup is offered only as the inline text link at the bottom.
            boolean methods = !wallets.isEmpty() && lookup;
            final String titleForBody = titleValue;
            // The anonymous body copies every value it uses into final fields at construction, so
            // its invoke reads the values resolved in this pass.
            ComposableSink body = ComposableLambdas.c(-773555132, new ThreeArgFunction() {
                final String $counter;
                final String $titleOverride;
                final boolean $methods;
                final FlowChrome $chrome;
                final Country $country;
                final List<ChooseWallet> $wallets;
                final List<DocumentType> $documents;
                final boolean $lookup;
                final ActionCallback $onLookup;
                final ActionCallback $onChangeCountry;
                final ActionsHolder $onWallet;
                final ThreeArgFunction $walletMark;
                final ActionsHolder $onDocument;

                {
                    $counter = repeatCounter;
                    $titleOverride = titleForBody;
                    $methods = methods;
                    $chrome = chrome;
                    $country = country;
                    $wallets = wallets;
                    $documents = (List<DocumentType>) documents;
                    $lookup = lookup;
                    $onLookup = onLookup;
                    $onChangeCountry = onChangeCountry;
                    $onWallet = onWallet;
                    $walletMark = walletMarkValue;
                    $onDocument = onDocument;
                }

                public final void invoke(BankStepState scope, Composer composer, int changed) {
                    scope.getClass();
                    ComposerImpl impl = (ComposerImpl) composer;
                    // 0x11 keeps bits 0 and 4; 16 means bit 4 set and bit 0 clear, and the body
                    // then returns without drawing if impl.D() is true.
                    if ((changed & 0x11) == 16 && impl.D()) {
                        impl.U();
                        return;
                    }
                    impl.a0(204819058);
                    String counter = $counter;
                    String sectionLabel = null;
                    if (counter != null) {
                        FlowShellKt.FlowCounterChip(counter, null, impl, 0, 2);
                    }
                    impl.p(false);
                    String heading;
                    // Precedence: a repeat counter overrides titleOverride, and titleOverride
                    // overrides the methods-based default title.
                    if ($counter != null) {
                        impl.a0(204822425);
                        heading = StringResources.c(impl, R.string.flow_repeat_choose_id_title);
                    } else {
                        impl.a0(2054586936);
                        heading = $titleOverride;
                        if (heading == null) {
                            heading = StringResources.c(impl,
                                    $methods ? R.string.idm_entry_title : R.string.doc_choose_title);
                        }
                    }
                    impl.p(false);
                    // The body text depends only on methods, even when the heading came from the
                    // counter or titleOverride.
                    ProblemScreenKt.StepHead(heading,
                            StringResources.c(impl, $methods ? R.string.idm_entry_body : R.string.doc_choose_body),
                            impl, 0);
                    // Already-added documents are only listed while repeating the step.
                    NodePosition node = $chrome.getNode();
                    if (node == null || $counter == null) {
                        // Also cleared when the chrome has no node, so AddedDocumentRows only ever
                        // receives getTotal() from a real node.
                        node = null;
                    }
                    impl.a0(204832720);
                    if (node != null) {
                        AddedDocumentsKt.AddedDocumentRows(node.getTotal(), impl, 0);
                    }
                    impl.p(false);
                    Country selectedCountry = $country;
                    impl.a0(204834681);
                    // Without a country, the issued-in card and its change action are not shown.
                    if (selectedCountry != null) {
                        DocumentProblemViewKt.IssuedInCard(selectedCountry, $onChangeCountry, null, impl, 0, 4);
                    }
                    impl.p(false);
                    impl.a0(204837713);
                    if (!$wallets.isEmpty()) {
                        // The eyebrow reads as the wallets label in identity-method mode and
                        // otherwise uses doc_label_no_photos.
                        ChooseIdScreenKt.ChoiceGroup(StringResources.c(impl,
                                $methods ? R.string.id_methods_entry_wallets_label : R.string.doc_label_no_photos),
                                ComposableLambdas.c(-57731096,
                                        new WalletChoicesContent($wallets, $methods, $onWallet, $walletMark), impl),
                                impl, 48);
                    }
                    impl.p(false);
                    impl.a0(204873810);
                    if (!$documents.isEmpty()) {
                        // Documents label: methods gives the alternate documents label; no methods
                        // but wallets present gives doc_label_or_scan; documents alone leave
                        // sectionLabel null, so ChoiceGroup draws no eyebrow.
                        if ($methods) {
                            impl.a0(204875970);
                            sectionLabel = StringResources.c(impl, R.string.id_methods_entry_documents_label_alt);
                            impl.p(false);
                        } else if (!$wallets.isEmpty()) {
                            impl.a0(204879215);
                            sectionLabel = StringResources.c(impl, R.string.doc_label_or_scan);
                            impl.p(false);
                        } else {
                            impl.a0(2056353656);
                            impl.p(false);
                        }
                        // Passing 48 sets both content bits (0x30), so ChoiceGroup takes the
                        // content flags as given and does not probe the slot.
                        ChooseIdScreenKt.ChoiceGroup(sectionLabel, ComposableLambdas.c(2081108777,
                                new DocumentChoicesContent($documents, $country, $onDocument), impl), impl, 48);
                    }
                    impl.p(false);
                    // In identity-method mode the lookup gets its own group and the method
                    // returns, so the inline link below is never drawn there.
                    if ($methods) {
                        impl.a0(2056844356);
                        ChooseIdScreenKt.ChoiceGroup(
                                StringResources.c(impl, R.string.id_methods_entry_lookup_label_alt),
                                ComposableLambdas.c(-75018646, new LookupRowContent($onLookup), impl), impl, 48);
                        impl.p(false);
                        return;
                    }
                    // Reaching here with lookup true means wallets is empty, since otherwise
                    // methods would have returned above.
                    if ($lookup) {
                        impl.a0(2057283161);
                        String noId = StringResources.c(impl, R.string.doc_choose_no_id);
                        String enterNumber = StringResources.c(impl, R.string.doc_choose_enter_number);
                        AnnotatedBuilder builder = new AnnotatedBuilder();
                        // The trailing space keeps the plain and accent parts apart, for example a
                        // noId text followed by " " and then the accented enterNumber text.
                        builder.c(noId + " ");
                        FlowColors.Companion companion = FlowColors.Companion;
                        int styleIndex = builder.h(new SpanStyle(companion.getCurrent().getAccent_0d7_KjU(), 0L,
                                FontWeights.f, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
                        // The finally block passes styleIndex back to builder.e even if appending
                        // throws, so the accent span ends after enterNumber.
                        try {
                            builder.c(enterNumber);
                        } finally {
                            builder.e(styleIndex);
                        }
                        StyledText text = builder.i();
                        TextStyle small = FlowType.INSTANCE.getSmall();
                        long textSubtle_0d7_KjU = companion.getCurrent().getTextSubtle_0d7_KjU();
                        // The whole line calls $onLookup on click and carries enterNumber as its
                        // label; 44 is the first size value passed for the line and 12 is the
                        // padding value.
                        TextStyleRenderer.c(text,
                                androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.f(
                                        androidx.compose.foundation.layout.d.i(
                                                androidx.compose.foundation.layout.d.e(ComposeDefaults.a, 1.0F), 44.0F,
                                                0.0F, 2),
                                        false, enterNumber, new ClickSemantics(0), $onLookup, 1), 0.0F, 12.0F, 1),
                                textSubtle_0d7_KjU, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, null, small,
                                impl, 0, 130552);
                        impl.p(false);
                        return;
                    }
                    // Neither lookup mode: an empty group ends the body.
                    impl.a0(2058148061);
                    impl.p(false);
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((BankStepState) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.a;
                }
            }, impl);
            // Only onBack's pair (dirty & 0xe) is forwarded, combined with fixed flags 0x30030;
            // the rest of the screen goes through `body`.
            ProblemScreenKt.StepScreen(onBack, EmptyLists.a, null, null, false, body, impl, dirty & 0xe | 0x30030, 28);
        }
        ScopeUpdate restartScope = impl.t();
        if (restartScope != null) {
            // The restart lambda gets the resolved walletMark and title while still passing
            // `defaults`, so defaulted values are resolved again the same way.
            ThreeArgFunction finalWalletMark = walletMarkValue;
            String finalTitle = titleValue;
            restartScope.d = (composerArg, changedArg) -> chooseIdScreenEntry(onBack, country, onChangeCountry,
                    documents, wallets, lookup, onDocument, onWallet, onLookup, finalWalletMark, finalTitle, changed,
                    changed1, defaults, (Composer) composerArg, (Integer) changedArg);
        }
    }

    /**
     * Only `changed` gets bit 0 set; `changed1` goes through UpdateFlags.c as received.
     */
    private static final Unit recomposeChooseIdScreen(BinaryFunction onBack, Country country,
            ActionCallback onChangeCountry, List documents, List wallets, boolean lookup, ActionsHolder onDocument,
            ActionsHolder onWallet, ActionCallback onLookup, ThreeArgFunction walletMark, String titleOverride,
            int changed, int changed1, int defaults, Composer composer, int ignored) {
        ChooseIdScreen(onBack, country, onChangeCountry, documents, wallets, lookup, onDocument, onWallet, onLookup,
                walletMark, titleOverride, composer, UpdateFlags.c(changed | 1), UpdateFlags.c(changed1), defaults);
        return Unit.a;
    }

    /**
     * Public forwarder used by the restart lambda stored in ChoiceRow_0vH8DBg.
     */
    public static Unit choiceRowEntry(String title, BinaryFunction leading, ActionCallback onClick, String detail,
            boolean enabled, boolean divider, float minHeight, BinaryFunction trailing, int changed, int defaults,
            Composer composer, int ignored) {
        return recomposeChoiceRow(title, leading, onClick, detail, enabled, divider, minHeight, trailing, changed,
                defaults, composer, ignored);
    }

    /**
     * Public forwarder to the private recomposeChoicePill.
     */
    public static Unit choicePillEntry(String text, int changed, Composer composer, int ignored) {
        return recomposeChoicePill(text, changed, composer, ignored);
    }

    /**
     * Public forwarder used by the restart lambda stored in ChooseIdScreen.
     */
    public static Unit chooseIdScreenEntry(BinaryFunction onBack, Country country, ActionCallback onChangeCountry,
            List documents, List wallets, boolean lookup, ActionsHolder onDocument, ActionsHolder onWallet,
            ActionCallback onLookup, ThreeArgFunction walletMark, String titleOverride, int changed, int changed1,
            int defaults, Composer composer, int ignored) {
        return recomposeChooseIdScreen(onBack, country, onChangeCountry, documents, wallets, lookup, onDocument,
                onWallet, onLookup, walletMark, titleOverride, changed, changed1, defaults, composer, ignored);
    }

    /**
     * Public forwarder to recomposeChoiceGroup.
     */
    public static Unit choiceGroupEntry(String label, BinaryFunction content, int changed, Composer composer,
            int ignored) {
        return recomposeChoiceGroup(label, content, changed, composer, ignored);
    }

    /**
     * Custom drawables for the common document types; any other type uses its own icon.
     */
    public static final int documentIcon(DocumentType type) {
        // A null type throws NullPointerException here before the switch.
        type.getClass();
        switch (type) {
            case PASSPORT:
                return R.drawable.ic_vf_doc_passport;
            case ID_CARD:
                return R.drawable.ic_vf_doc_id_card;
            case DRIVERS_LICENSE:
                return R.drawable.ic_vf_doc_driving_license;
            case RESIDENCE_PERMIT:
                return R.drawable.ic_vf_doc_residence_permit;
            default:
                return type.getIconResId();
        }
    }

    /**
     * Country-specific label for a document type, falling back to the localized string resource when the
     * type has no country-specific name.
     */
    public static final String documentLabel(DocumentType type, String countryCode, Composer composer, int changed) {
        type.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.a0(1723200978);
        Context context = (Context) impl.j(AndroidCompositionLocals_androidKt.getLocalContext());
        // countryCode is null when the screen has no selected country, as document rows pass it.
        String displayName = type.displayName(countryCode, context);
        // When the country-aware name equals the plain getDisplayName() value, the localized
        // resource from getStringResId() is used instead.
        if (BitmapIdentityChecker.a(displayName, type.getDisplayName())) {
            displayName = StringResources.c(impl, type.getStringResId());
        }
        impl.p(false);
        return displayName;
    }

    /**
     * Public forwarder to the private recomposeChoiceTile.
     */
    public static Unit choiceTileEntry(int icon, int changed, Composer composer, int ignored) {
        return recomposeChoiceTile(icon, changed, composer, ignored);
    }
}
