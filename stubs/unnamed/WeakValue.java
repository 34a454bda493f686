// Stands for androidx.credentials.exceptions.CreateCredentialException as a converted Fido2 error.
package unnamed;

public interface WeakValue {
}
