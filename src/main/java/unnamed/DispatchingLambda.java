/*
 * Bundles many one-argument callbacks into one class. Each instance captures two objects and a
 * case number, and invoke casts those two objects and the incoming argument to the types its case
 * expects before running that case. Many cases hand the three values to a static helper of a
 * feature screen. The rest complete futures or continuations, unregister or remove callbacks,
 * start the credential hidden activities, or resolve a typeface from a font family. The captured
 * pair is only read, so any shared state lives in those objects, such as the atomic flags of cases
 * 4 and 23.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;
import androidx.credentials.playservices.controllers.identitycredentials.IdentityCredentialApiHiddenActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import me.didit.sdk.autodetection.ml.TinyDocumentDetectorEngine;
import me.didit.sdk.core.ml.DocumentDetectionManager;
import me.didit.sdk.core.network.EventService;
import me.didit.sdk.core.utils.CaptureCrashMarker;
import me.didit.sdk.features.bank.BankCoordinator;
import me.didit.sdk.features.bank.BankState;
import me.didit.sdk.features.bank.ui.BankActions;
import me.didit.sdk.features.bank.ui.BankStepViewKt;
import me.didit.sdk.features.document.DocumentCoordinator;
import me.didit.sdk.features.document.camera.CameraManager;
import me.didit.sdk.features.document.camera.CameraZoomController;
import me.didit.sdk.features.document.camera.CameraZoomControllerJoinKt;
import me.didit.sdk.features.document.ui.DocumentSelectionScreenJoinKt;
import me.didit.sdk.features.documentai.DocumentAiUploadManager;
import me.didit.sdk.features.documentai.ui.DocumentAiUiJoinKt;
import me.didit.sdk.features.face.camera.FaceStill;
import me.didit.sdk.features.face.detection.FaceDetectionManager;
import me.didit.sdk.features.face.detection.FaceDetectorEngine;
import me.didit.sdk.features.face.webview.ActiveLivenessWebViewKt;
import me.didit.sdk.features.kyb.components.CompanyFormFieldsKt;
import me.didit.sdk.features.kyb.components.CompanyFormState;
import me.didit.sdk.features.kyb.ui.ManualEntryScreenKt;
import me.didit.sdk.features.location.GeolocationStep;
import me.didit.sdk.features.location.LocationCoordinator;
import me.didit.sdk.features.location.ui.LocationUiJoinKt;
import me.didit.sdk.features.nfc.NfcCoordinator;
import me.didit.sdk.features.nfc.ui.NfcScanningSheetKt;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.ui.components.OTPCodeInputKt;
import me.didit.sdk.ui.components.VfFile;
import me.didit.sdk.ui.components.VfListScope;

// Shared function object; caseIndex selects which captured action runs.
public final class DispatchingLambda implements ActionsHolder {
   /**
    * Set once in the constructor and never changed; values 0 to 28 pick a named case, and every
    * other byte, negatives included, falls to the default branch.
    */
   public final byte caseIndex;
   /**
    * First captured object; its type depends on caseIndex, for example a Handler for case 0 or an
    * AtomicBoolean for case 4.
    */
   public final Object first;
   /**
    * Second captured object, cast per case like first; case 1 reads a NavigationRequest from it,
    * and case 4 reads a PluginResult.
    */
   public final Object second;

   /**
    * Stores outer as first and callbacks as second without checks, so a null or mismatched value
    * only surfaces when invoke runs the matching case, as a ClassCastException or
    * NullPointerException.
    */
   public DispatchingLambda(Object outer, Object callbacks, byte index) {
      this.caseIndex = index;
      this.first = outer;
      this.second = callbacks;
   }

   @Override
   public final Object invoke(Object argument) {
      // Each branch casts first, second and argument itself; depending on the case, the argument
      // is a string, throwable, list, scope, pending intent or response.
      switch (this.caseIndex) {
         case 0:
            // Passes the bridge message string along with the captured handler and callback, and
            // returns the helper's value unchanged.
            return ActiveLivenessWebViewKt.handleBridgeMessage((Handler)this.first, (ActionCallback)this.second, (String)argument);
         case 1:
            {
               NavigationState state = (NavigationState)this.first;
               NavigationRequest request = (NavigationRequest)this.second;
               EffectScope scope = (EffectScope)argument;
               // A back dispatcher held directly by the state takes priority, and the request's
               // handler is added to it as is.
               BackDispatcher dispatcher = state.backDispatcher;
               if (dispatcher != null) {
                  BackDispatcher.addHandler(dispatcher, request.handler);
               } else {
                  // Without a dispatcher the state must have an owner; if both are null, the code
                  // reaches Checks.fail and returns null instead of a disposer.
                  DispatcherOwner owner = state.dispatcherOwner;
                  if (owner == null) {
                     Checks.fail("Unreachable");
                     return null;
                  }
                  BackCallback callback = request.callback;
                  // The owner path has no ready handler, so the request's callback is wrapped
                  // through CallbackBinding into a NavigationEventHandler before it is added to
                  // the owner's dispatcher.
                  NavigationEventHandler handler = callback.createNavigationEventHandler$activity(new CallbackBinding(null, callback));
                  BackDispatcher.addHandler(owner.getDispatcherHolder().dispatcher, handler);
               }
               // Both registration paths return a DisposeAction built over the same state and
               // request with case number 2; the scope argument is not used.
               return new DisposeAction(state, request, (byte)2);
            }
         case 2:
            // Hands the effect scope to the bank step helper together with the captured lifecycle
            // source and coordinator.
            return BankStepViewKt.registerLifecycleObserver((LifecycleSource)this.first, (BankCoordinator)this.second, (EffectScope)argument);
         case 3:
            // Adds suggestion rows to the given list scope from the captured bank state and
            // actions.
            return BankStepViewKt.addSuggestionRows((BankState)this.first, (BankActions)this.second, (VfListScope)argument);
         case 4:
            {
               AtomicBoolean delivered = (AtomicBoolean)this.first;
               PluginResult result = (PluginResult)this.second;
               String value = (String)argument;
               // compareAndSet lets only the first call deliver: if one call passes 'a' and a
               // later one passes 'b', only 'a' reaches result.success, and the later call just
               // returns UnitValue.
               if (delivered.compareAndSet(false, true)) {
                  result.success(value);
               }

               return UnitValue.INSTANCE;
            }
         case 5:
            // Passes the still frame to the capture helper together with the captured camera
            // manager and holder.
            return CameraManager.runCaptureStill((CameraManager)this.first, (ActionsHolder)this.second, (FaceStill)argument);
         case 6:
            // Same lifecycle-and-scope pattern as case 2, but with the zoom controller as the
            // second value.
            return CameraZoomControllerJoinKt.observeForegroundSync((LifecycleSource)this.first, (CameraZoomController)this.second, (EffectScope)argument);
         case 7:
            // Passes the captured map and field key together with the incoming field state to the
            // error tracker.
            return CompanyFormFieldsKt.trackFieldError((Map)this.first, (String)this.second, (FieldState)argument);
         case 8:
            // Passes the captured holder and form state together with the incoming string to the
            // incorporation field helper.
            return CompanyFormFieldsKt.addIncorporationField((ActionsHolder)this.first, (CompanyFormState)this.second, (String)argument);
         case 9:
            {
               FutureCompleter completer = (FutureCompleter)this.first;
               CallbackCompleter deferred = (CallbackCompleter)this.second;
               Throwable error = (Throwable)argument;
               // A null throwable means success, so the completer is set to the deferred's
               // completed value. The cancellation test runs before the general case, so a
               // cancelled job is reported as cancelled rather than as a failure.
               if (error != null) {
                  if (error instanceof CancellationException) {
                     completer.setCancelled();
                  } else {
                     completer.setException(error);
                  }
               } else {
                  completer.set(deferred.getCompleted());
               }
               return UnitValue.INSTANCE;
            }
         case 10:
            {
               CaptureSource source = (CaptureSource)this.first;
               CompletionTarget target = (CompletionTarget)this.second;
               Throwable error = (Throwable)argument;
               // Same three-way split as case 9, but the target is cast to a cancellable job for
               // cancellation and to a completer otherwise, and a success reads its value from the
               // captured source.
               if (error != null) {
                  if (error instanceof CancellationException) {
                     CancellationException cancellation = (CancellationException)error;
                     ((CancellableJob)target).cancel(cancellation);
                  } else {
                     ((CallbackCompleter)target).completeExceptionally(error);
                  }
               } else {
                  Object value = source.getValue();
                  ((CallbackCompleter)target).complete(value);
               }
               return UnitValue.INSTANCE;
            }
         case 11:
            {
               CancellationSignal signal = (CancellationSignal)this.first;
               TaskOwner owner = (TaskOwner)this.second;
               // The owner supplies both the context used to build and start the intent and the
               // executor used for the error report.
               Context context = owner.context;
               SignInResponse response = (SignInResponse)argument;
               UnitValue done = UnitValue.INSTANCE;
               // Nothing is launched if the signal was cancelled before the sign-in response
               // arrived; the call still returns UnitValue.
               if (!CancellationUtil.isCancelled(signal)) {
                  Intent intent = new Intent(context, HiddenActivity.class);
                  // The request info is attached under the BEGIN_SIGN_IN tag, and the response's
                  // pending intent is carried in EXTRA_FLOW_PENDING_INTENT for the hidden
                  // activity.
                  CancelableOperation.attachRequest(owner.requestInfo, intent, "BEGIN_SIGN_IN");
                  intent.putExtra("EXTRA_FLOW_PENDING_INTENT", response.pendingIntent);

                  try {
                     context.startActivity(intent);
                  } catch (Exception startError) {
                     // A failed start is reported through DispatchRunnable case 18 on the owner's
                     // executor, but only if cancellation has not happened in the meantime, so a
                     // cancelled caller gets no error callback.
                     if (!CancellationUtil.isCancelled(signal)) {
                        owner.executor().execute(new DispatchRunnable(owner, (byte)18));
                     }
                  }
               }

               return done;
            }
         case 12:
            {
               CancellationSignal signal = (CancellationSignal)this.first;
               CallbackHolder holder = (CallbackHolder)this.second;
               Context context = holder.context;
               PendingIntent pendingIntent = (PendingIntent)argument;
               UnitValue done = UnitValue.INSTANCE;
               // Same launch as case 11, but under the CREATE_PUBLIC_KEY_CREDENTIAL tag and with
               // the pending intent passed in directly as the argument.
               if (!CancellationUtil.isCancelled(signal)) {
                  Intent intent = new Intent(context, HiddenActivity.class);
                  CancelableOperation.attachRequest(holder.requestInfo, intent, "CREATE_PUBLIC_KEY_CREDENTIAL");
                  intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);

                  try {
                     context.startActivity(intent);
                  } catch (Exception startError) {
                     if (!CancellationUtil.isCancelled(signal)) {
                        Executor executor = holder.executor;
                        // A null executor is rejected by name through rejectNull; if that call
                        // returns, throw null raises a NullPointerException, so the error runnable
                        // is never posted to a null executor.
                        if (executor == null) {
                           BitmapIdentityChecker.rejectNull("executor");
                           throw null;
                        }
                        // CallbackErrorRunnable case 0 carries the holder to the executor for the
                        // error report.
                        executor.execute(new CallbackErrorRunnable(holder, (byte)0));
                     }
                  }
               }

               return done;
            }
         case 13:
            {
               CancellationSignal signal = (CancellationSignal)this.first;
               RequestHolder holder = (RequestHolder)this.second;
               Context context = holder.context;
               CredentialResponse response = (CredentialResponse)argument;
               UnitValue done = UnitValue.INSTANCE;
               // Unlike the other launch cases, this one starts
               // IdentityCredentialApiHiddenActivity and gives it a result receiver for the
               // request info and the error name GET_UNKNOWN. It does not catch a failed start, so
               // an exception from startActivity reaches the caller of invoke.
               if (!CancellationUtil.isCancelled(signal)) {
                  Intent intent = new Intent(context, IdentityCredentialApiHiddenActivity.class);
                  intent.setFlags(65536);
                  intent.putExtra("RESULT_RECEIVER", CancelableOperation.resultReceiverFor(holder.requestInfo));
                  intent.putExtra("EXTRA_FLOW_PENDING_INTENT", response.pendingIntent);
                  intent.putExtra("EXTRA_ERROR_NAME", "GET_UNKNOWN");
                  context.startActivity(intent);
               }

               return done;
            }
         case 14:
            {
               CancellationSignal signal = (CancellationSignal)this.first;
               SignInHolder holder = (SignInHolder)this.second;
               Context context = holder.context;
               PendingIntent pendingIntent = (PendingIntent)argument;
               UnitValue done = UnitValue.INSTANCE;
               // Sign-in-intent variant of the same launch, tagged SIGN_IN_INTENT; a failed start
               // posts DispatchRunnable case 19 instead of case 18.
               if (!CancellationUtil.isCancelled(signal)) {
                  Intent intent = new Intent(context, HiddenActivity.class);
                  CancelableOperation.attachRequest(holder.requestInfo, intent, "SIGN_IN_INTENT");
                  intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);

                  try {
                     context.startActivity(intent);
                  } catch (Exception startError) {
                     if (!CancellationUtil.isCancelled(signal)) {
                        holder.executor().execute(new DispatchRunnable(holder, (byte)19));
                     }
                  }
               }

               return done;
            }
         case 15:
            // Passes the chosen file along with the captured upload manager and state holder.
            return DocumentAiUiJoinKt.setChosenFile((DocumentAiUploadManager)this.first, (MutableStateHolder)this.second, (VfFile)argument);
         case 16:
            // Passes the engine, context and incoming list to the document detection initializer;
            // case 20 does the same for the face engine.
            return DocumentDetectionManager.initializeEngine((TinyDocumentDetectorEngine)this.first, (Context)this.second, (List)argument);
         case 17:
            // Forwards the selected document type together with the captured coordinator and state
            // holder.
            return DocumentSelectionScreenJoinKt.onDocumentTypeSelected((DocumentCoordinator)this.first, (MutableStateHolder)this.second, (DocumentType)argument);
         case 18:
            {
               ResultHolder holder = (ResultHolder)this.first;
               RegistryListener listener = (RegistryListener)this.second;
               Throwable cause = (Throwable)argument;
               // When the awaited work ends, the listener is removed from the holder's registry
               // whatever the cause, including a null cause on normal completion.
               holder.registry.unregister(listener);
               return UnitValue.INSTANCE;
            }
         case 19:
            // The boxed boolean argument is passed on with the captured context and stale marker.
            return EventService.disarmStaleCaptureCrash((Context)this.first, (CaptureCrashMarker.StaleMarker)this.second, (Boolean)argument);
         case 20:
            return FaceDetectionManager.initializeEngine((FaceDetectorEngine)this.first, (Context)this.second, (List)argument);
         case 21:
            {
               // Picks the font whose weight best matches the request, then loads it through the cache.
               FontLoadOwner owner = (FontLoadOwner)this.first;
               FontRequestHolder request = (FontRequestHolder)this.second;
               ActionsHolder onLoaded = (ActionsHolder)argument;
               // The owner supplies the cache, the source loader, and the fallback that is invoked
               // with the request whenever no typeface is found.
               FontCacheHolder cacheHolder = owner.cacheHolder;
               FontLoadSource loadSource = owner.loadSource;
               TaggedLambda fallback = owner.taggedFallback;
               FontSource source = request.source;
               Object result;
               // Only a FontListFamily source is matched here; any other source leaves result null
               // and goes to the loader path further down.
               if (!(source instanceof FontListFamily)) {
                  result = null;
               } else {
                  List fonts = ((FontListFamily)source).fonts;
                  FontWeightValue weight = request.weight;
                  int style = request.style;
                  ArrayList matches = new ArrayList<>(fonts.size());
                  int size = fonts.size();
                  for (int i = 0; i < size; i++) {
                     Object font = fonts.get(i);
                     // Both the weight and the style must match the request. If none do, the next
                     // pass keeps the entries of the requested style, and without any the whole
                     // list is searched by weight.
                     if (BitmapIdentityChecker.sameValue(((FontEntry)font).weight, weight) && ((FontEntry)font).style == style) {
                        matches.add(font);
                     }
                  }
                  // With no exact match, fonts is replaced by the style matches only when some
                  // exist, so the weight searches below run on that narrowed list or on the full
                  // one.
                  if (matches.isEmpty()) {
                     ArrayList styleMatches = new ArrayList<>(fonts.size());
                     int styleSize = fonts.size();
                     for (int i = 0; i < styleSize; i++) {
                        Object font = fonts.get(i);
                        if (((FontEntry)font).style == style) {
                           styleMatches.add(font);
                        }
                     }
                     if (!styleMatches.isEmpty()) {
                        fonts = styleMatches;
                     }
                     // The band of the requested weight, relative to LOWER_THRESHOLD and
                     // UPPER_THRESHOLD, picks one of three searches over the remaining list;
                     // target holds the numeric weight that each search compares against.
                     int lowerComparison = weight.compareWeight(FontWeightValue.LOWER_THRESHOLD);
                     int target = weight.weight;
                     if (lowerComparison < 0) {
                        // Light request: prefer the closest lighter weight, else the closest heavier one.
                        int count = fonts.size();
                        FontWeightValue lighter = null;
                        FontWeightValue heavier = null;
                        // Example: target 250 over weights 100, 200 and 400 sets lighter to 100
                        // and then 200, and heavier to 400, so 200 wins. An entry equal to the
                        // target sets both and ends the loop at once.
                        for (int i = 0; i < count; i++) {
                           FontWeightValue candidate = ((FontEntry)fonts.get(i)).weight;
                           int candidateWeight = candidate.weight;
                           if (BitmapIdentityChecker.compareValues(candidateWeight, target) < 0) {
                              if (lighter == null || BitmapIdentityChecker.compareValues(candidateWeight, lighter.weight) > 0) {
                                 lighter = candidate;
                              }
                           } else {
                              if (BitmapIdentityChecker.compareValues(candidateWeight, target) <= 0) {
                                 lighter = candidate;
                                 heavier = lighter;
                                 break;
                              }
                              if (heavier == null || BitmapIdentityChecker.compareValues(candidateWeight, heavier.weight) < 0) {
                                 heavier = candidate;
                              }
                           }
                        }
                        if (lighter == null) {
                           lighter = heavier;
                        }
                        // Every entry of the chosen weight is kept, so several entries of that
                        // weight can reach the cache step, which takes the first.
                        matches = new ArrayList<>(fonts.size());
                        int filterSize = fonts.size();
                        for (int i = 0; i < filterSize; i++) {
                           Object font = fonts.get(i);
                           if (BitmapIdentityChecker.sameValue(((FontEntry)font).weight, lighter)) {
                              matches.add(font);
                           }
                        }
                     } else {
                        FontWeightValue upper = FontWeightValue.UPPER_THRESHOLD;
                        if (weight.compareWeight(upper) > 0) {
                           // Heavy request: prefer the closest heavier weight, else the closest lighter one.
                           int count = fonts.size();
                           FontWeightValue lighter = null;
                           FontWeightValue heavier = null;
                           // Example: target 800 over weights 400, 700 and 900 gives lighter 700
                           // and heavier 900, so 900 wins; with only 400 and 700, heavier stays
                           // null and 700 is used.
                           for (int i = 0; i < count; i++) {
                              FontWeightValue candidate = ((FontEntry)fonts.get(i)).weight;
                              int candidateWeight = candidate.weight;
                              if (BitmapIdentityChecker.compareValues(candidateWeight, target) < 0) {
                                 if (lighter == null || BitmapIdentityChecker.compareValues(candidateWeight, lighter.weight) > 0) {
                                    lighter = candidate;
                                 }
                              } else {
                                 if (BitmapIdentityChecker.compareValues(candidateWeight, target) <= 0) {
                                    lighter = candidate;
                                    heavier = lighter;
                                    break;
                                 }
                                 if (heavier == null || BitmapIdentityChecker.compareValues(candidateWeight, heavier.weight) < 0) {
                                    heavier = candidate;
                                 }
                              }
                           }
                           if (heavier != null) {
                              lighter = heavier;
                           }
                           matches = new ArrayList<>(fonts.size());
                           int filterSize = fonts.size();
                           for (int i = 0; i < filterSize; i++) {
                              Object font = fonts.get(i);
                              if (BitmapIdentityChecker.sameValue(((FontEntry)font).weight, lighter)) {
                                 matches.add(font);
                              }
                           }
                        } else {
                           // Middle request: search up to the upper threshold first, then above it.
                           int count = fonts.size();
                           FontWeightValue lighter = null;
                           FontWeightValue heavier = null;
                           for (int i = 0; i < count; i++) {
                              FontWeightValue candidate = ((FontEntry)fonts.get(i)).weight;
                              // Entries above UPPER_THRESHOLD are skipped in this first search.
                              // For example, with target 450 and 300 and 500 both at or below the
                              // threshold, 500 is picked as the closest heavier weight.
                              if (BitmapIdentityChecker.compareValues(candidate.weight, upper.weight) <= 0) {
                                 int candidateWeight = candidate.weight;
                                 if (BitmapIdentityChecker.compareValues(candidateWeight, target) < 0) {
                                    if (lighter == null || BitmapIdentityChecker.compareValues(candidateWeight, lighter.weight) > 0) {
                                       lighter = candidate;
                                    }
                                 } else {
                                    if (BitmapIdentityChecker.compareValues(candidateWeight, target) <= 0) {
                                       lighter = candidate;
                                       heavier = lighter;
                                       break;
                                    }
                                    if (heavier == null || BitmapIdentityChecker.compareValues(candidateWeight, heavier.weight) < 0) {
                                       heavier = candidate;
                                    }
                                 }
                              }
                           }
                           if (heavier != null) {
                              lighter = heavier;
                           }
                           matches = new ArrayList<>(fonts.size());
                           int filterSize = fonts.size();
                           for (int i = 0; i < filterSize; i++) {
                              Object font = fonts.get(i);
                              if (BitmapIdentityChecker.sameValue(((FontEntry)font).weight, lighter)) {
                                 matches.add(font);
                              }
                           }
                           // This fallback runs only when the first search matched nothing. It
                           // repeats the search over entries at or above UPPER_THRESHOLD, again
                           // taking the closest heavier weight before the closest lighter one.
                           if (matches.isEmpty()) {
                              FontWeightValue minimum = FontWeightValue.UPPER_THRESHOLD;
                              int fallbackCount = fonts.size();
                              FontWeightValue fallbackLighter = null;
                              FontWeightValue fallbackHeavier = null;
                              for (int i = 0; i < fallbackCount; i++) {
                                 FontWeightValue candidate = ((FontEntry)fonts.get(i)).weight;
                                 if (minimum == null || BitmapIdentityChecker.compareValues(candidate.weight, minimum.weight) >= 0) {
                                    int candidateWeight = candidate.weight;
                                    if (BitmapIdentityChecker.compareValues(candidateWeight, target) < 0) {
                                       if (fallbackLighter == null || BitmapIdentityChecker.compareValues(candidateWeight, fallbackLighter.weight) > 0) {
                                          fallbackLighter = candidate;
                                       }
                                    } else {
                                       if (BitmapIdentityChecker.compareValues(candidateWeight, target) <= 0) {
                                          fallbackLighter = candidate;
                                          fallbackHeavier = fallbackLighter;
                                          break;
                                       }
                                       if (fallbackHeavier == null || BitmapIdentityChecker.compareValues(candidateWeight, fallbackHeavier.weight) < 0) {
                                          fallbackHeavier = candidate;
                                       }
                                    }
                                 }
                              }
                              if (fallbackHeavier != null) {
                                 fallbackLighter = fallbackHeavier;
                              }
                              matches = new ArrayList<>(fonts.size());
                              int fallbackFilterSize = fonts.size();
                              for (int i = 0; i < fallbackFilterSize; i++) {
                                 Object font = fonts.get(i);
                                 if (BitmapIdentityChecker.sameValue(((FontEntry)font).weight, fallbackLighter)) {
                                    matches.add(font);
                                 }
                              }
                           }
                        }
                     }
                  }
                  // Only the first matching entry is loaded; an empty match list skips the cache
                  // and goes straight to the fallback.
                  CacheHolder cache = cacheHolder.cache;
                  ErrorCode loaded;
                  if (matches.size() > 0) {
                     FontEntry font = (FontEntry)matches.get(0);
                     SerializerHolder lock = (SerializerHolder)cache.lock;
                     Object typeface;
                     lookup: {
                        // The memory cache is checked before the disk cache under the cache lock.
                        // Any entry found, even one holding null, counts as a hit and skips the
                        // load through the labeled break.
                        synchronized (lock) {
                           CacheKey key = new CacheKey(font);
                           CacheEntry entry = (CacheEntry)((MemoryCache)cache.memory).get(key);
                           if (entry == null) {
                              entry = (CacheEntry)((DiskCache)cache.disk).get(key);
                           }
                           if (entry != null) {
                              typeface = entry.value;
                              break lookup;
                           }
                        }
                        // The load runs outside the lock, so two callers that miss the same key
                        // may both load it; an exception from the source is replaced by the
                        // fallback's result for the request.
                        try {
                           typeface = loadSource.loadFromSource(font);
                        } catch (Exception loadError) {
                           typeface = fallback.invoke(request);
                        }
                        CacheKey key = new CacheKey(font);
                        // A null result goes into the disk cache and a non-null one into the
                        // memory cache, so a font that could not be loaded is remembered and later
                        // served as a cache hit without another load.
                        synchronized ((SerializerHolder)cache.lock) {
                           if (typeface == null) {
                              ((DiskCache)cache.disk).put(key, new CacheEntry(null));
                           } else {
                              ((MemoryCache)cache.memory).put(key, new CacheEntry(typeface));
                           }
                        }
                     }
                     // A null typeface, fresh or cached, is replaced by the fallback, and
                     // synthesis then adjusts the result to the requested weight and style using
                     // the chosen entry.
                     Object resolved = typeface == null ? fallback.invoke(request) : typeface;
                     Object synthesized = FontSynthesizer.synthesize(request.synthesis, resolved, font, request.weight, request.style);
                     loaded = new ErrorCode(null, synthesized);
                  } else {
                     Object resolved = fallback.invoke(request);
                     loaded = new ErrorCode(null, resolved);
                  }
                  // ErrorCode pairs an optional pending list with a value; both branches above
                  // build it with a null list.
                  List pendingFonts = (List)loaded.list;
                  Object value = loaded.value;
                  if (pendingFonts == null) {
                     result = new FontSuccess(value, true);
                  } else {
                     FontRequest fontRequest = new FontRequest(pendingFonts, value, request, cacheHolder.cache, onLoaded, loadSource);
                     Launcher.launch(cacheHolder.scope, null, StartMode.UNDISPATCHED, new FontLoadAction(fontRequest, null, (byte)11), 1);
                     result = new FontPending(fontRequest);
                  }
               }
               if (result == null) {
                  // The loader path serves sources that are not font lists: null or NoFontSource
                  // loads the default typeface for the weight and style, FileFontSource loads from
                  // its file, and any other type ends in Checks.fail with a null result.
                  FontLoader loader = (FontLoader)owner.loaderHolder.loader;
                  FontSource fontSource = request.source;
                  int style = request.style;
                  FontWeightValue weight = request.weight;
                  FontSuccess loadedTypeface;
                  resolve: {
                     Typeface typeface;
                     if (fontSource != null && !(fontSource instanceof NoFontSource)) {
                        if (!(fontSource instanceof FileFontSource)) {
                           loadedTypeface = null;
                           break resolve;
                        }
                        typeface = loader.loadFromFile((FileFontSource)fontSource, weight, style);
                     } else {
                        typeface = loader.loadDefault(weight, style);
                     }
                     loadedTypeface = new FontSuccess(typeface, true);
                  }
                  if (loadedTypeface != null) {
                     result = loadedTypeface;
                  } else {
                     Checks.fail("Could not load font");
                     result = null;
                  }
               }
               return result;
            }
         case 22:
            {
               HandlerRef handlerRef = (HandlerRef)this.first;
               RemovableRunnable runnable = (RemovableRunnable)this.second;
               Throwable cause = (Throwable)argument;
               // Removes the posted runnable from the handler once the work finishes, whatever the
               // cause.
               handlerRef.handler.removeCallbacks(runnable);
               return UnitValue.INSTANCE;
            }
         case 23:
            {
               ResumeGuard guard = (ResumeGuard)this.first;
               ContinuationSink sink = (ContinuationSink)this.second;
               CoroutineResult outcome = (CoroutineResult)argument;
               // The flag must be true to resume and is cleared in the same atomic step, so the
               // sink is resumed once per arming; an outcome that arrives before the flag is set
               // true again is dropped.
               if (guard.resumed.compareAndSet(true, false)) {
                  sink.resumeWith(outcome);
               }

               return UnitValue.INSTANCE;
            }
         case 24:
            // Forwards the new accuracy, boxed, to the coordinator along with the captured
            // geolocation step.
            return LocationCoordinator.onAccuracyUpdate((LocationCoordinator)this.first, (GeolocationStep)this.second, (Float)argument);
         case 25:
            // Same lifecycle-and-scope pattern as case 2, but for the location coordinator.
            return LocationUiJoinKt.observeLifecycle((LifecycleSource)this.first, (LocationCoordinator)this.second, (EffectScope)argument);
         case 26:
            // Passes the captured string and context together with the incoming boxed resource id.
            return ManualEntryScreenKt.formatResourceMessage((String)this.first, (Context)this.second, (Integer)argument);
         case 27:
            {
               ShareHolder holder = (ShareHolder)this.first;
               PluginResult result = (PluginResult)this.second;
               // The argument wraps a result value; exceptionOrNull extracts the failure, and a
               // successful value needs no action here.
               Object value = ((NullChecks)argument).value;
               Throwable error = NullChecks.exceptionOrNull(value);
               if (error != null) {
                  ShareState state = (ShareState)holder.state;
                  // On failure the share state is marked finished and its pending result is
                  // cleared before the error goes out under the code 'Share failed' with the
                  // error's message.
                  state.finished.set(true);
                  state.pendingResult = null;
                  result.error("Share failed", error.getMessage(), error);
               }
               return UnitValue.INSTANCE;
            }
         case 28:
            // Registers the adapter state receiver with the captured context and coordinator in
            // the given scope.
            return NfcScanningSheetKt.registerAdapterStateReceiver((Context)this.first, (NfcCoordinator)this.second, (EffectScope)argument);
         default:
            // Any caseIndex outside 0 to 28 lands here and registers the autofill node from second
            // with the tree from first in the given scope.
            return OTPCodeInputKt.registerAutofillNode((androidx.compose.ui.autofill.AutofillTree)this.first, (androidx.compose.ui.autofill.AutofillNode)this.second, (EffectScope)argument);
      }
   }
}
