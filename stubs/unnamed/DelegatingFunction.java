// Stands for kotlin.jvm.internal.FunctionAdapter (a SAM wrapper's function), whose function is a
// CallableFunction.
package unnamed;

public interface DelegatingFunction extends kotlin.jvm.internal.FunctionAdapter {
    @Override
    CallableFunction getFunctionDelegate();
}
