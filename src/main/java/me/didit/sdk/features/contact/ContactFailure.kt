package me.didit.sdk.features.contact

// A failed contact-verification step.
sealed class ContactFailure {
    data object NotSent : ContactFailure()                            // couldn't send the code
    data object SendsExhausted : ContactFailure()                      // no sends left
    data object WrongCode : ContactFailure()                           // wrong code, try again
    data object CodeExpired : ContactFailure()                         // code no longer valid
    /**
     * Null when no wait is given; otherwise the number of seconds to wait before another try.
     */
    data class TooManyTries(val retryAfterSeconds: Int?) : ContactFailure() // locked out
    data class Field(val error: ContactFieldError) : ContactFailure()  // tied to a field
    data object Other : ContactFailure()
}
