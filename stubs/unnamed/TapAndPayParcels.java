// Stands for the Tap and Pay library's parcel helper: a parcelable as AIDL's typed object, a
// callback as its binder.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class TapAndPayParcels {
    private TapAndPayParcels() {
    }

    public static void write(Parcel parcel, Parcelable value) {
        parcel.writeTypedObject(value, 0);
    }

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
