// Stands for google_sign_in_android's pigeon PlatformAuthorizationResult.
package unnamed;

import java.util.List;

public final class AuthorizationData {
    public final String accessToken;
    public final String serverAuthCode;
    public final List<String> grantedScopes;

    public AuthorizationData(String accessToken, String serverAuthCode, List<String> grantedScopes) {
        this.accessToken = accessToken;
        this.serverAuthCode = serverAuthCode;
        this.grantedScopes = grantedScopes;
    }
}
