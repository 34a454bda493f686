/*
 * Turns activity results for an authorization request into success or failure results for the
 * callback waiting on them. A caller stores the callback in pendingCallback before the request
 * starts. onActivityResult consumes that callback only for request code 53294. It runs the sign-in
 * cleanup on the context, parses the returned intent and reports either the parsed token, code and
 * scopes, or an API failure carrying the exception message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class GoogleSignInHandler implements ActivityResultHandler, SignInHostApi {
    public final Context context;
    public final SignInResultSink resultHandler;
    public final IdentityClientProvider client;
    public Activity activity;
    public ResultCallback pendingCallback;

    public GoogleSignInHandler(Context context, SignInResultSink resultSink, IdentityClientProvider clientProvider) {
        SignInCleanup context2 = SignInCleanup.INSTANCE;
        // getClass() throws NullPointerException if context is null, before any field is assigned.
        context.getClass();
        this.context = context;
        this.resultHandler = resultSink;
        this.client = clientProvider;
    }

    @Override // unnamed.ActivityResultHandler
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false reports the result as not handled by this object.
        if (requestCode != 53294) {
            return false;
        }
        ResultCallback tmp = this.pendingCallback;
        if (tmp == null) {
            Log.e("google_sign_in", "Unexpected authorization result callback");
            return false;
        }
        // Clearing the callback before parsing means a second result for the same code is logged
        // and rejected instead of being delivered twice.
        this.pendingCallback = null;
        try {
            SignInCleanup context = SignInCleanup.INSTANCE;
            context.invoke(this.context);
            AuthorizationResponse result = AuthorizationParser.parse(data);
            AuthorizationData newUser = new AuthorizationData(result.token, result.code, result.scopes);
            ResultCallback completer = tmp;
            completer.invoke(new CallResult(newUser));
            return true;
        } catch (SignInApiException e) {
            SignInFailure errorUser = new SignInFailure(AuthorizeFailureType.API_EXCEPTION, e.getMessage(), null);
            tmp.invoke(new CallResult(errorUser));
            return true;
        }
    }
}
