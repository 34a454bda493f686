// Stands for kotlin.ranges.IntRange (first..last, step 1).
package unnamed;

public final class we2 extends ue2 {
    public we2(int first, int last, int step) {
        super(first, last, step);
    }
}
