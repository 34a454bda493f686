// Stands for the value predicate of the library PredicateMapper comes from (unidentified).
package unnamed;

public interface ValuePredicate {
    boolean matches(Object value);
}
