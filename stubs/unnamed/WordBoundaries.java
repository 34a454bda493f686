// Stands for Compose ui's text segment finder of word boundaries (-1 where there is none).
package unnamed;

public interface WordBoundaries {
    int previousWordEnd(int offset);

    int previousWordStart(int offset);

    int nextWordEnd(int offset);

    int nextWordStart(int offset);
}
