// Stands for what ValueProvider.resolve produces (unidentified).
package unnamed;

public interface ResolvedValue {
}
