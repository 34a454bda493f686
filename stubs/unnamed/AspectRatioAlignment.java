// Stands for an SVG preserveAspectRatio alignment (androidsvg's PreserveAspectRatio.Alignment).
package unnamed;

public enum AspectRatioAlignment {
    none, xMinYMin, xMidYMin, xMaxYMin, xMinYMid, xMidYMid, xMaxYMid, xMinYMax, xMidYMax, xMaxYMax
}
