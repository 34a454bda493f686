// Stands for the SDK's compiled restart lambda of ReadingDocumentScreen (an R8 lambda group, kind 4): recompose the
// screen with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.DocumentProgressScreensKt;

public final class ReadingLambda implements BinaryFunction {
    private final PhotoSource photo;
    private final int changed;

    public ReadingLambda(PhotoSource photo, int changed, byte kind) {
        this.photo = photo;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return DocumentProgressScreensKt.invokeReadingDocumentScreen(photo, changed, (Composer) composer, ((Number) force).intValue());
    }
}
