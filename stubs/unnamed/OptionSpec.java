// Stands for one CameraX option of an OptionGroup: its kind and level.
package unnamed;

public final class OptionSpec {
    public final Object kind;
    public final int level;

    public OptionSpec(Object kind, int level) {
        this.kind = kind;
        this.level = level;
    }
}
