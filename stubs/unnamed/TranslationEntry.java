// Stands for Compose ui's SemanticsNodeWithAdjustedBounds (its node).
package unnamed;

public final class TranslationEntry {
    public final ViewNode node;

    public TranslationEntry(ViewNode node) {
        this.node = node;
    }
}
