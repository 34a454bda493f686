package com.eltaro.cloudmining.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The device's file pickers and camera app, which Robolectric has none of: the user picks a file,
 * and the activity's last picker intent (photo picker, open document, get content) comes back with a
 * content Uri that this provider serves (its type, name and bytes); a camera capture intent gets the
 * file written where it asked.
 */
public final class Picker extends ContentProvider {
    private static final String AUTHORITY = "com.eltaro.cloudmining.start.picked";
    // A list that takes contains(null): an intent started for a result may have no action.
    private static final List<String> PICKERS = Arrays.asList(MediaStore.ACTION_PICK_IMAGES, Intent.ACTION_OPEN_DOCUMENT,
            Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK);
    private static final Map<Uri, String[]> picked = new LinkedHashMap<>();

    /** Answers the activity's last picker (or camera) intent with file; false when it started none. */
    public static boolean pick(Activity activity, File file, String mime) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult last = null;
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            String action = String.valueOf(next.intent.getAction());
            if (PICKERS.contains(action) || MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
                last = next;
            }
        }
        if (last == null) {
            return false;
        }
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(last.intent.getAction())) {
            // The camera app writes the photo to the output the SDK's file provider named (its cache).
            Uri output = last.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
            try {
                Files.copy(file.toPath(), new File(activity.getCacheDir(), "didit-camera/" + output.getLastPathSegment()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            shadow.receiveResult(last.intent, Activity.RESULT_OK, new Intent());
            return true;
        }
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + picked.size() + "/" + file.getName());
        picked.put(uri, new String[] {file.getName(),
                mime != null ? mime : URLConnection.guessContentTypeFromName(file.getName())});
        ShadowContentResolver.registerProviderInternal(AUTHORITY, new Picker());
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        shadow.receiveResult(last.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return true;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return picked.containsKey(uri) ? picked.get(uri)[1] : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
        if (picked.containsKey(uri)) {
            cursor.addRow(new Object[] {picked.get(uri)[0]});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
