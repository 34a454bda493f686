// Stands for the build level Flags reads (android.os.Build.VERSION.SDK_INT).
package unnamed;

public final class BuildInfo {
    public static final int level = android.os.Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
