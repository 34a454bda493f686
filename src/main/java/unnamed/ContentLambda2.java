/*
 * Defers a SelectionControl call so it can run later with a composer, reusing the checked state,
 * modifier, enabled flag and colors captured at construction.
 */
package unnamed;

public final class ContentLambda2 extends LambdaBase implements TwoArgFunction {
   public final boolean checked;
   public final Modifier modifier;
   public final boolean enabled;
   public final SelectionColors colors;
   public final int changed;

   public ContentLambda2(boolean checked, Modifier modifier, boolean enabled, SelectionColors colors, int changed) {
      super(2);
      this.checked = checked;
      this.modifier = modifier;
      this.enabled = enabled;
      this.colors = colors;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flags) {
      Composer composer = (Composer)composerArg;
      ((Number)flags).intValue();
      // The incoming flags are ignored. The stored changed mask, with its lowest bit set, is
      // passed through ChangedFlags.update instead.
      int updated = ChangedFlags.update(this.changed | 1);
      SelectionControlKt.SelectionControl(this.checked, this.modifier, this.enabled, this.colors, composer, updated);
      return Unit.INSTANCE;
   }
}
