// Stands for androidx.window.core.BuildConfig (its verification mode; QUIET in a release build).
package unnamed;

public final class Logging {
    public static final LogLevel level = LogLevel.QUIET;

    private Logging() {
    }
}
