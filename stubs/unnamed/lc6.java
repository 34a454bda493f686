// Stands for com.google.android.gms.common.internal.safeparcel.SafeParcelWriter, under the same
// member names as the stand-in SafeParcelWriter.
package unnamed;

import android.os.Parcel;

public final class lc6 {
    private lc6() {
    }

    public static int o(int objectId, Parcel parcel) {
        return SafeParcelWriter.o(objectId, parcel);
    }

    public static void p(int start, Parcel parcel) {
        SafeParcelWriter.p(start, parcel);
    }

    public static void i(Parcel parcel, int id, String value) {
        SafeParcelWriter.i(parcel, id, value);
    }

    public static void n(Parcel parcel, int id, int size) {
        SafeParcelWriter.n(parcel, id, size);
    }
}
