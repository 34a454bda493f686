// Stands for the InvocationHandler behind retrofit2.Retrofit.create: calls go to Retrofit's own service.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ServiceInvocationHandler implements InvocationHandler {
    private final Object service;

    public ServiceInvocationHandler(RestAdapter adapter, Class<?> serviceClass) {
        this.service = adapter.retrofit.create(serviceClass);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
