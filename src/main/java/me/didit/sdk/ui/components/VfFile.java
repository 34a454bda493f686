/*
 * Describes a picked file: its bytes, MIME type and name, plus an optional page count, preview
 * bitmap, locked flag and password. The kind is derived from the MIME type on each call.
 * withPassword is the only way to add a password after construction, and it returns a new
 * instance.
 */
package me.didit.sdk.ui.components;

import android.graphics.Bitmap;

import unnamed.BitmapIdentityChecker;
import unnamed.DefaultConstructorMarker;
import unnamed.StringsKt;

public final class VfFile {
    public static final int $stable = 8;
    private final byte[] data;
    private final String mimeType;
    private final boolean locked;
    private final String name;
    private final String password;
    private final Integer pages;
    private final Bitmap preview;

    public VfFile(byte[] data, String mimeType, String name, Integer pages, Bitmap preview, boolean locked, String password) {
        // data, mimeType and name must be non-null, while pages, preview and password may be null.
        data.getClass();
        mimeType.getClass();
        name.getClass();
        this.data = data;
        this.mimeType = mimeType;
        this.name = name;
        this.pages = pages;
        this.preview = preview;
        this.locked = locked;
        this.password = password;
    }

    public VfFile(byte[] data, String mimeType, String name, Integer pages, Bitmap preview, boolean locked, String password, int defaults, DefaultConstructorMarker marker) {
        // Bits 8, 0x10, 0x20 and 0x40 reset pages, preview, locked and password to null, null,
        // false and null. The first three parameters have no fallback.
        this(data, mimeType, name, (defaults & 8) != 0 ? null : pages, (defaults & 0x10) != 0 ? null : preview, (defaults & 0x20) != 0 ? false : locked, (defaults & 0x40) != 0 ? null : password);
    }

    public final byte[] getData() {
        return this.data;
    }

    public final VfFileKind getKind() {
        // PDF is tested first by exact match, so "application/pdf" gives PDF, "image/png" gives
        // IMAGE, and a type such as "text/plain" gives OTHER.
        if (isPdf()) {
            return VfFileKind.PDF;
        }
        return StringsKt.startsWith(this.mimeType, "image/", false) ? VfFileKind.IMAGE : VfFileKind.OTHER;
    }

    public final boolean getLocked() {
        return this.locked;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getPages() {
        return this.pages;
    }

    public final String getPassword() {
        return this.password;
    }

    public final Bitmap getPreview() {
        return this.preview;
    }

    public final int getSizeBytes() {
        // Reports the length of the byte array, so it counts the bytes held rather than a
        // separately stored size.
        return this.data.length;
    }

    public final boolean isPdf() {
        return BitmapIdentityChecker.areEqual(this.mimeType, "application/pdf");
    }

    public final VfFile withPassword(String password) {
        password.getClass();
        // Builds a new file that shares the same data array and preview; only the password
        // differs, and the locked flag stays as it was.
        return new VfFile(this.data, this.mimeType, this.name, this.pages, this.preview, this.locked, password);
    }
}
