// Stands for kotlin.reflect.KFunction as the type of a bound function reference (FunctionReference is one).
package unnamed;

public interface ActionCallbackBox extends kotlin.reflect.KFunction {
}
