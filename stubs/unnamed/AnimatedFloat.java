// Stands for androidx.compose.runtime.State<Float> as an animated value (one more name).
package unnamed;

public final class AnimatedFloat {
    private final androidx.compose.runtime.State<Float> real;

    public AnimatedFloat(androidx.compose.runtime.State<Float> real) {
        this.real = real;
    }

    public Object getValue() {
        return real.getValue();
    }
}
