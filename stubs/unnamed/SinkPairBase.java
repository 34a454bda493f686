// Stands for the base of the record class BufferPair (no members of its own; unidentified).
package unnamed;

public abstract class SinkPairBase {
}
