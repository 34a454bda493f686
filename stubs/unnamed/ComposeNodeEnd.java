// Stands for three androidx.compose.runtime.Composer group ends in a row (see GroupEnds) under one more name.
package unnamed;

public final class ComposeNodeEnd {
    private ComposeNodeEnd() {
    }

    public static void finish(ComposerImpl composer, boolean first, boolean second, boolean third) {
        GroupEnds.endGroups(composer, first, second, third);
    }
}
