// Runs a composable slot, the (composer, changed) function the Compose compiler makes of it, inside its own replace
// group (the compiled form of slot?.invoke() in a composable; w is its R8 name).
package unnamed;

public final class SlotInvoker {
    private SlotInvoker() {
    }

    public static void w(int changed, kotlin.jvm.functions.Function2 slot, androidx.compose.runtime.Composer composer, boolean isNode) {
        slot.invoke(composer, changed);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}
