// Stands for the sink contract NullSink fulfils with no members of its own (unidentified).
package unnamed;

public interface SinkContract {
}
