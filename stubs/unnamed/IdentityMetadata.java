// Stands for Play services Identity's source of the API metadata its calls send.
package unnamed;

public final class IdentityMetadata {
    private IdentityMetadata() {
    }

    public static CallMetadata create() {
        return new CallMetadata();
    }
}
