// Stands for androidx.activity.compose.ComponentActivityKt (one more name; see wm0): setContent without a parent composition.
package unnamed;

import androidx.activity.ComponentActivity;

public final class ActivityContent {
    private ActivityContent() {
    }

    public static void setContent(ComponentActivity activity, ComposableSink content) {
        wm0.a(activity, content);
    }
}
