// Stands for the SDK's compiled onDrawWithContent block of CachedDrawingKt (an R8 lambda group; kind 0 only): hands the
// content scope to the draw lambda it wraps.
package unnamed;

public final class ContentDrawLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    private final kotlin.jvm.functions.Function1 draw;

    public ContentDrawLambda(kotlin.jvm.functions.Function1 draw, byte kind) {
        this.draw = draw;
    }

    @Override
    public Object invoke(Object contentScope) {
        return draw.invoke(contentScope);
    }
}
