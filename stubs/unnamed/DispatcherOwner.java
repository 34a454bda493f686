// Stands for androidx.activity.OnBackPressedDispatcherOwner as its dispatcher holder is read.
package unnamed;

public interface DispatcherOwner {
    Holder getDispatcherHolder();

    /** Holds the dispatcher. */
    final class Holder {
        public final BackDispatcher dispatcher;

        public Holder(BackDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
