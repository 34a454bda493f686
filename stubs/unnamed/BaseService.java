// Stands for the service type CombinedService joins (unidentified).
package unnamed;

public interface BaseService {
}
