// Stands for the element base ConstantTrueValue extends (unidentified).
package unnamed;

public abstract class ElementBase {
}
