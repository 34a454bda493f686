/*
 * Opens an http or https URL in another app and reports whether an activity was started. The first
 * attempt uses the intent and options built by IntentBundle; if that throws, a plain ACTION_VIEW
 * intent is tried before giving up.
 */
package me.didit.sdk.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import unnamed.BitmapIdentityChecker;
import unnamed.IntentBundle;

/** Starts a user navigation intent without requiring an activity context. */
public final class ExternalBrowserKt {
    public static final boolean openInBrowser(Context context, String url, String logPrefix) {
        Uri uri = Uri.parse(url);
        // The comparison is exact, so a null scheme, such as a relative URL, is refused before any
        // intent is built.
        if (!BitmapIdentityChecker.areEqual(uri.getScheme(), "https") && !BitmapIdentityChecker.areEqual(uri.getScheme(), "http")) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[" + logPrefix + "] Refusing to open a non-http URL");
            }
            return false;
        }
        try {
            IntentBundle bundle = new IntentBundle((byte) 28).build();
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
            // activity from a context that is not an activity.
            Intent intent = ((Intent) bundle.intent).addFlags(268435456).setData(uri);
            context.startActivity(intent, (Bundle) bundle.options);
            return true;
        } catch (Exception unused) {
            try {
                // Fallback without the options bundle, reached after any exception from the first
                // attempt.
                context.startActivity(new Intent("android.intent.action.VIEW", uri).addFlags(268435456));
                return true;
            } catch (Exception unused2) {
                if (SdkLogger.INSTANCE.isEnabled()) {
                    Log.e("DiditSDK", "[" + logPrefix + "] No browser available");
                }
                return false;
            }
        }
    }
}
