// Stands for androidx.compose.ui.text.AnnotatedString made from plain text (the text it reads as).
package unnamed;

public final class AnnotatedText implements CharSequence {
    private final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text;
    }
}
