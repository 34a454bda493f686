// Stands for kotlin.jvm.functions.Function2 as one of ComposeUiNode's setters.
package unnamed;

public interface ue extends SetterBlock {

    /** The alignment Arrangement.spacedBy(space) hands to SpacedAligned: none. */
    ue l = null;
}
