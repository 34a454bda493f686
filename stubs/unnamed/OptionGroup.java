// Stands for a CameraX group of options (CameraX is not served), ranked by its options' kinds and levels.
package unnamed;

import java.util.List;

public final class OptionGroup {
    public final List<OptionSpec> options;

    public OptionGroup(List<OptionSpec> options) {
        this.options = options;
    }
}
