// Stands for kotlin.NoWhenBranchMatchedException, thrown where a when over an enum matches no branch.
package unnamed;

public final class NoBranchError {
    private NoBranchError() {
    }

    public static void raise() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
