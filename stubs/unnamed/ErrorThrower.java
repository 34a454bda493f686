// Stands for kotlin.NoWhenBranchMatchedException (thrown where a when over an enum meets no branch).
package unnamed;

public final class ErrorThrower {
    private ErrorThrower() {
    }

    public static void throwNoMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
