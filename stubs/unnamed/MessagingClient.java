// Stands for com.google.firebase.messaging.GmsRpc: the installations it reads and the token
// request made again after the FID cache is cleared.
package unnamed;

public abstract class MessagingClient {
    public Object installations;

    public abstract Object retryTokenRequest();
}
