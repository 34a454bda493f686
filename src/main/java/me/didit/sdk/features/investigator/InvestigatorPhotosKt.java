/*
 * Reads, validates and shrinks photos for upload. readPhoto takes a name, a MIME type and at most
 * one byte over the size limit from a content URI, and acceptPhotos then filters by type, size and
 * count. cameraPhoto and shrunk re-encode large images through ImageProcessor, while thumbnail
 * decodes a downsampled preview bitmap. readPhoto, shrunk and thumbnail turn read or decode
 * failures into an empty photo, the unchanged input or null respectively.
 */
package me.didit.sdk.features.investigator;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.didit.sdk.features.document.camera.ImageProcessor;

import unnamed.CloseableUtils;
import unnamed.CollectionUtils;
import unnamed.ErrorCode;
import unnamed.ThrowableWrapper;

public final class InvestigatorPhotosKt {
    /**
     * 5,242,880 bytes is 5 × 1024 × 1024, the largest photo that acceptPhotos allows.
     */
    public static final int PHOTO_MAX_BYTES = 5242880;
    private static final int COMPRESS_MAX_EDGE = 1920;
    /**
     * This value is in kilobytes. shrunk compares against 1536 × 1024 = 1,572,864 bytes, and
     * compressed passes 1536 to ImageProcessor.compress.
     */
    private static final int COMPRESS_ABOVE_KB = 1536;
    private static final List<String> PHOTO_TYPES = CollectionUtils.listOf(new String[]{"image/jpeg", "image/png", "image/webp"});

    /**
     * Returns an ErrorCode holding the merged list and the first error seen, or null as the error
     * if nothing was rejected. The checks run in order: type, then size, then count, where i is
     * the total cap including the current photos. For example, with 2 current photos, a cap of 3
     * and incoming [valid PNG, GIF, valid JPEG], the PNG brings the total to 3, the GIF gives TYPE
     * and the JPEG gives COUNT, so the result is 3 photos with error TYPE.
     */
    public static final ErrorCode acceptPhotos(List<InvestigatorPhoto> current, List<InvestigatorPhoto> incoming, int i) {
        PhotoError error;
        // Works on a copy so that current is not modified. Rejected photos never count toward the
        // cap.
        ArrayList accepted = new ArrayList(current);
        Iterator<InvestigatorPhoto> iterator = incoming.iterator();
        PhotoError firstError = null;
        while (true) {
            if (!iterator.hasNext()) {
                return new ErrorCode(accepted, firstError);
            }
            InvestigatorPhoto photo = iterator.next();
            if (!PHOTO_TYPES.contains(photo.getMimeType())) {
                error = PhotoError.TYPE;
            } else if (photo.getBytes().length > PHOTO_MAX_BYTES) {
                error = PhotoError.SIZE;
            } else {
                error = accepted.size() >= i ? PhotoError.COUNT : null;
            }
            if (error == null) {
                accepted.add(photo);
            } else if (firstError == null) {
                firstError = error;
            }
        }
    }

    /**
     * Camera bytes are treated as JPEG and passed through compressed. The result is null if
     * decoding or compression yields nothing.
     */
    public static final InvestigatorPhoto cameraPhoto(String name, byte[] bytes) {
        return compressed(new InvestigatorPhoto(name, "image/jpeg", bytes));
    }

    private static final InvestigatorPhoto compressed(InvestigatorPhoto investigatorPhoto) {
        ImageProcessor imageProcessor = ImageProcessor.INSTANCE;
        // Decodes using the image orientation and then resizes against the 1920 limit. A null
        // decode gives a null result.
        Bitmap decoded = imageProcessor.decodeBitmapWithOrientation$sdk_core_release(investigatorPhoto.getBytes());
        if (decoded == null) {
            return null;
        }
        Bitmap resized = imageProcessor.resizeIfNeeded$sdk_core_release(decoded, COMPRESS_MAX_EDGE);
        // resizeIfNeeded can return the same bitmap. Recycling the source only when a new bitmap
        // was made keeps compress from reading a recycled bitmap.
        if (resized != decoded) {
            decoded.recycle();
        }
        byte[] compressedBytes = imageProcessor.compress(resized, COMPRESS_ABOVE_KB);
        resized.recycle();
        if (compressedBytes != null) {
            return new InvestigatorPhoto(investigatorPhoto.getName(), "image/jpeg", compressedBytes);
        }
        return null;
    }

    public static final List<String> getPHOTO_TYPES() {
        return PHOTO_TYPES;
    }

    /**
     * Reads until i bytes are collected or the stream ends, asking each read for at most the
     * remaining count, so the result never exceeds i. For example, with i = 5,242,881, eighty full
     * 64 KiB reads fill 5,242,880 bytes and the last read asks for one byte.
     */
    private static final byte[] readAtMost(InputStream inputStream, int i) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        while (byteArrayOutputStream.size() < i) {
            int read = inputStream.read(buffer, 0, Math.min(65536, i - byteArrayOutputStream.size()));
            if (read < 0) {
                break;
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return byteArray;
    }

    public static final InvestigatorPhoto readPhoto(Context context, Uri uri) {
        Object nameResult;
        Object bytesResult;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // Only the display name column is queried. A failing query is swallowed, and the name
            // falls back to the URI's last path segment and then to "photo".
            Cursor cursor = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
            if (cursor != null) {
                try {
                    nameResult = cursor.moveToFirst() ? cursor.getString(0) : null;
                } catch (Throwable failure) {
                    CloseableUtils.closeFinally(cursor, failure);
                    throw failure;
                }
                cursor.close();
            } else {
                nameResult = null;
            }
        } catch (Throwable error) {
            nameResult = new ThrowableWrapper(error);
        }
        Object nameValue = nameResult instanceof ThrowableWrapper ? null : nameResult;
        String name = (String) nameValue;
        if (name == null) {
            name = uri.getLastPathSegment();
            if (name == null) {
                name = "photo";
            }
        }
        try {
            InputStream inputStream = contentResolver.openInputStream(uri);
            if (inputStream != null) {
                try {
                    // One byte past the limit so oversized files are still detectable.
                    bytesResult = readAtMost(inputStream, PHOTO_MAX_BYTES + 1);
                } catch (Throwable failure) {
                    CloseableUtils.closeFinally(inputStream, failure);
                    throw failure;
                }
                inputStream.close();
            } else {
                bytesResult = null;
            }
        } catch (Throwable error) {
            bytesResult = new ThrowableWrapper(error);
        }
        Object bytesValue = bytesResult instanceof ThrowableWrapper ? null : bytesResult;
        byte[] bytes = (byte[]) bytesValue;
        // When the stream cannot be opened or read, an empty photo with an empty type is returned.
        // An unknown MIME type also becomes an empty string. Either way, acceptPhotos rejects the
        // photo with TYPE.
        if (bytes == null) {
            return new InvestigatorPhoto(name, "", new byte[0]);
        }
        String type = contentResolver.getType(uri);
        if (type == null) {
            type = "";
        }
        return new InvestigatorPhoto(name, type, bytes);
    }

    public static final InvestigatorPhoto shrunk(InvestigatorPhoto investigatorPhoto) {
        Object result;
        // Photos up to 1,572,864 bytes are returned unchanged. Larger ones are re-encoded, and the
        // original is kept if compressing throws or returns null.
        if (investigatorPhoto.getBytes().length <= COMPRESS_ABOVE_KB * 1024) {
            return investigatorPhoto;
        }
        try {
            result = compressed(investigatorPhoto);
        } catch (Throwable error) {
            result = new ThrowableWrapper(error);
        }
        InvestigatorPhoto investigatorPhotoCompressed = (InvestigatorPhoto) (result instanceof ThrowableWrapper ? null : result);
        return investigatorPhotoCompressed == null ? investigatorPhoto : investigatorPhotoCompressed;
    }

    public static final Bitmap thumbnail(InvestigatorPhoto investigatorPhoto, int i) {
        Object result;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(investigatorPhoto.getBytes(), 0, investigatorPhoto.getBytes().length, options);
            // Doubles the sample size while both dimensions divided by the doubled value stay at
            // least i. For a 4000×3000 image and i = 500: 2 gives 2000×1500 and 4 gives 1000×750,
            // but 8 gives a height of 375, so 4 is used and the preview decodes at about 1000×750.
            int sampleSize = 1;
            while (true) {
                int doubled = sampleSize * 2;
                if (options.outWidth / doubled < i || options.outHeight / doubled < i) {
                    break;
                }
                sampleSize = doubled;
            }
            byte[] bytes = investigatorPhoto.getBytes();
            int length = investigatorPhoto.getBytes().length;
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;
            result = BitmapFactory.decodeByteArray(bytes, 0, length, decodeOptions);
        } catch (Throwable error) {
            result = new ThrowableWrapper(error);
        }
        return (Bitmap) (result instanceof ThrowableWrapper ? null : result);
    }
}
