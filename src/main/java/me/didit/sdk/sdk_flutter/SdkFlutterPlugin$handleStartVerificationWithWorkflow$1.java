package me.didit.sdk.sdk_flutter;

import me.didit.sdk.VerificationResult;

import unnamed.PendingResult;

/** The completion of handleStartVerificationWithWorkflow: the same answer as a start by token. */
public final class SdkFlutterPlugin$handleStartVerificationWithWorkflow$1 {
   private SdkFlutterPlugin$handleStartVerificationWithWorkflow$1() {
   }

   public static Object b(PendingResult result, SdkFlutterPlugin plugin, VerificationResult verification) {
      return SdkFlutterPlugin$handleStartVerification$1.b(result, plugin, verification);
   }
}
