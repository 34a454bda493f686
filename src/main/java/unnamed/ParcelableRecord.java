/*
 * Parcelable record holding a code, title, message and url, written in SafeParcel field format;
 * reading is done by the shared ParcelableCreator built with selector 23. The field numbers used
 * by writeToParcel (1 code, 2 title, 3 message, 4 url) must match what that creator reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends AbstractParcelableBase {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableCreator((byte) 23);

    public final int code;

    public final String url;

    public final String title;

    public final String message;

    public ParcelableRecord(final int code, final String title, final String message, final String url) {
        this.code = code;
        this.title = title;
        this.message = message;
        this.url = url;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The object header position is kept so finishObjectHeader can fill in the total length
        // once all fields are written.
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(20293, parcel);
        // The int field gets its header written by hand with field 1 and size 4, followed by the
        // raw value, unlike the strings, whose helper writes its own header.
        SafeParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        SafeParcelWriter.writeString(parcel, 2, this.title);
        SafeParcelWriter.writeString(parcel, 3, this.message);
        SafeParcelWriter.writeString(parcel, 4, this.url);
        SafeParcelWriter.finishObjectHeader(beginObjectHeader, parcel);
    }
}
