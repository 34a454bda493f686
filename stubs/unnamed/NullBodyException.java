// Stands for kotlin.KotlinNullPointerException (retrofit's await on a null body).
package unnamed;

public class NullBodyException extends NullPointerException {
    public NullBodyException(String message) {
        super(message);
    }
}
