// Stands for androidx.compose.ui.semantics.SemanticsPropertiesKt (contentDescription; see TextSetter).
package unnamed;

public final class SemanticsHelper {
    private SemanticsHelper() {
    }

    public static void setContentDescription(String value, androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver) {
        TextSetter.setContentDescription(value, receiver);
    }
}
