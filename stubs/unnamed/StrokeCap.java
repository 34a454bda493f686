// Stands for an SVG stroke line cap (androidsvg's Style.LineCap).
package unnamed;

public enum StrokeCap {
    Butt, Round, Square
}
