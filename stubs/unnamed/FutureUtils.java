// Stands for CameraX's Futures.nonCancellationPropagating: a future with the input's outcome whose cancellation leaves the input alone.
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static ListenableFuture nonCancellable(ListenableFuture input) {
        if (input.isDone()) {
            return input;
        }
        ResolvableFuture<Object> output = ResolvableFuture.create();
        input.addListener(() -> {
            try {
                output.set(input.get());
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (CancellationException e) {
                output.cancel(false);
            } catch (InterruptedException e) {
                output.setException(e);
            }
        }, Runnable::run);
        return output;
    }
}
