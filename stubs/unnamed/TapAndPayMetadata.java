// Stands for the Tap and Pay library's source of the API metadata its calls send.
package unnamed;

public final class TapAndPayMetadata {
    private TapAndPayMetadata() {
    }

    public static CallMetadata create() {
        return new CallMetadata();
    }
}
