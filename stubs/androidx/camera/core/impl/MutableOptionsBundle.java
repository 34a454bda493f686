// Stands for androidx.camera.core.impl.MutableOptionsBundle (CameraX, not served here): the options
// a use case builder collects. A value set with ALWAYS_OVERRIDE is kept against later values of
// another priority; otherwise the latest value wins.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public final class MutableOptionsBundle implements Config {
    private final Map<Option<?>, Object> values = new HashMap<>();
    private final Map<Option<?>, OptionPriority> priorities = new HashMap<>();

    private MutableOptionsBundle() {
    }

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public <T> void insertOption(Option<T> option, T value) {
        insertOption(option, OptionPriority.OPTIONAL, value);
    }

    public <T> void insertOption(Option<T> option, OptionPriority priority, T value) {
        OptionPriority current = priorities.get(option);
        if (current == OptionPriority.ALWAYS_OVERRIDE && priority != OptionPriority.ALWAYS_OVERRIDE) return;
        values.put(option, value);
        priorities.put(option, priority);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T retrieveOption(Option<T> option, T valueIfMissing) {
        return values.containsKey(option) ? (T) values.get(option) : valueIfMissing;
    }

    // insertOption under the names FaceStreamSession calls (n, m).
    @SuppressWarnings("unchecked")
    public void n(Option<?> option, Object value) {
        insertOption((Option<Object>) option, value);
    }

    @SuppressWarnings("unchecked")
    public void m(Option<?> option, OptionPriority priority, Object value) {
        insertOption((Option<Object>) option, priority, value);
    }
}
