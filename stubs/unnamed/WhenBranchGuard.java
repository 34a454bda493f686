// Stands for kotlin.NoWhenBranchMatchedException, thrown where a when over an enum matches no branch.
package unnamed;

public final class WhenBranchGuard {
    private WhenBranchGuard() {
    }

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
