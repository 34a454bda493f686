// Stands for androidx.credentials' CredentialProviderBaseController.retryables: the Play services status codes a retry may cure.
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;

import java.util.Set;

public final class CredentialErrorCodes {
    private CredentialErrorCodes() {
    }

    public static final Set<Integer> retryableCodes = Set.of(CommonStatusCodes.NETWORK_ERROR, CommonStatusCodes.INTERNAL_ERROR);
}
