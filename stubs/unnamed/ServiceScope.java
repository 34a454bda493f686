// Stands for the second service type CombinedService joins (unidentified).
package unnamed;

public interface ServiceScope {
}
