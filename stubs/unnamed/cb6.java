// Stands for androidx.compose.runtime.saveable.RememberSaveableKt (g = rememberSaveable; R8 pruned the key). The
// library saves the runtime's own state, so a renamed state holder goes in unwrapped and comes out wrapped.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

public final class cb6 {
    private cb6() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object g(Object[] inputs, Object saver, Function0 init, androidx.compose.runtime.Composer composer,
            int changed, int mask) {
        Function0<Object> unwrapped = () -> {
            Object value = init.invoke();
            return value instanceof StateHolderWrapper ? ((StateHolderWrapper) value).real : value;
        };
        Object value = RememberSaveableKt.rememberSaveable(inputs, (Saver) saver, null, unwrapped, composer, changed, mask);
        return value instanceof MutableState && !(value instanceof l43) ? new StateHolderWrapper((MutableState) value) : value;
    }
}
