/*
 * Draws the ic_bank_lock drawable through j82.b, tinted with the surface colour from ThemeManager,
 * as a single stateless instance. The generic invoke casts its two arguments and hands them to the
 * typed invoke.
 */
package me.didit.sdk.features.bank.ui;

import androidx.compose.foundation.layout.d;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.c15;
import unnamed.gs5;
import unnamed.j82;
import unnamed.jo0;
import unnamed.qo0;
import unnamed.w13;

final class BankAccountFormLambda1 implements Function2 {
   public static final BankAccountFormLambda1 INSTANCE = new BankAccountFormLambda1();

   public BankAccountFormLambda1() {
   }

   public final void invoke(jo0 composer, int changed) {
      // The drawing runs unless the low two bits of changed equal 2 and D() returns true. In that
      // case U() is called instead and nothing is drawn.
      if ((changed & 3) != 2 || !((qo0) composer).D()) {
         j82.b(gs5.b(R.drawable.ic_bank_lock, composer, 0), null, d.o(w13.a, 18.0F), ThemeManager.INSTANCE.getSurface1_0d7_KjU(), composer, 432);
      } else {
         ((qo0) composer).U();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((jo0) composer, ((Number) changed).intValue());
      return c15.a;
   }
}
