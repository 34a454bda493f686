// Wraps androidx.compose.ui.semantics.SemanticsPropertyReceiver: the one instance of its renamed names (TextDelegate, ha4, SemanticsReceiver);
// each property set hands on to the wrapped receiver.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SemanticsReceiverWrapper implements ha4, u94 {
    private final SemanticsPropertyReceiver real;

    SemanticsReceiverWrapper(SemanticsPropertyReceiver real) {
        this.real = real;
    }

    @Override
    public <T> void set(SemanticsPropertyKey<T> key, T value) {
        real.set(key, value);
    }

    @Override
    public void g(ga4 key, Object value) {
        real.set(key.real, value);
    }
}
