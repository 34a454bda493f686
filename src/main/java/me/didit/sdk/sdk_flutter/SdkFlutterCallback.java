/*
 * Adapts plugin completion handlers to the ActionsHolder interface: invoke forwards a result to
 * one of three plugin callbacks, chosen by kind. For kinds 0 and 1, argument holds the
 * PendingResult and value must be a VerificationResult. Any other kind gets the transaction
 * callback, with argument as a String and value as a DiditTransactionResult.
 */
package me.didit.sdk.sdk_flutter;

import me.didit.sdk.VerificationResult;
import me.didit.sdk.transactions.DiditTransactionResult;

import unnamed.ActionsHolder;
import unnamed.PendingResult;

public final class SdkFlutterCallback implements ActionsHolder {
   // Selects which plugin callback invoke() forwards to
   public final byte kind;
   public final SdkFlutterPlugin plugin;
   public final Object argument;

   /**
    * Use only with kind 0 or 1; any other kind sends invoke to the transaction branch, whose
    * String cast of the stored PendingResult would fail.
    */
   public SdkFlutterCallback(PendingResult pendingResult, SdkFlutterPlugin plugin, byte kind) {
      this.kind = kind;
      this.argument = pendingResult;
      this.plugin = plugin;
   }

   public SdkFlutterCallback(SdkFlutterPlugin plugin, String argument) {
      this.kind = 2;
      this.plugin = plugin;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         return SdkFlutterPlugin$handleStartVerification$1.b((PendingResult)this.argument, this.plugin, (VerificationResult)value);
      case 1:
         return SdkFlutterPlugin$handleStartVerificationWithWorkflow$1.b((PendingResult)this.argument, this.plugin, (VerificationResult)value);
      default:
         return SdkFlutterPlugin$handleSubmitTransaction$1.b(this.plugin, (String)this.argument, (DiditTransactionResult)value);
      }
   }
}
