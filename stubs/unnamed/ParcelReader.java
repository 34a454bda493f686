// Stands for Play services' parcel helpers of binder calls: a parcelable written behind a presence
// flag (0 = null), and the check that a call's parcel was read to its end.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {
    private ParcelReader() {
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        ParcelChecks.checkFullyRead(parcel);
    }
}
