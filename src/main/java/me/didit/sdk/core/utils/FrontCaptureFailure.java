/*
 * Each constant carries a lowercase wire value equal to its name in lower case.
 * getReportedErrorCode folds all of them into three coarser codes, and getEntries exposes the
 * constants as a list built once.
 */
package me.didit.sdk.core.utils;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

/** Every reason one front-camera acquisition attempt may end without an accepted JPEG. */
public enum FrontCaptureFailure {
    NO_CAMERA_PERMISSION("no_camera_permission"),
    CAMERA_SERVICE_UNAVAILABLE("camera_service_unavailable"),
    NO_FRONT_CAMERA("no_front_camera"),
    CAMERA_ENUMERATION_FAILED("camera_enumeration_failed"),
    CAMERA_OPEN_DISCONNECTED("camera_open_disconnected"),
    CAMERA_OPEN_ERROR("camera_open_error"),
    CAMERA_OPEN_TIMEOUT("camera_open_timeout"),
    SESSION_CONFIGURE_FAILED("session_configure_failed"),
    SESSION_CONFIGURE_TIMEOUT("session_configure_timeout"),
    NO_JPEG_OUTPUT_SIZE("no_jpeg_output_size"),
    CAPTURE_FAILED("capture_failed"),
    CAPTURE_TIMEOUT("capture_timeout"),
    NO_IMAGE_DELIVERED("no_image_delivered"),
    IMAGE_DECODE_FAILED("image_decode_failed"),
    CAMERA_ACCESS_EXCEPTION("camera_access_exception"),
    UNEXPECTED_EXCEPTION("unexpected_exception");

    /**
     * Built once from values() when the class loads, so getEntries returns the same object on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String wireValue;

    FrontCaptureFailure(String wireValue) {
        this.wireValue = wireValue;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Only permission and missing front camera have their own codes; e.g. CAMERA_OPEN_TIMEOUT
     * reports UNEXPECTED_CAMERA_ERROR.
     */
    public final String getReportedErrorCode() {
        switch (this) {
            case NO_CAMERA_PERMISSION:
                return "NO_PERMISSIONS_GIVEN";
            case NO_FRONT_CAMERA:
                return "NO_CAMERA_FRONT_FOUND";
            default:
                return "UNEXPECTED_CAMERA_ERROR";
        }
    }

    public final String getWireValue() {
        return this.wireValue;
    }
}
