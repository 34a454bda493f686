// Stands for Play services' ClientSettings (as a GmsClient is made with them; no member is called).
package unnamed;

public final class ClientConfig {
}
