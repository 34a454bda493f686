package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failed wallet task answers the call as the call answers when there is nothing to show: kind 4
 * (viewToken) false, kind 5 (deviceToken) null.
 */
public final class FailureListenerLambda implements OnFailureListener {
    private final ChannelResultImpl result;
    private final byte kind;

    public FailureListenerLambda(ChannelResultImpl result, byte kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        result.success(kind == 4 ? Boolean.FALSE : null);
    }
}
