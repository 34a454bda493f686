// Stands for the reference to the callback ResetStateAction hands the reset state to (unidentified
// library).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class CallbackRef {
    public final AtomicReference<ActionsHolder> holder = new AtomicReference<>();
}
