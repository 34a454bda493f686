// Stands for the camera plugin's FlutterError (code, message, details) sent back over pigeon.
package unnamed;

public class ReplyError extends RuntimeException {
    public final String code;
    public final Object details;

    public ReplyError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
