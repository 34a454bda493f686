// Stands for kotlin.jvm.functions.Function1 (CredentialProviderPlayServicesImpl's create success).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface CreateCredentialHandler extends Function1 {
}
