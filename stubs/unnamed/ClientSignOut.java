// Stands for play-services-auth's sign-out of the registered clients: the cached account is dropped.
package unnamed;

public final class ClientSignOut {
    private ClientSignOut() {
    }

    public static void signOutClients() {
        SignInCache.clear();
    }
}
