/*
 * Converts between ISO `yyyy-MM-dd` strings and the system date dialog. `showIsoDatePicker` parses
 * the initial value strictly, opens a themed dialog and, through a listener, hands the pick to
 * `reportIsoDate`. `formatIsoDate` turns the same ISO strings into a medium-style localized label.
 */
package me.didit.sdk.ui.components;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireDatePickerKt;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionsHolder;
import unnamed.ComposeColor;
import unnamed.DatePickerListener;

/** ISO (`yyyy-MM-dd`) date formatting and parsing, and a date picker that reports ISO dates. */
public final class IsoDatePickerKt {

    private static final String ISO_DATE = "yyyy-MM-dd";

    /** Reports the picked date in ISO form; the picker's month is zero-based. */
    public static void reportIsoDate(ActionsHolder onDateSelected,
                                     DatePicker picker,
                                     final int year,
                                     final int monthOfYear,
                                     final int dayOfMonth) {
        // The year is zero-padded to four digits and the month and day to two. `Locale.US` keeps
        // the digits ASCII whatever the device locale is.
        onDateSelected.invoke(String.format(Locale.US, "%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(monthOfYear + 1), Integer.valueOf(dayOfMonth)}, 3)));
    }

    /**
     * Returns null for null or unparsable input, because any exception from parsing is caught.
     * Otherwise it uses the default locale's medium date style.
     */
    public static final String formatIsoDate(String value) {
        Date date;
        try {
            date = isoParser().parse(value);
        } catch (Throwable th) {
            date = null;
        }
        return date != null ? DateFormat.getDateInstance(2).format(date) : null;
    }

    private static final SimpleDateFormat isoParser() {
        // A fresh parser per call means no `SimpleDateFormat` is shared, since that class is not
        // thread-safe. Strict parsing rejects values such as month 13 instead of rolling them
        // over.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ISO_DATE, Locale.US);
        simpleDateFormat.setLenient(false);
        return simpleDateFormat;
    }

    /**
     * Opens the system date dialog, themed to the SDK palette, at the ISO [initialValue]
     * (today when it doesn't parse) and reports the chosen date in ISO through [onDateSelected].
     */
    public static final void showIsoDatePicker(final Context context,
                                               String initialValue,
                                               final ActionsHolder onDateSelected) {
        // Fields 1, 2 and 5 are year, zero-based month and day of month, which is the form the
        // dialog expects.
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = isoParser().parse(initialValue);
        } catch (Throwable unused) {
        }
        if (date != null) {
            calendar.setTime(date);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                new DatePickerListener(onDateSelected, (byte) 0),
                calendar.get(1),
                calendar.get(2),
                calendar.get(5)
        );
        ThemeManager manager = ThemeManager.INSTANCE;
        QuestionnaireDatePickerKt.applySdkThemeToDialog(datePickerDialog, ComposeColor.toArgb(manager.getBackground_0d7_KjU()),
                ComposeColor.toArgb(manager.getButton1_0d7_KjU()), ComposeColor.toArgb(manager.getSecondary_0d7_KjU()));
        datePickerDialog.show();
    }

}
