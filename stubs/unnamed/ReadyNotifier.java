// Stands for a state that tells its listeners once it is ready.
package unnamed;

public abstract class ReadyNotifier {
    public boolean ready;

    public abstract void dispatch();
}
