// Stands for com.google.android.gms.auth.api.identity.BeginSignInResult (its pending intent).
package unnamed;

import android.app.PendingIntent;

public final class SignInResponse {
    public final PendingIntent pendingIntent;

    /**
     * Takes a null intent, which BeginSignInResult rejects with a null check.
     */
    public SignInResponse(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
