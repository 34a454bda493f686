// Stands for an SVG stroke line join (androidsvg's Style.LineJoin).
package unnamed;

public enum StrokeJoin {
    Miter, Round, Bevel
}
