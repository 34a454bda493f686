// Stands for the static event hub AnalyticsInitializer subscribes to (unidentified): its registry
// keeps each subscriber by context.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsHub {
    public static final AnalyticsHub DEFAULT = new AnalyticsHub();

    public final Subscriptions registry = new Subscriptions();

    public static final class Subscriptions {
        public final List<Object[]> entries = new ArrayList<>();

        public synchronized void subscribe(AnalyticsContext context, AnalyticsLogger logger) {
            entries.add(new Object[] {context, logger});
        }
    }
}
