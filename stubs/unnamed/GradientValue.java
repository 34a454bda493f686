// Stands for an SVG length or number attribute of a gradient (unidentified).
package unnamed;

public interface GradientValue {
}
