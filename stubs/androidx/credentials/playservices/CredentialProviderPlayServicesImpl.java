// Stands for androidx.credentials.playservices.CredentialProviderPlayServicesImpl
// (credentials-play-services-auth is not served here): the success lambdas R8 made for its
// create, get and clear calls hand the result to the caller's callback.
package androidx.credentials.playservices;

import unnamed.ClearCredentialHandler;
import unnamed.CreateCredentialHandler;
import unnamed.GetCredentialHandler;

public final class CredentialProviderPlayServicesImpl {
    /** The class's companion (its cancellation reviewer lives in unnamed.CancellationReviewer). */
    public static final Companion Companion = new Companion();

    private CredentialProviderPlayServicesImpl() {
    }

    /** Stands for CredentialProviderPlayServicesImpl.Companion. */
    public static final class Companion {
        private Companion() {
        }
    }

    public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(CreateCredentialHandler onSuccess, Object result) {
        onSuccess.invoke(result);
    }

    public static void $r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8(GetCredentialHandler onSuccess, Object result) {
        onSuccess.invoke(result);
    }

    public static void $r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y(ClearCredentialHandler onSuccess, Object result) {
        onSuccess.invoke(result);
    }
}
