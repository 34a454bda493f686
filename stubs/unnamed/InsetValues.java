// Stands for androidx.core.graphics.Insets (it wraps one).
package unnamed;

import androidx.core.graphics.Insets;

public final class InsetValues {
    public final Insets insets;

    private InsetValues(Insets insets) {
        this.insets = insets;
    }

    public static InsetValues of(android.graphics.Insets insets) {
        return new InsetValues(Insets.toCompatInsets(insets));
    }

    @Override
    public String toString() {
        return insets.toString();
    }
}
