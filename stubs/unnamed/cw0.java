// Stands for androidx.credentials.CredentialManagerCallback's error side (p = onError).
package unnamed;

public interface cw0 {
    void p(Object error);
}
