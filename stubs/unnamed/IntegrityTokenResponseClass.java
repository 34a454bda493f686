// Stands for Play Integrity's IntegrityTokenResponse (DeviceIdentifier named it hf2, a name the
// Compose code also uses for another class). Only named for reflection; the classic request it
// would answer is not served here, so it has no members and the lookup finds none.
package unnamed;

public final class IntegrityTokenResponseClass {
    private IntegrityTokenResponseClass() {}
}
