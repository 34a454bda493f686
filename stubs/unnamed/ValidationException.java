// Stands for the unidentified checked exception ThrowHelper.throwCustomException throws with its message.
package unnamed;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
