// Stands for the node whose gesture state ResetStateAction resets (unidentified library).
package unnamed;

public class GestureNode {
    private final State state = new State();

    public State getState() {
        return state;
    }

    /** The gesture's state: active, and its start and end. */
    public static final class State {
        public boolean active;
        public long start;
        public long end;
    }
}
