// Stands for kotlin.jvm.functions.Function1 (CredentialProviderPlayServicesImpl's get success).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface GetCredentialHandler extends Function1 {
}
