package me.didit.sdk.core.integrity;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.display.DisplayManager;
import android.media.ImageReader;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Modifier;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ActionCallback;
import unnamed.ArrayLists;
import unnamed.EmptyListImpl;
import unnamed.Equality;
import unnamed.FileLines;
import unnamed.KeyValue;
import unnamed.ListOps;
import unnamed.Lists;
import unnamed.MapFactory;
import unnamed.StringPrefixes;
import unnamed.StringUtils;
import unnamed.TextCharsets;
import unnamed.TextReaders;
import unnamed.ThrowableWrapper;
import unnamed.Triplet;

/**
 * Camera-injection and screen-capture evidence for the verification report.
 *
 * Detections collect evidence separately: the report ships the evidence
 * and the boolean derived from it. A signal that could not be measured
 * stays {@code null} and is listed as undetermined.
 */
public final class CaptureIntegrity {

    private CaptureIntegrity() {}

    public static final CaptureIntegrity INSTANCE = new CaptureIntegrity();

    /** Hooking libraries mapped into the process, or a loaded hooking bridge. */
    public static final String INJECTED_LIBRARY = "injected_library";

    /** Frida traces in the process: mapped libraries, thread names or its default port. */
    public static final String FRIDA_DETECTED = "frida_detected";

    /** Camera path methods turned native, a hook frame on the camera stack, or virtual-camera files. */
    public static final String CAMERA_HOOK_DETECTED = "camera_hook_detected";

    /** A presentation display is attached. */
    public static final String SCREEN_CAPTURE_ACTIVE = "screen_capture_active";

    /** A secondary camera feeds the session — only when native capture started. */
    public static final String EXTERNAL_CAMERA_ACTIVE = "external_camera_active";

    /** Cross-layer frame inconsistencies — only when native capture started. */
    public static final String CAMERA_METADATA_INCONSISTENT = "camera_metadata_inconsistent";

    /** The device is an emulator. */
    public static final String EMULATOR_CAMERA = "emulator_camera";

    /**
     * Collect evidence, derive flags, assemble.
     *
     * @param kind which capture is running; only native capture has a monitored session.
     */
    public static Map<String, Object> report(Context context, CaptureKind kind) {
        // Insertion order is kept so the JSON fields come out in the order they were added.
        Map<String, Object> out = new LinkedHashMap<>();
        Map<String, Boolean> signals = new LinkedHashMap<>();

        // Only native capture has a session.
        CaptureIntegrityMonitor.Session session = kind.getNativeCamera()
                ? CaptureIntegrityMonitor.INSTANCE.current() : null;

        List<String> cameraEvidence = null;
        try {
            cameraEvidence = INSTANCE.cameraHookEvidence(context, session);
        } catch (Throwable ignored) {}
        // The bridge is only known when camera evidence was gathered. If cameraHookEvidence threw,
        // no bridge is reported even if one is loaded.
        String bridge = cameraEvidence != null ? hookingBridge$sdk_signals_release(cameraEvidence) : null;
        Boolean hookDetected = null;
        if (cameraEvidence != null) {
            List<String> proof = INSTANCE.cameraHookProof$sdk_signals_release(cameraEvidence);
            // The bridge line is excluded from the proof. A bridge alone therefore leaves
            // CAMERA_HOOK_DETECTED false and sets INJECTED_LIBRARY instead.
            if (!proof.isEmpty()) out.put("camera_hook", proof);
            hookDetected = !proof.isEmpty();
        }
        signals.put(CAMERA_HOOK_DETECTED, hookDetected);

        List<String> maps = null;
        try {
            File mapsFile = new File("/proc/self/maps");
            if (!mapsFile.canRead()) mapsFile = null;
            maps = mapsFile == null ? null : FileLines.readLines(mapsFile);
        } catch (Throwable ignored) {}
        Boolean injected = null;
        if (maps != null) {
            List<String> libs = INSTANCE.injectedLibraries$sdk_signals_release(maps);
            if (!libs.isEmpty()) out.put("injected_libraries", libs);
            injected = !libs.isEmpty();
        }
        signals.put(INJECTED_LIBRARY, injected);
        // A loaded hooking bridge counts as an injected library.
        if (bridge != null) {
            out.put("hooking_bridge", bridge);
            // This must come after the put above so that it overrides a false or null from the map
            // scan. The key keeps its original position in the LinkedHashMap.
            signals.put(INJECTED_LIBRARY, true);
        }

        List<String> fridaEvidence = null;
        try {
            // maps may be null here. fridaEvidence still measures threads and the port, and
            // returns null only when all three sources were unmeasured.
            fridaEvidence = INSTANCE.fridaEvidence(maps);
        } catch (Throwable ignored) {}
        if (fridaEvidence != null) {
            if (!fridaEvidence.isEmpty()) {
                out.put("frida", fridaEvidence);
            }
            signals.put(FRIDA_DETECTED, !fridaEvidence.isEmpty());
        } else {
            signals.put(FRIDA_DETECTED, null);
        }

        signals.put(EMULATOR_CAMERA, DeviceIntegrity.INSTANCE.isEmulator());

        List<String> screenCapture = null;
        try {
            screenCapture = INSTANCE.presentationDisplays(context);
        } catch (Throwable ignored) {}
        if (screenCapture != null) {
            if (!screenCapture.isEmpty()) {
                out.put("presentation_displays", screenCapture);
            }
            signals.put(SCREEN_CAPTURE_ACTIVE, !screenCapture.isEmpty());
        } else {
            signals.put(SCREEN_CAPTURE_ACTIVE, null);
        }

        // For non-native capture, the two session keys are never put. They are then neither
        // reasons nor undetermined, and they cannot keep the verdict from being false. For native
        // capture without a session, both are null, so the best verdict is null.
        if (kind.getNativeCamera()) {
            Boolean metadataInconsistent = null;
            if (session != null) {
                // An impossible frame settles the signal as true without consulting the
                // consistency counters.
                if (session.getImpossible()) {
                    metadataInconsistent = true;
                } else {
                    // The session's consistency state is only read under the session's own lock,
                    // here and when its counters are copied below.
                    synchronized (session) {
                        metadataInconsistent = session.getConsistency().verdict();
                    }
                }
            }
            signals.put(CAMERA_METADATA_INCONSISTENT, metadataInconsistent);
            signals.put(EXTERNAL_CAMERA_ACTIVE, session != null ? session.getExternal() : null);

            if (session != null) {
                Map<String, ?> cameraFacts = session.getFacts();
                Map<String, Integer> counters;
                synchronized (session) {
                    counters = session.getConsistency().counters();
                }
                Map<String, Object> camera;
                if (cameraFacts.isEmpty()) {
                    // An immutable map is fine here because nothing is added to the camera entry
                    // after this point.
                    camera = Collections.<String, Object>singletonMap("frames", counters);
                } else {
                    camera = new LinkedHashMap<>(cameraFacts);
                    camera.put("frames", counters);
                }
                out.put("camera", camera);
            }
        }

        // Device model as reported by the build and by the system property.
        try {
            Map<String, Object> model = INSTANCE.modelFacts();
            if (model != null) out.put("model", model);
        } catch (Throwable ignored) {}

        // Session facts go in separately so the track label can come from their camera_id. Without
        // a session the track is null.
        return assemble$sdk_signals_release(
                kind, System.currentTimeMillis(), signals, out,
                session != null ? session.getFacts() : null);
    }

    /**
     * The report serialized to JSON.
     */
    public static String json(Context context, CaptureKind kind) {
        return gson.toJson(report(context, kind));
    }

    /**
     * The pure assembly step of [report]: signals that fired become the
     * reasons, signals that could not be measured are listed as undetermined
     * in the environment.
     */
    public static Map<String, Object> assemble$sdk_signals_release(
            CaptureKind kind,
            long measuredAtMs,
            Map<String, Boolean> signals,
            Map<String, ? extends Object> facts,
            Map<String, ? extends Object> sessionFacts) {
        List<String> flagged = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : signals.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) flagged.add(entry.getKey());
        }
        // Suspected when any signal fired; cleared only when every signal measured clean.
        Boolean frameInjectionSuspected;
        // Verdict is three-valued. Any true signal makes it true. Every signal false makes it
        // false. Otherwise it is null. With {a: false, b: null} it is null and b is undetermined.
        // With {a: true, b: null} it is true, reasons are [a] and b is still undetermined. An
        // empty signal map counts as all clean and yields false.
        if (!flagged.isEmpty()) {
            frameInjectionSuspected = Boolean.TRUE;
        } else {
            boolean allClean = true;
            for (Boolean value : signals.values()) {
                if (!Boolean.FALSE.equals(value)) {
                    allClean = false;
                    break;
                }
            }
            frameInjectionSuspected = allClean ? Boolean.FALSE : null;
        }
        List<String> undetermined = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : signals.entrySet()) {
            if (entry.getValue() == null) undetermined.add(entry.getKey());
        }
        LinkedHashMap<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("version", 1);
        envelope.put("capture", kind.getWire());
        envelope.put("platform", "android");
        envelope.put("measured_at_ms", measuredAtMs);
        envelope.put("frame_injection_suspected", frameInjectionSuspected);
        envelope.put("reasons", flagged);
        Map<String, Object> track = null;
        if (sessionFacts != null) {
            track = new LinkedHashMap<>();
            track.put("label", sessionFacts.get("camera_id"));
            track.put("kind", "camera");
        }
        envelope.put("track", track);
        // The facts are copied, so the caller's map is not changed. An "undetermined" key already
        // in facts is overwritten.
        Map<String, Object> environment = new LinkedHashMap<>(facts);
        environment.put("undetermined", undetermined);
        envelope.put("environment", environment);
        return envelope;
    }

    // -- Hook evidence ---------------------------------------------------

    private static final String BRIDGE_PREFIX = "bridge:";

    /** Camera path methods checked for having been turned native: class, name, parameter types. */
    private static final List<Triplet> CAMERA_PATH_METHODS = Lists.listOf(new Triplet[]{
            new Triplet(CameraManager.class, "openCamera",
                    new Class[]{String.class, CameraDevice.StateCallback.class, Handler.class}),
            new Triplet(ImageReader.class, "acquireLatestImage", new Class[0]),
            new Triplet(ImageReader.class, "acquireNextImage", new Class[0])
    });

    /**
     * Camera hook evidence: a loadable hooking bridge class, camera path
     * methods that became native, a hook frame recorded by the session, and
     * virtual-camera files.
     */
    private List<String> cameraHookEvidence(Context context, CaptureIntegrityMonitor.Session session) {
        List<String> evidence = new ArrayList<>();

        String bridge = null;
        for (String className : DeviceIntegrity.INSTANCE.getHOOKING_CLASS_NAMES()) {
            try {
                // The first class name that loads wins. ClassNotFoundException and linkage errors
                // alike just move on to the next name.
                Class.forName(className);
                bridge = className;
                break;
            } catch (Throwable ignored) {}
        }
        if (bridge != null) evidence.add(BRIDGE_PREFIX + bridge);

        for (Triplet entry : CAMERA_PATH_METHODS) {
            Class<?> cls = (Class<?>) entry.first;
            String name = (String) entry.second;
            Class<?>[] params = (Class<?>[]) entry.third;
            boolean isNative;
            try {
                // getDeclaredMethod throws when the signature is absent on this platform level.
                // That case counts as not native rather than failing the scan.
                isNative = INSTANCE.isNativeMethod$sdk_signals_release(cls, name, params);
            } catch (Throwable ignored) {
                isNative = false;
            }
            if (isNative) evidence.add("native:" + cls.getSimpleName() + "." + name);
        }

        if (session != null) {
            String frame;
            synchronized (session) { frame = session.getHookFrame(); }
            if (frame != null) evidence.add("stack:" + frame);
        }

        for (File dir : vcamDirs(context)) {
            // File.list returns null for a missing or unreadable directory, which is treated as no
            // files.
            String[] fileNames = dir.list();
            List names = fileNames != null ? ArrayLists.asList(fileNames) : null;
            if (names == null) names = EmptyListImpl.INSTANCE;
            for (String artefact : INSTANCE.vcamArtefacts$sdk_signals_release((List<String>) names)) {
                evidence.add("vcam:" + artefact);
            }
        }
        return evidence;
    }

    /**
     * The hooking bridge class named by the evidence, without its prefix.
     */
    public static String hookingBridge$sdk_signals_release(List<String> evidence) {
        String bridgeCulprit = null;
        for (String item : evidence) {
            if (StringPrefixes.startsWith(item, BRIDGE_PREFIX, false)) {
                bridgeCulprit = item;
                break;
            }
        }
        return bridgeCulprit != null ? StringUtils.removePrefix(bridgeCulprit, BRIDGE_PREFIX) : null;
    }

    /** The report's camera hook rows: everything except the bridge-class line. */
    public List<String> cameraHookProof$sdk_signals_release(List<String> evidence) {
        List<String> proof = new ArrayList<>();
        for (String line : evidence) {
            if (!StringPrefixes.startsWith(line, BRIDGE_PREFIX, false)) proof.add(line);
        }
        return proof;
    }

    public boolean isNativeMethod$sdk_signals_release(Class<?> cls, String name, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        return Modifier.isNative(cls.getDeclaredMethod(name, parameterTypes).getModifiers());
    }

    // -- Map scanning ----------------------------------------------------

    private static final int MAX_EVIDENCE = 5;

    /** Directories that sideloaded modules are loaded from. */
    private static final List<String> INJECTED_LIBRARY_DIRS = Lists.listOf(new String[]{"/data/adb/", "/data/local/tmp/"});

    /** Markers of LSPosed / Xposed libraries. */
    private static final List<String> INJECTED_LIBRARY_MARKERS = Lists.listOf(new String[]{"lspd", "lsplant", "libxposed"});

    /** Android Studio's agent directory, excluded from evidence. */
    private static final String STUDIO_AGENT_DIR = "/data/local/tmp/.studio/";

    /** Frida markers looked for in mapped library paths and thread names. */
    private static final List<String> FRIDA_MARKERS = Lists.listOf(new String[]{"frida", "gum-js-loop"});

    /**
     * Library paths from `/proc/self/maps` that look injected: loaded from a
     * sideloading directory, carrying an LSPosed / Xposed marker, or matching
     * a known hooking line. At most MAX_EVIDENCE distinct paths.
     */
    public List<String> injectedLibraries$sdk_signals_release(List<String> lines) {
        List<String> found = new ArrayList<>();
        for (String line : lines) {
            // The path is everything from the first '/' of the map line.
            int i = StringUtils.indexOf(line, '/', 0, 6);
            // The leading '/' is cut here and restored below, so "... fd:00 123 /data/adb/x.so"
            // yields "/data/adb/x.so". A line with nothing after the slash gives no path.
            String suffix = i == -1 ? "" : line.substring(i + 1, line.length());
            if (suffix.length() <= 0) suffix = null;
            String path = null;
            if (suffix != null) {
                String candidate = "/" + suffix;
                String lowered = candidate.toLowerCase(Locale.ROOT);
                // Matching runs on the lower-cased path, but the reported path keeps its original
                // case.
                if (!StringPrefixes.startsWith(lowered, STUDIO_AGENT_DIR, false)) {
                    boolean matched = false;
                    for (String dir : INJECTED_LIBRARY_DIRS) {
                        if (StringPrefixes.startsWith(lowered, dir, false)) {
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        for (String marker : INJECTED_LIBRARY_MARKERS) {
                            if (StringUtils.contains(lowered, marker, false)) {
                                matched = true;
                                break;
                            }
                        }
                    }
                    if (!matched) {
                        matched = DeviceIntegrity.INSTANCE.isHookingMapLine(lowered);
                    }
                    if (matched) path = candidate;
                }
            }
            if (path != null) found.add(path);
        }
        // Duplicate paths are collapsed before capping at MAX_EVIDENCE, so one library mapped
        // several times counts once.
        return ListOps.take(ListOps.toList(ListOps.toSet(found)), MAX_EVIDENCE);
    }

    /** File names left behind by virtual-camera modules. */
    private static final List<String> VCAM_FILE_NAMES = Lists.listOf(new String[]{"virtual.mp4", "1000.bmp", "disable.jpg",
            "no_toast.jpg", "private_dir.jpg"});

    public List<String> getVCAM_FILE_NAMES$sdk_signals_release() {
        return VCAM_FILE_NAMES;
    }

    /** The names that match a virtual-camera file, compared in lower case. */
    public List<String> vcamArtefacts$sdk_signals_release(List<String> names) {
        List<String> artefacts = new ArrayList<>();
        for (String name : names) {
            // Only the candidate is lower-cased, which relies on VCAM_FILE_NAMES being all lower
            // case. The name is reported as found.
            if (VCAM_FILE_NAMES.contains(name.toLowerCase(Locale.ROOT))) artefacts.add(name);
        }
        return artefacts;
    }

    private List<File> vcamDirs(Context context) {
        File external = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable. That entry is
        // dropped, leaving only the DCIM directory.
        return ArrayLists.filterNotNull(new File[]{external != null ? new File(external, VCAM_DIR) : null,
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), VCAM_DIR)});
    }

    /**
     * Frida evidence from the mapped libraries, the task thread names and the
     * default server port. `null` when none of them could be measured.
     */
    private List<String> fridaEvidence(List<String> maps) {
        List<String> commDumps = null;
        File[] taskDirs = new File("/proc/self/task").listFiles();
        if (taskDirs != null) {
            List<String> names = new ArrayList<>();
            for (File task : taskDirs) {
                String threadName;
                try {
                    File commFile = new File(task, "comm");
                    Charset charset = TextCharsets.DEFAULT;
                    try (InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(commFile), charset)) {
                        // The comm file ends with a newline, so the text is trimmed before
                        // matching. An unreadable task is skipped.
                        threadName = StringUtils.trim(TextReaders.readText(inputStreamReader)).toString();
                    }
                } catch (Throwable th) {
                    threadName = null;
                }
                if (threadName != null) names.add(threadName);
            }
            commDumps = names;
        }

        // Never probe on the main thread: the connect may block until the
        // timeout. Not probed stays null.
        Boolean portOpen = null;
        if (!Equality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            try {
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress("127.0.0.1", FRIDA_PORT), PORT_TIMEOUT_MS);
                }
                portOpen = Boolean.TRUE;
            } catch (ConnectException e) {
                portOpen = Boolean.FALSE;
            } catch (Throwable ignored) {}
        }

        // A port that was not probed counts as not listening once any other source was measured.
        // The verdict can then be false rather than null.
        if (maps == null && commDumps == null && portOpen == null) return null;
        List empty = EmptyListImpl.INSTANCE;
        return fridaEvidence$sdk_signals_release(maps == null ? empty : maps, commDumps == null ? empty : commDumps,
                Equality.areEqual(portOpen, Boolean.TRUE));
    }

    /** Frida hits: the first matching library, the first matching thread, the open port. */
    public List<String> fridaEvidence$sdk_signals_release(List<String> maps, List<String> commDumps, boolean portListening) {
        List<String> evidence = new ArrayList<>();

        String library = null;
        libraries:
        for (String line : maps) {
            String lowered = line.toLowerCase(Locale.ROOT);
            for (String marker : FRIDA_MARKERS) {
                if (StringUtils.contains(lowered, marker, false)) {
                    // Only the first matching line is kept, so the evidence holds at most one
                    // library row.
                    library = line;
                    break libraries;
                }
            }
        }
        // Only the file name is reported. A line with no '/' is reported whole.
        if (library != null) evidence.add("library:" + StringUtils.substringAfterLast(library, '/', library));

        String thread = null;
        threads:
        for (String name : commDumps) {
            String lowered = name.toLowerCase(Locale.ROOT);
            for (String marker : FRIDA_MARKERS) {
                if (StringUtils.contains(lowered, marker, false)) {
                    thread = name;
                    break threads;
                }
            }
        }
        if (thread != null) evidence.add("thread:" + thread);
        if (portListening) {
            evidence.add("port:" + FRIDA_PORT);
        }
        return evidence;
    }

    /** The build model against the `ro.product.model` property, or `null` on the main thread. */
    private Map<String, Object> modelFacts() throws IOException {
        // The property is read by spawning a process, which is not done on the main thread. The
        // report then omits the model entry.
        if (Equality.areEqual(Looper.myLooper(), Looper.getMainLooper())) return null;
        InputStream inputStream = new ProcessBuilder("getprop", "ro.product.model").start().getInputStream();
        Charset charset = TextCharsets.DEFAULT;
        String property;
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192)) {
            property = StringUtils.trim(TextReaders.readText(bufferedReader)).toString();
        }
        String build = Build.MODEL;
        // An empty property never counts as a mismatch.
        return MapFactory.mapOf(new KeyValue[]{new KeyValue("build_model", build), new KeyValue("property_model", property),
                new KeyValue("mismatch", property.length() > 0 && !Equality.areEqual(property, build))});
    }

    // -- Screen capture --------------------------------------------------

    private List<String> presentationDisplays(Context context) {
        Object obj = context.getSystemService(Context.DISPLAY_SERVICE);
        DisplayManager disp = null;
        if (obj instanceof DisplayManager) disp = (DisplayManager) obj;
        // Without a DisplayManager, the screen-capture signal stays undetermined instead of clean.
        if (disp == null) return null;
        Display[] displays = disp.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
        ArrayList<String> arrayList = new ArrayList<>(displays.length);
        for (Display display : displays) arrayList.add(display.getName());
        return arrayList;
    }

    private <T> T probe(ActionCallback thunk) {
        Object r;
        try { r = thunk.invoke(); } catch (Throwable th) { r = new ThrowableWrapper(th); }
        return r instanceof ThrowableWrapper ? null : (T) r;
    }

    // -- Constants -------------------------------------------------------

    private static final int FRIDA_PORT = 27042;
    /**
     * This bounds how long the port probe may block the calling thread.
     */
    private static final int PORT_TIMEOUT_MS = 100;
    private static final String VCAM_DIR = "Camera1";

    // -- Serialization ---------------------------------------------------
    // Null values are serialized so that unmeasured signals stay visible.

    private static final Gson gson = new GsonBuilder().serializeNulls().create();
}
