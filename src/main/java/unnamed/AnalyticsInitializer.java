/*
 * Registers an AnalyticsLogger with the default hub's registry, under a fresh context, the first
 * time this class is initialized.
 */
package unnamed;

public abstract class AnalyticsInitializer {
    public static volatile AnalyticsState state;

    static {
        AnalyticsHub hub = AnalyticsHub.DEFAULT;
        AnalyticsContext context = AnalyticsContext.create();
        SubscriberFactory factory = new SubscriberFactory((byte) 1);
        hub.registry.subscribe(context, new AnalyticsLogger(factory, (byte) 1));
    }
}
