/*
 * Ends an active gesture state: clears its active flag, stores the given start and end, then
 * passes the updated state to the callback's current handler.
 */
package unnamed;

public final class ResetStateAction extends LambdaBase implements NoArgFunction {

   public final GestureNode node;
   public final long start;
   public final long end;
   public final CallbackRef callback;

   public ResetStateAction(GestureNode node, long start, long end, CallbackRef callback) {
      super(0);
      this.node = node;
      this.start = start;
      this.end = end;
      this.callback = callback;
   }

   @Override
   public Object invoke() {
      this.node.getState().active = false;
      this.node.getState().start = this.start;
      this.node.getState().end = this.end;
      // The holder may be empty, in which case only the state changes.
      ActionsHolder handler = this.callback.holder.get();
      if(handler != null) {
         handler.invoke(this.node.getState());
      }

      return Unit.INSTANCE;
   }
}
