// Stands for an R8-merged Parcelable.Creator: kind 11 reads MessengerWrapper (its binder), 23
// ParcelableRecord (fields 1 code, 2 title, 3 message, 4 url), 27 ParcelableFloatArray (field 1).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableCreator implements Parcelable.Creator {
    private final byte kind;

    public ParcelableCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 11) {
            return new MessengerWrapper(parcel.readStrongBinder());
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        String title = null;
        String message = null;
        String url = null;
        float[] values = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (kind == 27 && field == 1) {
                values = SafeParcelReader.createFloatArray(parcel, header);
            } else if (kind == 23 && field == 1) {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (kind == 23 && field == 2) {
                title = SafeParcelReader.createString(parcel, header);
            } else if (kind == 23 && field == 3) {
                message = SafeParcelReader.createString(parcel, header);
            } else if (kind == 23 && field == 4) {
                url = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return kind == 27 ? new ParcelableFloatArray(values) : new ParcelableRecord(code, title, message, url);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 11 ? new MessengerWrapper[size] : kind == 27 ? new ParcelableFloatArray[size] : new ParcelableRecord[size];
    }
}
