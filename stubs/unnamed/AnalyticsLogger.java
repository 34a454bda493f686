// Stands for the subscriber AnalyticsInitializer registers: its factory and kind.
package unnamed;

public final class AnalyticsLogger {
    public final SubscriberFactory factory;
    public final byte kind;

    public AnalyticsLogger(SubscriberFactory factory, byte kind) {
        this.factory = factory;
        this.kind = kind;
    }
}
