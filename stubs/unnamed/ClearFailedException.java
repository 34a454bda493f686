// Stands for the google_sign_in plugin's FlutterError for a failed credential clear.
package unnamed;

public class ClearFailedException extends RuntimeException {
    public final String details;

    public ClearFailedException(String message, String details) {
        super(message);
        this.details = details;
    }
}
