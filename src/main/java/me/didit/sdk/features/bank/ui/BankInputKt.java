/*
 * Draws a labeled bank input: an uppercased caption above a text field whose size, colors, borders
 * and text style depend on whether it is numeric, focused or in error. The one composable resolves
 * defaults for omitted parameters from a bitmask, remembers a focus flag, a focus callback and a
 * semantics callback in the composition, and hands the field to BankTextField.show with a
 * decoration built by BankInputKt$BankInput$1$3. When the scope restarts, it calls itself again
 * with bit 0 of changed set. With that bit set and valid defaults, it keeps the passed values
 * instead of resolving defaults again. The small static methods at the end expose the focus,
 * semantics and restart bodies as callable methods.
 */
package me.didit.sdk.features.bank.ui;

import androidx.compose.foundation.layout.d;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.DiditSdk;
import me.didit.sdk.ui.theme.DiditColors;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionsHolder;
import unnamed.BankActions;
import unnamed.BankFieldConfig;
import unnamed.BankTextField;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.BorderModifiers;
import unnamed.BoxMeasurePolicy;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposableSink;
import unnamed.ComposeDefaults;
import unnamed.ComposeKey;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRuntime;
import unnamed.ComposeUpdater;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerSlots;
import unnamed.CompositionKeys;
import unnamed.CompositionScope;
import unnamed.Defaults;
import unnamed.DerivedValueFactory;
import unnamed.FieldShape;
import unnamed.FocusChange;
import unnamed.FocusEventScope;
import unnamed.FocusSetter;
import unnamed.FontWeightValue;
import unnamed.IconBrushDefaults;
import unnamed.InputStyle;
import unnamed.KeyHashWriter;
import unnamed.MeasurePolicy;
import unnamed.Modifier2;
import unnamed.ModifierBuilder;
import unnamed.MutableStateHolder;
import unnamed.NodeKey;
import unnamed.RecomposeScope;
import unnamed.RoundedShape;
import unnamed.ShapeDefaults;
import unnamed.StateFactory;
import unnamed.TextDelegate;
import unnamed.TextSetter;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.TextUnitFactory;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class BankInputKt {
    /**
     * Parameters use three-bit change slots: label through inputStyle fill ten slots of changed,
     * fieldShape through trailing fill six slots of changed1. Bit k of defaults marks parameter k,
     * counting label as 0, as omitted, so its default is used.
     */
    public static final void BankInput_Id_Pb_0(String label, String value, Function1 onValueChange, Modifier2 modifier,
            boolean numeric, boolean enabled, String placeholder, String error, BankFieldConfig bankFieldConfig,
            InputStyle inputStyle, FieldShape fieldShape, Modifier2 fieldModifier, float topPadding,
            boolean highlightFocus, boolean showError, BinaryFunction trailing, Composer composer, int changed,
            int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        // Each getClass call throws NullPointerException when label, value or onValueChange is
        // null.
        label.getClass();
        value.getClass();
        onValueChange.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(438235593);
        // Each parameter follows one rule. If it is omitted, both bits of its slot are set. If the
        // caller left the slot at zero, the composer is asked: a changed value sets the higher
        // bit, an equal value the lower bit. A slot the caller already filled is kept. For label,
        // an equal string gives 2 and a changed one gives 4.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(value) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        int highlightChangedBit = 2048;
        Modifier2 columnModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            columnModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            columnModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            columnModifier = modifier;
        }
        int numericDefault = defaults & 0x10;
        int showErrorSameBit = 8192;
        if (numericDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedBoolean(numeric) ? 16384 : 8192;
        }
        int enabledDefault = defaults & 0x20;
        int trailingSameBit = 65536;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 131072 : 65536;
        }
        int placeholderDefault = defaults & 0x40;
        String placeholderValue;
        if (placeholderDefault != 0) {
            dirty |= 0x180000;
            placeholderValue = placeholder;
        } else {
            placeholderValue = placeholder;
            if ((changed & 0x180000) == 0) {
                dirty |= composerImpl.changed(placeholder) ? 1048576 : 524288;
            }
        }
        int errorDefault = defaults & 0x80;
        if (errorDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(error) ? 8388608 : 4194304;
        }
        BankFieldConfig fieldConfig;
        // The config slot is computed only when the caller left it empty. An omitted config is
        // first marked as equal (33554432), and its bits are cleared later once the default is
        // built.
        if ((changed & 0x6000000) == 0) {
            int configBits;
            if ((defaults & 0x100) == 0) {
                fieldConfig = bankFieldConfig;
                if (composerImpl.changed(bankFieldConfig)) {
                    configBits = 67108864;
                } else {
                    configBits = 33554432;
                }
            } else {
                fieldConfig = bankFieldConfig;
                configBits = 33554432;
            }
            dirty |= configBits;
        } else {
            fieldConfig = bankFieldConfig;
        }
        int inputStyleDefault = defaults & 0x200;
        if (inputStyleDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changed(inputStyle) ? 536870912 : 268435456;
        }
        int fieldShapeDefault = defaults & 0x400;
        if (fieldShapeDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changed(fieldShape) ? 4 : 2);
        }
        int fieldModifierDefault = defaults & 0x800;
        if (fieldModifierDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changed(fieldModifier) ? 32 : 16;
        }
        int topPaddingDefault = defaults & 0x1000;
        int dirty2;
        if (topPaddingDefault != 0) {
            dirty2 = dirty1 | 0x180;
        } else {
            dirty2 = (changed1 & 0x180) == 0 ? dirty1 | (composerImpl.changedFloat(topPadding) ? 256 : 128) : dirty1;
        }
        int highlightDefault = defaults & 0x2000;
        if (highlightDefault != 0) {
            dirty2 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty2 |= !composerImpl.changedBoolean(highlightFocus) ? 1024 : highlightChangedBit;
        }
        int showErrorDefault = defaults & 0x4000;
        if (showErrorDefault != 0) {
            dirty2 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty2 |= composerImpl.changedBoolean(showError) ? 16384 : showErrorSameBit;
        }
        int trailingDefault = defaults & 0x8000;
        if (trailingDefault != 0) {
            dirty2 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty2 |= composerImpl.changedInstance(trailing) ? 131072 : trailingSameBit;
        }
        Modifier2 boxModifier;
        BinaryFunction trailingContent;
        String errorText;
        InputStyle style;
        FieldShape shape;
        // The skip test keeps bit 0 and the lower bit of every slot in both words and needs
        // exactly the lower bits to remain. It passes only when each parameter is equal or omitted
        // and no restart is forced. For example, a changed value sets 32 instead of 16, so the
        // match fails and the body runs.
        if ((dirty & 0x12492493) == 306783378 && (dirty2 & 0x12493) == 74898 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
            boxModifier = fieldModifier;
            trailingContent = trailing;
            errorText = error;
            style = inputStyle;
            shape = fieldShape;
        } else {
            // Defaults are resolved inside a defaults group, so the composer can report whether
            // they are still valid on a restart.
            composerImpl.startDefaults();
            Modifier2 plain = ComposeDefaults.EMPTY;
            String noFeatures = null;
            BinaryFunction trailingValue;
            // Bit 0 of changed comes from the restart path; if the stored defaults are still
            // valid, the passed values are reused as they stand.
            if ((changed & 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                style = inputStyle;
                shape = fieldShape;
                boxModifier = fieldModifier;
                // An omitted config gets its slot cleared here as well, the same as in the branch
                // that builds fresh defaults.
                dirty = (defaults & 0x100) != 0 ? dirty & 0xf1ffffff : dirty;
                errorText = error;
                trailingValue = trailing;
            } else {
                // Fresh defaults: empty modifier, not numeric, enabled, no placeholder and no
                // error.
                if (modifierDefault != 0) {
                    columnModifier = plain;
                }
                if (numericDefault != 0) {
                    numeric = false;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (placeholderDefault != 0) {
                    placeholderValue = null;
                }
                errorText = errorDefault != 0 ? null : error;
                // The default config is built after numeric is resolved because its second
                // argument depends on it: 9 for a numeric field, 2 otherwise. Its change bits are
                // then cleared.
                if ((defaults & 0x100) != 0) {
                    fieldConfig = new BankFieldConfig(0, numeric ? 9 : 2, 0, 123);
                    dirty &= 0xf1ffffff;
                }
                // Remaining defaults: the DEFAULT style, the shared default field shape, a top
                // padding of 25, an empty field modifier, no focus highlight, no forced error
                // display and no trailing content.
                style = inputStyleDefault != 0 ? InputStyle.DEFAULT : inputStyle;
                shape = fieldShapeDefault != 0 ? Defaults.defaultFieldShape : fieldShape;
                topPadding = topPaddingDefault != 0 ? 25.0F : topPadding;
                boxModifier = fieldModifierDefault != 0 ? plain : fieldModifier;
                highlightFocus = highlightDefault != 0 ? false : highlightFocus;
                showError = showErrorDefault != 0 ? false : showError;
                if (trailingDefault != 0) {
                    trailingValue = null;
                } else {
                    trailingValue = trailing;
                }
            }
            composerImpl.endDefaults();
            ThemeManager manager = ThemeManager.INSTANCE;
            // One rounded shape, taken from the theme's button radius, is shared by the background
            // and every border below.
            RoundedShape roundedShape = ShapeDefaults.rounded(manager.getRadiusButton_D9Ej5fM());
            composerImpl.startReplaceGroup(-939677627);
            // The focus flag is created once as false and then found in the slot on later runs
            // instead of the EMPTY marker.
            Object focusedState = composerImpl.rememberedValue();
            Object emptyMarker = ComposerEmpty.EMPTY;
            if (focusedState == emptyMarker) {
                focusedState = StateFactory.mutable(Boolean.FALSE);
                composerImpl.updateRememberedValue(focusedState);
            }
            MutableStateHolder focused = (MutableStateHolder) focusedState;
            composerImpl.end(false);
            // The caller's modifier is passed together with topPadding to build the column's
            // modifier; the column stacks the caption above the field.
            Modifier2 paddedColumn = androidx.compose.foundation.layout.a.m(columnModifier, 0.0F, topPadding, 0.0F, 0.0F,
                    13);
            MeasurePolicy columnPolicy = BoxMeasurePolicy.of(CompositionKeys.arrangeTop, Defaults.alignStart,
                    composerImpl, 0);
            int keyHash = ComposeKey.currentKeyHash(composerImpl);
            CompositionScope locals = composerImpl.currentLocals();
            Modifier2 materialized = ModifierBuilder.materialize(composerImpl, paddedColumn);
            ComposeRuntime.companion.getClass();
            NodeKey constructor = ComposeNodeKeys.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSlots.set(composerImpl, ComposeNodeKeys.setMeasurePolicy, columnPolicy);
            ComposerSlots.set(composerImpl, ComposeNodeKeys.setLocals, locals);
            ComposeUpdater setKeyHash = ComposeNodeKeys.setKeyHash;
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), keyHash)) {
                KeyHashWriter.write(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ComposerSlots.set(composerImpl, ComposeNodeKeys.setModifier, materialized);
            // The caption is uppercased with the SDK's configured locale, so that locale's casing
            // rules apply, and drawn in the theme's secondary color.
            String upperLabel = label.toUpperCase(DiditSdk.INSTANCE.getSdkLocale$sdk_core_release());
            upperLabel.getClass();
            // Caption style: size 9, line height 13.5, letter spacing 0.225, base weight.
            long labelSize = TextUnitFactory.fromInt(9);
            long labelLineHeight = TextUnitFactory.fromDouble(13.5);
            long labelSpacing = TextUnitFactory.fromDouble(0.225);
            FontWeightValue baseWeight = FontWeightValue.BASE;
            TextStyle labelStyle = BankComponentsKt.boardText_mDbLjjM(labelSize, labelLineHeight, labelSpacing,
                    baseWeight);
            TextStyleRenderer.text(upperLabel, null, manager.getSecondary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, labelStyle, composerImpl, 0, 0, 65530);
            // Numeric fields use size 21.25, spacing -0.6 and the strong weight; other fields use
            // 17, -0.425 and the base weight. Both use line height 25.5. The decoration draws the
            // placeholder with this style.
            TextStyle valueStyle = BankComponentsKt.boardText_mDbLjjM(
                    numeric ? TextUnitFactory.fromDouble(21.25) : TextUnitFactory.fromInt(17),
                    TextUnitFactory.fromDouble(25.5), TextUnitFactory.fromDouble(numeric ? -0.6 : -0.425),
                    numeric ? FontWeightValue.STRONG : baseWeight);
            // The entered text gets the primary color, and numeric fields add the tnum font
            // feature for tabular digits; other fields pass null.
            TextStyle fieldStyle = TextStyle.copy(valueStyle, manager.getPrimary_0d7_KjU(), 0L, null, null,
                    numeric ? "tnum" : noFeatures, 0L, 0L, null, 0, 16777150);
            // Numeric fields pass 55 and the theme background color, other fields pass 51 and the
            // surface2 color; the rounded shape goes with the color.
            Modifier2 background = androidx.compose.foundation.a.b(d.i(d.e(androidx.compose.foundation.layout.a.m(
                    boxModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 1.0F), numeric ? 55.0F : 51.0F, 0.0F, 2),
                    numeric ? manager.getBackground_0d7_KjU() : manager.getSurface2_0d7_KjU(), roundedShape);
            composerImpl.startReplaceGroup(-1239335524);
            // The focus callback wraps the remembered flag and is created once, so the focus
            // modifier receives the same instance on every run.
            Object focusCallback = composerImpl.rememberedValue();
            if (focusCallback == emptyMarker) {
                focusCallback = new FocusSetter(focused, (byte) 0);
                composerImpl.updateRememberedValue(focusCallback);
            }
            ActionsHolder onFocus = (ActionsHolder) focusCallback;
            composerImpl.end(false);
            Modifier2 focusModifier = androidx.compose.ui.focus.a.c(background, onFocus);
            Modifier2 outline;
            // Only numeric fields get a width-1 outline: the button1 color at 0.85 alpha while
            // focused, the primary color at 0.3 alpha otherwise.
            if (numeric) {
                long outlineColor;
                float alpha;
                if (BankInput_Id_Pb_0$lambda$1(focused)) {
                    outlineColor = manager.getButton1_0d7_KjU();
                    alpha = 0.85F;
                } else {
                    outlineColor = manager.getPrimary_0d7_KjU();
                    alpha = 0.3F;
                }
                outline = BorderModifiers.border(plain, 1.0F, IconBrushDefaults.withAlpha(alpha, outlineColor),
                        roundedShape);
            } else {
                outline = plain;
            }
            Modifier2 outlined = focusModifier.then(outline);
            // At most one width-2 border is added, in this order: a forced error, then the focus
            // highlight, then any error. For example, with an error set, showError false and
            // highlightFocus true, a focused field shows the primary border and an unfocused one
            // the error border. The outline and this border are chained after the focus modifier.
            if (showError && errorText != null) {
                plain = BorderModifiers.border(plain, 2.0F, DiditColors.INSTANCE.getError_0d7_KjU(), roundedShape);
            } else if (highlightFocus && BankInput_Id_Pb_0$lambda$1(focused)) {
                plain = BorderModifiers.border(plain, 2.0F, manager.getPrimary_0d7_KjU(), roundedShape);
            } else if (errorText != null) {
                plain = BorderModifiers.border(plain, 2.0F, DiditColors.INSTANCE.getError_0d7_KjU(), roundedShape);
            }
            Modifier2 paddedField = androidx.compose.foundation.layout.a.j(outlined.then(plain), 16.0F, 14.0F);
            composerImpl.startReplaceGroup(-1239314120);
            // The semantics callback is rebuilt when label's slot reports a change (4) or error's
            // slot has its changed bit (8388608); otherwise the remembered instance is reused.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x1c00000) == 8388608 ? 1 : 0);
            Object semanticsCallback = composerImpl.rememberedValue();
            if (invalid != 0 || semanticsCallback == emptyMarker) {
                semanticsCallback = new BankActions(label, errorText, (byte) 0);
                composerImpl.updateRememberedValue(semanticsCallback);
            }
            ActionsHolder semantics = (ActionsHolder) semanticsCallback;
            composerImpl.end(false);
            Modifier2 semanticField = DerivedValueFactory.withSemantics(paddedField, false, semantics);
            String placeholderText;
            // The decoration lambda is remembered under a fixed key and receives valueStyle rather
            // than fieldStyle; it draws the placeholder in the secondary color.
            ComposableSink decoration = ComposableLambdaFactory.rememberLambda(1641631670,
                    new BankInputKt$BankInput$1$3(trailingContent = trailingValue, value,
                            placeholderText = placeholderValue, valueStyle),
                    composerImpl);
            // The change slots of the forwarded parameters are shifted right by three or six bits
            // into the flag word passed to show; fieldShape's slot from changed1 is shifted left
            // by three.
            int shifted3 = dirty >> 3;
            int shifted6 = dirty >> 6;
            BankTextField.show(value, onValueChange, semanticField, enabled, fieldStyle, fieldConfig, style, true, 0, 0,
                    shape, null, null, null, decoration, composerImpl,
                    shifted3 & 0x70 | (shifted3 & 0xe | 0x6000000) | shifted6 & 0x1c00 | 0x380000 & shifted6
                            | 0x1c00000 & shifted6,
                    dirty2 << 3 & 0x70 | 0x30000, 30224);
            // Closes the column node opened above.
            composerImpl.end(true);
            placeholderValue = placeholderText;
        }
        // A non-null scope means this call can be restarted on its own. The lambda captures the
        // values in use at this point, together with the original changed, changed1 and defaults.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier2 capturedModifier = columnModifier;
            boolean capturedNumeric = numeric;
            boolean capturedEnabled = enabled;
            String capturedPlaceholder = placeholderValue;
            String capturedError = errorText;
            BankFieldConfig capturedConfig = fieldConfig;
            InputStyle capturedStyle = style;
            FieldShape capturedShape = shape;
            Modifier2 capturedFieldModifier = boxModifier;
            float capturedTopPadding = topPadding;
            boolean capturedHighlight = highlightFocus;
            boolean capturedShowError = showError;
            BinaryFunction capturedTrailing = trailingContent;
            scope.block = (restartComposer, restartFlags) -> restart(label, value, onValueChange, capturedModifier,
                    capturedNumeric, capturedEnabled, capturedPlaceholder, capturedError, capturedConfig, capturedStyle,
                    capturedShape, capturedFieldModifier, capturedTopPadding, capturedHighlight, capturedShowError,
                    capturedTrailing, changed, changed1, defaults, (Composer) restartComposer, (Integer) restartFlags);
        }
    }

    /**
     * Unboxes the remembered focus flag.
     */
    private static final boolean BankInput_Id_Pb_0$lambda$1(MutableStateHolder state) {
        return (Boolean) state.getValue();
    }

    /**
     * Stores the flag as a boxed Boolean.
     */
    private static final void BankInput_Id_Pb_0$lambda$2(MutableStateHolder state, boolean focused) {
        state.setValue(focused);
    }

    /**
     * Focus-event body: casts the event to FocusChange and copies its isFocused into the flag,
     * which the numeric outline and the focus highlight read. An event of another type throws
     * ClassCastException.
     */
    private static final Unit BankInput_Id_Pb_0$lambda$7$lambda$4$lambda$3(MutableStateHolder state,
            FocusEventScope event) {
        event.getClass();
        BankInput_Id_Pb_0$lambda$2(state, ((FocusChange) event).isFocused());
        return Unit.INSTANCE;
    }

    /**
     * Semantics body: always sets the description and adds the error only when it is non-null, so
     * a field without an error reports just its description.
     */
    private static final Unit BankInput_Id_Pb_0$lambda$7$lambda$6$lambda$5(String description, String error,
            TextDelegate receiver) {
        receiver.getClass();
        TextSetter.setDescription(description, receiver);
        if (error != null) {
            TextSetter.setError(error, receiver);
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart body: calls the composable again with bit 0 of changed set, after passing both
     * change words through UpdateFlags.adjust.
     */
    private static final Unit BankInput_Id_Pb_0$lambda$8(String label, String value, Function1 onValueChange,
            Modifier2 modifier, boolean numeric, boolean enabled, String placeholder, String error,
            BankFieldConfig bankFieldConfig, InputStyle inputStyle, FieldShape fieldShape, Modifier2 fieldModifier,
            float topPadding, boolean highlightFocus, boolean showError, BinaryFunction trailing, int changed,
            int changed1, int defaults, Composer composer, int flags) {
        BankInput_Id_Pb_0(label, value, onValueChange, modifier, numeric, enabled, placeholder, error, bankFieldConfig,
                inputStyle, fieldShape, fieldModifier, topPadding, highlightFocus, showError, trailing, composer,
                UpdateFlags.adjust(changed | 1), UpdateFlags.adjust(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Callable form of the semantics body.
     */
    public static Unit describe(String description, String error, TextDelegate receiver) {
        return BankInput_Id_Pb_0$lambda$7$lambda$6$lambda$5(description, error, receiver);
    }

    /**
     * Callable form of the focus-event body.
     */
    public static Unit onFocusEvent(MutableStateHolder state, FocusEventScope event) {
        return BankInput_Id_Pb_0$lambda$7$lambda$4$lambda$3(state, event);
    }

    /**
     * Callable form of the restart body; it is the target of the restart lambda set on the scope.
     */
    public static Unit restart(String label, String value, Function1 onValueChange, Modifier2 modifier,
            boolean numeric, boolean enabled, String placeholder, String error, BankFieldConfig bankFieldConfig,
            InputStyle inputStyle, FieldShape fieldShape, Modifier2 fieldModifier, float topPadding,
            boolean highlightFocus, boolean showError, BinaryFunction trailing, int changed, int changed1,
            int defaults, Composer composer, int flags) {
        return BankInput_Id_Pb_0$lambda$8(label, value, onValueChange, modifier, numeric, enabled, placeholder, error,
                bankFieldConfig, inputStyle, fieldShape, fieldModifier, topPadding, highlightFocus, showError, trailing,
                changed, changed1, defaults, composer, flags);
    }
}
