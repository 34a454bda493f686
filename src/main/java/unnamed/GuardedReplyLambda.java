package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Answers the sign call with its value, once: later answers (prompt or error path) are dropped. */
public final class GuardedReplyLambda implements ActionsHolder {
    private final AtomicBoolean replied;
    private final ReplyResult result;

    public GuardedReplyLambda(AtomicBoolean replied, ReplyResult result, byte kind) {
        this.replied = replied;
        this.result = result;
    }

    @Override
    public Object invoke(Object value) {
        if (replied.compareAndSet(false, true)) {
            result.success(value);
        }
        return UnitValue.INSTANCE;
    }
}
