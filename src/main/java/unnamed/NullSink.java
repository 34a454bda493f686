/*
 * Implements SinkContract without declaring any members, so it adds nothing beyond what the
 * interface itself defines.
 */
package unnamed;

public final class NullSink implements SinkContract {
}
