/*
 * Sends each later state of a submitted transaction to Dart: the result is converted with the
 * plugin's transactionMap, tagged with its token, and invoked as onTransactionUpdated on the
 * plugin's channel.
 */
package me.didit.sdk.sdk_flutter;

import java.util.Map;

import me.didit.sdk.transactions.DiditTransactionResult;


/** Each later state of a submitted transaction goes to Dart as onTransactionUpdated. */
public final class SdkFlutterPlugin$handleSubmitTransaction$1 {
   private SdkFlutterPlugin$handleSubmitTransaction$1() {
   }

   public static Object b(SdkFlutterPlugin plugin, String transactionToken, DiditTransactionResult transaction) {
      Map<String, Object> update = plugin.transactionMap(transaction);
      update.put("transactionToken", transactionToken);
      // Nothing is sent while the plugin has no channel.
      if (plugin.channel != null) {
         plugin.channel.invokeMethod("onTransactionUpdated", update, null);
      }
      return kotlin.Unit.INSTANCE;
   }
}
