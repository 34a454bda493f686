// Stands for androidx.compose.runtime.ComposerKt's no-branch error: what a when over an enum throws
// inside a composable when no branch matches (the compiler's NoWhenBranchMatchedException).
package unnamed;

public final class ComposerErrors {
    private ComposerErrors() {
    }

    public static RuntimeException noBranchMatched(int key, androidx.compose.runtime.Composer composer, boolean unused) {
        return ComposeRuntime.invalidBranch(key, composer, unused);
    }
}
