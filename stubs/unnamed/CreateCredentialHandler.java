// Stands for kotlin.jvm.functions.Function1 (CredentialProviderPlayServicesImpl's create success).
package unnamed;

public interface CreateCredentialHandler extends zy1 {
}
