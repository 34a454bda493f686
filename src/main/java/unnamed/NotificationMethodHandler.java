/*
 * Handles platform method calls for one MainActivity. Kind 0 serves the notification and push
 * channel, and any other kind serves the device id and the biometric check. Most branches answer
 * result at once with success or notImplemented. getToken instead hands result to
 * TaskResultForwarder, and a requestPermission that starts a system request stores result on the
 * activity. The push state in PushBridge is read and written here only while holding
 * PushBridge.lock.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.eltaro.cloudmining.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class NotificationMethodHandler implements v03 {
    public final MainActivity activity;
    public final byte kind;

    public NotificationMethodHandler(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(r03 call, w03 result) {
        // reply is used only by the second kind. It starts as null and stays null unless a branch
        // assigns it.
        Object reply = null;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int code = MainActivity.defaultCode;
                String method = call.a;
                switch (method) {
                    case "cancelInboxNotifications": {
                        // ids is optional. A missing list leaves set null, which cancels every
                        // inbox-tagged notification. List elements are converted with toString,
                        // and null elements are dropped before nj0.e0 builds the set.
                        List notificationIds = (List)call.a("ids");
                        Set set;
                        if (notificationIds != null) {
                            ArrayList ids = new ArrayList<>();
                            for (Object element : notificationIds) {
                                String id = element != null ? element.toString() : null;
                                if (id != null) {
                                    ids.add(id);
                                }
                            }
                            set = nj0.e0(ids);
                        } else {
                            set = null;
                        }

                        Context context = activity.getApplicationContext();
                        NotificationManager manager = context.getSystemService(NotificationManager.class);
                        // When the NotificationManager service is unavailable nothing is
                        // cancelled, but the call still succeeds.
                        if (manager != null) {
                            StatusBarNotification[] activeNotifications = manager.getActiveNotifications();
                            for (StatusBarNotification sbn : activeNotifications) {
                                String sbnTag = sbn.getTag();
                                // substring(6) removes the six characters of "inbox:". So with ids
                                // given, the tag "inbox:42" is cancelled only if "42" is among
                                // them.
                                if (sbnTag != null && hm4.r(sbnTag, "inbox:", false) && (set == null || set.contains(sbnTag.substring(6)))) {
                                    manager.cancel(sbn.getTag(), sbn.getId());
                                }
                            }
                        }

                        ((t03)result).success(null);
                        return;
                    }
                    // clearBadge, getApnsEnvironment, setBadge and registerForRemoteNotifications
                    // reply success with null and do nothing else here.
                    case "clearBadge":
                        ((t03)result).success(null);
                        return;
                    case "ensureNotificationChannel":
                        // name and description are passed on as given and may be null.
                        NotificationChannels.ensure(activity, (String)call.a("name"), (String)call.a("description"));
                        ((t03)result).success(null);
                        return;
                    case "getApnsEnvironment":
                        ((t03)result).success(null);
                        return;
                    case "requestPermission": {
                        boolean notificationsEnabled = new g83(activity).b.areNotificationsEnabled();
                        // Below API 33 no runtime request is made, and the reply is just whether
                        // notifications are enabled.
                        if (Build.VERSION.SDK_INT < 33) {
                            ((t03)result).success(notificationsEnabled);
                            return;
                        }

                        // When the check returns 0 the reply is still the enabled flag, not true.
                        // Notifications turned off in settings therefore still report false.
                        if (us5.a(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                            ((t03)result).success(notificationsEnabled);
                            return;
                        }

                        // Only one permission request may be pending at a time.
                        if (activity.pendingPermissionResult != null) {
                            ((t03)result).success(Boolean.FALSE);
                            return;
                        }

                        // The result is stored unanswered, and the request starts with code 8021.
                        // While the stored result stays non-null, every later request is answered
                        // false at once.
                        activity.pendingPermissionResult = (t03)result;
                        us5.h(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 8021);
                        return;
                    }
                    case "initialize":
                        // Uses null name and description, unlike the ensureNotificationChannel
                        // call.
                        NotificationChannels.ensure(activity, null, null);
                        // Setting ready and taking pendingToken in one locked block means a token
                        // stored earlier is dispatched once as onToken and then cleared.
                        synchronized (PushBridge.lock) {
                            PushBridge.ready = true;
                            String token = PushBridge.pendingToken;
                            if (token != null) {
                                PushBridge.pendingToken = null;
                                PushBridge.dispatch("onToken", token);
                            }
                        }
                        ((t03)result).success(null);
                        return;
                    case "areNotificationsEnabled": {
                        Boolean enabled = new g83(activity).b.areNotificationsEnabled();
                        ((t03)result).success(enabled);
                        return;
                    }
                    case "setBadge":
                        ((t03)result).success(null);
                        return;
                    case "getToken": {
                        FirebaseMessaging firebaseMessaging;
                        // getInstance runs while holding the FirebaseMessaging class lock, using
                        // the value from ho1.b().
                        synchronized (FirebaseMessaging.class) {
                            firebaseMessaging = FirebaseMessaging.getInstance(ho1.b());
                        }

                        wn6 tokenTask;
                        // When firebaseMessaging.d.v() is true, the task comes from pr4.d with an
                        // IllegalStateException. Otherwise an ex0 job is queued on
                        // firebaseMessaging.g with a fresh mr4, and its task a is used.
                        if (firebaseMessaging.d.v()) {
                            tokenTask = pr4.d(new IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
                        } else {
                            mr4 taskCompletionSource = new mr4();
                            firebaseMessaging.g.execute(new ex0(firebaseMessaging, taskCompletionSource, (byte)12));
                            tokenTask = taskCompletionSource.a;
                        }

                        // result is not answered here. It goes to a TaskResultForwarder of kind 0,
                        // which is given to tokenTask through b.
                        tokenTask.b(new TaskResultForwarder((t03)result, (byte)0));
                        return;
                    }
                    case "registerForRemoteNotifications":
                        ((t03)result).success(null);
                        return;
                    case "getInitialMessage": {
                        HashMap initialMessage;
                        synchronized (PushBridge.lock) {
                            // The launch data is read and cleared under the lock, so only the
                            // first call gets it and later calls get null.
                            initialMessage = PushBridge.pendingLaunchData;
                            PushBridge.pendingLaunchData = null;
                        }
                        ((t03)result).success(initialMessage);
                        return;
                    }
                    default:
                        // Unknown method names fall through to notImplemented.
                        break;
                }

                ((t03)result).notImplemented();
                return;
            }
            default: {
                int code = MainActivity.defaultCode;
                String method = call.a;
                if (method.equals("getDeviceId")) {
                    Context context = activity.getApplicationContext();
                    // The id is kept in the "hw_device_identity" preferences under "device_id". A
                    // stored value is reused unless it is null or am4.G rejects it.
                    SharedPreferences prefs = context.getSharedPreferences("hw_device_identity", 0);
                    String stored = prefs.getString("device_id", null);
                    if (stored != null && !am4.G(stored)) {
                        reply = stored;
                    }

                    if (reply == null) {
                        String fresh = UUID.randomUUID().toString();
                        reply = fresh;
                        // commit writes synchronously and returns false on failure. On failure
                        // this call still returns the new UUID, but nothing is stored, so the next
                        // call makes another.
                        if (!prefs.edit().putString("device_id", fresh).commit()) {
                            Log.w("DeviceIdStore", "device id not persisted; a fresh one will be minted next launch");
                        }
                    }

                    ((t03)result).success(reply);
                } else if (method.equals("canAuthenticateStrongBiometric")) {
                    Context context = activity.getApplicationContext();
                    // Below API 30, or when the zk check throws, reply stays null. Otherwise it is
                    // true only when l(15) returns 0.
                    if (Build.VERSION.SDK_INT >= 30) {
                        try {
                            zk biometricManager = new zk(new vx(context, (byte)0));
                            reply = biometricManager.l(15) == 0;
                        } catch (Exception e) {
                            // The reply stays null when the check fails.
                        }
                    }

                    ((t03)result).success(reply);
                } else {
                    ((t03)result).notImplemented();
                }
                return;
            }
        }
    }
}
