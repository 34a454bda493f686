package me.didit.sdk.features.bank;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Closes the captured launcher on dispose. When the launcher is null, which happens without a
 * result registry, dispose does nothing.
 */
public final class BankRedirectLauncherKt$rememberBankRedirectLauncher$lambda$4$lambda$3$$inlined$onDispose$1
      implements DisposableEffectResult {
   final BankRedirectLauncher $launcher$inlined;

   public BankRedirectLauncherKt$rememberBankRedirectLauncher$lambda$4$lambda$3$$inlined$onDispose$1(BankRedirectLauncher launcher) {
      $launcher$inlined = launcher;
   }

   @Override
   public void dispose() {
      BankRedirectLauncher launcher = $launcher$inlined;
      if (launcher != null) {
         launcher.close();
      }
   }
}
