package me.didit.sdk.core.integrity;

/**
 * The kind of capture being taken. The wire value is the kind's serialized
 * name; nativeCamera tells whether the capture goes through the native camera
 * pipeline.
 */
public enum CaptureKind {
    /**
     * The wire string is what gets serialized. Renaming a constant leaves the payload unchanged,
     * but editing a wire value changes it.
     */
    SELFIE_PASSIVE("selfie_passive", true),
    LIVENESS_ACTIVE("liveness_active", false),
    LIVENESS_FLASH("liveness_flash", false),
    DOCUMENT_FRONT("document_front", true),
    DOCUMENT_BACK("document_back", true),
    DOCUMENT_OTHER("document_other", false);

    private final String wire;
    private final boolean nativeCamera;
    CaptureKind(String wire, boolean nativeCamera) { this.wire = wire; this.nativeCamera = nativeCamera; }
    public String getWire() { return wire; }
    public boolean getNativeCamera() { return nativeCamera; }
}
