// Stands for androidx.credentials' CreatePublicKeyCredentialController callback holder.
package unnamed;

public class CallbackSource {
    public IObservables callback;
}
