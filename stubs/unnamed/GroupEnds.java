// Stands for three androidx.compose.runtime.Composer group ends in a row (end(isNode) each: a replace group or a node).
package unnamed;

public final class GroupEnds {
    private GroupEnds() {
    }

    public static void endGroups(ComposerImpl composer, boolean first, boolean second, boolean third) {
        composer.end(first);
        composer.end(second);
        composer.end(third);
    }
}
