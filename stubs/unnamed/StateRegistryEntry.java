// Stands for the registry holder of androidx.compose.runtime.saveable.SaveableStateHolderImpl: one
// key's SaveableStateRegistry, saved into the holder's states when the key leaves.
package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import java.util.List;
import java.util.Map;

public final class StateRegistryEntry {
    public final SaveableStateRegistry registry;

    public StateRegistryEntry(SaveableStateRegistry registry) {
        this.registry = registry;
    }

    public void saveTo(Map<Object, Object> savedStates, Object key) {
        Map<String, List<Object>> saved = registry.performSave();
        if (saved.isEmpty()) {
            savedStates.remove(key);
        } else {
            savedStates.put(key, saved);
        }
    }
}
