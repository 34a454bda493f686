// Stands for androidx.activity.compose.ManagedActivityResultLauncher.
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

public final class CaptureState {
    final ActivityResultLauncher real;

    CaptureState(ActivityResultLauncher real) {
        this.real = real;
    }

    public void launch(Object input) {
        real.launch(input);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CaptureState && ((CaptureState) other).real == real;
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
