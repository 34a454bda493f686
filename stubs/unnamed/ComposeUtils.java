// Stands for the composite key hash update of androidx.compose.runtime.Updater.set (see st0).
package unnamed;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }

    /** The end of withTransform: the canvas restored and the saved size set back. */
    public static void restore(DrawContext drawContext, long saveState) {
        drawContext.restore(saveState);
    }
}
