// Stands for androidx.window.core.VerificationMode.
package unnamed;

public enum LogLevel {
    STRICT, LOG, QUIET
}
