package me.didit.sdk.features.face.ui;

import java.util.ArrayList;
import java.util.List;

import me.didit.sdk.features.document.camera.CameraOption;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CollectionUtils;

public final class PassiveCameraLifecycleKt {
    /** How long a stalled camera stream is waited for, in milliseconds. */
    public static final long CAMERA_STALL_TIMEOUT_MS = 12000L;

    /** How many manual start attempts are made. */
    public static final int MANUAL_START_ATTEMPTS = 3;

    /** How long playback is waited for to start, in milliseconds. */
    public static final long PLAYBACK_START_TIMEOUT_MS = 8000L;

    /**
     * Builds a JSON device list, one entry per camera with kind "videoinput" and an empty groupId.
     * For example, one camera with id "1" and label "Front" gives
     * [{"deviceId":"1","kind":"videoinput","label":"Front","groupId":""}]. An empty list gives
     * "[]".
     */
    public static final String cameraDevicesLog(List<CameraOption> cameras) {
        try {
            cameras.getClass();
            ArrayList<JSONObject> devices = new ArrayList<>(CollectionUtils.collectionSize(cameras));
            for (CameraOption camera : cameras) {
                devices.add(new JSONObject()
                        .put("deviceId", camera.getId())
                        .put("kind", "videoinput")
                        .put("label", camera.getLabel())
                        .put("groupId", ""));
            }
            return new JSONArray(devices).toString();
        } catch (Throwable error) {
            // The checked JSONException from put is rethrown unchanged and is not wrapped.
            throw rethrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
