// Stands for an R8-merged lambda class (with its kind) that AnalyticsInitializer hands a logger.
package unnamed;

public final class SubscriberFactory {
    public final byte kind;

    public SubscriberFactory(byte kind) {
        this.kind = kind;
    }
}
