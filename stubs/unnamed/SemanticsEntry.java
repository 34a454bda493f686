// Stands for Compose ui's SemanticsNode as the accessibility bounds comparators read it: its bounds.
package unnamed;

public interface SemanticsEntry {
    Rect bounds();
}
