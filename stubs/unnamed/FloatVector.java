// Stands for androidx.compose.animation.core.AnimationVector1D (one float), whose value the compiled code reads as a field.
package unnamed;

public final class FloatVector {
    public float value;

    public FloatVector(float value) {
        this.value = value;
    }
}
