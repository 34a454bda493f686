// Stands for androidx.credentials.exceptions.domerrors.UnknownError (kind 26).
package unnamed;

public class ClientError {
    public final byte kind;

    public ClientError(byte kind) {
        this.kind = kind;
    }
}
