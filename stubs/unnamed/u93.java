// Stands for androidx.activity.OnBackPressedCallback.
package unnamed;

public abstract class u93 extends androidx.activity.OnBackPressedCallback {
    protected u93(boolean enabled) {
        super(enabled);
    }
}
