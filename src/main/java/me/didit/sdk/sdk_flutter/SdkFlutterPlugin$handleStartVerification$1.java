package me.didit.sdk.sdk_flutter;

import me.didit.sdk.VerificationResult;

import unnamed.PendingResult;

/** The completion of handleStartVerification: answers Dart's pending call with the result. */
public final class SdkFlutterPlugin$handleStartVerification$1 {
   private SdkFlutterPlugin$handleStartVerification$1() {
   }

   public static Object b(PendingResult result, SdkFlutterPlugin plugin, VerificationResult verification) {
      result.success(plugin.resultMap(verification));
      return kotlin.Unit.INSTANCE;
   }
}
