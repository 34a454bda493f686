// Stands for the SDK's compiler-made Comparator lambda group; kind 4 is TinyDocumentDetector's.
package unnamed;

import java.util.Comparator;

import me.didit.sdk.autodetection.tinydetect.document.CandidateComparator;
import me.didit.sdk.autodetection.tinydetect.document.TinyDocumentDetector;

public final class ComparatorAdapter implements Comparator<Object> {
    private final Object function;
    private final byte id;

    public ComparatorAdapter(Object function, byte id) {
        this.function = function;
        this.id = id;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (id) {
            case 4:
                return TinyDocumentDetector.invokeCompareWith((CandidateComparator) function, first, second);
            default:
                throw new IllegalStateException("ComparatorAdapter kind " + id);
        }
    }
}
