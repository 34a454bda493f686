/*
 * Builds one jn0 wrapper around IdMethodsEntryScreenPreview when the class is initialized, and
 * exposes it through a getter.
 */
package me.didit.sdk.features.idmethods.ui;

import unnamed.jn0;
import unnamed.ThreeArgFunction;

public final class ComposableSingletons$IdMethodsEntryScreenKt {
  public static final ComposableSingletons$IdMethodsEntryScreenKt INSTANCE = new ComposableSingletons$IdMethodsEntryScreenKt();
  private static ThreeArgFunction lambda1;

  static {
    IdMethodsEntryScreenPreview idMethodsEntryScreenPreview = IdMethodsEntryScreenPreview.INSTANCE;
    lambda1 = new jn0(-202067127, false, idMethodsEntryScreenPreview);
  }

  /**
   * Returns the same object on every call, because the field is assigned only once, in the static
   * block.
   */
  public final ThreeArgFunction getLambda_1$sdk_core_release() {
    return lambda1;
  }
}
