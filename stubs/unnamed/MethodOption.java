// Stands for an ID-method choice the ID methods view reports (a compiler capture).
package unnamed;

public class MethodOption {
}
