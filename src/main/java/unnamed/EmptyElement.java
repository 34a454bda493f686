/*
 * Declares a final BaseElement subtype that adds no members.
 */
package unnamed;

public final class EmptyElement extends BaseElement {
}
