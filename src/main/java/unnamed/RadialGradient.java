/*
 * Holds the centre, focal point and radius of a gradient tagged radialGradient; every field starts
 * null.
 */
package unnamed;

public final class RadialGradient extends GradientBase {
    public GradientValue centerX;
    public GradientValue centerY;
    public GradientValue focalX;
    public GradientValue focalY;
    public GradientValue radius;

    @Override // unnamed.GradientBase
    public final String tagName() {
        return "radialGradient";
    }
}
