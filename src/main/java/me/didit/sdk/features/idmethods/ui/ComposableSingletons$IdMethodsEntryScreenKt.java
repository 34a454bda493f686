package me.didit.sdk.features.idmethods.ui;

import unnamed.jn0;
import unnamed.oz1;

public final class ComposableSingletons$IdMethodsEntryScreenKt {
  public static final ComposableSingletons$IdMethodsEntryScreenKt INSTANCE = new ComposableSingletons$IdMethodsEntryScreenKt();
  private static oz1 lambda1;

  static {
    IdMethodsEntryScreenPreview idMethodsEntryScreenPreview = IdMethodsEntryScreenPreview.INSTANCE;
    // Built once at class load. The getter returns this same instance, never a new one.
    lambda1 = new jn0(-202067127, false, idMethodsEntryScreenPreview);
  }

  public final oz1 getLambda_1$sdk_core_release() {
    return lambda1;
  }
}
