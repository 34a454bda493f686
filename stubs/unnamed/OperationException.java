// Stands for google_sign_in_android's FlutterError for a failed token operation.
package unnamed;

public class OperationException extends RuntimeException {
    public final String details;

    public OperationException(String message, String details) {
        super(message);
        this.details = details;
    }
}
