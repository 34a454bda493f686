/*
 * Holds a bank button's label, primary flag, loading and enabled state, alpha used when disabled,
 * and click action. It is built once and only read through getters.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BankButton {
   public static final int $stable = 0;
   private final float disabledAlpha;
   private final boolean enabled;
   private final boolean loading;
   private final boolean primary;
   private final Function0 onClick;
   private final String text;

   // Applies the defaults selected by the bits of mask
   public BankButton(String text, boolean primary, boolean loading, boolean enabled, float disabledAlpha, Function0 onClick, int mask, DefaultConstructorMarker marker) {
      // Bits 1 and 2 are ignored, so text, primary and onClick are always taken as passed; mask 28
      // (4+8+16) gives loading false, enabled true and disabledAlpha 0.5.
      this(text, primary, (mask & 4) != 0 ? false : loading, (mask & 8) != 0 ? true : enabled, (mask & 16) != 0 ? 0.5F : disabledAlpha, onClick);
   }

   public final float getDisabledAlpha() {
      return this.disabledAlpha;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }

   public final boolean getLoading() {
      return this.loading;
   }

   public final Function0 getOnClick() {
      return this.onClick;
   }

   public final boolean getPrimary() {
      return this.primary;
   }

   public final String getText() {
      return this.text;
   }

   public BankButton(String text, boolean primary, boolean loading, boolean enabled, float disabledAlpha, Function0 onClick) {
      // A null text or onClick throws NullPointerException before any field is set.
      text.getClass();
      onClick.getClass();
      this.text = text;
      this.primary = primary;
      this.loading = loading;
      this.enabled = enabled;
      this.disabledAlpha = disabledAlpha;
      this.onClick = onClick;
   }
}
