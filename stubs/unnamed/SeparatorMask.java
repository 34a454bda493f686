// Stands for a visual transformation inserting two separators (positions and maximum length).
package unnamed;

public class SeparatorMask {
    public final int firstBreak;
    public final int secondBreak;
    public final int maxLength;

    public SeparatorMask(int firstBreak, int secondBreak, int maxLength) {
        this.firstBreak = firstBreak;
        this.secondBreak = secondBreak;
        this.maxLength = maxLength;
    }
}
