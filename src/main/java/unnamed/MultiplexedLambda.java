/*
 * Provides one function object that stands in for seventeen different lambda bodies. The id byte
 * picks the body in invoke(), first, second and third hold that body's captured values, and the
 * call argument arrives as arg. Most cases pass the values straight to a screen or helper
 * function. The rest work inline: completing a deferred result, keeping a capped set of recent
 * preference values, attaching a service, registering a lifecycle observer, registering a
 * saveable-state entry and reporting a matching wallet token.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tapandpay.issuer.TokenInfo;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import me.didit.sdk.core.ml.DocumentDetectionManager;
import me.didit.sdk.core.ml.VideoSegmentRecorder;
import me.didit.sdk.features.bank.BankCoordinator;
import me.didit.sdk.features.bank.BankRedirectLauncher;
import me.didit.sdk.features.bank.BankRedirectLauncherKt;
import me.didit.sdk.features.document.camera.CameraManager;
import me.didit.sdk.features.document.ui.DocumentCaptureScreenJoinKt;
import me.didit.sdk.features.document.ui.ResourceDisposable;
import me.didit.sdk.features.face.FaceCoordinator;
import me.didit.sdk.features.face.detection.FaceDetectionManager;
import me.didit.sdk.features.face.ui.FaceIntroScreenKt;
import me.didit.sdk.features.face.ui.PassiveCameraLifecycle;
import me.didit.sdk.features.face.ui.PassiveFaceCaptureScreenKt;
import me.didit.sdk.features.face.webview.ActiveLivenessWebViewKt;
import me.didit.sdk.features.kyb.components.DocumentGroupCardKt;
import me.didit.sdk.features.kyb.components.KeyPersonEditorKt;
import me.didit.sdk.features.phone.SmsUserConsentKt;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.kyb.KybAcceptedDocumentSubtype;
import me.didit.sdk.models.kyb.KybKeyPeopleFieldDescriptor;
import me.didit.sdk.ui.components.LabeledFieldKt;

public final class MultiplexedLambda implements ActionsHolder {
    /**
     * The order of the field declarations does not follow the constructor parameters; each
     * constructor decides which captured value goes into which slot.
     */
    public final byte id;
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Token lookup form (id 16, handled by the default case): the result channel, the last four
     * digits to match and the provider id. The host parameter is not stored.
     */
    public MultiplexedLambda(ChannelResult first, WalletProvisioner host, String second, Integer third) {
        id = 16;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        byte id = this.id;
        UnitValue unit = UnitValue.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0:
                // Forwarding cases pass the captured values in the target function's own parameter
                // order, which is not always first, second, third; case 6, for example, passes
                // second before first.
                return ActiveLivenessWebViewKt.k((MutableStateHolder) first, (StateValue) second, (StateValue) third, (Uri) arg);
            case 1:
                return BankRedirectLauncherKt.b((Context) first, (BankCoordinator) second, (BankRedirectLauncher) third, (String) arg);
            // A null error means success: the callback gets the source's current value, then the
            // deferred completes with Unit. A cancellation cancels the deferred, and any other
            // error completes it exceptionally, so the callback runs only on success.
            case 2: {
                ValueSource source = (ValueSource) first;
                DeferredResult deferred = (DeferredResult) second;
                ResultCallback callback = (ResultCallback) third;
                Throwable error = (Throwable) arg;
                if (error != null) {
                    if (error instanceof CancellationException) {
                        deferred.cancel((CancellationException) error);
                    } else {
                        deferred.completeExceptionally(error);
                    }
                } else {
                    callback.invoke(source.value());
                    deferred.complete(unit);
                }
                return unit;
            }
            case 3:
                return DocumentCaptureScreenJoinKt.recheckPermissionOnResume((LifecycleOwner) second, (NoArgAction) third, (MutableStateHolder) first);
            case 4:
                return new ResourceDisposable((VideoSegmentRecorder) first, (DocumentDetectionManager) second,
                        (CameraManager) third);
            case 5:
                return DocumentGroupCardKt.b((List) first, (List) second, (Context) third, (KybAcceptedDocumentSubtype) arg);
            case 6:
                return FaceIntroScreenKt.n((FaceCoordinator) second, (MutableStateHolder) first, (MutableStateHolder) third, (Boolean) arg);
            // Keeps recent values in a preference-backed set under setKey, with a running total
            // under countKey and the newest value under lastKey.
            case 7: {
                String value = (String) first;
                String expectedName = (String) second;
                PrefKey setKey = (PrefKey) third;
                MutablePrefs prefs = (MutablePrefs) arg;
                Long zero = 0L;
                PrefKey countKey = PrefSetStore.countKey;
                PrefKey lastKey = PrefSetStore.lastKey;
                String oldestKeyName = "";
                // If the value repeats the last stored one, nothing is counted. When findKey
                // returns a key whose name differs from expectedName, the value is removed through
                // removeValue and added to setKey's set.
                if (((String) PrefValues.getOrDefault(prefs, lastKey, "")).equals(value)) {
                    PrefKey currentKey = PrefSetStore.findKey(prefs, value);
                    if (currentKey != null && !currentKey.name.equals(expectedName)) {
                        PrefSetStore.removeValue(prefs, value);
                        HashSet values = new HashSet<>((Collection) PrefValues.getOrDefault(prefs, setKey, new HashSet<>()));
                        values.add(value);
                        prefs.set(setKey, values);
                    }
                } else {
                    // A new value: the count defaults to 0 when none is stored.
                    long count = (Long) PrefValues.getOrDefault(prefs, countKey, zero);
                    // On reaching 30 stored values, the lexicographically smallest one is evicted first.
                    if (count + 1L == 30L) {
                        long currentCount = (Long) PrefValues.getOrDefault(prefs, countKey, zero);
                        Set oldestSet = new HashSet<>();
                        String oldest = null;
                        // The scan covers every set-valued preference and remembers which key and
                        // set held the smallest item; for example, sets {"b","d"} and {"a"} evict
                        // "a".
                        for (Map.Entry entry : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                            if (entry.getValue() instanceof Set) {
                                Set entryValues = (Set) entry.getValue();
                                for (String item : (Set<String>) entryValues) {
                                    if (oldest != null && oldest.compareTo(item) <= 0) {
                                        continue;
                                    }
                                    oldestKeyName = ((PrefKey) entry.getKey()).name;
                                    oldest = item;
                                    oldestSet = entryValues;
                                }
                            }
                        }
                        // A copy without that value is written back under a PrefKey built from the
                        // holder's name. The count drops by one, so the add below restores it: a
                        // count of 29 becomes 28 here, then 29 again after the add.
                        HashSet trimmed = new HashSet<>(oldestSet);
                        trimmed.remove(oldest);
                        prefs.set(new PrefKey(oldestKeyName), trimmed);
                        count = currentCount - 1L;
                        prefs.set(countKey, count);
                    }
                    // The stored set is copied before adding, so a new HashSet is written back
                    // instead of the one read from prefs.
                    HashSet values = new HashSet<>((Collection) PrefValues.getOrDefault(prefs, setKey, new HashSet<>()));
                    values.add(value);
                    prefs.set(setKey, values);
                    prefs.set(countKey, count + 1L);
                    prefs.set(lastKey, value);
                }
                return null;
            }
            case 8:
                return KeyPersonEditorKt.l((KybKeyPeopleFieldDescriptor) second, (MutableStateHolder) first, (MutableStateHolder) third, (String) arg);
            case 9:
                return KeyPersonEditorKt.d((MutableStateHolder) first, (MutableStateHolder) second, (MutableStateHolder) third, (Country) arg);
            case 10:
                return LabeledFieldKt.n((String) first, (String) second, (String) third, (ha4) arg);
            case 11: {
                ServiceRegistry registry = (ServiceRegistry) first;
                TargetClass targetClass = (TargetClass) second;
                Context context = (Context) third;
                Void result = (Void) arg;
                // The context goes through ContextUtils.unwrap before attaching, and the Void
                // argument is returned unchanged.
                registry.attach(targetClass, ContextUtils.unwrap(context));
                return result;
            }
            case 12: {
                LifecycleOwner host = (LifecycleOwner) first;
                ObserverTarget target = (ObserverTarget) second;
                ActionsHolder action = (ActionsHolder) third;
                DisposableScope scope = (DisposableScope) arg;
                // A fresh ValueRef is shared between the observer and the returned handle (mode
                // 1), which also keeps the host and the observer.
                ValueRef ref = new ValueRef();
                LifecycleObserverAdapter observer = new LifecycleObserverAdapter(target, ref, action, (byte) 0);
                host.getLifecycle().addObserver(observer);
                return new DisposeHandle(host, observer, ref, (byte) 1);
            }
            case 13:
                return PassiveFaceCaptureScreenKt.p((PassiveCameraLifecycle) first, (VideoSegmentRecorder) second,
                        (FaceDetectionManager) third, (DisposableScope) arg);
            case 14: {
                SaveableStateStore store = (SaveableStateStore) first;
                StateRegistryEntry entry = (StateRegistryEntry) third;
                DisposableScope scope = (DisposableScope) arg;
                KeyedMap registries = store.registries;
                DisposeHandle handle;
                // A new key first drops any saved state stored under it, then records the entry
                // and returns a handle (mode 2) holding the store, the key and the entry. A key
                // already present goes to Failures.failFor, and null is returned if that call
                // returns.
                if (!registries.contains(second)) {
                    store.savedStates.remove(second);
                    registries.put(second, entry);
                    handle = new DisposeHandle(store, second, entry, (byte) 2);
                } else {
                    Failures.failFor("Key ", second, " was used multiple times ");
                    handle = null;
                }
                return handle;
            }
            case 15:
                return SmsUserConsentKt.c((LifecycleOwner) second, (MutableStateHolder) first, (ActionsHolder) third, (DisposableScope) arg);
            // Handles id 16 and any id not listed above.
            default: {
                ChannelResult result = (ChannelResult) first;
                String lastFour = (String) second;
                Integer provider = (Integer) third;
                Iterable tokens = (List) arg;
                // Unboxing throws NullPointerException if no provider id was captured.
                int providerId = provider;
                // Reports the token matching the provider and the last four digits, or null.
                Iterator iterator = tokens.iterator();
                Object match;
                TokenInfo info;
                // The loop stops at the first token whose provider equals providerId and whose
                // last four digits equal lastFour; later tokens are not examined.
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                    info = (TokenInfo) match;
                } while (info.getTokenServiceProvider() != providerId || !ObjectChecks.areEqual(info.getFpanLastFour(), lastFour));
                TokenInfo matchedInfo = (TokenInfo) match;
                Map map;
                // A match reports a two-entry map of issuerTokenId and state, and no match reports
                // null to the channel; Unit is returned either way.
                if (matchedInfo != null) {
                    NamedValue[] values = new NamedValue[2];
                    String issuerTokenId = matchedInfo.getIssuerTokenId();
                    values[0] = new NamedValue("issuerTokenId", issuerTokenId);
                    Integer tokenState = matchedInfo.getTokenState();
                    values[1] = new NamedValue("state", tokenState);
                    map = MapFactory.fromPairs(values);
                } else {
                    map = null;
                }
                result.success(map);
                return unit;
            }
        }
    }

    /**
     * Preference form (id 7): the store is not kept; first is the value, second the expected key
     * name and third the set key.
     */
    public MultiplexedLambda(PrefSetStore store, String first, String second, PrefKey third) {
        id = 7;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Lifecycle form (id 3): the LifecycleHost goes into second and is cast to LifecycleOwner in
     * invoke.
     */
    public MultiplexedLambda(LifecycleHost second, NoArgAction third, MutableStateHolder first) {
        id = 3;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Takes the state holder as first, with id leading; the next overload takes id last and stores
     * all three values in the order given.
     */
    public MultiplexedLambda(byte id, MutableStateHolder first, Object second, Object third) {
        this.id = id;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    public MultiplexedLambda(Object first, Object second, Object third, byte id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
