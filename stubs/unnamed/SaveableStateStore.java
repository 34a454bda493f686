// Stands for androidx.compose.runtime.saveable.SaveableStateHolderImpl: saved states by key and
// the registries of the keys now shown.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SaveableStateStore {
    public final Map<Object, Object> savedStates = new HashMap<>();
    public final KeyedMap registries = new KeyedMap();
}
