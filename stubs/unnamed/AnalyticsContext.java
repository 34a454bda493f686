// Stands for the context a subscription to the AnalyticsHub is made in (unidentified).
package unnamed;

public final class AnalyticsContext {
    public static AnalyticsContext create() {
        return new AnalyticsContext();
    }
}
