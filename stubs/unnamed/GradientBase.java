// Stands for an SVG gradient element's base: its tag name.
package unnamed;

public abstract class GradientBase {
    public abstract String tagName();
}
