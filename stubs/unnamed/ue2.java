// Stands for kotlin.ranges.IntProgression: its first and last bounds are read as the fields a and b.
package unnamed;

public class ue2 {
    public final int a;
    public final int b;
    private final kotlin.ranges.IntProgression progression;

    public ue2(int first, int last, int step) {
        this.progression = kotlin.ranges.IntProgression.Companion.fromClosedRange(first, last, step);
        this.a = progression.getFirst();
        this.b = progression.getLast();
    }
}
