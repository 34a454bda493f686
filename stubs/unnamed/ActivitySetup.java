// Stands for androidx.activity.EdgeToEdge (one more name; see le1): prepare enables edge-to-edge with the default system bar styles.
package unnamed;

import androidx.activity.ComponentActivity;

public final class ActivitySetup {
    private ActivitySetup() {
    }

    public static void prepare(ComponentActivity activity) {
        le1.a(activity);
    }
}
