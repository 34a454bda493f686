/*
 * Implements a two-argument function that draws a ProblemMark with the ic_vf_life_buoy icon,
 * NEUTRAL tone and 72. It skips drawing only when (i & 3) == 2 and D() is true.
 */
package me.didit.sdk.features.idmethods.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.components.ProblemTone;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class IdMethodsFlowPreview2 implements Function2 {
  public static final IdMethodsFlowPreview2 INSTANCE = new IdMethodsFlowPreview2();

  public IdMethodsFlowPreview2() {
  }

  public final void invoke(jo0 composer, int i) {
    if ((i & 3) == 2) {
      qo0 composerImpl = (qo0) composer;
      if (composerImpl.D()) {
        composerImpl.U();
        return;
      }
    }
    // The icon comes from the generated R class, so renaming ic_vf_life_buoy breaks this line at
    // compile time.
    ProblemScreenKt.ProblemMark_6a0pyJM(R.drawable.ic_vf_life_buoy, ProblemTone.NEUTRAL, 72.0F, (unnamed.Composer) composer, 432, 0);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    invoke((jo0) obj, ((Number) obj2).intValue());
    return c15.a;
  }
}
