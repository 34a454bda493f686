/*
 * Runs one dialog action chosen by kind and then closes the dialog: 0 confirms, 1 dismisses with
 * false, 2 retries and any other value skips. In each branch the action runs before the state is
 * set to CLOSED, and every branch returns Unit.
 */
package unnamed;

public final class StateResetAction extends LambdaBase implements NoArgFunction {

   public final byte kind;
   public final DialogController controller;
   public final FlowActions actions;

   public StateResetAction(DialogController controller, FlowActions actions, byte kind) {
      super(0);
      this.kind = kind;
      this.controller = controller;
      this.actions = actions;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0:
            this.actions.confirm();
            this.controller.state.setValue(DialogState.CLOSED);
            break;
         case 1:
            this.actions.dismiss(false);
            this.controller.state.setValue(DialogState.CLOSED);

            return Unit.INSTANCE;
         case 2:
            this.actions.retry();
            this.controller.state.setValue(DialogState.CLOSED);

            return Unit.INSTANCE;
         default:
            this.actions.skip();
            this.controller.state.setValue(DialogState.CLOSED);

            return Unit.INSTANCE;
      }

      return Unit.INSTANCE;
   }
}
