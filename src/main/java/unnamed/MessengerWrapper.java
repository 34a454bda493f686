/*
 * Carries a Messenger across a Parcel by writing only its binder. Equality and hashing both use
 * that binder, so two wrappers around the same binder are equal.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerWrapper implements Parcelable {

    public static final Creator<MessengerWrapper> CREATOR;

    public final Messenger messenger;


    static {
        // The creator is a shared ParcelableCreator chosen by kind 11.
        CREATOR = new ParcelableCreator((byte) 11);
    }

    public MessengerWrapper(IBinder target) {
        this.messenger = new Messenger(target);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument gives false, and so does an argument of another type, since the cast
        // throws ClassCastException and that is caught.
        if (other != null) {
            try {
                return this.messenger.getBinder().equals(((MessengerWrapper) other).messenger.getBinder());
            } catch (ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.messenger.getBinder().hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStrongBinder(this.messenger.getBinder());
    }
}
