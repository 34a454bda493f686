// Stands for the SDK's compiled date-set lambdas merged by R8 (kind 0: the ISO date picker reports the picked date).
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import me.didit.sdk.ui.components.IsoDatePickerKt;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    private final ActionsHolder onDateSelected;
    private final byte kind;

    public DatePickerListener(ActionsHolder onDateSelected, byte kind) {
        this.onDateSelected = onDateSelected;
        this.kind = kind;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        if (kind != 0) {
            throw new IllegalStateException("DatePickerListener kind " + kind);
        }
        IsoDatePickerKt.reportIsoDate(onDateSelected, picker, year, month, dayOfMonth);
    }
}
