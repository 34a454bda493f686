// Stands for kotlin.jvm.functions.Function2 as one of ComposeUiNode's setters (one more name; see ue).
package unnamed;

public interface Setter extends kotlin.jvm.functions.Function2 {
    /** The alignment Arrangement.spacedBy(space) hands to SpacedAligned: none. */
    Setter ARRANGEMENT_ALIGN = null;
}
