// Stands for the Kotlin compiler's throw of kotlin.NoWhenBranchMatchedException (a when without a matching branch).
package unnamed;

public final class MissingBranch {
    private MissingBranch() {}

    public static void raise() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
