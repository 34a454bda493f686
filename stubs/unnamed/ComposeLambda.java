// Stands for kotlin.jvm.functions.Function2 as one of ComposeUiNode's setters (one more name; see ue). Also a NodeSetter (one more name).
package unnamed;

public interface ComposeLambda extends ComposeNodeSetter, NodeSetter, ComposeNodeKey, NodeUpdateKey, UiLambda, ComposeFunctions {

    /** The alignment Arrangement.spacedBy(space) hands to SpacedAligned: none. */
    ComposeLambda spacingAlignment = null;
}
