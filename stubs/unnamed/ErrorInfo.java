// Stands for androidx.credentials' DomError, as ClientError does (ErrorNotifier's kind 26 is the
// unknown error).
package unnamed;

public final class ErrorInfo extends ClientError {
    public ErrorInfo(byte kind) {
        super(kind);
    }
}
