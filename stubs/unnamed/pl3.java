// Stands for the SDK's R8-merged restart lambda group (page, header, actions, sample, changed); kind 0 recomposes
// RequirementsPage, kind 1 UploadPage (PoaScreensKt).
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.features.poa.ui.PoaActions;
import me.didit.sdk.features.poa.ui.PoaPage;
import me.didit.sdk.features.poa.ui.PoaScreensKt;

public final class pl3 implements Function2 {
    private final PoaPage page;
    private final kotlin.jvm.functions.Function2 header;
    private final PoaActions actions;
    private final kotlin.jvm.functions.Function2 sample;
    private final int changed;
    private final byte kind;

    public pl3(PoaPage page, kotlin.jvm.functions.Function2 header, PoaActions actions, kotlin.jvm.functions.Function2 sample, int changed, byte kind) {
        this.page = page;
        this.header = header;
        this.actions = actions;
        this.sample = sample;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind == 0) {
            return PoaScreensKt.restartRequirementsPage(page, header, actions, sample, changed, (jo0) composer,
                    (Integer) force);
        }
        return PoaScreensKt.restartUploadPage(page, header, actions, sample, changed, (jo0) composer, (Integer) force);
    }
}
