/*
 * Draws the middle part of a problem screen inside a column scope that the caller supplies. It
 * first composes the caller's mark, then a centred column with 8-unit spacing holding the title
 * and an optional body. After closing that column it adds, in the caller's scope, the optional
 * tries-left chip, note, reference chip and extra content. ProblemScreen creates this object with
 * every default already resolved, so a null field simply leaves its piece out. The object holds no
 * mutable state; anything remembered lives in the composer's slot table.
 */
package me.didit.sdk.ui.components;

import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;

import unnamed.ActionsHolder;
import unnamed.BankStepState;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.ComposeDefaults;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUiNodeCompanion;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositeKeyHasher;
import unnamed.CompositionContext;
import unnamed.CompositionPairs;
import unnamed.Defaults;
import unnamed.DerivedValueFactory;
import unnamed.HorizontalAlignment;
import unnamed.LayoutHint;
import unnamed.Modifier2;
import unnamed.ModifierBuilder;
import unnamed.NodeApplier;
import unnamed.NodeSetter;
import unnamed.NodeSlot;
import unnamed.ParamPair;
import unnamed.SpacingArrangement;
import unnamed.TextDelegate;
import unnamed.TextSetter;
import unnamed.TextStyleRenderer;
import unnamed.TextStyleSpec;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ProblemScreenKt$ProblemScreen$2 implements ThreeArgFunction {
    /**
     * Composed before the column and called with flags 0, so it carries out its own change checks.
     */
    final BinaryFunction mark;
    /**
     * A null value means no chip is drawn; otherwise the unboxed int goes to TriesLeftChip.
     */
    final Integer triesLeft;
    final String note;
    final String reference;
    /**
     * When this is null, invoke returns straight after the reference chip and nothing else is
     * emitted.
     */
    final ThreeArgFunction extra;
    final String title;
    final String body;

    public ProblemScreenKt$ProblemScreen$2(BinaryFunction mark, Integer triesLeft, String note, String reference, ThreeArgFunction extra, String title, String body) {
        this.mark = mark;
        this.triesLeft = triesLeft;
        this.note = note;
        this.reference = reference;
        this.extra = extra;
        this.title = title;
        this.body = body;
    }

    /**
     * Public entry to the private semantics body below, so that code outside this class can reach
     * the heading semantics block.
     */
    public static Unit titleSemantics(TextDelegate receiver) {
        return invoke$lambda$3$lambda$1$lambda$0(receiver);
    }

    /**
     * Calls getClass on the receiver, which throws on null, then marks the receiver as a heading
     * through TextSetter.heading. It always returns Unit.INSTANCE.
     */
    private static final Unit invoke$lambda$3$lambda$1$lambda$0(TextDelegate receiver) {
        receiver.getClass();
        TextSetter.heading(receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(BankStepState columnScope, Composer composerArg, int changed) {
        columnScope.getClass();
        // If the caller sent no static information for the scope (bits 1 and 2 clear), the scope
        // is compared with the stored one. A result of 4 means it changed and 2 means it is the
        // same.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composerArg).changed(columnScope) ? 4 : 2;
        }
        // Mask 0x13 keeps bits 0, 1 and 4. The value 18 (bits 1 and 4 set) means the scope and the
        // second slot both read unchanged and force bit 0 is clear. Only then, and only if the
        // composer is skipping, is the whole body skipped.
        if ((changed & 0x13) == 18) {
            ComposerImpl composer = (ComposerImpl) composerArg;
            if (composer.isSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        // The mark is emitted before the column node, so it sits above the column and outside its
        // 8-unit spacing.
        mark.invoke(composerArg, 0);
        HorizontalAlignment horizontalCenter = Defaults.horizontalCenter;
        SpacingArrangement arrangement = new SpacingArrangement(8.0F, true, NodeSlot.spacingAlignment);
        String titleText = title;
        String bodyText = body;
        ParamPair columnPolicy = CompositionPairs.columnMeasurePolicy(arrangement, horizontalCenter, composerArg, 54);
        int compositeKey = CompositeKeyHasher.currentKey(composerArg);
        ComposerImpl composer = (ComposerImpl) composerArg;
        CompositionContext localMap = composer.currentLocalMap();
        ComposeDefaults empty = ComposeDefaults.empty;
        Modifier2 columnModifier = ModifierBuilder.materialize(composerArg, empty);
        ComposeUiNodeCompanion.companion.getClass();
        NodeApplier constructor = ComposeNodeSlots.constructor;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeSetter.set(composerArg, ComposeNodeSlots.setMeasurePolicy, columnPolicy);
        NodeSetter.set(composerArg, ComposeNodeSlots.setLocalMap, localMap);
        NodeSlot setCompositeKey = ComposeNodeSlots.setCompositeKey;
        // The composite key is written only on first insertion or when the stored value differs,
        // so a recomposition with an equal key makes no node update.
        if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), compositeKey)) {
            ComposerUpdater.updateCompositeKey(compositeKey, composer, compositeKey, setCompositeKey);
        }
        NodeSetter.set(composerArg, ComposeNodeSlots.setModifier, columnModifier);
        FlowType type = FlowType.INSTANCE;
        TextStyleSpec titleStyle = type.getTitle();
        FlowColors.Companion companion = FlowColors.Companion;
        long heading = companion.getCurrent().getHeading_0d7_KjU();
        Modifier2 fullWidth = androidx.compose.foundation.layout.d.e(empty, 1.0F);
        // The replace group puts the remembered semantics block at a fixed slot. It is created
        // once, on first composition when the slot holds ComposerEmpty.empty, and reused after
        // that.
        composer.startReplaceGroup(204600842);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerEmpty.empty) {
            remembered = new ChallengeRetryState((byte) 8);
            composer.updateRememberedValue(remembered);
        }
        ActionsHolder headingSemantics = (ActionsHolder) remembered;
        composer.endGroup(false);
        // The title uses the remembered semantics block, the heading colour and the title text
        // style. Only the body text carries a non-zero flag (48), while the title is passed 0.
        TextStyleRenderer.text(titleText, DerivedValueFactory.semantics(fullWidth, false, headingSemantics), heading, 0L, null, 0L, null, new LayoutHint(3), 0L, 0, false, 0, 0, titleStyle, composerArg,
                0, 0, 65016);
        // This group is opened whether or not the body exists, so the slots after it keep their
        // positions when the body flips between null and text.
        composer.startReplaceGroup(204602217);
        if (bodyText != null) {
            TextStyleSpec ledeStyle = type.getLede();
            long textSubtle = companion.getCurrent().getTextSubtle_0d7_KjU();
            TextStyleRenderer.text(bodyText, androidx.compose.foundation.layout.d.e(empty, 1.0F), textSubtle, 0L, null, 0L, null,
                    new LayoutHint(3), 0L, 0, false, 0, 0, ledeStyle, composerArg, 48, 0, 65016);
        }
        composer.endGroup(false);
        // Passing true closes the column node. Everything composed after this point goes into the
        // caller's scope, not the centred column.
        composer.endGroup(true);
        Number number = triesLeft;
        // Each optional piece gets its own replace group with a distinct key. Showing or hiding
        // one of them then never shifts the slots of the others.
        composer.startReplaceGroup(-580336649);
        if (number != null) {
            ProblemScreenKt.TriesLeftChip(number.intValue(), composerArg, 0);
        }
        composer.endGroup(false);
        String noteText = note;
        composer.startReplaceGroup(-580335066);
        if (noteText != null) {
            TextStyleSpec small = type.getSmall();
            long textSubtle = companion.getCurrent().getTextSubtle_0d7_KjU();
            TextStyleRenderer.text(noteText, androidx.compose.foundation.layout.d.u(empty, 320.0F, 1), textSubtle, 0L, null, 0L, null, new LayoutHint(3), 0L, 0, false, 0, 0,
                    small, composerArg, 48, 0, 65016);
        }
        composer.endGroup(false);
        String referenceText = reference;
        composer.startReplaceGroup(-580328073);
        if (referenceText != null) {
            FlowShellKt.ReferenceChip(referenceText, composerArg, 0);
        }
        composer.endGroup(false);
        ThreeArgFunction extraContent = extra;
        // Returning here opens no group for the extra content, which is the last thing emitted.
        if (extraContent == null) {
            return;
        }
        // changed & 0xe keeps only the scope's slot bits (1 to 3), so the extra content receives
        // the same change information about the scope.
        extraContent.invoke(columnScope, composerArg, changed & 0xe);
    }

    @Override
    public Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        // Generic entry point: it casts the scope and composer and unboxes the flags from any
        // Number. Arguments of the wrong type throw ClassCastException.
        invoke((BankStepState) scopeObj, (Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }
}
