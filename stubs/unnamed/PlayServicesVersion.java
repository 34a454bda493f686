// Stands for GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE.
package unnamed;

import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesVersion {
    public static final int CODE = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    /** The lowest Play services version the digital credentials ceremony accepts. */
    public static final int MIN_VERSION = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private PlayServicesVersion() {
    }
}
