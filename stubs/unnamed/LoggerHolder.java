// Stands for the singleton ConstantsHolder touches so that it loads with it (unidentified).
package unnamed;

public final class LoggerHolder {
    public static final LoggerHolder INSTANCE = new LoggerHolder();

    private LoggerHolder() {
    }
}
