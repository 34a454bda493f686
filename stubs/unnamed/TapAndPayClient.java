// Stands for the Tap and Pay library's service client (a BaseGmsClient), not its public
// com.google.android.gms.tapandpay.TapAndPayClient.
package unnamed;

public abstract class TapAndPayClient extends com.google.android.gms.common.internal.a {
}
