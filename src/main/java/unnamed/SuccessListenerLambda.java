package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/** A task's success listener that hands the result to a function. */
public final class SuccessListenerLambda implements OnSuccessListener<Object> {
    private final ActionsHolder function;

    public SuccessListenerLambda(ActionsHolder function, byte kind) {
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
