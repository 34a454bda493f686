// Stands for kotlin.jvm.functions.Function1 (CredentialProviderPlayServicesImpl's get success).
package unnamed;

public interface GetCredentialHandler extends zy1 {
}
