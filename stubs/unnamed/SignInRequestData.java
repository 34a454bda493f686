// Stands for Play services Identity's begin-sign-in request (no field is read here).
package unnamed;

public final class SignInRequestData extends EmptySafeParcel {
}
