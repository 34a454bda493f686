// Stands for Play services' AuthorizationResult: the access token, the server auth code and the
// granted scopes.
package unnamed;

import java.util.List;

public final class AuthorizationResponse {
    public final String token;
    public final String code;
    public final List<String> scopes;

    public AuthorizationResponse(String token, String code, List<String> scopes) {
        this.token = token;
        this.code = code;
        this.scopes = scopes;
    }
}
