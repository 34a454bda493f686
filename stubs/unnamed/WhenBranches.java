// Stands for kotlin.NoWhenBranchMatchedException, which a compiled exhaustive when throws when no branch matches.
package unnamed;

public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
