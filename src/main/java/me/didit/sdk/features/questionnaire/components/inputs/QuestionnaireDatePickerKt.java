/*
 * Draws a full-width, read-only date field that shows a stored yyyy-MM-dd string in the device's
 * long date format and opens a themed DatePickerDialog through its click lambda. The value is
 * parsed twice: once in the default time zone for display, and once in UTC to seed the dialog's
 * initial year, month and day. The picked date goes back through onDateSelected as a zero-padded
 * yyyy-MM-dd string, so the value keeps the same format each time it round-trips.
 * applySdkThemeToDialog paints the dialog window and, once the dialog is shown, tints its positive
 * and negative buttons.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.d;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import me.didit.sdk.R;
import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.BinaryFunction;
import unnamed.BorderModifiers;
import unnamed.CalendarIcons;
import unnamed.ClipHelper;
import unnamed.ColorUtils;
import unnamed.ComposedModifiers;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUtils;
import unnamed.CompositeKeyHasher;
import unnamed.CompositionLocalMap;
import unnamed.CornerShapes;
import unnamed.IconComposable;
import unnamed.ImageVector;
import unnamed.Intrinsics;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.NodeConstructor;
import unnamed.NodeSetters;
import unnamed.NullaryFunction;
import unnamed.RecomposeScope;
import unnamed.RoundedShape;
import unnamed.RowMeasurePolicies;
import unnamed.SetterBlock;
import unnamed.ShapeDefaults;
import unnamed.SpacerComposable;
import unnamed.StringResolver;
import unnamed.TextComposable;
import unnamed.TextStyleSpec;
import unnamed.UnaryFunction;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.Updater;
import unnamed.VerticalAlignment;

public final class QuestionnaireDatePickerKt {
    /**
     * value must be non-null; an empty string means no date has been chosen yet.
     */
    public static final void QuestionnaireDatePicker(QuestionnaireQuestion question, String value,
            UnaryFunction onDateSelected, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(989256658);
        int dirty;
        // There are three parameter slots: question at bits 1–3, value at 4–6 and onDateSelected
        // at 7–9. An empty slot gets its "changed" value (4, 32 or 256) or its "same" value (2, 16
        // or 128) from the composer.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(question) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onDateSelected) ? 256 : 128;
        }
        // 146 is 2+16+128. The body is skipped only when all three slots say "same" and bit 0 is
        // clear, and recomposeDatePickerBody always sets bit 0.
        if ((dirty & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // hasValue later picks the text colour, so placeholder text stays in the placeholder
            // colour even when it comes from the question.
            boolean hasValue = value.length() > 0;
            // Show the stored yyyy-MM-dd value in the device's long date format
            String displayDate;
            if (hasValue) {
                try {
                    DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    // Style 1 is DateFormat.LONG. If parsing fails or returns null, the raw stored
                    // string is shown instead.
                    DateFormat displayFormat = DateFormat.getDateInstance(1);
                    Date date = isoFormat.parse(value);
                    if (date != null) {
                        displayDate = displayFormat.format(date);
                        if (displayDate == null) {
                            displayDate = value;
                        }
                    } else {
                        displayDate = value;
                    }
                } catch (Exception e) {
                    displayDate = value;
                }
            } else {
                // A null display date makes the field fall back to the question's placeholder and
                // then to the string resource.
                displayDate = null;
            }
            // With an empty or unparsable value, the calendar stays at the current moment, so the
            // dialog opens on today.
            Calendar calendar = Calendar.getInstance();
            if (value.length() > 0) {
                try {
                    DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    // Parsing in UTC and giving the calendar the same zone makes its year, month
                    // and day fields equal the stored digits. If the default zone were used here,
                    // a zone west of UTC could shift the dialog to the previous day.
                    utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date date = utcFormat.parse(value);
                    if (date != null) {
                        calendar.setTimeZone(utcFormat.getTimeZone());
                        calendar.setTime(date);
                    }
                } catch (Exception e) {
                    // keep today's date when the value cannot be parsed
                }
            }
            ThemeManager manager = ThemeManager.INSTANCE;
            // Theme colours are turned into ARGB ints here because the platform dialog APIs take
            // int colours.
            int backgroundColor = ColorUtils.toArgb(manager.getBackground_0d7_KjU());
            int positiveColor = ColorUtils.toArgb(manager.getButton1_0d7_KjU());
            int negativeColor = ColorUtils.toArgb(manager.getSecondary_0d7_KjU());
            RoundedShape shape = CornerShapes.rounded(manager.getRadiusButton_D9Ej5fM());
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fieldModifier = BorderModifiers.border(androidx.compose.foundation.a.b(
                    ClipHelper.clip(d.e(companion, 1.0F), shape), manager.getSurface2_0d7_KjU(), ShapeDefaults.rectangle),
                    2.0F, manager.getSurface2_0d7_KjU(), shape);
            composerImpl.startReplaceGroup(181020223);
            // The dialog lambda is rebuilt when the callback (slot value 256), the context, the
            // calendar or any of the three colours changes, so the dialog opens with the current
            // values.
            boolean invalid = (dirty & 0x380) == 256 | composerImpl.changedInstance(context)
                    | composerImpl.changedInstance(calendar) | composerImpl.changed(backgroundColor)
                    | composerImpl.changed(positiveColor);
            boolean invalidColors = invalid | composerImpl.changed(negativeColor);
            Object openDialog = composerImpl.rememberedValue();
            if (invalidColors || openDialog == ComposerEmpty.value) {
                NullaryFunction showDialog = () -> showDatePickerDialog(context, calendar, backgroundColor,
                        positiveColor, negativeColor, onDateSelected);
                composerImpl.updateRememberedValue(showDialog);
                openDialog = showDialog;
            }
            NullaryFunction onClick = (NullaryFunction) openDialog;
            composerImpl.end(false);
            Modifier clickable = androidx.compose.foundation.a.f(fieldModifier, false, null, null, onClick, 7);
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            Modifier padded = androidx.compose.foundation.layout.a.j(clickable, dimensions.getSpacingMD_D9Ej5fM(),
                    dimensions.getSpacingLG_D9Ej5fM());
            VerticalAlignment alignment = Alignments.centerVertically;
            MeasurePolicy measurePolicy = RowMeasurePolicies.create(Arrangements.start, alignment, composerImpl, 48);
            int keyHash = CompositeKeyHasher.currentHash(composerImpl);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composerImpl, padded);
            NodeConstructor constructor = NodeSetters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, NodeSetters.setMeasurePolicy, measurePolicy);
            Updater.set(composerImpl, NodeSetters.setCompositionLocals, locals);
            SetterBlock setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposerUtils.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            Updater.set(composerImpl, NodeSetters.setModifier, materialized);
            // The fallback order is the formatted value, then the question placeholder, then the
            // built-in placeholder string.
            if (displayDate == null) {
                displayDate = question.getPlaceholder();
            }
            // The conditional resource lookup sits in its own group, so the composition stays
            // consistent whether or not it runs.
            composerImpl.startReplaceGroup(-453038975);
            String text = displayDate == null
                    ? StringResolver.stringResource(composerImpl, R.string.questionnaire_placeholder_date)
                    : displayDate;
            composerImpl.end(false);
            TextStyleSpec lede = FlowType.INSTANCE.getLede();
            long textColor = hasValue ? manager.getPillText_0d7_KjU() : manager.getPlaceholder_0d7_KjU();
            // The text has a weight of 1 and takes the row width left over, which pushes the
            // calendar icon to the right end.
            TextComposable.text(text, new LayoutWeightElement(1.0F, true), textColor, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, lede, composerImpl, 0, 0, 65528);
            SpacerComposable.spacer(composerImpl, d.s(companion, dimensions.getSpacingSM_D9Ej5fM()));
            ImageVector calendarIcon = CalendarIcons.calendar();
            long iconTint = manager.getPillText_0d7_KjU();
            IconComposable.icon(calendarIcon, null, d.o(companion, 20.0F), iconTint, composerImpl, 432, 0);
            // Closes the row node. The text, spacer and icon above are its children.
            composerImpl.end(true);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (BinaryFunction) (nextComposer, nextChanged) -> recomposeDatePickerBody(question, value,
                    onDateSelected, changed, (Composer) nextComposer, ((Number) nextChanged).intValue());
        }
    }

    /**
     * The Calendar field indices 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Theming is applied
     * before show() so the on-show listener is in place when the dialog appears.
     */
    private static final Unit showDatePickerDialog(Context context, Calendar calendar, int backgroundColor,
            int positiveColor, int negativeColor, UnaryFunction onDateSelected) {
        DatePickerDialog dialog = new DatePickerDialog(context,
                (picker, year, month, dayOfMonth) -> dispatchPickedDate(onDateSelected, picker, year, month, dayOfMonth),
                calendar.get(1), calendar.get(2), calendar.get(5));
        applySdkThemeToDialog(dialog, backgroundColor, positiveColor, negativeColor);
        dialog.show();
        return Unit.INSTANCE;
    }

    /**
     * The year is padded to four digits and month and day to two. Picker month 0 becomes "01",
     * which matches the format that the display and UTC parses read back.
     */
    private static final void dispatchPickedDate(UnaryFunction onDateSelected, DatePicker picker, int year, int month,
            int dayOfMonth) {
        // DatePicker months are zero-based
        onDateSelected.invoke(String.format(Locale.US, "%04d-%02d-%02d",
                Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1),
                        Integer.valueOf(dayOfMonth)}, 3)));
    }

    private static final Unit recomposeDatePickerBody(QuestionnaireQuestion question, String value,
            UnaryFunction onDateSelected, int changed, Composer composer, int nextChanged) {
        QuestionnaireDatePicker(question, value, onDateSelected, composer, UpdateFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * setOnShowListener replaces any show listener already set on the dialog.
     */
    public static final void applySdkThemeToDialog(AlertDialog dialog, int backgroundColor, int positiveColor,
            int negativeColor) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        }
        // Button colours are set in the show listener because the dialog's buttons are only
        // available once it has been shown.
        dialog.setOnShowListener(dialogInterface -> tintDialogButtons(dialog, positiveColor, negativeColor,
                dialogInterface));
    }

    private static final void tintDialogButtons(AlertDialog dialog, int positiveColor, int negativeColor,
            DialogInterface dialogInterface) {
        // -1 and -2 are AlertDialog.BUTTON_POSITIVE and BUTTON_NEGATIVE. A dialog without one of
        // these buttons returns null, and that button is skipped.
        TextView positiveButton = dialog.getButton(-1);
        if (positiveButton != null) {
            positiveButton.setTextColor(positiveColor);
        }
        TextView negativeButton = dialog.getButton(-2);
        if (negativeButton != null) {
            negativeButton.setTextColor(negativeColor);
        }
    }
}
