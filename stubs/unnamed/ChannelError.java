// Stands for webview_flutter_android's pigeon FlutterError (code, message, details).
package unnamed;

public class ChannelError extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public ChannelError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
