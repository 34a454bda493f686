// Stands for androidx.core.content.ContextCompat's checkSelfPermission.
package unnamed;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int checkPermission(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
