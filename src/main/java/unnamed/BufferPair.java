/*
 * Holds two separate ByteSink instances, created along with each pair.
 */
package unnamed;

public final class BufferPair extends SinkPairBase {
   public final ByteSink first = new ByteSink();
   public final ByteSink second = new ByteSink();
}
