// Stands for the delegate paired with ContextService (unidentified; no member is read).
package unnamed;

public final class ServiceDelegate {
}
