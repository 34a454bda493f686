// Stands for androidx.compose.animation.core.Easing (a fraction to a fraction).
package unnamed;

public interface FloatTransform {
    float transform(float fraction);
}
