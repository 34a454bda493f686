// Stands for Kotlin's Int.plus, chained over four operands.
package unnamed;

public final class NeighborSum {
    private NeighborSum() {
    }

    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }
}
