// Stands for the boxed level an OptionSpec is ranked by in OptionRanks.levelOrder.
package unnamed;

public final class OptionLevel {
    public final int level;

    public OptionLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OptionLevel && ((OptionLevel) other).level == level;
    }

    @Override
    public int hashCode() {
        return level;
    }
}
