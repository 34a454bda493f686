// Stands for com.google.android.gms.common.internal.safeparcel.SafeParcelReader, under the
// member names of the stand-in SafeParcelReader (u = validateObjectHeader).
package unnamed;

import android.os.Parcel;

public final class jc6 {
    private jc6() {
    }

    public static int u(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void s(int header, Parcel parcel) {
        SafeParcelReader.s(header, parcel);
    }

    public static void k(int end, Parcel parcel) {
        SafeParcelReader.k(end, parcel);
    }

    public static String f(int header, Parcel parcel) {
        return SafeParcelReader.f(header, parcel);
    }
}
