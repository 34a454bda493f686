// Stands for androidx.activity.EdgeToEdge (enableEdgeToEdge with the default system bar styles).
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

public final class le1 {
    private le1() {
    }

    public static void a(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
