// Stands for kotlin.jvm.functions.Function1.
package unnamed;

public interface CallbackLambda extends zy1 {
}
