// Stands for the SDK's R8-merged one-argument lambda group of draw blocks; kind 3 draws VfFileDrop's dashed border
// (VfUploadKt) in the color it holds.
package unnamed;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.ui.components.VfUploadKt;

public final class ff implements Function1 {
    private final long color;

    public ff(byte kind, long color) {
        this.color = color;
    }

    @Override
    public Object invoke(Object scope) {
        return VfUploadKt.drawVfFileDropBorder(color, oc1.of(scope));
    }
}
