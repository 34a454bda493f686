// Stands for a failure carrying a status code (code 3 is retried).
package unnamed;

public class StatusException extends Exception {
    public final int code;

    public StatusException(int code, String message) {
        super(message);
        this.code = code;
    }
}
