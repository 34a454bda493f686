/*
 * Implements a two-argument function that draws a ProblemScreenKt RunningRing with the fixed
 * floats 48 and 3. It returns early only after U() is called.
 */
package me.didit.sdk.features.idmethods.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.ProblemScreenKt;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class IdMethodsFlowPreview1 implements Function2 {
  public static final IdMethodsFlowPreview1 INSTANCE = new IdMethodsFlowPreview1();

  public IdMethodsFlowPreview1() {
  }

  public final void invoke(jo0 composer, int i) {
    // (i & 3) == 2 holds only when bit 1 is set and bit 0 is clear. A true D() then leads to U()
    // and an early return, while a false D() still draws.
    if ((i & 3) == 2) {
      qo0 composerImpl = (qo0) composer;
      if (composerImpl.D()) {
        composerImpl.U();
        return;
      }
    }
    // The composer is cast to unnamed.Composer, so any other jo0 implementation throws
    // ClassCastException here.
    ProblemScreenKt.RunningRing_i1RSzL4(48.0F, 3.0F, (unnamed.Composer) composer, 54);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    invoke((jo0) obj, ((Number) obj2).intValue());
    return c15.a;
  }
}
