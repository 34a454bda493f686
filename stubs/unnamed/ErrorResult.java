// Stands for androidx.credentials.exceptions.CreateCredentialUnknownException, as ISharedFlow does.
package unnamed;

public final class ErrorResult extends ISharedFlow {
    public ErrorResult(String message, byte kind) {
        super(message, kind);
    }
}
