/*
 * Routes Dart's calls on the channel to the SDK. onAttachedToEngine must run first, since it sets
 * the activity and the channel that the handlers and the transaction updates use. Each start
 * handler checks its required argument, builds an optional Configuration from the call and passes
 * an SdkFlutterCallback that answers the pending result later. submitTransaction runs
 * TransactionApi.submit on the IO dispatcher, posts the outcome to the main thread and replies
 * with transactionMap, while its options carry a callback built from the plugin and the token.
 */
package me.didit.sdk.sdk_flutter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.future.FutureKt;

import me.didit.sdk.CameraLens;
import me.didit.sdk.Configuration;
import me.didit.sdk.DiditSdk;
import me.didit.sdk.SessionData;
import me.didit.sdk.VerificationResult;
import me.didit.sdk.core.localization.SupportedLanguage;
import me.didit.sdk.core.network.ApiConfig;
import me.didit.sdk.transactions.DiditTransactionOptions;
import me.didit.sdk.transactions.DiditTransactionPayload;
import me.didit.sdk.transactions.DiditTransactionResult;
import me.didit.sdk.transactions.TransactionActionLauncher;
import me.didit.sdk.transactions.TransactionApi;

import unnamed.BinaryMessenger;
import unnamed.ChannelCall;
import unnamed.ChannelResult;
import unnamed.MethodCallHandler;
import unnamed.PendingResult;
import unnamed.PlatformChannel;

/**
 * The SDK's Flutter plugin: one method channel on the engine's messenger. Dart starts a
 * verification (by session token or by workflow) and submits transactions; each start is
 * answered once, when the SDK hands back its VerificationResult (see SdkFlutterCallback).
 */
public final class SdkFlutterPlugin implements MethodCallHandler {
   /**
    * The Dart side must open its channel under this same name.
    */
   public static final String CHANNEL = "sdk_flutter";

   /**
    * Turns Dart's payload map into a DiditTransactionPayload through a JSON tree.
    */
   private final Gson gson = new Gson();
   /**
    * The submit future completes off the main thread; the reply and any action launch are posted
    * through this handler.
    */
   private final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Public so handleSubmitTransaction$1 can invoke onTransactionUpdated; null until
    * onAttachedToEngine runs.
    */
   public PlatformChannel channel;
   public Activity activity;

   public void onAttachedToEngine(BinaryMessenger messenger, Activity activity) {
      this.activity = activity;
      this.channel = new PlatformChannel(messenger, CHANNEL);
      // Registering the handler is what routes Dart's calls to onMethodCall.
      this.channel.setMethodCallHandler(this);
   }

   @Override
   public void onMethodCall(ChannelCall call, ChannelResult result) {
      // Each known method returns after its handler, which answers the result itself, often later;
      // any other name is answered notImplemented.
      switch (call.method) {
         case "startVerification":
            handleStartVerification(call, (PendingResult) result);
            return;
         case "startVerificationWithWorkflow":
            handleStartVerificationWithWorkflow(call, (PendingResult) result);
            return;
         case "submitTransaction":
            handleSubmitTransaction(call, (PendingResult) result);
            return;
         default:
            result.notImplemented();
      }
   }

   private void handleStartVerification(ChannelCall call, PendingResult result) {
      String token = (String) call.argument("sessionToken");
      // A missing or empty token is answered with an error and the SDK is not started.
      if (token == null || token.isEmpty()) {
         result.error("invalid_arguments", "sessionToken is required", null);
         return;
      }
      // configuration(call) is null when Dart sent no configuration map.
      DiditSdk.INSTANCE.startVerification(activity, token, configuration(call), new SdkFlutterCallback(result, this, (byte) 0));
   }

   private void handleStartVerificationWithWorkflow(ChannelCall call, PendingResult result) {
      String workflowId = (String) call.argument("workflowId");
      if (workflowId == null || workflowId.isEmpty()) {
         result.error("invalid_arguments", "workflowId is required", null);
         return;
      }
      String vendorData = (String) call.argument("vendorData");
      // A missing vendorData goes to the SDK as an empty string, not null.
      DiditSdk.INSTANCE.startVerificationWithWorkflow(activity, workflowId, vendorData != null ? vendorData : "", configuration(call),
              new SdkFlutterCallback(result, this, (byte) 1));
   }

   /**
    * The configuration Dart passes with a start ("configuration": Configuration's fields under their
    * names, the language as its code and the cameras as BACK or FRONT), each field left out keeping
    * its default; null without one.
    */
   private static Configuration configuration(ChannelCall call) {
      Map<?, ?> given = (Map<?, ?>) call.argument("configuration");
      if (given == null) {
         return null;
      }
      // Each field missing from the map keeps DEFAULT's value: a map holding only
      // showCloseButton=false keeps DEFAULT's language, font and cameras.
      Configuration d = Configuration.Companion.getDEFAULT();
      Object language = given.get("languageLocale");
      // fontFamily is read with containsKey, so a key present with null gives a null font rather
      // than the default; the flags, the cameras and the language treat null like an absent key.
      return new Configuration(
              language != null ? SupportedLanguage.fromCode((String) language) : d.getLanguageLocale(),
              given.containsKey("fontFamily") ? (String) given.get("fontFamily") : d.getFontFamily(),
              flag(given, "loggingEnabled", d.getLoggingEnabled()),
              flag(given, "showCloseButton", d.getShowCloseButton()),
              flag(given, "showExitConfirmation", d.getShowExitConfirmation()),
              flag(given, "closeOnComplete", d.getCloseOnComplete()),
              lens(given, "defaultDocumentCamera", d.getDefaultDocumentCamera()),
              lens(given, "defaultLivenessCamera", d.getDefaultLivenessCamera()),
              flag(given, "showDocumentCameraSwitchButton", d.getShowDocumentCameraSwitchButton()),
              flag(given, "showLivenessCameraSwitchButton", d.getShowLivenessCameraSwitchButton()),
              flag(given, "showLanguageSelector", d.getShowLanguageSelector()));
   }

   private static boolean flag(Map<?, ?> given, String name, boolean fallback) {
      Object value = given.get(name);
      // A null or absent value keeps the fallback; a value that is not a Boolean throws
      // ClassCastException.
      return value != null ? (Boolean) value : fallback;
   }

   private static CameraLens lens(Map<?, ?> given, String name, CameraLens fallback) {
      Object value = given.get(name);
      // Upper-casing with Locale.ROOT makes "back" or "Front" match BACK and FRONT under any
      // device locale; valueOf throws IllegalArgumentException for any other name.
      return value != null ? CameraLens.valueOf(((String) value).toUpperCase(java.util.Locale.ROOT)) : fallback;
   }

   private void handleSubmitTransaction(ChannelCall call, PendingResult result) {
      String token = (String) call.argument("transactionToken");
      Object payloadMap = call.argument("payload");
      // Only presence is checked here: unlike the starts, an empty token is not rejected.
      if (token == null || payloadMap == null) {
         result.error("invalid_arguments", "transactionToken and payload are required", null);
         return;
      }
      // The SDK is initialized with the activity on every submit, before the request.
      DiditSdk.INSTANCE.initialize(activity, null);
      String baseUrl = (String) call.argument("baseUrl");
      // A baseUrl from Dart overrides ApiConfig's; the same base goes to the request, the options
      // and any action launch.
      String base = baseUrl != null ? baseUrl : ApiConfig.INSTANCE.getBaseUrl();
      // Gson reads the tree back under DiditTransactionPayload's field names, so Dart's keys must
      // match them.
      DiditTransactionPayload payload = gson.fromJson(gson.toJsonTree(payloadMap), DiditTransactionPayload.class);
      DiditTransactionOptions options = new DiditTransactionOptions(base, true, false, new SdkFlutterCallback(this, token));
      // future starts the suspend submit in GlobalScope on the IO dispatcher and returns at once;
      // the request is not tied to any screen's lifetime.
      CompletableFuture<DiditTransactionResult> submitted = FutureKt.future(GlobalScope.INSTANCE, Dispatchers.getIO(),
              CoroutineStart.DEFAULT, (scope, continuation) -> TransactionApi.INSTANCE.submit(base, token, payload, continuation));
      // whenComplete runs on whichever thread finished the future, so the reply and the launch are
      // posted to the main looper.
      submitted.whenComplete((transaction, error) -> mainHandler.post(() -> {
         if (error != null) {
            // When the error has a cause, the cause's simple class name and message are sent;
            // otherwise the error's own.
            Throwable cause = error.getCause() != null ? error.getCause() : error;
            result.error(cause.getClass().getSimpleName(), cause.getMessage(), null);
            return;
         }
         // Dart gets this first state as the call's answer; later states come as
         // onTransactionUpdated.
         result.success(transactionMap(transaction));
         // The action is launched only on success, and only when the options ask for it.
         if (options.getAutoLaunchAction()) {
            TransactionActionLauncher.INSTANCE.launch(transaction, token, base, options);
         }
      }));
   }

   /** The VerificationResult as the map Dart reads. */
   Map<String, Object> resultMap(VerificationResult verification) {
      // type is set for every result; sessionId and status only when the result carries a session.
      Map<String, Object> map = new HashMap<>();
      SessionData session;
      if (verification instanceof VerificationResult.Completed) {
         map.put("type", "completed");
         session = ((VerificationResult.Completed) verification).getSession();
      } else if (verification instanceof VerificationResult.Cancelled) {
         map.put("type", "cancelled");
         session = ((VerificationResult.Cancelled) verification).getSession();
      } else {
         // Any result that is neither Completed nor Cancelled is read as Failed.
         VerificationResult.Failed failed = (VerificationResult.Failed) verification;
         map.put("type", "failed");
         // Only a failure adds error, taken from its error's message.
         map.put("error", failed.getError().getMessage());
         session = failed.getSession();
      }
      if (session != null) {
         map.put("sessionId", session.getSessionId());
         // status goes to Dart as the status's raw value, not its enum name.
         map.put("status", session.getStatus().getRawValue());
      }
      return map;
   }

   Map<String, Object> transactionMap(DiditTransactionResult transaction) {
      // A mutable HashMap, since handleSubmitTransaction$1 adds transactionToken to it.
      Map<String, Object> map = new HashMap<>();
      map.put("transactionId", transaction.getTransactionId());
      map.put("status", transaction.getStatus());
      map.put("travelRuleStatus", transaction.getTravelRuleStatus());
      // Only the required action's type is sent, or null when no action is required.
      map.put("actionRequired", transaction.getActionRequired() != null ? transaction.getActionRequired().getType() : null);
      return map;
   }
}
