// Stands for the runtime composer's group ends in a row (endReplaceGroup for a group, endNode for a node).
package unnamed;

public final class ComposerGroups {
    private ComposerGroups() {
    }

    public static void endGroups(Composer composer, boolean... nodes) {
        for (boolean node : nodes) {
            composer.end(node);
        }
    }
}
