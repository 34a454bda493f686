// Stands for com.google.android.gms.common.GoogleApiAvailability.
package unnamed

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesUtil private constructor(private val availability: GoogleApiAvailability) {
    fun checkAvailability(context: Context, minVersion: Int): Int =
        availability.isGooglePlayServicesAvailable(context, minVersion)

    companion object {
        @JvmStatic
        val instance: PlayServicesUtil = PlayServicesUtil(GoogleApiAvailability.getInstance())
    }
}
