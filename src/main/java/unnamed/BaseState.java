/*
 * Abstract base giving subclasses one public, mutable integer state field.
 */
package unnamed;

public abstract class BaseState {

  public int state;
}
