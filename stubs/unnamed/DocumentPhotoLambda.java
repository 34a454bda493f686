// Stands for the SDK's compiled restart lambda of DocumentPhoto (an R8 lambda group, kind 0): recompose the photo
// with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.DocumentProgressScreensKt;

public final class DocumentPhotoLambda implements BinaryFunction {
    private final PhotoSource photo;
    private final float width;
    private final int changed;

    public DocumentPhotoLambda(PhotoSource photo, float width, int changed, byte kind) {
        this.photo = photo;
        this.width = width;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return DocumentProgressScreensKt.invokeDocumentPhoto(photo, width, changed, (Composer) composer, ((Number) force).intValue());
    }
}
