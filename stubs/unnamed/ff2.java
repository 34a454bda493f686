// Stands for Play Integrity's IntegrityManagerFactory. DeviceIdentifier only names it for reflection; the classic
// request it would make is not served here, so it has no members and the lookup finds none.
package unnamed;

public final class ff2 {
    private ff2() {}
}
