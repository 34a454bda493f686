// Stands for play-services-auth's in-memory cache of the signed-in account.
package unnamed;

public final class SignInCache {
    public static Object account;

    private SignInCache() {
    }

    public static void clear() {
        account = null;
    }
}
