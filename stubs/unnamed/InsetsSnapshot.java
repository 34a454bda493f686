// Stands for androidx.core's WindowInsetsCompat as InsetsCallback passes it on (no member is read).
package unnamed;

public final class InsetsSnapshot {
}
