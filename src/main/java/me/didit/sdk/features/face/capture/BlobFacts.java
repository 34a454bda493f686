package me.didit.sdk.features.face.capture;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ErrorCode;
import unnamed.MapFactory;

/**
 * Facts about one captured blob: its byte count and MIME type, plus optional
 * EXIF tags and image statistics.
 */
public final class BlobFacts {

    public static final Companion Companion = new Companion();

    private final int bytes;

    @NotNull
    private final String type;

    @Nullable
    private final Map<String, Object> exif;

    @Nullable
    private final ImageStats image;

    /**
     * The exif map is stored as given and shared with the caller, not copied.
     */
    public BlobFacts(int bytes, @NotNull String type, @Nullable Map<String, ?> exif, @Nullable ImageStats image) {
        this.bytes = bytes;
        this.type = type;
        // Unchecked cast from Map<String, ?>; values are only read back, never written through
        // this reference.
        this.exif = (Map<String, Object>) exif;
        this.image = image;
    }

    public int getBytes() {
        return bytes;
    }

    @NotNull
    public String getType() {
        return type;
    }

    @Nullable
    public Map<String, Object> getExif() {
        return exif;
    }

    @Nullable
    public ImageStats getImage() {
        return image;
    }

    /** Wire form of these facts; {@code image} is serialized through {@link ImageStats#toWire}. */
    @NotNull
    public Map<String, Object> toWire() {
        // The four keys are always passed; a missing exif or image goes in as a null value.
        return MapFactory.mapOf(
                new ErrorCode<>("bytes", bytes),
                new ErrorCode<>("type", type),
                new ErrorCode<>("exif", exif),
                new ErrorCode<>("image", image != null ? image.toWire() : null)
        );
    }


    public static final class Companion {
        private Companion() {
        }

        /** Facts holding only the blob's byte count and type; {@code exif} and {@code image} stay null. */
        @NotNull
        public static BlobFacts unmeasured(@NotNull PhotoBlob blob) {
            // bytes is the JPEG array length, e.g. a 48,213-byte blob gives 48213.
            return new BlobFacts(blob.getJpeg().length, blob.getType(), null, null);
        }
    }
}
