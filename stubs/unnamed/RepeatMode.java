// Stands for androidx.compose.animation.core.RepeatMode (one more name).
package unnamed;

public final class RepeatMode {
    public static final androidx.compose.animation.core.RepeatMode Restart = androidx.compose.animation.core.RepeatMode.Restart;

    private RepeatMode() {
    }
}
