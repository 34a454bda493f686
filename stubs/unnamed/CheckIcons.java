// Stands for androidx.compose.material.icons.filled.CheckKt (Icons.Filled.Check).
package unnamed;

public final class CheckIcons {
    private CheckIcons() {
    }

    public static ImageVector checkIcon() {
        return new ImageVector(androidx.compose.material.icons.filled.CheckKt.getCheck(
                androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.Check under the dropdown's name. */
    public static ImageVectorHolder check() {
        return new ImageVectorHolder(androidx.compose.material.icons.filled.CheckKt.getCheck(
                androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
