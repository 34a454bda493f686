// Stands for Play services Identity's sign-in client (a BaseGmsClient).
package unnamed;

public abstract class SignInServiceClient extends com.google.android.gms.common.internal.a {
}
