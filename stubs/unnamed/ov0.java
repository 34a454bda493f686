// Stands for androidx.credentials.playservices.controllers.CredentialProviderController (its
// callback, f).
package unnamed;

public abstract class ov0 {
    public cw0 f;
}
