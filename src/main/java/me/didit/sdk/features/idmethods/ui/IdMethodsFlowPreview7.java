/*
 * Implements a two-argument function that draws a ProblemMark with the ic_vf_wallet icon and
 * REVIEW tone. It skips drawing only when (i & 3) == 2 and D() is true.
 */
package me.didit.sdk.features.idmethods.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.components.ProblemTone;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class IdMethodsFlowPreview7 implements Function2 {
  public static final IdMethodsFlowPreview7 INSTANCE = new IdMethodsFlowPreview7();

  public IdMethodsFlowPreview7() {
  }

  public final void invoke(jo0 composer, int i) {
    if ((i & 3) == 2) {
      qo0 composerImpl = (qo0) composer;
      if (composerImpl.D()) {
        composerImpl.U();
        return;
      }
    }
    // Passes 0.0F as the third argument and 48 and 4 as the last two ints, where the 72-sized
    // marks pass 72.0F, 432 and 0.
    ProblemScreenKt.ProblemMark_6a0pyJM(R.drawable.ic_vf_wallet, ProblemTone.REVIEW, 0.0F, (unnamed.Composer) composer, 48, 4);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    invoke((jo0) obj, ((Number) obj2).intValue());
    return c15.a;
  }
}
