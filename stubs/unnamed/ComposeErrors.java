// The compiled form of a when without a matching branch in a composable: an empty replace group, then
// kotlin.NoWhenBranchMatchedException (see ComposeHelpers.invalidBranch).
package unnamed;

public final class ComposeErrors {
    private ComposeErrors() {
    }

    public static RuntimeException noBranchMatched(int key, androidx.compose.runtime.Composer composer, boolean unused) {
        return ComposeHelpers.invalidBranch(key, composer, unused);
    }
}
