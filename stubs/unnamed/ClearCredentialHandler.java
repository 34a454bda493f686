// Stands for kotlin.jvm.functions.Function1 (CredentialProviderPlayServicesImpl's clear success).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ClearCredentialHandler extends Function1 {
}
