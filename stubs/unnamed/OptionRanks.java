// Stands for CameraX's rank orders of option kinds and levels (not served), lowest rank first;
// no code here fills them, so an unlisted kind or level ranks -1.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OptionRanks {
    private OptionRanks() {
    }

    public static final List<Object> kindOrder = new ArrayList<>();
    public static final List<OptionLevel> levelOrder = new ArrayList<>();
}
