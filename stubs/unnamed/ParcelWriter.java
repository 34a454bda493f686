// Stands for Play services' SafeParcelWriter header calls: an object or field section is its header
// (0xFFFF0000 | id), its size, then its data; the size is written when the section ends.
package unnamed;

import android.os.Parcel;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static int beginSection(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void endSection(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginHeader(int id, Parcel parcel) {
        return beginSection(id, parcel);
    }

    public static void finishHeader(int start, Parcel parcel) {
        endSection(start, parcel);
    }
}
