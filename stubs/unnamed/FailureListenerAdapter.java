// Stands for Play services' BaseGmsClient connection-failure adapter (the listener it hands on to).
package unnamed;

public class FailureListenerAdapter {
    public final Object listener;

    public FailureListenerAdapter(Object listener) {
        this.listener = listener;
    }
}
