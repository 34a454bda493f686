// Stands for androidx.core.content.IntentCompat (getParcelable = getParcelableExtra).
package unnamed;

import android.content.Intent;

import androidx.core.content.IntentCompat;

public final class IntentExtras {
    private IntentExtras() {
    }

    public static <T> T getParcelable(Intent intent, String name, Class<T> type) {
        return IntentCompat.getParcelableExtra(intent, name, type);
    }

    public static <T> T getParcelableExtra(Intent intent, String name, Class<T> type) {
        return IntentCompat.getParcelableExtra(intent, name, type);
    }
}
