/*
 * Renders a date typed as text: a full-width outlined field whose text is checked against a
 * locale-specific input pattern, a year range and the selectable dates. dateInputContent resolves
 * the locale's InputDateFormat and an InputDateValidator, caching both in composition slots, and
 * builds the label and placeholder from the upper-cased pattern. It then hands everything to
 * dateInputTextField. That method keeps the field's text and the error text as saveable state and
 * parses each edit through a cached DateTextChange handler. Both methods use change bitmasks to
 * skip recomposition when nothing changed, and each registers a restart block that calls it again
 * with the same arguments.
 */
package unnamed;

import com.eltaro.cloudmining.apk.R;

import java.util.Arrays;
import java.util.Locale;

public abstract class DateInputContent {

    /**
     * Padding around the full-width field that dateInputContent builds; it is applied after the
     * fillMaxWidth-style modifier.
     */
    public static final PaddingSpec contentPadding = androidx.compose.foundation.layout.a.a(24, 10, 24, 0, 8);
    /**
     * Bottom padding value, in the same units as the other paddings, that dateInputTextField adds
     * to the field's modifier.
     */
    public static final float supportingTextPadding = 16.0f;

    /**
     * Entry point for the text-input date mode. selectedDateMillis may be null when no date is
     * chosen. The callback reaches the text field and then the change handler, so the caller
     * learns about dates parsed from typed text.
     */
    public static final void dateInputContent(Long selectedDateMillis, ActionsHolder onDateSelectionChange, CalendarSource calendar, YearSpan yearRange, DateFormatterSpec dateFormatter, DateSelectability selectableDates, DatePickerPalette colors, jo0 composer, int changed) {
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(643325609);
        // Each parameter owns a group of bits in the change mask. The higher bit means the
        // composer saw a new value and the lower bit means the value is the same. For example, a
        // changed selectedDateMillis contributes 4, and an unchanged one contributes 2.
        int dirty = changed | (composerImpl.f(selectedDateMillis) ? 4 : 2) | (composerImpl.h(onDateSelectionChange) ? 32 : 16)
                | (composerImpl.h(calendar) ? 256 : 128) | (composerImpl.h(yearRange) ? 2048 : 1024)
                | (composerImpl.f(dateFormatter) ? 16384 : 8192) | (composerImpl.f(selectableDates) ? 131072 : 65536)
                | (composerImpl.f(colors) ? 1048576 : 524288);
        // The body is skipped only when every tracked parameter reports unchanged and the composer
        // allows skipping. Otherwise the format, validator and field are rebuilt.
        if ((599187 & dirty) == 599186 && composerImpl.D()) {
            composerImpl.U();
        } else {
            Locale locale = LocaleReader.currentLocale(composerImpl);
            boolean localeChanged = composerImpl.f(locale);
            Object cachedFormat = composerImpl.O();
            EmptyValue empty = ComposerEmpty.empty;
            // The input format depends only on the calendar and the locale. It is recomputed when
            // the locale differs from the last composition or when the slot has never been filled.
            if (localeChanged || cachedFormat == empty) {
                cachedFormat = calendar.getInputFormat(locale);
                composerImpl.k0(cachedFormat);
            }
            InputDateFormat dateFormat = (InputDateFormat) cachedFormat;
            String errorPattern = StringResources.getString(composerImpl, R.string.m3c_date_input_invalid_for_pattern);
            String errorYearRange = StringResources.getString(composerImpl, R.string.m3c_date_input_invalid_year_range);
            String errorNotAllowed = StringResources.getString(composerImpl, R.string.m3c_date_input_invalid_not_allowed);
            // The validator is rebuilt when the format instance changes or when the dateFormatter
            // bits report a new value. It embeds the three localized error messages, so a new
            // validator also picks up new strings.
            boolean validatorChanged = composerImpl.f(dateFormat) | ((dirty & 57344) == 16384);
            Object cachedValidator = composerImpl.O();
            if (validatorChanged || cachedValidator == empty) {
                InputDateValidator newValidator = new InputDateValidator(yearRange, selectableDates, dateFormat, dateFormatter, errorPattern, errorYearRange, errorNotAllowed);
                composerImpl.k0(newValidator);
                cachedValidator = newValidator;
            }
            InputDateValidator validator = (InputDateValidator) cachedValidator;
            // The upper-cased pattern feeds both the label lambda and the placeholder lambda, so
            // the field shows the expected format in both places.
            String upperCase = dateFormat.pattern.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            String labelText = StringResources.getString(composerImpl, R.string.m3c_date_input_label);
            Modifier2 modifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.layout.d.e(ComposeDefaults.modifier, 1.0f), contentPadding);
            validator.getClass();
            ComposableSink label = ComposableLambdas.remember(-1819015125, new LabelLambda(labelText, upperCase, (byte) 10), composerImpl);
            ComposableSink placeholder = ComposableLambdas.remember(-564233108, new PatternLambda(upperCase, (byte) 0), composerImpl);
            // Shifting the mask left by three bits moves each parameter's flags to the next slot
            // in dateInputTextField, where modifier takes slot zero. For example, the
            // selectedDateMillis 'changed' bit 4 becomes 32. The constant ORed in marks the
            // locally built arguments. The colors flags are moved down into the second mask.
            int shifted = dirty << 3;
            dateInputTextField(modifier, selectedDateMillis, onDateSelectionChange, calendar, label, placeholder, validator, dateFormat, locale, colors, composerImpl,
                    shifted & 0x1c00 | (shifted & 0x70 | 0x1b6006 | shifted & 0x380), dirty >> 18 & 0xe);
        }
        // The restart block is registered whether or not the body ran. It receives the caller's
        // original changed value, not the computed mask.
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.block = new InputContentRestart(selectedDateMillis, onDateSelectionChange, calendar, yearRange, dateFormatter, selectableDates, colors, changed);
        }
    }

    /**
     * Draws the text field and owns its editing state. The text value and the error text both
     * survive configuration changes through rememberSaveable. Each edit goes to a DateTextChange
     * built from the format, validator, locale and callback, and that handler writes back into
     * both states.
     */
    public static final void dateInputTextField(Modifier2 modifier, Long selectedDateMillis, ActionsHolder onDateSelectionChange, CalendarSource calendar, ComposableSink label, ComposableSink placeholder, InputDateValidator validator, InputDateFormat dateFormat, Locale locale, DatePickerPalette colors, jo0 composer, int changed, int changed1) {
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-857008589);
        int dirty;
        // Flags are computed only for slots the caller left at zero. A caller that already knows a
        // parameter's stability passes those bits in, and they are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.f(selectedDateMillis) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(onDateSelectionChange) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(calendar) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(label) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.h(placeholder) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            // This slot compares a constant 0 rather than a parameter, so on later compositions it
            // reports unchanged.
            dirty |= composerImpl.d(0) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composerImpl.f(validator) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composerImpl.f(dateFormat) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= composerImpl.h(locale) ? 536870912 : 268435456;
        }
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (composerImpl.f(colors) ? 4 : 2) : changed1;
        // Skipping requires unchanged flags in both masks; the colors flags are tracked in the
        // second mask.
        if ((dirty & 306783379) == 306783378 && (dirty1 & 3) == 2 && composerImpl.D()) {
            composerImpl.U();
        } else {
            // The error message starts as the initial empty text. Empty means the input is valid
            // or not yet checked.
            MutableStateHolder errorText = (MutableStateHolder) SaveableRemember.rememberSaveable(new Object[0], null, InitialValues.emptyText, composerImpl, 3072, 6);
            Object[] inputs = new Object[0];
            boolean calendarChanged = ((dirty & 112) == 32) | composerImpl.h(calendar);
            int formatBits = 234881024 & dirty;
            // The initial-value factory captures selectedDateMillis, calendar, dateFormat and
            // locale. A change in any of them gives a new DateTextInit, though saveable state that
            // already exists keeps its stored value.
            boolean initChanged = calendarChanged | formatBits == 67108864 | composerImpl.h(locale);
            Object cachedInit = composerImpl.O();
            EmptyValue empty = ComposerEmpty.empty;
            if (initChanged || cachedInit == empty) {
                cachedInit = new DateTextInit(selectedDateMillis, calendar, dateFormat, locale, (byte) 2);
                composerImpl.k0(cachedInit);
            }
            ActionCallback initialValue = (ActionCallback) cachedInit;
            Object[] inputsCopy = Arrays.copyOf(inputs, 0);
            SaverLambda save = new SaverLambda((byte) 13);
            RestoreLambda restore = new RestoreLambda((byte) 2);
            // The inputs array is empty, so the saved text is never reset by inputs. It is created
            // once from the factory and then restored through the save/restore pair.
            MutableStateHolder textFieldValue = (MutableStateHolder) SaveableRemember.rememberSaveable(inputsCopy, new StateSaver(save, restore, false), initialValue, composerImpl, 0, 0);
            TextValue currentValue = (TextValue) textFieldValue.getValue();
            // The change handler captures the format, both states, the callback, the calendar, the
            // validator and the locale. It is rebuilt if any of them changes, so that a stale
            // validator or locale is never used for parsing.
            boolean changeChanged = formatBits == 67108864 | composerImpl.f(textFieldValue) | composerImpl.f(errorText)
                    | ((dirty & 896) == 256) | composerImpl.h(calendar) | ((29360128 & dirty) == 8388608)
                    | ((3670016 & dirty) == 1048576) | composerImpl.h(locale);
            Object cachedChange = composerImpl.O();
            if (changeChanged || cachedChange == empty) {
                DateTextChange change = new DateTextChange(dateFormat, errorText, onDateSelectionChange, calendar, validator, locale, textFieldValue);
                composerImpl.k0(change);
                cachedChange = change;
            }
            ActionsHolder onValueChange = (ActionsHolder) cachedChange;
            // Reserve room below the field only while no error text is shown.
            Modifier2 padded = androidx.compose.foundation.layout.a.m(modifier, 0.0f, 0.0f, 0.0f,
                    !am4.G((CharSequence) errorText.getValue()) ? 0.0f : supportingTextPadding, 7);
            // The semantics modifier reads errorText. Its lambda is cached per errorText state
            // object.
            boolean errorChanged = composerImpl.f(errorText);
            Object cachedSemantics = composerImpl.O();
            if (errorChanged || cachedSemantics == empty) {
                cachedSemantics = new StateUpdateLambda(errorText, (byte) 4);
                composerImpl.k0(cachedSemantics);
            }
            // The field is flagged as an error whenever the error text is non-empty, and the same
            // text feeds the supporting-content lambda. DateMaskTransformation displays the raw
            // typed characters in the shape of the date pattern.
            OutlinedField.textField(currentValue, onValueChange, DerivedValueFactory.withSemantics(padded, false, (ActionsHolder) cachedSemantics), false, null, label, placeholder,
                    ComposableLambdas.remember(-591991974, new ContentLambda(errorText, (byte) 2), composerImpl), !am4.G((CharSequence) errorText.getValue()), new DateMaskTransformation(dateFormat),
                    new KeyboardSettings(0, 3, 7, 113), null, true, 0, 0, null, colors.textFieldColors, composerImpl, dirty << 6 & 0x1f80000);
        }
        // This mirrors dateInputContent: the block re-invokes the method with the caller's
        // original masks.
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.block = new TextFieldRestart(modifier, selectedDateMillis, onDateSelectionChange, calendar, label, placeholder, validator, dateFormat, locale, colors, changed, changed1);
        }
    }
}
