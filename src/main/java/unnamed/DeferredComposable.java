/*
 * Captures the arguments of one composable call so it can be rerun later. The constructor used
 * fixes kind, and invoke passes the stored fields, plus the composer and change flags it receives,
 * to the matching restart function.
 */
package unnamed;

import me.didit.sdk.features.signature.ui.SignatureUiJoinKt;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.components.VfBlocksKt;

public final class DeferredComposable implements BinaryFunction {
   /**
    * 0 selects restartGhostButton, 1 selects restartSignatureConsent, and any other value (2 here)
    * selects restartVfHead.
    */
   public final byte kind;
   public final String title;
   /**
    * Its type depends on kind: ActionCallback for 0, ActionsHolder for 1, String for 2; invoke
    * casts it to match.
    */
   public final Object content;
   public final boolean enabled;
   /**
    * Modifier2 for kinds 0 and 1, Insets for kind 2.
    */
   public final Object options;
   public final boolean visible;
   public final int widthDp;
   public final int heightDp;

   public DeferredComposable(boolean enabled, boolean visible, ActionsHolder content, String title, Modifier2 options, int widthDp, int heightDp) {
      this.kind = 1;
      this.enabled = enabled;
      this.visible = visible;
      this.content = content;
      this.title = title;
      this.options = options;
      this.widthDp = widthDp;
      this.heightDp = heightDp;
   }

   public DeferredComposable(String title, String content, boolean enabled, Insets options, boolean visible, int widthDp, int heightDp) {
      this.kind = 2;
      this.title = title;
      this.content = content;
      this.enabled = enabled;
      this.options = options;
      this.visible = visible;
      this.widthDp = widthDp;
      this.heightDp = heightDp;
   }

   public DeferredComposable(String title, ActionCallback content, Modifier2 options, boolean enabled, boolean visible, int widthDp, int heightDp) {
      this.kind = 0;
      this.title = title;
      this.content = content;
      this.options = options;
      this.enabled = enabled;
      this.visible = visible;
      this.widthDp = widthDp;
      this.heightDp = heightDp;
   }

   /**
    * composer must be a Composer and changed an Integer, or the casts throw ClassCastException;
    * the callee's result is returned unchanged.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0:
           return ProblemScreenKt.restartGhostButton(
              this.title,
              (ActionCallback)this.content,
              (Modifier2)this.options,
              this.enabled,
              this.visible,
              this.widthDp,
              this.heightDp,
              (Composer)composer,
              (Integer)changed
           );
         case 1:
           return SignatureUiJoinKt.restartSignatureConsent(
              this.enabled,
              this.visible,
              (ActionsHolder)this.content,
              this.title,
              (Modifier2)this.options,
              this.widthDp,
              this.heightDp,
              (Composer)composer,
              (Integer)changed
           );
         default:
           return VfBlocksKt.restartVfHead(this.title, (String)this.content, this.enabled, (Insets)this.options, this.visible, this.widthDp, this.heightDp, (Composer)composer, (Integer)changed);
      }
   }
}
