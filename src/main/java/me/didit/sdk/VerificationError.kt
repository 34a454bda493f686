/*
 * Defines the closed set of errors the SDK reports. Each case overrides message: the object cases
 * use fixed text, and ApiError and Unknown build it from their fields.
 */
package me.didit.sdk

public sealed class VerificationError : Exception() {

    public object NotInitialized : VerificationError() {
        override val message: String = "SDK not initialized. Call DiditSdk.initialize() first."
    }

    public object SessionExpired : VerificationError() {
        override val message: String = "Session has expired"
    }

    /**
     * The message combines both fields, so statusCode 404 with errorMessage "not found" gives "API
     * error (404): not found".
     */
    public data class ApiError(val statusCode: Int, val errorMessage: String) : VerificationError() {
        override val message: String = "API error ($statusCode): $errorMessage"
    }

    public object NetworkError : VerificationError() {
        override val message: String = "Network error"
    }

    public object CameraAccessDenied : VerificationError() {
        override val message: String = "Camera access denied"
    }

    public object RetryBlocked : VerificationError() {
        override val message: String = "Maximum verification attempts reached"
    }

    public data class Unknown(override val message: String) : VerificationError()
}
