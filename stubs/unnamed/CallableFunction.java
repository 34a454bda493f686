// Stands for kotlin.Function (the type of every function value, Function1 included).
package unnamed;

public interface CallableFunction extends kotlin.Function {
}
