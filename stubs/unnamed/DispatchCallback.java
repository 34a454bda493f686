// Stands for a one-method callback R8 merged with TaggedDelegate's other kinds (unidentified): it is handed a target.
package unnamed;

public interface DispatchCallback {
    void dispatch(DispatchTarget target);
}
