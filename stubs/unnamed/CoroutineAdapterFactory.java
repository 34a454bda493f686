// Stands for retrofit2's CompletableFutureCallAdapterFactory. Retrofit.Builder adds its own, so this one declines every type.
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class CoroutineAdapterFactory extends CallAdapterFactory {
    public static final CoroutineAdapterFactory INSTANCE = new CoroutineAdapterFactory();

    private CoroutineAdapterFactory() {}

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
