// Stands for androidx.camera.core.impl.TagBundle: tags by key.
package unnamed;

import java.util.Map;

public final class TagBundle {
    public final Map<String, Object> tags;

    public TagBundle(Map<String, Object> tags) {
        this.tags = tags;
    }
}
