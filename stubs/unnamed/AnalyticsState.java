// Stands for the state AnalyticsInitializer publishes (unidentified).
package unnamed;

public final class AnalyticsState {
}
