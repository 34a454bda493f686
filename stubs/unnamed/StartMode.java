// Stands for kotlinx.coroutines.CoroutineStart.
package unnamed;

import kotlinx.coroutines.CoroutineStart;

public final class StartMode {
    /**
     * Only UNDISPATCHED is offered in this stub, unlike kotlinx.coroutines.CoroutineStart, which
     * also has DEFAULT, LAZY and ATOMIC.
     */
    public static final CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;

    private StartMode() {
    }
}
