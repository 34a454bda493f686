// Stands for the SDK's compiled two-argument lambdas (an R8 lambda group; kind 2 is ReviewField's label formatter:
// a string resource with its format arguments).
package unnamed;

import android.content.res.Resources;
import me.didit.sdk.features.document.review.DataReviewScreenKt;

public final class ResourceStringLambda implements BinaryFunction {
    private final Resources resources;

    public ResourceStringLambda(Resources resources, byte kind) {
        this.resources = resources;
    }

    @Override
    public Object invoke(Object id, Object args) {
        return DataReviewScreenKt.resourceString(resources, ((Number) id).intValue(), (Object[]) args);
    }
}
