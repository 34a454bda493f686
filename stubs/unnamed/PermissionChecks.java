// Stands for androidx.core.content.ContextCompat (checkSelfPermission: 0 granted, -1 denied).
package unnamed;

import android.content.Context;

public final class PermissionChecks {
    private PermissionChecks() {
    }

    public static int check(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
