// Stands for the JsonReader kinds (23, 24) of src/main/java/unnamed/LambdaDispatcher.java, a merged
// no-argument lambda group whose other kinds need most of the SDK, so it is left out for now.
// Delete this file when that one is built.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import me.didit.sdk.autodetection.tinydetect.document.JsonReader;

public final class LambdaDispatcher implements ActionCallback {
    private final Object first;
    private final Object second;
    private final byte id;

    public LambdaDispatcher(Object first, Object second, byte id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 23:
                return JsonReader.invokeReadObjectEntry((JsonReader) first, (LinkedHashMap) second);
            case 24:
                return JsonReader.invokeReadArrayItem((ArrayList) first, (JsonReader) second);
            default:
                throw new IllegalStateException("LambdaDispatcher kind " + id);
        }
    }
}
