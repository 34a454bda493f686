/*
 * Renders a questionnaire question as a Compose text field inside a rounded, bordered box. The
 * question type is looked up through WhenMappings to pick the keyboard type, capitalization and
 * default placeholder, with EMAIL taking one set and every other type the other. A decoration
 * lambda draws the placeholder only while the value is empty. Each edit goes straight to
 * onValueChange, so the caller owns the text and passes it back in as value. Once the body ends, a
 * restart block is registered that re-enters the function with the same arguments.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.layout.d;

import me.didit.sdk.R;
import me.didit.sdk.models.session.QuestionType;
import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.BitmapIdentityChecker;
import unnamed.ModifierResolver;
import unnamed.Unit;
import unnamed.CompositeKeyHasher;
import unnamed.ComposeNodeFunctions;
import unnamed.Defaults;
import unnamed.ComposeNodeCompanion;
import unnamed.ComposeNodeInit;
import unnamed.StringResources;
import unnamed.TextFieldFactory;
import unnamed.BoxLayout;
import unnamed.ComposableLambdas;
import unnamed.Updater;
import unnamed.MeasurePolicy;
import unnamed.ComposableSink;
import unnamed.Composer;
import unnamed.CornerShape;
import unnamed.CornerShapes;
import unnamed.TextStyleHolder;
import unnamed.BorderModifiers;
import unnamed.BinaryFunction;
import unnamed.ThreeArgFunction;
import unnamed.ComposeScope;
import unnamed.ComposerImpl;
import unnamed.TextStyleRenderer;
import unnamed.NodeSetup;
import unnamed.ScopeRecord;
import unnamed.NodeBlock;
import unnamed.ComposeDefaults;
import unnamed.UpdateFlags;
import unnamed.TextFieldOptions;
import unnamed.RecomposeTextField;
import unnamed.ColorUtils;
import unnamed.BrushHolder;
import unnamed.Modifier2;
import unnamed.ActionsHolder;

public final class QuestionnaireTextFieldKt {
    public static final void QuestionnaireTextField(QuestionnaireQuestion question, String value, ActionsHolder onValueChange, boolean z, Composer jo, int i, int i2) {
        question.getClass();
        value.getClass();
        onValueChange.getClass();
        ComposerImpl composerImpl = (ComposerImpl) jo;
        composerImpl.startRestartGroup(28365768);
        // Each parameter gets three bits in i3: 6 when its default bit in i2 is set, otherwise 4
        // if the composer reports a change and 2 if not. The caller's bits are kept when it
        // already supplied them, that is when i & 6 is nonzero.
        int i3 = (i2 & 1) != 0 ? i | 6 : (i & 6) == 0 ? (composerImpl.changed(question) ? 4 : 2) | i : i;
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImpl.changedValue(value) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImpl.changed(onValueChange) ? 256 : 128;
        }
        // z is the fourth parameter, so its bits sit at 1024 and 2048, and its default flag is bit
        // 8 of i2.
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composerImpl.changedBoolean(z) ? 2048 : 1024;
        }
        // 1171 masks the four parameters' changed bits plus bit 0, and 1170 is the value when all
        // four report unchanged (2 + 16 + 128 + 1024) and bit 0 is clear. Only then may the body
        // be skipped, and only if the composer is skipping.
        if ((i3 & 1171) != 1170 || !composerImpl.isSkipping()) {
            if ((i2 & 8) != 0) {
                // A defaulted z means the error-style border is off.
                z = false;
            }
            // Only EMAIL maps to 1 in the table, so email questions get keyboard type 6 and
            // capitalization 0, and every other type gets 1 and 3.
            int keyboardType = WhenMappings.$EnumSwitchMapping$0[question.getType().ordinal()] == 1 ? 6 : 1;
            int capitalization = WhenMappings.$EnumSwitchMapping$0[question.getType().ordinal()] == 1 ? 0 : 3;
            CornerShape rounded = CornerShapes.rounded(ThemeManager.INSTANCE.getRadiusButton_D9Ej5fM());
            String placeholder = question.getPlaceholder();
            // A blank placeholder counts as missing, so an empty string falls through to the
            // resource default below.
            if (placeholder == null || placeholder.length() <= 0) {
                placeholder = null;
            }
            // The group wraps the conditional stringResource call, so the slot layout stays the
            // same whether or not the lookup runs.
            composerImpl.startGroupWithKey(1566996674);
            if (placeholder == null) {
                placeholder = unnamed.StringResources.stringResource(composerImpl, WhenMappings.$EnumSwitchMapping$0[question.getType().ordinal()] == 1 ? R.string.questionnaire_placeholder_email : R.string.questionnaire_placeholder_short_answer);
            }
            composerImpl.endGroup(false);
            // When z is true, the border uses the fixed color from colorFromLong. Otherwise it
            // matches the surface color used for the background, so the border blends in.
            long colorFromLong = z ? ColorUtils.colorFromLong(4293870660L) : ThemeManager.INSTANCE.getSurface2_0d7_KjU();
            ComposeDefaults composeDefaults = ComposeDefaults.INSTANCE;
            // The background and the 2.0f-wide border share the same rounded shape, so the fill
            // and the outline follow the same corners.
            Modifier2 borderModifier = BorderModifiers.border(androidx.compose.foundation.a.b(d.e(composeDefaults, 1.0f), ThemeManager.INSTANCE.getSurface2_0d7_KjU(), rounded), 2.0f, colorFromLong, rounded);
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            Modifier2 j = androidx.compose.foundation.layout.a.j(borderModifier, diditDimensions.getSpacingMD_D9Ej5fM(), diditDimensions.getSpacingLG_D9Ej5fM());
            // The box centers its single child, which is the text field.
            MeasurePolicy boxMeasurePolicy = BoxLayout.boxMeasurePolicy(Defaults.CENTER_ALIGNMENT, false);
            int hashCode = CompositeKeyHasher.currentHash(composerImpl);
            ComposeScope currentScope = composerImpl.currentScope();
            Modifier2 modifier = ModifierResolver.resolve(composerImpl, j);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeNodeInit constructor = ComposeNodeFunctions.CONSTRUCTOR;
            // A node is created on first insertion and reused afterward. The measure policy,
            // density and modifier are then written through Updater, in that order.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeNodeFunctions.SET_MEASURE_POLICY, boxMeasurePolicy);
            Updater.set(composerImpl, ComposeNodeFunctions.SET_DENSITY, currentScope);
            NodeBlock functionK = ComposeNodeFunctions.UPDATE;
            // The compound hash is rewritten only when inserting or when the stored slot differs
            // from the current hash.
            if (composerImpl.inserting || !BitmapIdentityChecker.isEqual(composerImpl.nextSlot(), hashCode)) {
                NodeSetup.updateNodeKey(hashCode, composerImpl, hashCode, functionK);
            }
            Updater.set(composerImpl, ComposeNodeFunctions.SET_MODIFIER, modifier);
            Modifier2 companion = d.e(composeDefaults, 1.0f);
            // The typed text uses the lede style in pill text color, which is the same base style
            // the placeholder uses but in a different color.
            TextStyleHolder textStyleA = TextStyleHolder.create(FlowType.INSTANCE.getLede(), ThemeManager.INSTANCE.getPillText_0d7_KjU(), 0L, null, null, null, 0L, 0L, null, 0, 16777214);
            BrushHolder solidColor = new BrushHolder(ThemeManager.INSTANCE.getPillText_0d7_KjU());
            // Capitalization comes before keyboard type here, which is the reverse of the order
            // they were computed in.
            TextFieldOptions textFieldOptions = new TextFieldOptions(capitalization, keyboardType, 0, 122);
            // This is copied into a separate local so the anonymous decoration lambda can capture
            // it, since placeholder is reassigned above.
            String placeholderText = placeholder;
            // Decoration box: shows the placeholder while the field is empty, then the inner text field.
            ComposableSink objCreateComposableLambda$default = ComposableLambdas.createComposableLambda(-297089461, new ThreeArgFunction() {
                public final void invoke(BinaryFunction innerTextField, Composer composer, int flags) {
                    innerTextField.getClass();
                    // innerTextField is this lambda's only tracked parameter: 4 marks it changed
                    // and 2 marks it unchanged, unless the caller already set bits 1–2.
                    if ((flags & 6) == 0) {
                        flags |= ((ComposerImpl) composer).changed(innerTextField) ? 4 : 2;
                    }
                    // 0x13 masks bit 16, innerTextField's unchanged bit 2 and bit 0. A result of
                    // 18 means nothing changed and recomposition isn't forced, so the lambda can
                    // skip.
                    if ((flags & 0x13) == 18) {
                        ComposerImpl innerComposer = (ComposerImpl) composer;
                        if (innerComposer.isSkipping()) {
                            innerComposer.skipToGroupEnd();
                            return;
                        }
                    }
                    ComposerImpl innerComposer = (ComposerImpl) composer;
                    innerComposer.startGroupWithKey(1048396549);
                    // The check reads the captured value, so the placeholder disappears as soon as
                    // the caller passes back non-empty text.
                    if (value.length() == 0) {
                        TextStyleHolder lede = FlowType.INSTANCE.getLede();
                        long placeholderColor = ThemeManager.INSTANCE.getPlaceholder_0d7_KjU();
                        // The placeholder is emitted before the inner field, so both occupy the
                        // same box and the inner field is drawn after it.
                        TextStyleRenderer.render(placeholderText, null, placeholderColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                lede, innerComposer, 0, 0, 65530);
                    }
                    innerComposer.endGroup(false);
                    // The inner field always runs, even when the placeholder shows, and it
                    // receives only innerTextField's own change bits (flags & 0xe).
                    innerTextField.invoke(innerComposer, flags & 0xe);
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((BinaryFunction) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerImpl);

            // The caller's flags are shifted down three bits so the change bits of value and
            // onValueChange land in TextField's first two parameter slots. For example, value
            // reported changed (32) becomes 4, and onValueChange changed (256) becomes 32.
            TextFieldFactory.TextField(value, onValueChange, companion, false, textStyleA, textFieldOptions, null, true, 0, 0, null, null, null, solidColor, objCreateComposableLambda$default, composerImpl, ((i3 >> 3) & 14) | 100663680 | ((i3 >> 3) & 112), 196608, 16024);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeRecord endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Byte 1 is passed to RecomposeTextField along with the original arguments and both
            // flag words.
            endRestartGroup.block = new RecomposeTextField(question, value, onValueChange, z, i, i2, (byte) 1);
        }
    }

    private static final Unit QuestionnaireTextField$lambda$2(QuestionnaireQuestion question, String value, ActionsHolder onValueChange,
            boolean z, int i, int i2, Composer jo, int i3) {
        // Bit 0 is set on i before UpdateFlags.updateChangedFlags. If bit 0 survives, the mask
        // test in the body can't equal 1170, so the body runs instead of skipping.
        QuestionnaireTextField(question, value, onValueChange, z, jo, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Forwards its arguments unchanged to the private restart lambda.
     */
    public static Unit recomposeTextField(QuestionnaireQuestion question, String value, ActionsHolder onValueChange, boolean z, int i, int i2, Composer jo, int i3) {
        return QuestionnaireTextField$lambda$2(question, value, onValueChange, z, i, i2, jo, i3);
    }

    /**
     * Maps QuestionType ordinals to switch cases. EMAIL is set to 1, and every other entry keeps
     * the array's default of 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] is = new int[QuestionType.values().length];
            // If EMAIL is missing at runtime, NoSuchFieldError is swallowed. The table then stays
            // all zeros, and every type takes the non-email branch.
            try {
                is[QuestionType.EMAIL.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = is;
        }
    }
}
