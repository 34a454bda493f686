// Stands for kotlin.jvm.functions.Function2 as one of ComposeUiNode's setters (one more name; see ue).
package unnamed;

public interface SetterBlock extends LayoutLambda {
    /** The alignment Arrangement.spacedBy(space) hands to SpacedAligned: none. */
    SetterBlock ALIGN_HORIZONTALLY = null;
}
