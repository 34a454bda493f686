// Stands for the event ViewEventDispatcher dispatches to a view (unidentified).
package unnamed;

public interface ViewEvent {
}
