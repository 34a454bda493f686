// Stands for the scope a NamedInstance is created in (unidentified library).
package unnamed;

public class InstanceScope {
}
