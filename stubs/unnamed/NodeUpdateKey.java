// Stands for kotlin.jvm.functions.Function2 as one of ComposeUiNode's setters (one more name; see ComposeLambda);
// SPACED_ALIGNMENT is the alignment Arrangement.spacedBy(space) hands to SpacedAligned: none.
package unnamed;

public interface NodeUpdateKey extends kotlin.jvm.functions.Function2 {
    NodeUpdateKey SPACED_ALIGNMENT = null;
}
