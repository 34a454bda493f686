// Stands for androidx.compose.animation.core.RepeatMode.
package unnamed;

public final class RepeatDirection {
    public static final androidx.compose.animation.core.RepeatMode Reverse = androidx.compose.animation.core.RepeatMode.Reverse;
    public static final androidx.compose.animation.core.RepeatMode Restart = androidx.compose.animation.core.RepeatMode.Restart;

    private RepeatDirection() {
    }
}
