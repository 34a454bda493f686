// Stands for kotlin.reflect.KFunction, the type of a remembered bound function reference (see FunctionReference).
package unnamed;

public interface FunctionWrapper extends kotlin.reflect.KFunction {
}
