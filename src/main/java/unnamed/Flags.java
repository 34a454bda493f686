package unnamed;

public abstract class Flags {
    public static final boolean enabled;

    static {
        // The read only makes sure BuildInfo is initialized.
        int level = BuildInfo.level;
        // Always true; the flag does not depend on the level read.
        enabled = true;
    }
}
