// Stands for the config a Dagger factory hands to ContextService (unidentified; no member is read).
package unnamed;

public final class ServiceConfig {
}
