// Stands for a modifier node that takes a colour and says whether it is still valid (unidentified).
package unnamed;

public interface ColorSetter {
    boolean isValid();

    void setColor(long color);
}
