// Stands for an R8-merged class that ContextService is made with (unidentified; no member is read).
package unnamed;

public final class OwnershipToken {
    public OwnershipToken(byte kind) {
    }
}
