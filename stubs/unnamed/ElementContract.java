// Stands for an element that is enabled or not, can be copied and may be empty (unidentified).
package unnamed;

public interface ElementContract {
    boolean isEnabled();

    ElementContract copy();

    boolean isEmpty();
}
