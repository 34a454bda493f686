// Stands for androidx.compose.ui.text.AnnotatedString.Range: one annotation of a styled text (its item and bounds).
package unnamed;

public final class TextAnnotation {
    public final Object item;
    public final int start;
    public final int end;

    public TextAnnotation(androidx.compose.ui.text.AnnotatedString.Range<?> real) {
        this.item = real.getItem();
        this.start = real.getStart();
        this.end = real.getEnd();
    }
}
