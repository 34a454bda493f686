// Stands for the scope a Resolver animates in (unidentified).
package unnamed;

public interface LayoutScope {
}
