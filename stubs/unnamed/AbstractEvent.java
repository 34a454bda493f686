// Stands for the event base BaseEvent extends (unidentified).
package unnamed;

public abstract class AbstractEvent {
}
