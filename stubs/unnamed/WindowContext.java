// Stands for the executor a window layout listener is called on (androidx.window's callback
// executor).
package unnamed;

public interface WindowContext extends java.util.concurrent.Executor {
}
