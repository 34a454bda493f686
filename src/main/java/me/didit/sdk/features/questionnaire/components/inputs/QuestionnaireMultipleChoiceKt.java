/*
 * Renders a multiple-choice question as a full-width column of tappable rows, one per choice. Each
 * row shows the label and a CheckboxIndicator that is filled when the choice's value is in
 * selected. Tapping a row calls onChange with a list that drops or adds that value; the selection
 * belongs to the caller and nothing here stores it. When a selected choice requires text input, a
 * text field bound to textValue and onTextChange appears under its row. Both composables rerun
 * through their public restart helpers with the force bit set in changed.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.d;

import java.util.List;

import me.didit.sdk.models.session.QuestionnaireChoice;
import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionsHolder;
import unnamed.BitmapIdentityChecker;
import unnamed.BorderStrokes;
import unnamed.ChoicesRestartLambda;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComposableLambdas;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerHelpers;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositionHashes;
import unnamed.CompositionKeys;
import unnamed.Defaults;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.IconBrushDefaults;
import unnamed.IconRenderer;
import unnamed.IconSet;
import unnamed.ImageVectorHolder;
import unnamed.KeyHashSetter;
import unnamed.ListOps;
import unnamed.LocalsMap;
import unnamed.Modifier2;
import unnamed.ModifierMaterializer;
import unnamed.NodeConstructor;
import unnamed.RoundedShapes;
import unnamed.RowAlignment;
import unnamed.RowPolicies;
import unnamed.RowPolicy;
import unnamed.ScopeUpdateScope;
import unnamed.Shape;
import unnamed.Spacers;
import unnamed.Surfaces;
import unnamed.TextFieldColors;
import unnamed.TextFields;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.UiNode;
import unnamed.UiNodeCompanion;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class QuestionnaireMultipleChoiceKt {
    /**
     * Draws a Surface built from spacingLG with a shape rounded by radius. When checked it is
     * filled and bordered with the panel color and shows IconSet.checkMark() tinted
     * IconBrushDefaults.markTint. When unchecked it is filled with IconBrushDefaults.emptyFill and
     * bordered with borderColor. Bits 2, 4 and 8 of defaults mark spacingLG, radius and
     * borderColor as omitted; they are then replaced by 20.0F, 4.0F and the panel color.
     */
    public static final void CheckboxIndicator_Zi_j2fk(boolean $checked, float spacingLG, float radius, long borderColor,
            Composer composer, int changed, int defaults) {
        // Change state per parameter, 3 bits each above bit 0: checked 4/2, spacingLG 32/16,
        // radius 256/128, borderColor 2048/1024 for changed/unchanged.
        int dirty = changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-103330592);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.changedBoolean($checked) ? 4 : 2) | changed;
        }
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedFloat(spacingLG) ? 32 : 16;
        }
        int radiusDefault = defaults & 4;
        if (radiusDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedFloat(radius) ? 256 : 128;
        }
        // borderColor is compared only when given explicitly; an omitted one (defaults bit 8) is
        // recorded as unchanged, since its value is taken from the theme inside the defaults
        // block.
        if ((changed & 0xc00) == 0) {
            int colorFlag;
            if ((defaults & 8) == 0 && composerImpl.changedLong(borderColor)) {
                colorFlag = 2048;
            } else {
                colorFlag = 1024;
            }
            dirty |= colorFlag;
        }
        // 1170 = 0x492 means all four parameters unchanged with the force bit clear; only then,
        // and only when the composer allows skipping, is the drawing skipped.
        if ((dirty & 0x493) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The defaults group lets a forced restart (bit 0 of changed) keep the values it was
            // called with instead of recomputing defaults, unless the composer reports the
            // defaults as invalid.
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                if (sizeDefault != 0) {
                    spacingLG = 20.0F;
                }
                if (radiusDefault != 0) {
                    radius = 4.0F;
                }
                if ((defaults & 8) != 0) {
                    borderColor = ThemeManager.INSTANCE.getPanel_0d7_KjU();
                }
            }
            composerImpl.endDefaults();
            // checked overrides borderColor: fill and border both use the panel color then, so
            // borderColor is visible only on an unchecked box.
            Surfaces.surface(d.o(ComposeDefaults.INSTANCE, spacingLG), RoundedShapes.rounded(radius),
                    $checked ? ThemeManager.INSTANCE.getPanel_0d7_KjU() : IconBrushDefaults.emptyFill, 0L, 0.0F,
                    BorderStrokes.stroke(1.0F, $checked ? ThemeManager.INSTANCE.getPanel_0d7_KjU() : borderColor),
                    ComposableLambdas.create(611134437, new Function2() {
                public final void invoke(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2) {
                        ComposerImpl innerImpl = (ComposerImpl) innerComposer;
                        if (innerImpl.getSkipping()) {
                            innerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    // The check mark is emitted only for a checked box; an unchecked box has empty
                    // content.
                    if ($checked) {
                        ImageVectorHolder checkIcon = IconSet.checkMark();
                        long tint = IconBrushDefaults.markTint;
                        IconRenderer.icon(checkIcon, null,
                                androidx.compose.foundation.layout.a.i(d.o(ComposeDefaults.INSTANCE, 14.0F), 1.0F),
                                tint, innerComposer, 3504, 0);
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, composerImpl), composerImpl, 12582912, 56);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block captures the size, radius and color after defaults were applied;
            // with the force bit set on restart, the defaults group is skipped and these captured
            // values are drawn again.
            float size = spacingLG;
            float cornerRadius = radius;
            long color = borderColor;
            scope.block = (restartComposer, restartChanged) -> restartCheckboxIndicator($checked, size, cornerRadius,
                    color, changed, defaults, (Composer) restartComposer, (Integer) restartChanged);
        }
    }

    private static final Unit CheckboxIndicator_Zi_j2fk$lambda$5(boolean checked, float size, float cornerRadius,
            long color, int changed, int defaults, Composer composer, int unusedFlags) {
        // ORs the force bit into changed; defaults is passed through, so omitted parameters stay
        // marked as omitted.
        CheckboxIndicator_Zi_j2fk(checked, size, cornerRadius, color, composer,
                UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void QuestionnaireMultipleChoice(QuestionnaireQuestion question, List<String> selected,
            String textValue, ActionsHolder onChange, ActionsHolder onTextChange, Composer composer, int changed) {
        // All five arguments are null-checked through getClass, failing before any group is
        // opened.
        question.getClass();
        selected.getClass();
        textValue.getClass();
        onChange.getClass();
        onTextChange.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1264270913);
        // Flags per parameter: question 4/2, selected 32/16, textValue 256/128, onChange
        // 2048/1024, onTextChange 16384/8192 for changed/unchanged; selected and both callbacks
        // are compared by instance.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(question) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(textValue) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onTextChange) ? 16384 : 8192;
        }
        // 9362 = 0x2492 means all five unchanged with the force bit clear. Example: a new selected
        // instance sets 32 instead of 16, the masked value becomes 0x2482 and the column is
        // rebuilt.
        if ((dirty & 0x2493) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposeDefaults emptyModifier = ComposeDefaults.INSTANCE;
            Modifier2 fillWidth = d.e(emptyModifier, 1.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(CompositionKeys.verticalTop, Defaults.alignStart,
                    composerImpl, 0);
            int keyHash = CompositionHashes.currentKeyHash(composerImpl);
            LocalsMap locals = composerImpl.currentLocals();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, fillWidth);
            UiNode.Companion.getClass();
            NodeConstructor nodeConstructor = UiNodeCompanion.nodeConstructor;
            // The column node is created on first insertion and reused afterwards, as its
            // properties are set by the lines below.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, UiNodeCompanion.setMeasurePolicy, columnPolicy);
            ComposerUpdater.set(composerImpl, UiNodeCompanion.setLocals, locals);
            KeyHashSetter setKeyHash = UiNodeCompanion.setKeyHash;
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposerHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ComposerUpdater.set(composerImpl, UiNodeCompanion.setModifier, materialized);
            // A null choices list, like an empty one, leaves an empty column.
            Iterable choices = question.getChoices();
            composerImpl.startReplaceGroup(464311552);
            if (choices != null) {
                for (QuestionnaireChoice choice : (Iterable<QuestionnaireChoice>) choices) {
                    // Selection is matched by value, so two choices with the same value always
                    // show the same checked state.
                    boolean contains = selected.contains(choice.getValue());
                    Modifier2 rowWidth = d.e(emptyModifier, 1.0F);
                    DiditDimensions dimensions = DiditDimensions.INSTANCE;
                    Modifier2 rowPadded = androidx.compose.foundation.layout.a.k(rowWidth, 0.0F,
                            dimensions.getSpacingXS_D9Ej5fM(), 1);
                    // This replace group holds the remembered click handler of one loop pass.
                    composerImpl.startReplaceGroup(31291463);
                    // Rebuild the click handler only when one of its captured inputs changed
                    boolean invalid = (dirty & 0x1c00) == 2048 | composerImpl.changedBoolean(contains)
                            | composerImpl.changedInstance(selected) | composerImpl.changed(choice);
                    // (dirty & 0x1c00) == 2048 means onChange is known to have changed. The checks
                    // use | rather than || so every changed call runs on each pass; each reads and
                    // stores a slot, and skipping some would misalign later slot reads.
                    Object remembered = composerImpl.rememberedValue();
                    // ComposerEmpty.INSTANCE marks a slot with nothing remembered yet, so the
                    // first composition always builds a handler.
                    if (invalid || remembered == ComposerEmpty.INSTANCE) {
                        remembered = (Function0) () -> QuestionnaireMultipleChoice$lambda$3$lambda$2$lambda$1$lambda$0(
                                onChange, contains, selected, choice);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.end(false);
                    Modifier2 clickable = androidx.compose.foundation.a.f(rowPadded, false, null, null, onClick, 7);
                    ThemeManager themeManager = ThemeManager.INSTANCE;
                    // Each row is a Surface with the button radius and the surface2 color; the
                    // content lambda below captures this pass's choice and contains.
                    Surfaces.surface(clickable, RoundedShapes.rounded(themeManager.getRadiusButton_D9Ej5fM()),
                            themeManager.getSurface2_0d7_KjU(), 0L, 0.0F, null,
                            ComposableLambdas.create(-1387925822, new Function2() {
                        public final void invoke(Composer rowComposer, int rowChanged) {
                            if ((rowChanged & 3) == 2) {
                                ComposerImpl rowImpl = (ComposerImpl) rowComposer;
                                if (rowImpl.getSkipping()) {
                                    rowImpl.skipToGroupEnd();
                                    return;
                                }
                            }
                            DiditDimensions rowDimensions = DiditDimensions.INSTANCE;
                            float spacingMD_D9Ej5fM = rowDimensions.getSpacingMD_D9Ej5fM();
                            ComposeDefaults rowEmptyModifier = ComposeDefaults.INSTANCE;
                            Modifier2 rowContentPadding = androidx.compose.foundation.layout.a.i(rowEmptyModifier,
                                    spacingMD_D9Ej5fM);
                            RowAlignment centerVertically = Defaults.alignCenterVertically;
                            QuestionnaireChoice rowChoice = choice;
                            boolean rowSelected = contains;
                            RowPolicy rowPolicy = RowPolicies.measurePolicy(CompositionKeys.horizontalStart,
                                    centerVertically, rowComposer, 48);
                            int rowKeyHash = CompositionHashes.currentKeyHash(rowComposer);
                            ComposerImpl rowImpl = (ComposerImpl) rowComposer;
                            LocalsMap rowLocals = rowImpl.currentLocals();
                            Modifier2 rowMaterialized = ModifierMaterializer.materialize(rowComposer, rowContentPadding);
                            UiNode.Companion.getClass();
                            NodeConstructor rowNodeConstructor = UiNodeCompanion.nodeConstructor;
                            // Row node is created on insertion and reused later, like the outer
                            // column.
                            rowImpl.startReusableNode();
                            if (rowImpl.inserting) {
                                rowImpl.createNode(rowNodeConstructor);
                            } else {
                                rowImpl.useNode();
                            }
                            ComposerUpdater.set(rowComposer, UiNodeCompanion.setMeasurePolicy, rowPolicy);
                            ComposerUpdater.set(rowComposer, UiNodeCompanion.setLocals, rowLocals);
                            KeyHashSetter rowSetKeyHash = UiNodeCompanion.setKeyHash;
                            if (rowImpl.inserting || !BitmapIdentityChecker.areEqual(rowImpl.rememberedValue(),
                                    rowKeyHash)) {
                                ComposerHelpers.applyKeyHash(rowKeyHash, rowImpl, rowKeyHash, rowSetKeyHash);
                            }
                            ComposerUpdater.set(rowComposer, UiNodeCompanion.setModifier, rowMaterialized);
                            String label = rowChoice.getLabel();
                            TextStyle lede = FlowType.INSTANCE.getLede();
                            long pillText_0d7_KjU = ThemeManager.INSTANCE.getPillText_0d7_KjU();
                            // Weight 1.0F with fill true gives the label all width left after the
                            // spacer and indicator, pushing the indicator to the row's end.
                            TextStyleRenderer.text(label, new LayoutWeightElement(1.0F, true), pillText_0d7_KjU, 0L,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, lede, rowComposer, 0, 0, 65528);
                            Spacers.spacer(rowComposer, d.s(rowEmptyModifier, rowDimensions.getSpacingSM_D9Ej5fM()));
                            // defaults 14 = 2|4|8 marks size, radius and border color as omitted,
                            // so the 0.0F, 0.0F and 0L arguments are ignored and the box uses
                            // 20.0F, 4.0F and the panel color.
                            QuestionnaireMultipleChoiceKt.CheckboxIndicator_Zi_j2fk(rowSelected, 0.0F, 0.0F, 0L,
                                    rowComposer, 0, 14);
                            rowImpl.end(true);
                        }

                        @Override
                        public Object invoke(Object composerArg, Object changedArg) {
                            invoke((Composer) composerArg, ((Number) changedArg).intValue());
                            return Unit.INSTANCE;
                        }
                    }, composerImpl), composerImpl, 12582912, 120);
                    // The text field gets its own replace group so it can appear and vanish as the
                    // choice is toggled without shifting the groups of later rows.
                    composerImpl.startReplaceGroup(464353423);
                    // Shown only for a selected choice that requires text; every such choice
                    // shares the single textValue and onTextChange.
                    if (contains && choice.getRequiresTextInput()) {
                        Modifier2 fieldModifier = androidx.compose.foundation.layout.a.m(d.e(emptyModifier, 1.0F),
                                dimensions.getSpacingXL_D9Ej5fM(), dimensions.getSpacingXS_D9Ej5fM(), 0.0F, 0.0F, 12);
                        // The lede style with its color replaced by the pill text color.
                        TextStyle fieldStyle = TextStyle.copy(FlowType.INSTANCE.getLede(),
                                themeManager.getPillText_0d7_KjU(), 0L, null, null, null, 0L, 0L, null, 0, 16777214);
                        Shape fieldShape = RoundedShapes.rounded(themeManager.getRadiusButton_D9Ej5fM());
                        long surface2_0d7_KjU = themeManager.getSurface2_0d7_KjU();
                        long surface2_0d7_KjU2 = themeManager.getSurface2_0d7_KjU();
                        long surface2_0d7_KjU3 = themeManager.getSurface2_0d7_KjU();
                        long surface2_0d7_KjU4 = themeManager.getSurface2_0d7_KjU();
                        // surface2 fills four color slots and the pill text color one more.
                        TextFieldColors textFieldColors = Defaults.textFieldColors(0L, 0L, 0L, surface2_0d7_KjU,
                                surface2_0d7_KjU2, 0L, themeManager.getPillText_0d7_KjU(), surface2_0d7_KjU3,
                                surface2_0d7_KjU4, 0L, 0L, 0L, 0L, composerImpl, 2147477199);
                        // dirty >> 6 & 0xe moves textValue's flags (bits 7 to 9 of dirty) into the
                        // field's first parameter slot, and dirty >> 9 & 0x70 moves onTextChange's
                        // (bits 13 to 15) into its second, so the field sees whether either
                        // changed.
                        TextFields.textField(textValue, onTextChange, fieldModifier, false, fieldStyle,
                                ComposableSingletons$QuestionnaireMultipleChoiceKt.INSTANCE.getLambda_1$sdk_core_release(),
                                null, null, null, null, true, 0, 0, fieldShape, textFieldColors, composerImpl,
                                dirty >> 6 & 0xe | 0xc00180 | dirty >> 9 & 0x70, 12582912, 1965912);
                    }
                    composerImpl.end(false);
                }
            }
            // Closes the loop's replace group; end(true) then closes the column node.
            composerImpl.end(false);
            composerImpl.end(true);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // The restart block captures all five arguments and the caller's original changed flags.
        if (scope != null) {
            scope.block = new ChoicesRestartLambda(question, selected, textValue, onChange, onTextChange, changed,
                    (byte) 1);
        }
    }

    private static final Unit QuestionnaireMultipleChoice$lambda$3$lambda$2$lambda$1$lambda$0(ActionsHolder onChange,
            boolean wasSelected, List selected, QuestionnaireChoice choice) {
        // wasSelected is the state when the handler was remembered; the handler is rebuilt
        // whenever contains or selected changes, so it does not act on an old selection. Example:
        // with selected ["a"], tapping unchecked "b" passes ListOps.added("b", ["a"]); tapping
        // checked "a" passes ListOps.without(["a"], "a").
        onChange.invoke(wasSelected ? ListOps.without(selected, choice.getValue())
                : ListOps.added(choice.getValue(), selected));
        return Unit.INSTANCE;
    }

    private static final Unit QuestionnaireMultipleChoice$lambda$4(QuestionnaireQuestion question, List selected,
            String textValue, ActionsHolder onChange, ActionsHolder onTextChange, int changed, Composer composer,
            int unusedFlags) {
        // ORs the force bit into changed before updating the flags for the rerun.
        QuestionnaireMultipleChoice(question, selected, textValue, onChange, onTextChange, composer,
                UpdateFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry called by the restart block at the end of CheckboxIndicator_Zi_j2fk;
     * unusedFlags is not read.
     */
    public static Unit restartCheckboxIndicator(boolean checked, float size, float cornerRadius, long color,
            int changed, int defaults, Composer composer, int unusedFlags) {
        return CheckboxIndicator_Zi_j2fk$lambda$5(checked, size, cornerRadius, color, changed, defaults, composer,
                unusedFlags);
    }

    /**
     * Public entry that forwards to the private restart body; unusedFlags is not read.
     */
    public static Unit restartMultipleChoice(QuestionnaireQuestion question, List selected, String textValue,
            ActionsHolder onChange, ActionsHolder onTextChange, int changed, Composer composer, int unusedFlags) {
        return QuestionnaireMultipleChoice$lambda$4(question, selected, textValue, onChange, onTextChange, changed,
                composer, unusedFlags);
    }
}
