// Stands for androidx.compose.foundation.layout.Arrangement's Start, End and Top.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class jz0 {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();

    private jz0() {
    }
}
