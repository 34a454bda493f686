// Stands for the R8-merged lambda class of no-argument functions; kind 29 is the default of
// LocalViewModelStoreOwner: no owner.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class cf1 implements Function0<Object> {
    public cf1(byte kind) {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
