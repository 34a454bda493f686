// Stands for the lazily built icon fields of the SDK's icon set (_warning of Icons.Outlined.Warning).
package unnamed;

public final class IconCache {
    private IconCache() {
    }

    public static ImageVectorHolder warning;
}
