// Stands for Play services Identity's authorization client (a BaseGmsClient).
package unnamed;

public abstract class AuthorizationServiceClient extends com.google.android.gms.common.internal.a {
}
