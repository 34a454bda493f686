// Stands for retrofit2.Invocation (the service method a request came from).
package unnamed;

import java.lang.reflect.Method;

public final class InvocationTag {
    public final Method method;

    public InvocationTag(Method method) {
        this.method = method;
    }
}
