// Stands for kotlin.jvm.functions.Function2 as one of ComposeUiNode's setters (one more name; see ue).
package unnamed;


public interface LayoutLambda extends Setter {
    /** The alignment Arrangement.spacedBy(space) hands to SpacedAligned: none. */
    LayoutLambda rowSpacingAlignment = null;

    /** The same alignment under the column's R8 name: none. */
    LayoutLambda l = null;

    /** The same no-alignment argument of spacedBy, under the name CompanyCard reads. */
    LayoutLambda HORIZONTAL_ALIGN = null;
}
