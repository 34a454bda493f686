// Stands for kotlin.jvm.functions.Function1 (the same type as zy1, so a value of either name fits
// where the other is expected; a CallableFunction too, as every Function1 is a kotlin.Function).
package unnamed;

public interface ActionsHolder extends zy1, CallableFunction {
}
