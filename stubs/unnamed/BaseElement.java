// Stands for the element base EmptyElement extends (unidentified).
package unnamed;

public abstract class BaseElement {
}
