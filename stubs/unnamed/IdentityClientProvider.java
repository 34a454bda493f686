// Stands for google_sign_in_android's provider of Play services' Identity clients (no member is called).
package unnamed;

public interface IdentityClientProvider {
}
