package com.eltaro.cloudmining.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screen the user sees: MainActivity, or the last of the SDK's activities that the app started,
 * which run here as Android would run them. It taps what shows a text, types into a text field and
 * goes back, on the Compose screen's semantics tree.
 */
public final class Screens {
    private final DartPlayer dart;
    /** The activity on screen. */
    public Activity shown;
    /** The last of the SDK's activities that the app started. */
    private ActivityController<? extends Activity> sdk;
    /** The page the app last opened in the browser, or null. */
    public String opened;
    /** Where the device is (latitude, longitude, accuracy), once placed. */
    private double[] position;

    public Screens(DartPlayer dart) {
        this.dart = dart;
        shown = dart.activity;
        // Frames come as the clock runs, one each 16 ms, so an animation that never ends (a
        // spinner) runs without holding the clock up.
        ShadowChoreographer.setPaused(true);
        layOut();
        // The device draws PDFs with pdfbox (see PdfPages).
        PdfPages.install();
    }

    /** Runs the SDK's activities the app started since the last call; returns the names of all it started. */
    public List<String> runStarted() throws ClassNotFoundException {
        List<String> names = new ArrayList<>();
        Intent started;
        while ((started = shadowOf(dart.activity).getNextStartedActivity()) != null) {
            String name = started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
            if (started.getData() != null) {
                opened = started.getDataString();
                if (started.getComponent() == null) {
                    // A browser's intent: its URL, flags and extras (the request headers).
                    names.add(name + " " + opened + " flags 0x" + Integer.toHexString(started.getFlags()) + " " + started.getExtras());
                    continue;
                }
                name += " " + opened;
            } else if (started.getComponent() == null && started.getExtras() != null) {
                // An action's text extras (the token a wallet page shows).
                for (String key : started.getExtras().keySet()) {
                    if (started.getExtras().get(key) instanceof String) {
                        name += " " + key + "=" + started.getStringExtra(key);
                    }
                }
            }
            names.add(name);
            if (name != null && name.startsWith("me.didit.sdk.")) {
                sdk = Robolectric.buildActivity(Class.forName(name.split(" ")[0]).asSubclass(Activity.class), started).setup();
                shown = sdk.get();
                settle();
            }
        }
        return names;
    }

    /**
     * Taps the node whose text (or content description, or click label) is text, or the clickable
     * that holds it; else the link of a text whose linked part is text.
     */
    public boolean tap(String text) {
        SemanticsNode node = find(root(), text, SemanticsActions.INSTANCE.getOnClick());
        return node == null ? tapLink(root(), text) : click(node, text);
    }

    /** Taps at a point of the screen (pixels, as in the saved PNG): the deepest clickable there. */
    public boolean touch(float x, float y) {
        return click(at(root(), x, y), x + " " + y);
    }

    private boolean click(SemanticsNode node, String shown) {
        if (node == null) {
            return false;
        }
        // A disabled control takes no tap.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
            System.out.println("disabled: " + shown);
            return true;
        }
        AccessibilityAction<?> click = (AccessibilityAction<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        ((kotlin.jvm.functions.Function0<?>) click.getAction()).invoke();
        settle();
        return true;
    }

    /** Runs the link whose part of a text under node is text, as a tap on that part does. */
    private boolean tapLink(SemanticsNode node, String text) {
        if (node == null) {
            return false;
        }
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString shown : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString.Range<LinkAnnotation> link : shown.getLinkAnnotations(0, shown.length())) {
                    if (shown.getText().substring(link.getStart(), link.getEnd()).equals(text)) {
                        link.getItem().getLinkInteractionListener().onClick(link.getItem());
                        settle();
                        return true;
                    }
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            if (tapLink(child, text)) {
                return true;
            }
        }
        return false;
    }

    private static SemanticsNode at(SemanticsNode node, float x, float y) {
        if (node == null) {
            return null;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = at(child, x, y);
            if (found != null) {
                return found;
            }
        }
        androidx.compose.ui.geometry.Rect r = node.getBoundsInWindow();
        return node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && x >= r.getLeft() && x < r.getRight() && y >= r.getTop() && y < r.getBottom() ? node : null;
    }

    /** Types value into the text field that shows label (its label, placeholder or text). */
    @SuppressWarnings("unchecked")
    public boolean type(String label, String value) {
        SemanticsNode node = find(root(), label, SemanticsActions.INSTANCE.getSetText());
        if (node == null) {
            return false;
        }
        AccessibilityAction<?> setText = (AccessibilityAction<?>) node.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        ((kotlin.jvm.functions.Function1<AnnotatedString, ?>) setText.getAction()).invoke(
                new AnnotatedString(value, List.of(), List.of()));
        settle();
        return true;
    }

    /** Scrolls the list that holds text to its end, a swipe of its height at a time. */
    @SuppressWarnings("unchecked")
    public boolean scroll(String text) {
        SemanticsNode list = find(root(), text, SemanticsActions.INSTANCE.getScrollBy());
        if (list == null) {
            return false;
        }
        AccessibilityAction<?> scrollBy = (AccessibilityAction<?>) list.getConfig().get(SemanticsActions.INSTANCE.getScrollBy());
        ScrollAxisRange range = list.getConfig().get(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange());
        // A lazy list tells how far it scrolls only as far as it has laid out: swipe until it moves no more.
        float before;
        do {
            before = range.getValue().invoke();
            ((kotlin.jvm.functions.Function2<Float, Float, Boolean>) scrollBy.getAction()).invoke(0f, list.getBoundsInWindow().getHeight());
            settle();
        } while (range.getValue().invoke() > before);
        return true;
    }

    /** Sets the open date picker to this date (month 1-12) and presses its OK button; false when none is open. */
    public boolean date(int year, int month, int day) {
        if (!(dialog() instanceof DatePickerDialog)) {
            return false;
        }
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return true;
    }

    /** The back button. */
    public void back() {
        ((ComponentActivity) shown).getOnBackPressedDispatcher().onBackPressed();
        settle();
    }

    /** Every text on screen, in tree order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(root(), texts);
        return texts;
    }

    /**
     * Lays out the Compose screen in each frame after the frame's callbacks (where Compose
     * recomposes), before what they posted (the effects) runs: there a device's window draws, and
     * Compose lays out a changed screen as it draws, which nothing does here.
     */
    private void layOut() {
        RootForTest compose = compose();
        if (compose != null) {
            compose.measureAndLayoutForTest();
        }
        Choreographer.getInstance().postCallback(Choreographer.CALLBACK_TRAVERSAL, this::layOut, null);
    }

    /** Runs the screen's work: frames on the main thread, the session's calls on other threads. */
    public void settle() {
        for (int i = 0; i < 100; i++) {
            if (position != null) {
                reportPosition();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A finished SDK activity hands the screen back to MainActivity.
        if (shown != dart.activity && shown.isFinishing()) {
            shown = dart.activity;
        }
    }

    /**
     * The user completes the page the app last opened in the browser (the server stand-in's, which
     * takes the user's answer as a POST) and comes back; the browser covers the app meanwhile.
     * Returns the page's answer.
     */
    public String completeOpenedPage() throws IOException {
        dart.controller.pause().stop();
        HttpURLConnection page = (HttpURLConnection) new URL(opened).openConnection();
        page.setRequestMethod("POST");
        page.setDoOutput(true);
        page.getOutputStream().close();
        int code = page.getResponseCode();
        String answer = code + " " + new String((code < 400 ? page.getInputStream() : page.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
        dart.controller.restart().resume();
        settle();
        return answer;
    }

    /**
     * The user grants these permissions on the app's page in the phone's settings and comes back:
     * the settings cover the activity on screen meanwhile, which then resumes.
     */
    public void grantInSettings(String... permissions) {
        ActivityController<? extends Activity> covered = shown == dart.activity ? dart.controller : sdk;
        covered.pause().stop();
        shadowOf(shown.getApplication()).grantPermissions(permissions);
        covered.restart().resume();
        settle();
    }

    /**
     * The device is at this position from now on (degrees, and accuracy in metres): its location
     * services report it to whoever listens, as a GPS does (see settle).
     */
    public void place(double latitude, double longitude, float accuracy) {
        position = new double[] {latitude, longitude, accuracy};
        settle();
    }

    private void reportPosition() {
        LocationManager manager = shown.getApplicationContext().getSystemService(LocationManager.class);
        for (String provider : manager.getProviders(true)) {
            Location fix = new Location(provider);
            fix.setLatitude(position[0]);
            fix.setLongitude(position[1]);
            fix.setAccuracy((float) position[2]);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
        }
    }

    public void save(String path) throws IOException {
        View root = shown.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A dialog the screen shows sits in a window of its own, above the activity. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private SemanticsNode root() {
        RootForTest compose = compose();
        return compose == null ? null : compose.getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    private RootForTest compose() {
        Dialog dialog = dialog();
        return (RootForTest) composeView((dialog != null ? dialog.getWindow() : shown.getWindow()).getDecorView());
    }

    private static View composeView(View view) {
        if (view instanceof RootForTest) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = composeView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The deepest node that has action and shows text itself or in a node below it. */
    private static SemanticsNode find(SemanticsNode node, String text, SemanticsPropertyKey<?> action) {
        if (node == null) {
            return null;
        }
        // Later children draw above earlier ones (a sheet over its screen): a tap goes to the top one.
        List<SemanticsNode> children = node.getChildren();
        boolean click = action == SemanticsActions.INSTANCE.getOnClick();
        for (int n = 0; n < children.size(); n++) {
            SemanticsNode found = find(children.get(click ? children.size() - 1 - n : n), text, action);
            if (found != null) {
                return found;
            }
        }
        // A control without a text is found by its action's label, as a screen reader announces it.
        return node.getConfig().contains(action) && (shows(node, text)
                || text.equals(((AccessibilityAction<?>) node.getConfig().get(action)).getLabel())) ? node : null;
    }

    private static boolean shows(SemanticsNode node, String text) {
        List<String> texts = new ArrayList<>();
        collect(node, texts);
        return texts.contains(text);
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        if (node == null) {
            return;
        }
        for (SemanticsPropertyKey<?> key : List.of(SemanticsProperties.INSTANCE.getText(),
                SemanticsProperties.INSTANCE.getContentDescription(), SemanticsProperties.INSTANCE.getEditableText())) {
            if (node.getConfig().contains(key)) {
                Object value = node.getConfig().get(key);
                if (value instanceof List) {
                    for (Object item : (List<?>) value) {
                        texts.add(item.toString());
                    }
                } else {
                    texts.add(value.toString());
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts);
        }
    }
}
