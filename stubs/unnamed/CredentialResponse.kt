// Stands for androidx.credentials.GetCredentialResponse (the androidx.credentials AAR is not in the build yet, so this carries only what DigitalCredentials uses).
// R8 merged in Play services' identity credential result, whose pendingIntent DispatchingLambda reads.
package unnamed

class CredentialResponse(val credential: Any, @JvmField val pendingIntent: android.app.PendingIntent? = null)
