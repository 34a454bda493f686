// Stands for kotlin.reflect.KFunction, the type of a bound function reference (zz1).
package unnamed;

public interface gi2 {
}
