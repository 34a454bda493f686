/*
 * Turns a map of attributes into a stable identifier. TreeMap sorts entries by key, each entry
 * becomes "key:value", entries are joined with "|", hashed with SHA-256 and hex-encoded. Any
 * exception, including the checked one from MessageDigest, escapes unchanged through rethrow.
 */
package me.didit.sdk.core.utils;

import java.security.MessageDigest;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import unnamed.CollectionUtils;
import unnamed.Charsets;
import unnamed.StringUtils;

/** Hashes the alphabetically sorted key:value pairs with SHA-256 and returns 32 hex characters of the digest. */
public final class DeviceIdentifierKt {
    public static String computeDeviceClassCompositeHash(Map<String, String> attributes) {
        try {
            // Sorting by key makes the result independent of the caller's map order; a null key
            // throws here under natural ordering.
            java.util.TreeMap treeMap = new java.util.TreeMap(attributes);
            Object joinToString = CollectionUtils.joinToString(treeMap.entrySet(), "|", null, null, new Function1<Map.Entry<String, String>, CharSequence>() {
                @Override
                public CharSequence invoke(Map.Entry<String, String> entry) {
                    String value = entry.getValue();
                    // A null value and an empty value produce the same text, e.g. both give
                    // "brand:" and so the same hash.
                    if (value == null) value = "";
                    return entry.getKey() + ":" + value;
                }
            }, 30);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(((String) joinToString).getBytes(Charsets.UTF_8));
            char[] hexChars = new char[bytes.length * 2];
            for (int index = 0; index < bytes.length; index++) {
                // Masking turns the signed byte into 0..255, e.g. byte -1 becomes 255 and is
                // written "ff", high nibble first.
                int unsignedByte = bytes[index] & 0xFF;
                hexChars[(index * 2)] = "0123456789abcdef".charAt(unsignedByte >>> 4);
                hexChars[(index * 2) + 1] = "0123456789abcdef".charAt(unsignedByte & 0x0F);
            }
            // The 32-byte digest gives 64 hex characters, and truncate cuts that to 32.
            return StringUtils.truncate(32, new String(hexChars));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and never
        // wrapped.
        throw (T) thrown;
    }
}
