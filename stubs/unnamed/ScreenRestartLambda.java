// Stands for the SDK's R8-merged restart lambda group for screens (coordinator, step, total, two
// callbacks, changed and defaults flags); kind 2 recomposes NfcIntroScreen with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.features.nfc.NfcCoordinator;
import me.didit.sdk.features.nfc.ui.NfcIntroScreenKt;

public final class ScreenRestartLambda implements Function2 {
    private final NfcCoordinator coordinator;
    private final int step;
    private final int total;
    private final ActionCallback first;
    private final ActionCallback second;
    private final int changed;
    private final int defaults;

    public ScreenRestartLambda(NfcCoordinator coordinator, int step, int total, ActionCallback first, ActionCallback second,
            int changed, int defaults, byte kind) {
        this.coordinator = coordinator;
        this.step = step;
        this.total = total;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return NfcIntroScreenKt.updateNfcIntroScreen(coordinator, step, total, first, second, changed, defaults,
                (Composer) composer, (Integer) force);
    }
}
