/*
 * Abstract event type that adds no members to AbstractEvent.
 */
package unnamed;

public abstract class BaseEvent extends AbstractEvent {
}
