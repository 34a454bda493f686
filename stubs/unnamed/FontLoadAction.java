// Stands for the suspend lambda AsyncFontListLoader.load runs in: each font still to load is
// loaded, and the first typeface found goes to the callback.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FontLoadAction implements Function2<Object, Continuation<Object>, Object> {
    private final FontRequest request;

    public FontLoadAction(FontRequest request, Continuation<Object> completion, byte kind) {
        this.request = request;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        for (Object font : request.fonts) {
            Object typeface = request.loader.loadFromSource((FontEntry) font);
            if (typeface != null) {
                request.onLoaded.invoke(typeface);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
