// Stands for androidx.credentials.exceptions.GetCredentialException, the failure a credentials
// controller (TaskOwner) posts to its callback: a type and a message.
package unnamed;

public class TaskPayload extends Exception {
    private final String type;

    public TaskPayload() {
        this(null, null);
    }

    public TaskPayload(CharSequence message, String type) {
        super(message != null ? message.toString() : null);
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
