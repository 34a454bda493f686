// Stands for the unidentified node that NodeWrapperFactory wraps.
package unnamed;

public class BaseNode {
}
