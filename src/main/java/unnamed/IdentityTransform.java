/*
 * A float transform that returns its input unchanged, so 0.4 stays 0.4.
 */
package unnamed;

public final class IdentityTransform implements FloatTransform {
    @Override
    public float transform(float animationProgress) {
        return animationProgress;
    }
}
