// Stands for a Play services SafeParcelable whose fields no caller reads (the Tap and Pay results
// that its service callbacks receive): it is written as an empty object, and its creator reads past
// the object.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.function.Supplier;

public abstract class EmptySafeParcel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.endSection(ParcelWriter.beginSection(20293, parcel), parcel);
    }

    /** Reads one such object with make. */
    public static final class Creator<T extends EmptySafeParcel> implements Parcelable.Creator<T> {
        private final Supplier<T> make;

        public Creator(Supplier<T> make) {
            this.make = make;
        }

        @Override
        public T createFromParcel(Parcel parcel) {
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return make.get();
        }

        @Override
        public T[] newArray(int size) {
            return (T[]) java.lang.reflect.Array.newInstance(make.get().getClass(), size);
        }
    }
}
