// Stands for com.google.android.gms.common.internal.safeparcel.SafeParcelWriter (o and
// beginObjectHeader = beginObjectHeader, p and finishObjectHeader = finishObjectHeader,
// i = writeString, h and writeParcelable = writeParcelable, n = its private header writer).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /** objectId is the object header's id, 20293, which the library writes itself. */
    public static int o(int objectId, Parcel parcel) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static int beginObjectHeader(int objectId, Parcel parcel) {
        return o(objectId, parcel);
    }

    public static void p(int start, Parcel parcel) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        p(start, parcel);
    }

    public static void i(Parcel parcel, int id, String value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void h(Parcel parcel, int id, Parcelable value, int flags) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        h(parcel, id, value, flags);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(parcel, id, value, false);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        i(parcel, id, value);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        n(parcel, id, size);
    }

    /** The header of field id with size bytes to follow (the library's own writer is private). */
    public static void n(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }
}
