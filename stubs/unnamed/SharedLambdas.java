// Stands for kotlin.jvm.functions.Function2 as one of ComposeUiNode's setters (one more name; see ue).
package unnamed;

public interface SharedLambdas extends SharedLambda {
    /** The alignment Arrangement.spacedBy(space) hands to SpacedAligned: none. */
    SharedLambdas ARRANGEMENT_ALIGNMENT = null;
    /** The alignment Arrangement.spacedBy(space) hands to SpacedAligned: none. */
    SharedLambdas spacedAlignment = null;
}
