/*
 * Implements a two-argument function with no drawing of its own. Its body matches
 * IdMethodComponentPreview and reaches D() only when (i & 3) == 2.
 */
package me.didit.sdk.features.idmethods.ui;

import kotlin.jvm.functions.Function2;
import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class IdMethodsFlowPreview5 implements Function2 {
  public static final IdMethodsFlowPreview5 INSTANCE = new IdMethodsFlowPreview5();

  public IdMethodsFlowPreview5() {
  }

  // Empty content: only lets the composer skip when nothing changed.
  public final void invoke(jo0 composer, int i) {
    if ((i & 3) == 2) {
      qo0 composerImpl = (qo0) composer;
      if (composerImpl.D()) {
        composerImpl.U();
      }
    }
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    // The typed call returns nothing, so the generic invoke always answers c15.a, even for empty
    // content.
    invoke((jo0) obj, ((Number) obj2).intValue());
    return c15.a;
  }
}
