// Stands for kotlin.jvm.functions.Function2 as one of ComposeUiNode's setters (one more name; see ue).
package unnamed;

public interface UiLambda extends NodeSetter {
    /** The alignment Arrangement.spacedBy(space) hands to SpacedAligned: none. */
    UiLambda HORIZONTAL_ALIGNMENT = null;
}
