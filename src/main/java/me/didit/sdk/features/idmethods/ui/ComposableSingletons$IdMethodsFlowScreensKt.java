/*
 * Keeps eleven jn0 wrappers, one for each IdMethodsFlowPreview singleton. They are built once in
 * the static initializer and exposed through one getter per field. Each wrapper gets its own
 * distinct int and false, and each getter returns the same object on every call. The field numbers
 * do not follow the preview numbers: lambda1 wraps preview 1, lambda2 through lambda9 wrap
 * previews 4 through 11, and lambda10 and lambda11 wrap previews 2 and 3.
 */
package me.didit.sdk.features.idmethods.ui;

import kotlin.jvm.functions.Function2;
import unnamed.jn0;

public final class ComposableSingletons$IdMethodsFlowScreensKt {
  public static final ComposableSingletons$IdMethodsFlowScreensKt INSTANCE = new ComposableSingletons$IdMethodsFlowScreensKt();
  /**
   * The fields are private static and are assigned only in the static block below, so a getter
   * called after class initialization never returns null.
   */
  private static Function2 lambda1;
  private static Function2 lambda10;
  private static Function2 lambda11;
  private static Function2 lambda2;
  private static Function2 lambda3;
  private static Function2 lambda4;
  private static Function2 lambda5;
  private static Function2 lambda6;
  private static Function2 lambda7;
  private static Function2 lambda8;
  private static Function2 lambda9;

  static {
    // The fields are filled in the order of the table in the class comment. To find the wrapper
    // for a given preview, look it up in that table rather than by matching numbers.
    IdMethodsFlowPreview1 idMethodsFlowPreview1 = IdMethodsFlowPreview1.INSTANCE;
    lambda1 = new jn0(-1503933639, false, idMethodsFlowPreview1);
    IdMethodsFlowPreview4 idMethodsFlowPreview4 = IdMethodsFlowPreview4.INSTANCE;
    lambda2 = new jn0(-141263553, false, idMethodsFlowPreview4);
    IdMethodsFlowPreview5 idMethodsFlowPreview5 = IdMethodsFlowPreview5.INSTANCE;
    lambda3 = new jn0(1414631240, false, idMethodsFlowPreview5);
    IdMethodsFlowPreview6 idMethodsFlowPreview6 = IdMethodsFlowPreview6.INSTANCE;
    lambda4 = new jn0(1897067759, false, idMethodsFlowPreview6);
    IdMethodsFlowPreview7 idMethodsFlowPreview7 = IdMethodsFlowPreview7.INSTANCE;
    lambda5 = new jn0(243067465, false, idMethodsFlowPreview7);
    IdMethodsFlowPreview8 idMethodsFlowPreview8 = IdMethodsFlowPreview8.INSTANCE;
    lambda6 = new jn0(-230661094, false, idMethodsFlowPreview8);
    IdMethodsFlowPreview9 idMethodsFlowPreview9 = IdMethodsFlowPreview9.INSTANCE;
    lambda7 = new jn0(-559872637, false, idMethodsFlowPreview9);
    IdMethodsFlowPreview10 idMethodsFlowPreview10 = IdMethodsFlowPreview10.INSTANCE;
    lambda8 = new jn0(237266595, false, idMethodsFlowPreview10);
    IdMethodsFlowPreview11 idMethodsFlowPreview11 = IdMethodsFlowPreview11.INSTANCE;
    lambda9 = new jn0(-1045004815, false, idMethodsFlowPreview11);
    // lambda10 and lambda11 are filled last, from previews 2 and 3. Moving or renumbering a
    // preview means updating this mapping and any caller that relies on it.
    IdMethodsFlowPreview2 idMethodsFlowPreview2 = IdMethodsFlowPreview2.INSTANCE;
    lambda10 = new jn0(-196054369, false, idMethodsFlowPreview2);
    IdMethodsFlowPreview3 idMethodsFlowPreview3 = IdMethodsFlowPreview3.INSTANCE;
    lambda11 = new jn0(-1918482187, false, idMethodsFlowPreview3);
  }

  public final Function2 getLambda_1$sdk_core_release() {
    return lambda1;
  }

  /**
   * Returns the wrapper for IdMethodsFlowPreview2, not for a tenth preview.
   */
  public final Function2 getLambda_10$sdk_core_release() {
    return lambda10;
  }

  /**
   * Returns the wrapper for IdMethodsFlowPreview3.
   */
  public final Function2 getLambda_11$sdk_core_release() {
    return lambda11;
  }

  /**
   * Returns the wrapper for IdMethodsFlowPreview4, because lambda2 is filled from preview 4.
   */
  public final Function2 getLambda_2$sdk_core_release() {
    return lambda2;
  }

  public final Function2 getLambda_3$sdk_core_release() {
    return lambda3;
  }

  public final Function2 getLambda_4$sdk_core_release() {
    return lambda4;
  }

  public final Function2 getLambda_5$sdk_core_release() {
    return lambda5;
  }

  public final Function2 getLambda_6$sdk_core_release() {
    return lambda6;
  }

  public final Function2 getLambda_7$sdk_core_release() {
    return lambda7;
  }

  public final Function2 getLambda_8$sdk_core_release() {
    return lambda8;
  }

  public final Function2 getLambda_9$sdk_core_release() {
    return lambda9;
  }
}
