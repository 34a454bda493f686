/*
 * Packs the arguments of a bank footer composable into one two-argument function, so it can be
 * called later with a composer and change flags. The kind byte picks which of two footer functions
 * gets the captured values.
 */
package unnamed;

import java.util.List;

import me.didit.sdk.features.bank.ui.BankComponentsKt;
import me.didit.sdk.features.bank.ui.BankNote;

public final class BankComponentLambda implements TwoArgFunction {
   public final byte kind;
   public final BankNote note;
   public final List items;
   public final boolean enabled;
   public final int extraPadding;
   public final int arrowSize;


   public BankComponentLambda(BankNote note, List list, boolean enabled, int extraPadding, int arrowSize, byte kind) {
      this.kind = kind;
      this.note = note;
      this.items = list;
      this.enabled = enabled;
      this.extraPadding = extraPadding;
      this.arrowSize = arrowSize;
   }

   @Override
   public Object invoke(Object arg1, Object arg2) {
      // Kind 0 calls updateBankFooter. Every other kind value falls through to
      // updateBankFooterSecond, with the same note, items, enabled flag, padding and arrow size.
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) arg1;
            int changed = (Integer) arg2;
            return BankComponentsKt.updateBankFooter(this.note, this.items, this.enabled, this.extraPadding, this.arrowSize, composer, changed);
         }
         default: {
            Composer composer = (Composer) arg1;
            int changed = (Integer) arg2;
            return BankComponentsKt.updateBankFooterSecond(this.note, this.items, this.enabled, this.extraPadding, this.arrowSize, composer, changed);
         }
      }
   }
}
