/*
 * Continuation that keeps the pipeline, step, step state and label of PipelineRunner.execute
 * across a suspension.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
    public Pipeline pipeline;
    public Step step;
    public StepState stepState;
    public Object result;
    public int label;

    public SuspendingContinuation(ActionResult completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering execute with null arguments and this
        // continuation, the usual marker a coroutine state machine checks to tell a resumption
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return PipelineRunner.execute(null, null, null, this);
    }
}
