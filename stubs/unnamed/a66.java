// Stands for androidx.compose.ui.window.AndroidDialog_androidKt (Dialog).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class a66 {
    private a66() {
    }

    public static void a(Function0 onDismissRequest, l71 properties, Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDismissRequest, properties.real, content, composer, changed, 0);
    }
}
