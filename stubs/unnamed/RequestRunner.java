// Stands for a request runner whose owner holds the coroutine scope retries run in.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class RequestRunner {
    public final Owner owner;

    public RequestRunner(Owner owner) {
        this.owner = owner;
    }

    /** Holds the scope. */
    public static final class Owner {
        public final CoroutineScope scope;

        public Owner(CoroutineScope scope) {
            this.scope = scope;
        }
    }

    /** Sends the payload again for the request. */
    public void retry(RequestPayload payload, PendingRequest request) {
    }
}
