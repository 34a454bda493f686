// Stands for the Runnable FirebaseMessaging.getToken() runs on its executor: it fetches the token
// and completes the task source with it or with the failure.
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class ex0 implements Runnable {
    private final FirebaseMessaging messaging;
    private final mr4 source;

    public ex0(FirebaseMessaging messaging, mr4 source, byte kind) {
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.source.setResult(messaging.blockingGetToken());
        } catch (Exception e) {
            source.source.setException(e);
        }
    }
}
