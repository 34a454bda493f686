/*
 * Implements a two-argument function that draws a FlowSpinner from FlowShellKt with 56 and 3 as
 * floats and two 0L longs. It skips drawing when (i & 3) == 2 and D() is true.
 */
package me.didit.sdk.features.idmethods.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.FlowShellKt;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class IdMethodsFlowPreview4 implements Function2 {
  public static final IdMethodsFlowPreview4 INSTANCE = new IdMethodsFlowPreview4();

  public IdMethodsFlowPreview4() {
  }

  public final void invoke(jo0 composer, int i) {
    if ((i & 3) == 2) {
      qo0 composerImpl = (qo0) composer;
      if (composerImpl.D()) {
        composerImpl.U();
        return;
      }
    }
    // Unlike the ProblemScreenKt previews, this passes the jo0 composer without a cast.
    FlowShellKt.FlowSpinner_JH7Rf_E(56.0F, 3.0F, 0L, 0L, composer, 54, 12);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    invoke((jo0) obj, ((Number) obj2).intValue());
    return c15.a;
  }
}
