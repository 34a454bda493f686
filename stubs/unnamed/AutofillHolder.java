// Stands for androidx.core.view.autofill.AutofillIdCompat (holds a view's AutofillId).
package unnamed;

import android.view.autofill.AutofillId;

public final class AutofillHolder {
    private final AutofillId id;

    public AutofillHolder(AutofillId id) {
        this.id = id;
    }
}
