// Stands for kotlin.jvm.functions.Function2 as one of ComposeUiNode's setters (one more name; see ue).
package unnamed;

public interface SharedLambda extends NodeSetter {

    /** The alignment Arrangement.spacedBy(space) hands to SpacedAligned: none. */
    SharedLambda DEFAULT_ALIGNMENT = null;

    /** The same none under the NFC intro's name. */
    SharedLambda ARRANGEMENT_ALIGN = null;
}
