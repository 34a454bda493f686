package com.eltaro.cloudmining.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.eltaro.cloudmining.EltaRoMessagingService;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.firebase.messaging.FirebaseMessaging;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowNfcAdapter;

import me.didit.sdk.features.investigator.InvestigatorActivity;
import me.didit.sdk.features.investigator.InvestigatorLink;
import me.didit.sdk.signals.DiditEvent;
import me.didit.sdk.signals.DiditEventCategory;
import me.didit.sdk.signals.DiditEventException;
import me.didit.sdk.signals.DiditEventsConfiguration;
import me.didit.sdk.signals.DiditSignals;

import me.didit.chip.MyNumberCardChip;
import me.didit.chip.PassportChip;
import unnamed.BinaryMessenger;
import unnamed.PushMessage;
import unnamed.ho1;

/**
 * Runs the script named by the start.script property, one step a line ("#" starts a comment):
 * <pre>
 * launch {"action": ..., "extras": {...}}   start the app with this intent (else a launcher intent);
 *                                           a second launch is on the same device, its keys kept
 * answer CHANNEL METHOD JSON                Dart's answer when the app calls METHOD
 * answer-error CHANNEL METHOD CODE MESSAGE  ... or its error
 * call CHANNEL METHOD JSON                  Dart calls a channel's method ("$KEY" in JSON: KEY's value
 *                                           in the last answer that held it)
 * session WORKFLOW VENDOR                   the host's backend creates a session for its user on the
 *                                           verification API and hands the app its token ("$session_token")
 * message CHANNEL JSON                      Dart sends a message on a message channel (a plugin's
 *                                           pigeon host API, e.g. url_launcher's launchUrl)
 * push {"key": "value", ...}                FCM delivers a message (its bundle) to the service
 * notification TITLE                        the user taps the shown notification titled TITLE
 * token TOKEN                               FCM delivers a new registration token
 * intent {"action": ..., "extras": {...}}   an intent reaches the running activity
 * permission grant|deny                     the user answers the last permission request
 * settings grant PERMISSION...              the user grants these on the app's page in the phone's
 *                                           settings and comes back (the activity on screen resumes)
 * result REQUEST_CODE cancel                an activity started for a result comes back cancelled
 * card add                                  the user adds the card on the wallet's add-card sheet
 * biometric pass|error|fail                 the user at the biometric prompt: recognised, cancels,
 *                                           or not recognised
 * tap TEXT                                  tap what shows TEXT on the screen (see Screens)
 * touch X Y                                 tap the control at X, Y (pixels of the saved screen)
 * scroll TEXT                               scroll the list that holds TEXT to its end
 * date YYYY-MM-DD                           set the open date picker to this date and press OK
 * type [LABEL] = VALUE                      type VALUE into the text field that shows LABEL (or none)
 * back                                      the back button
 * destroy                                   the activity is destroyed; the engine runs on
 * code STEP                                 type the code the server sent for STEP (PHONE, EMAIL,
 *                                           SIGNATURE)
 * wallet approve|refuse                     the user answers the sign-in request in the wallet app (or its page)
 * location LAT LON ACCURACY                 the device is at this position (accuracy in metres)
 * camera IMAGE                              the device has cameras, which film IMAGE
 * pick FILE [MIME]                          the user picks FILE in the picker (or camera app) last opened
 * investigator URL                          the host opens an investigator link (its page)
 * signals TOKEN                             the host starts the SDK's signals with a monitoring token
 * event CATEGORY ACTION [JSON]              the host submits an event (JSON: its payload)
 * flush                                     the host flushes the queued events
 * browser                                   the user completes the page the app opened in the
 *                                           browser, and comes back to the app
 * camera front IMAGE                        ... its front camera films IMAGE
 * nfc                                       the device has NFC, switched on
 * chip passport NUMBER BIRTH EXPIRY FACE    hold a passport's chip to the phone (dates YYMMDD, FACE
 *                                           the image in its DG2)
 * chip mynumber PIN PASSWORD                hold a My Number card (its two PINs) to the phone
 *                                           (held again with the same details: the same chip)
 * </pre>
 * Each step's output is printed; the screen is saved after each step (start-NN.png) and at the end
 * (start.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w390dp-h844dp", shadows = ChipIsoDep.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class StartRun {
    private DartPlayer dart;
    private Screens screens;
    private EltaRoMessagingService service;
    private final List<BinaryMessenger.Reply> waiting = new ArrayList<>();
    private final List<String> waitingLabels = new ArrayList<>();
    private me.didit.server.VerificationServer server;
    private String monitoringToken;
    /** Each key of the maps the calls answered, with its last value (a call's JSON names it "$KEY"). */
    private final Map<String, Object> answered = new java.util.HashMap<>();
    /** The chips held to the phone so far, by their details (the chip step's words). */
    private final Map<String, me.didit.chip.Chip> chips = new java.util.HashMap<>();

    @Test
    public void run() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("start.script")), StandardCharsets.UTF_8);
        // The SDK talks to the verification server stand-in on this machine.
        server = me.didit.server.VerificationServer.start();
        me.didit.sdk.core.network.ApiConfig.INSTANCE.setDebugBaseUrlOverride(server.baseUrl());
        System.out.println("verification server at " + server.baseUrl());
        String png = System.getProperty("start.png", "");
        int steps = 0;
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            step(line);
            reportStarted();
            reportAnswered();
            if (!png.isEmpty()) {
                // The screen after each step, beside the last one: start-01.png, start-02.png, ...
                String each = png.replaceFirst("(\\.png)?$", String.format("-%02d.png", ++steps));
                screens.save(each);
                System.out.println("screen saved to " + each);
            }
        }
        player();
        if (!png.isEmpty()) {
            screens.save(png);
            System.out.println("screen saved to " + png);
        }
    }

    private void step(String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String verb = words[0];
        String rest = words.length > 1 ? words[1] : "";
        if (verb.equals("launch")) {
            // A second launch starts the app again on the same device.
            dart = DartPlayer.launch(intent(rest), this::printAppCall, dart == null);
            screens = new Screens(dart);
            return;
        }
        DartPlayer player = player();
        switch (verb) {
            case "tap":
                if (!screens.tap(rest)) {
                    System.out.println("nothing to tap shows " + rest);
                }
                return;
            case "touch": {
                String[] p = rest.split("\\s+");
                if (!screens.touch(Float.parseFloat(p[0]), Float.parseFloat(p[1]))) {
                    System.out.println("nothing to tap at " + rest);
                }
                return;
            }
            case "type": {
                String[] p = rest.split(" ?= ", 2);
                if (!screens.type(p[0], p[1])) {
                    System.out.println("no text field shows " + p[0]);
                }
                return;
            }
            case "scroll":
                if (!screens.scroll(rest)) {
                    System.out.println("no list shows " + rest);
                }
                return;
            case "back":
                screens.back();
                return;
            case "date": {
                // The user sets the open date picker to this date and confirms it.
                java.time.LocalDate date = java.time.LocalDate.parse(rest);
                if (!screens.date(date.getYear(), date.getMonthValue(), date.getDayOfMonth())) {
                    System.out.println("no date picker is open");
                }
                return;
            }
            case "destroy":
                player.controller.pause().stop().destroy();
                return;
            case "camera":
                // The device has cameras, and they film this image (the CameraX stand-in's frames).
                if (rest.startsWith("front ")) {
                    System.setProperty("didit.camera.frames.front", rest.substring(6));
                    return;
                }
                System.setProperty("didit.camera.frames", rest);
                shadowOf(player.activity.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
                return;
            case "pick": {
                // The user picks FILE (its type MIME, else the one its name gives) in the picker the SDK opened.
                String[] p = rest.split("\\s+");
                if (!Picker.pick(screens.shown, new java.io.File(p[0]), p.length > 1 ? p[1] : null)) {
                    System.out.println("no picker is open");
                }
                screens.settle();
                return;
            }
            case "nfc":
                // The device has NFC, switched on; the feature is there before the first NfcManager.
                ShadowNfcAdapter.setNfcHardwareExists(true);
                shadowOf(player.activity.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
                shadowOf(NfcAdapter.getDefaultAdapter(player.activity)).setEnabled(true);
                return;
            case "chip": {
                // A chip held to the phone: the reader the SDK waits with finds a tag with IsoDep,
                // whose commands the chip answers (ChipIsoDep).
                String[] p = rest.split("\\s+");
                // A card held again with the same details is the same card, its PIN tries as it left them.
                if (!chips.containsKey(rest)) {
                    chips.put(rest, p[0].equals("passport") ? new PassportChip(p[1], p[2], p[3], new java.io.File(p[4]))
                            : new MyNumberCardChip(p[1], p[2]));
                }
                ChipIsoDep.held = chips.get(rest);
                Tag tag = Tag.createMockTag(new byte[] {4, 2, 0, 1}, new int[] {TagTechnology.ISO_DEP}, new Bundle[] {new Bundle()}, 0L);
                shadowOf(NfcAdapter.getDefaultAdapter(player.activity)).dispatchTagDiscovered(tag);
                screens.settle();
                return;
            }
            case "settings": {
                // The user grants the permissions on the app's page of the phone's settings and comes back.
                String[] p = rest.split("\\s+");
                if (!p[0].equals("grant")) {
                    throw new IllegalArgumentException("settings grant PERMISSION...");
                }
                screens.grantInSettings(java.util.Arrays.copyOfRange(p, 1, p.length));
                return;
            }
            case "location": {
                // The device is at this position: latitude, longitude and accuracy in metres.
                String[] p = rest.split("\\s+");
                screens.place(Double.parseDouble(p[0]), Double.parseDouble(p[1]), Float.parseFloat(p[2]));
                return;
            }
            case "code": {
                // The code the server sent for the step, typed into the empty code field as the user
                // reads it from the message.
                String code = server.sentCode(me.didit.sdk.DiditSdk.INSTANCE.getSessionToken(), rest);
                if (code == null || !screens.type("", code)) {
                    System.out.println("no code was sent for " + rest + " or no empty field shows");
                }
                return;
            }
            case "wallet":
                // The user approves or refuses the sign-in request in the wallet app on the phone; the
                // SDK's next poll finds it answered, and a confirmed wallet shows for a moment.
                if (!server.answerWallet(me.didit.sdk.DiditSdk.INSTANCE.getSessionToken(), rest.equals("approve"))) {
                    System.out.println("no wallet request waits for an answer");
                }
                screens.settle();
                screens.settle();
                return;
            case "investigator": {
                // A host given an investigator link (in a message or a notification) opens its page.
                InvestigatorLink link = InvestigatorLink.Companion.parse(rest);
                if (link == null) {
                    System.out.println("not an investigator link: " + rest);
                    return;
                }
                InvestigatorActivity.Companion.present(player.activity, link, server.baseUrl(), () -> {
                    System.out.println("investigator page closed");
                    return kotlin.Unit.INSTANCE;
                });
                return;
            }
            case "signals":
                // The host starts the SDK's signals with its monitoring token; events wait for the flush step.
                monitoringToken = rest;
                DiditSignals.INSTANCE.initialize(player.activity.getApplicationContext());
                DiditSignals.INSTANCE.configure(new DiditEventsConfiguration(server.baseUrl(), null, 600_000L, null, error -> {
                    DiditEventException e = (DiditEventException) error;
                    System.out.println("signals error: " + e.getType() + " " + e.getMessage());
                    return kotlin.Unit.INSTANCE;
                }));
                return;
            case "event": {
                String[] p = rest.split("\\s+", 3);
                try {
                    String id = DiditSignals.INSTANCE.submitEvent(monitoringToken, new DiditEvent(
                            DiditEventCategory.valueOf(p[0].toUpperCase(java.util.Locale.ROOT)), p[1], null, new java.util.Date(), null,
                            p.length > 2 ? (Map<String, Object>) json(p[2]) : null, null, null, null, null, null), null);
                    System.out.println("event queued: " + id);
                } catch (Exception e) {
                    System.out.println("event refused: " + (e instanceof DiditEventException ? ((DiditEventException) e).getType() + " " : "") + e.getMessage());
                }
                return;
            }
            case "flush":
                System.out.println("flushed: " + kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> DiditSignals.INSTANCE.flush(continuation)));
                return;
            case "browser":
                if (screens.opened == null) {
                    System.out.println("no page was opened in the browser");
                } else {
                    System.out.println("page " + screens.opened + " answered " + screens.completeOpenedPage());
                }
                return;
            case "answer": {
                String[] p = rest.split("\\s+", 3);
                player.answer(p[0], p[1], json(p.length > 2 ? p[2] : "null"));
                return;
            }
            case "answer-error": {
                String[] p = rest.split("\\s+", 4);
                player.answerError(p[0], p[1], p[2], p.length > 3 ? p[3] : null);
                return;
            }
            case "call": {
                String[] p = rest.split("\\s+", 3);
                String arguments = p.length > 2 ? p[2] : "null";
                // "$KEY" passes back KEY's value in the last answer that held it, as Dart does.
                for (Map.Entry<String, Object> e : answered.entrySet()) {
                    arguments = arguments.replace("\"$" + e.getKey() + "\"", show(e.getValue()));
                }
                BinaryMessenger.Reply reply = player.call(p[0], p[1], json(arguments));
                if (reply.outcome != null) {
                    System.out.println("< " + show(reply));
                } else {
                    System.out.println("< (answer pending)");
                    waiting.add(reply);
                    waitingLabels.add(p[0] + " " + p[1]);
                }
                return;
            }
            case "session": {
                // The host's backend asks the verification API for a session of WORKFLOW for its
                // user; the app gets the session's token (for startVerification).
                String[] p = rest.split("\\s+");
                java.net.http.HttpResponse<String> created = java.net.http.HttpClient.newHttpClient().send(
                        java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.baseUrl() + "/v1/session/"))
                                .header("Content-Type", "application/json")
                                .POST(java.net.http.HttpRequest.BodyPublishers.ofString(
                                        new JSONObject().put("workflow_id", p[0]).put("vendor_data", p[1]).toString()))
                                .build(),
                        java.net.http.HttpResponse.BodyHandlers.ofString());
                answered.put("session_token", new JSONObject(created.body()).optString("session_token", null));
                System.out.println("< " + created.statusCode() + " " + created.body());
                return;
            }
            case "message": {
                String[] p = rest.split("\\s+", 2);
                BinaryMessenger.Reply reply = player.messenger.message(p[0], json(p.length > 1 ? p[1] : "null"));
                player.settle();
                System.out.println("< " + show(reply.value));
                return;
            }
            case "push": {
                Bundle bundle = new Bundle();
                Map<?, ?> values = (Map<?, ?>) json(rest);
                for (Map.Entry<?, ?> e : values.entrySet()) {
                    bundle.putString((String) e.getKey(), String.valueOf(e.getValue()));
                }
                int before = notifications().length;
                service().onMessageReceived(new PushMessage(bundle));
                player.settle();
                StatusBarNotification[] now = notifications();
                System.out.println("notifications shown: " + now.length + (now.length > before ? " (one more)" : ""));
                return;
            }
            case "notification":
                // The user taps the notification with this title; the app's own intent opens it.
                if (!player.tapNotification(rest)) {
                    System.out.println("no notification shows " + rest);
                    return;
                }
                System.out.println("notifications shown: " + notifications().length);
                return;
            case "token":
                FirebaseMessaging.getInstance(ho1.b()).newToken(rest, service());
                player.settle();
                return;
            case "intent":
                player.controller.newIntent(intent(rest));
                player.settle();
                return;
            case "permission":
                // The activity on screen asked: MainActivity, or the SDK's.
                if (!DartPlayer.answerPermissions(screens.shown, rest.equals("grant"))) {
                    System.out.println("no permission was requested");
                    return;
                }
                screens.settle();
                return;
            case "result": {
                String[] p = rest.split("\\s+");
                if (!p[1].equals("cancel")) {
                    throw new IllegalArgumentException("result REQUEST_CODE cancel");
                }
                // The activity comes back cancelled, a wallet's add-card sheet among them.
                TapAndPayClient.sheets.remove(Integer.parseInt(p[0]));
                player.activity.onActivityResult(Integer.parseInt(p[0]), 0, null);
                player.settle();
                return;
            }
            case "card":
                // The user adds the card on the wallet's add-card sheet (push provisioning's).
                if (!TapAndPayClient.addCard(31249)) {
                    System.out.println("no add-card sheet is open");
                }
                player.settle();
                return;
            case "biometric":
                if (rest.equals("pass")) {
                    player.biometricRecognised();
                } else if (rest.equals("error")) {
                    ShadowBiometricPrompt.authenticateCurrentSessionWithError(10, "Cancelled by user");
                } else {
                    ShadowBiometricPrompt.failCurrentSessionOnce();
                }
                player.settle();
                return;
            default:
                throw new IllegalArgumentException("step not known: " + verb);
        }
    }

    private DartPlayer player() {
        if (dart == null) {
            dart = DartPlayer.launch(null, this::printAppCall);
        }
        if (screens == null) {
            screens = new Screens(dart);
        }
        return dart;
    }

    private EltaRoMessagingService service() {
        if (service == null) {
            service = Robolectric.setupService(EltaRoMessagingService.class);
        }
        return service;
    }

    private StatusBarNotification[] notifications() {
        return player().activity.getSystemService(NotificationManager.class).getActiveNotifications();
    }

    /** Prints the answers that came since the last step to calls left waiting. */
    private void reportAnswered() {
        if (dart == null) {
            return;
        }
        for (int i = 0; i < 50 && !waiting.isEmpty() && waiting.stream().allMatch(r -> r.outcome == null); i++) {
            dart.settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Iterator<BinaryMessenger.Reply> replies = waiting.iterator();
        Iterator<String> labels = waitingLabels.iterator();
        while (replies.hasNext()) {
            BinaryMessenger.Reply reply = replies.next();
            String label = labels.next();
            if (reply.outcome != null) {
                System.out.println("< " + label + ": " + show(reply));
                replies.remove();
                labels.remove();
            }
        }
    }

    /** Prints each activity the app started during the last step; the SDK's run (see Screens). */
    private void reportStarted() throws ClassNotFoundException {
        if (dart == null) {
            return;
        }
        for (String name : screens.runStarted()) {
            System.out.println("started " + name);
        }
    }

    private void printAppCall(DartPlayer.AppCall call, String answer) {
        System.out.println("dart <- " + call.channel + " " + call.method + " " + show(call.arguments) + "   answered: " + answer);
    }

    private String show(BinaryMessenger.Reply reply) {
        switch (reply.outcome) {
            case "success":
                if (reply.value instanceof Map) {
                    ((Map<?, ?>) reply.value).forEach((k, v) -> answered.put(String.valueOf(k), v));
                }
                return "success " + show(reply.value);
            case "error":
                return "error " + reply.errorCode + " " + reply.errorMessage;
            default:
                return "not implemented";
        }
    }

    private static String show(Object value) {
        if (value instanceof Map) {
            return new JSONObject((Map<?, ?>) value).toString();
        }
        if (value instanceof List) {
            return new JSONArray((List<?>) value).toString();
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        return String.valueOf(value);
    }

    private static Intent intent(String text) throws JSONException {
        Map<?, ?> spec = (Map<?, ?>) json(text);
        Intent intent = new Intent((String) spec.get("action"));
        Map<?, ?> extras = (Map<?, ?>) spec.get("extras");
        if (extras != null) {
            for (Map.Entry<?, ?> e : extras.entrySet()) {
                Object v = e.getValue();
                String key = (String) e.getKey();
                if (v instanceof Boolean) {
                    intent.putExtra(key, (Boolean) v);
                } else if (v instanceof Integer) {
                    intent.putExtra(key, (Integer) v);
                } else if (v instanceof Long) {
                    intent.putExtra(key, (Long) v);
                } else {
                    intent.putExtra(key, String.valueOf(v));
                }
            }
        }
        return intent;
    }

    /** The JSON text as the values the standard method codec gives: Map, List, String, Integer/Long, Double, Boolean, null. */
    static Object json(String text) throws JSONException {
        return plain(new JSONTokener(text).nextValue());
    }

    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new java.util.LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
