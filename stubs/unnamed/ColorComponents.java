// Stands for androidx.compose.animation.core.AnimationVector4D (a colour's alpha, red, green and blue), holding the library's vector.
package unnamed;

import androidx.compose.animation.core.AnimationVector4D;

public final class ColorComponents {
    public final AnimationVector4D real;

    public ColorComponents(float alpha, float red, float green, float blue) {
        real = new AnimationVector4D(alpha, red, green, blue);
    }
}
