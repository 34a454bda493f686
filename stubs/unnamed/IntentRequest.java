// Stands for Play services Identity's sign-in intent request (no field is read here).
package unnamed;

public final class IntentRequest extends EmptySafeParcel {
}
