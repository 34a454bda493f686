package unnamed;

public final class RetryingContinuation extends BaseContinuation {
   public Object result;
   public int label;
   public Owner owner;
   public Job job;
   public int attempts;
   public final SuspendFunction function;

   public RetryingContinuation(SuspendFunction function, ActionResult completion) {
      super(completion);
      this.function = function;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit so the function knows it is being resumed.
      this.label |= Integer.MIN_VALUE;
      // Re-enters the function with this continuation, so it picks up from the saved label; result
      // holds the value being resumed with.
      return this.function.run(null, this);
   }
}
