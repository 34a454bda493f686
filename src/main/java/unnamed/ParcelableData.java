/*
 * Parcelable with no fields of its own: writeToParcel opens a header and closes it at once,
 * writing nothing else.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableData extends AbstractParcelableBase {
    public static final Parcelable.Creator<ParcelableData> CREATOR = new ParcelCreator((byte) 7);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerPosition = ParcelWriter.beginHeader(20293, dest);
        ParcelWriter.finishHeader(headerPosition, dest);
    }
}
