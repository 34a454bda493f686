/*
 * Lays out the body of the step that follows the front capture. It shows a heading and body text,
 * a looping flip clip, then a bordered full-width row confirming the front was received. The row
 * holds a box with the front photo thumbnail, or with a tile for the flow's document type when
 * there is no photo. A round success badge with a check icon sits at the box's bottom end. A
 * column follows with a received message and, when a document type is set, its label. The function
 * is built with the front photo and the DocumentFlow from its caller and is invoked with a column
 * scope, composer and flags; nodes opened with startReusableNode are closed in reverse order.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.layout.LayoutWeightElement;

import me.didit.sdk.R;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.ui.components.HowTo;
import me.didit.sdk.ui.components.HowToLoopKt;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.components.ProblemTone;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.BorderModifiers;
import unnamed.BoxAlignment;
import unnamed.BoxMeasurePolicy;
import unnamed.BoxPolicies;
import unnamed.ColorValue;
import unnamed.ColumnContentScope;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnPolicies;
import unnamed.ComposeHolder;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositeKeyHasher;
import unnamed.Defaults;
import unnamed.EmptyModifier;
import unnamed.ErrorCode;
import unnamed.GroupEnds;
import unnamed.IconBrushDefaults;
import unnamed.IconComposer;
import unnamed.LocalsMap;
import unnamed.ModifierMaterializer;
import unnamed.NodeConstructor;
import unnamed.NodeFactories;
import unnamed.NodeSetter;
import unnamed.ObjectEquality;
import unnamed.PhotoSource;
import unnamed.ResourcePainters;
import unnamed.RowMeasurePolicy;
import unnamed.RowPolicies;
import unnamed.SemanticsModifiers;
import unnamed.SemanticsReceiver;
import unnamed.SemanticsSetters;
import unnamed.SetterKey;
import unnamed.Shape;
import unnamed.ShapeDefaults;
import unnamed.SpacedArrangement;
import unnamed.StringResources;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.UiModifier;
import unnamed.UnaryFunction;
import unnamed.Unit;
import unnamed.Updater;
import unnamed.ValuePair;
import unnamed.VerticalAlignment;

final class DocumentProgressScreensKt$NowTheBackScreen$1 implements ThreeArgFunction {
    /**
     * Front capture to show; null switches the thumbnail slot to the document-type tile.
     */
    final PhotoSource frontPhoto;
    /**
     * Source of the document type and country; it is queried on each composition rather than
     * cached here.
     */
    final DocumentFlow flow;

    public DocumentProgressScreensKt$NowTheBackScreen$1(PhotoSource photoSource, DocumentFlow $flow) {
        this.frontPhoto = photoSource;
        this.flow = $flow;
    }

    public static Unit invokeStepLambda(SemanticsReceiver receiver) {
        return stepLambdaBody(receiver);
    }

    private static final Unit stepLambdaBody(SemanticsReceiver receiver) {
        // A null receiver throws NullPointerException here, before value 0 is set on it through
        // SemanticsSetters.
        receiver.getClass();
        SemanticsSetters.set(receiver, 0);
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnContentScope $this$StepScreen, Composer composer, int i) {
        ComposerImpl $composer = (ComposerImpl) composer;
        // The body runs unless the flags masked with 17 equal exactly 16 and the composer reports
        // it may skip. A set bit 0 always makes the masked value differ from 16.
        if ((i & 17) != 16 || !$composer.isSkipping()) {
            ProblemScreenKt.StepHead(StringResources.stringResource($composer, R.string.doc_back_title), StringResources.stringResource($composer, R.string.doc_back_body), $composer, 0);
            HowToLoopKt.HowToLoop_FJfuzF0(HowTo.ID_FLIP, StringResources.stringResource($composer, R.string.doc_back_video_label), null, false, 0.0f, $composer, 6, 28);
            Shape frameShape = ShapeDefaults.rounded(16.0f);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            UiModifier fullWidth = androidx.compose.foundation.layout.d.e(empty, 1.0f);
            UiModifier frameModifier = androidx.compose.foundation.layout.a.j(BorderModifiers.border(fullWidth, 1.0f, FlowColors.Companion.getCurrent().getLine_0d7_KjU(), frameShape), 16.0f, 12.0f);
            // The semantics block lives in a replace group and is remembered. On first composition
            // the slot holds ComposerEmpty.VALUE, so a new SwitchingLambda is stored; later passes
            // hand that same instance to semantics instead of a fresh one.
            $composer.startReplaceGroup(1429849819);
            Object local = $composer.rememberedValue();
            if (local == ComposerEmpty.VALUE) {
                local = new SwitchingLambda((byte) 2);
                $composer.updateRememberedValue(local);
            }
            UnaryFunction semanticsBlock = (UnaryFunction) local;
            $composer.end(false);
            UiModifier rowModifier = SemanticsModifiers.semantics(frameModifier, true, semanticsBlock);
            VerticalAlignment alignment = Defaults.CENTER_VERTICALLY;
            // Row children are spaced 14 apart and centred vertically.
            RowMeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(14.0f, true, SetterKey.ARRANGE_ALIGNMENT), alignment, $composer, 54);
            int rowHash = CompositeKeyHasher.currentHash($composer);
            LocalsMap rowLocals = $composer.currentLocals();
            UiModifier rowMaterialized = ModifierMaterializer.materialize($composer, rowModifier);
            ComposeHolder.COMPANION.getClass();
            NodeConstructor constructor2 = NodeFactories.CONSTRUCTOR;
            // Row node: created on insert, reused afterwards. Its measure policy, locals and
            // modifier are set on every pass, and the key hash only when it changed.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor2);
            } else {
                $composer.useNode();
            }
            SetterKey setMeasurePolicy = NodeFactories.SET_MEASURE_POLICY;
            Updater.set($composer, setMeasurePolicy, measurePolicy);
            SetterKey setLocals = NodeFactories.SET_LOCALS;
            Updater.set($composer, setLocals, rowLocals);
            SetterKey setKeyHash = NodeFactories.SET_KEY_HASH;
            if ($composer.inserting || !ObjectEquality.areEqual($composer.rememberedValue(), rowHash)) {
                NodeSetter.updateKeyHash(rowHash, $composer, rowHash, setKeyHash);
            }
            SetterKey setModifier = NodeFactories.SET_MODIFIER;
            Updater.set($composer, setModifier, rowMaterialized);
            // The thumbnail box aligns children to TOP_START, and the badge later overrides this
            // with BOTTOM_END.
            BoxMeasurePolicy behavior = BoxPolicies.boxMeasurePolicy(Defaults.TOP_START, false);
            int boxHash = CompositeKeyHasher.currentHash($composer);
            LocalsMap boxLocals = $composer.currentLocals();
            UiModifier boxMaterialized = ModifierMaterializer.materialize($composer, empty);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor2);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, behavior);
            Updater.set($composer, setLocals, boxLocals);
            if ($composer.inserting || !ObjectEquality.areEqual($composer.rememberedValue(), boxHash)) {
                NodeSetter.updateKeyHash(boxHash, $composer, boxHash, setKeyHash);
            }
            Updater.set($composer, setModifier, boxMaterialized);
            // The two branches open replace groups with different keys, so switching between photo
            // and tile replaces the slot content instead of matching it against the other branch.
            // With neither a photo nor a document type, the group stays empty and the box holds
            // only the badge.
            if (this.frontPhoto != null) {
                $composer.startReplaceGroup(1502450331);
                DocumentProgressScreensKt.DocumentPhoto_ziNgDLE(this.frontPhoto, 64.0f, $composer, 48);
            } else {
                $composer.startReplaceGroup(-668615637);
                DocumentType documentType = this.flow.getDocumentType();
                if (documentType != null) {
                    ChooseIdScreenKt.ChoiceTile(ChooseIdScreenKt.documentIcon(documentType), $composer, 0);
                }
            }
            $composer.end(false);
            // Colours come from the success tone for the current dark or light theme. The first
            // member fills the badge and the second tints the check icon.
            ErrorCode toneColors = ProblemScreenKt.problemToneColors(ProblemTone.SUCCESS, ThemeManager.INSTANCE.isDark());
            long successBg = ((IconBrushDefaults) toneColors.first).value;
            long successFg = ((IconBrushDefaults) toneColors.second).value;
            BoxAlignment badgeAlignment = Defaults.BOTTOM_END;
            UiModifier aligned = androidx.compose.foundation.layout.b.a.a(empty, badgeAlignment);
            UiModifier offset = androidx.compose.foundation.layout.a.f(aligned, 6.0f, 6.0f);
            UiModifier dot = androidx.compose.foundation.layout.d.o(offset, 20.0f);
            // The ground colour is applied first and the success fill after it, both in CIRCLE
            // shape, so the fill sits inside a ground-coloured edge.
            UiModifier ring = androidx.compose.foundation.a.b(dot, FlowColors.Companion.getCurrent().getGround_0d7_KjU(), ShapeDefaults.CIRCLE);
            UiModifier badgeModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.i(ring, 1.0f), successBg, ShapeDefaults.CIRCLE);
            BoxMeasurePolicy badgePolicy = BoxPolicies.boxMeasurePolicy(Defaults.CENTER, false);
            int badgeHash = CompositeKeyHasher.currentHash($composer);
            LocalsMap badgeLocals = $composer.currentLocals();
            UiModifier badgeMaterialized = ModifierMaterializer.materialize($composer, badgeModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor2);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, badgePolicy);
            Updater.set($composer, setLocals, badgeLocals);
            if ($composer.inserting || !ObjectEquality.areEqual($composer.rememberedValue(), badgeHash)) {
                NodeSetter.updateKeyHash(badgeHash, $composer, badgeHash, setKeyHash);
            }
            Updater.set($composer, setModifier, badgeMaterialized);
            IconComposer.icon(ResourcePainters.painterResource(R.drawable.ic_vf_check, $composer, 0), null, androidx.compose.foundation.layout.d.o(empty, 12.0f), successFg, $composer, 432);
            // The first end closes the badge box and the second closes the thumbnail box, leaving
            // the row open for the text column.
            $composer.end(true);
            $composer.end(true);
            // Weight 1 with fill gives the text column the width that remains after the thumbnail
            // and the 14 gap.
            LayoutWeightElement element = new LayoutWeightElement(1.0f, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(2.0f, true, SetterKey.ARRANGE_ALIGNMENT), Defaults.START, $composer, 6);
            int columnHash = CompositeKeyHasher.currentHash($composer);
            LocalsMap columnLocals = $composer.currentLocals();
            UiModifier columnMaterialized = ModifierMaterializer.materialize($composer, element);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor2);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, columnPolicy);
            Updater.set($composer, setLocals, columnLocals);
            if ($composer.inserting || !ObjectEquality.areEqual($composer.rememberedValue(), columnHash)) {
                NodeSetter.updateKeyHash(columnHash, $composer, columnHash, setKeyHash);
            }
            Updater.set($composer, setModifier, columnMaterialized);
            TextStyleRenderer.render(StringResources.stringResource($composer, R.string.doc_back_received), null, FlowColors.Companion.getCurrent().getHeading_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, FlowType.INSTANCE.getRowTitle(), $composer, 0, 0, 65530);
            // The document type is read again here; when it is null, only the received line is
            // shown.
            DocumentType documentType = this.flow.getDocumentType();
            $composer.startReplaceGroup(1502484423);
            if (documentType != null) {
                Country country = this.flow.getCountry();
                // A missing country passes a null code to documentLabel.
                String label = ChooseIdScreenKt.documentLabel(documentType, country != null ? country.getCode() : null, $composer, 0);
                TextStyleRenderer.render(label, null, FlowColors.Companion.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, FlowType.INSTANCE.getSmall(), $composer, 0, 0, 65530);
            }
            // These three ends balance the replace group opened above, the column node and the row
            // node that are still open.
            GroupEnds.endGroups($composer, false, true, true);
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The generic entry point casts its arguments to scope, composer and int flags; a
        // non-Number third argument throws ClassCastException.
        invoke((ColumnContentScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
