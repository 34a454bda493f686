package unnamed;

/**
 * Joins BaseService and ServiceScope into one interface that exposes a shared default instance.
 */
public interface CombinedService extends BaseService, ServiceScope {

    ServiceDefaults DEFAULT = ServiceDefaults.INSTANCE;

}
