// Stands for kotlin.jvm.functions.Function1 (CredentialProviderPlayServicesImpl's clear success).
package unnamed;

public interface ClearCredentialHandler extends zy1 {
}
