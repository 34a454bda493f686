// Stands for androidx.activity.compose.ComponentActivityKt (setContent without a parent composition).
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

public final class wm0 {
    private wm0() {
    }

    public static void a(ComponentActivity activity, jn0 content) {
        ComponentActivityKt.setContent(activity, null, content);
    }
}
