// Stands for Play services Identity's AuthorizationClient.getAuthorizationResultFromIntent (Play
// services' sign-in is not rebuilt): the result the authorization activity put in its intent, or
// the failure.
package unnamed;

import android.content.Intent;

public final class AuthorizationParser {
    private AuthorizationParser() {
    }

    public static AuthorizationResponse parse(Intent data) throws SignInApiException {
        if (data == null || !data.hasExtra("accessToken")) {
            throw new SignInApiException("8: no authorization result in the intent");
        }
        return new AuthorizationResponse(data.getStringExtra("accessToken"), data.getStringExtra("serverAuthCode"),
                data.getStringArrayListExtra("grantedScopes"));
    }
}
