// Stands for the registry SharedState keeps (a map of entries by key).
package unnamed;

public final class Registry extends java.util.concurrent.ConcurrentHashMap<Object, Object> {
}
