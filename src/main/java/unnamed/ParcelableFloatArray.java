/*
 * Writes a float array to a Parcel inside an outer section with the array as field 1; the CREATOR
 * comes from a kind-27 ParcelableCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFloatArray extends AbstractParcelableBase {
   public static final Parcelable.Creator<ParcelableFloatArray> CREATOR = new ParcelableCreator((byte)27);
   public final float[] values;

   public ParcelableFloatArray(float[] values) {
      this.values = values;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginSection(20293, parcel);
      float[] values = this.values;
      // A null array writes no field 1, leaving only the empty outer section.
      if (values != null) {
         int field = ParcelWriter.beginSection(1, parcel);
         parcel.writeFloatArray(values);
         ParcelWriter.endSection(field, parcel);
      }

      ParcelWriter.endSection(header, parcel);
   }
}
