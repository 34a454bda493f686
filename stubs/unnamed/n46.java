// Stands for the Tap and Pay library's IManagedDeviceWalletService stub under its R8 name: the
// ManagedDeviceWalletStub under the service's descriptor.
package unnamed;

public abstract class n46 extends ManagedDeviceWalletStub {
    public n46() {
        super("com.google.android.gms.tapandpay.internal.IManagedDeviceWalletService");
    }
}
