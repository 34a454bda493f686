// Stands for androidx.compose.foundation.CanvasKt (Canvas(modifier, onDraw)); the draw block gets the library's scope.
package unnamed;

public final class ce6 {
    private ce6() {
    }

    public static void a(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onDraw, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(ModifierWrapper.unwrap(modifier), onDraw, composer, changed);
    }
}
