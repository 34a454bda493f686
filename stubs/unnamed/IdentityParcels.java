// Stands for Play services Identity's parcel helper: a parcelable is written as AIDL's typed object.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdentityParcels {
    public static int mode;

    private IdentityParcels() {
    }

    public static void write(Parcel parcel, Parcelable value) {
        parcel.writeTypedObject(value, 0);
    }
}
