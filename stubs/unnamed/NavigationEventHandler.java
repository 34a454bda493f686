// Stands for a navigation event handler added to a back dispatcher.
package unnamed;

public interface NavigationEventHandler {
}
