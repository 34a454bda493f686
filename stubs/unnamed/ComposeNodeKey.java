// Stands for kotlin.jvm.functions.Function2 as one of ComposeUiNode's setters (one more name; see ComposeLambda);
// TOP is the alignment Arrangement.spacedBy(space) hands to SpacedAligned: none.
package unnamed;

public interface ComposeNodeKey extends kotlin.jvm.functions.Function2 {
    ComposeNodeKey TOP = null;
}
